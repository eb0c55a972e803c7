/*
 * Runs as a sticky foreground service that starts DeviceSyncManager's sync and keep-alive, keeps
 * an ongoing notification up, and turns system events into calls on the manager, the repository,
 * the preferences and the alert manager. onCreate injects the dependencies, starts sync, posts the
 * notification, subscribes to Wi-Fi changes and registers eight receivers, and onDestroy undoes
 * each of these and detaches the phone-state listener. The battery, ringer and airplane receivers
 * update AppPreferences and send app-level broadcasts. Wi-Fi connections are counted, and the
 * seventh connection to an SSID outside every safety zone leads to a safety zone suggestion. The
 * phone-state listener is only attached after the location-permission broadcast arrives.
 */
package com.elmedex.beacon;

import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertManager;
import com.elmedex.alert.DeviceNotifier;
import com.elmedex.alert.NotificationHelper;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.WifiConnectCountEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.LocaleHelper;
import com.elmedex.util.LocationProvider;
import com.elmedex.util.NetworkUtils;
import com.elmedex.util.ServiceUtils;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Foreground service that keeps the device sync running and reacts to
 * connectivity, battery, bluetooth, ringer, airplane mode and phone events.
 */
public class BeaconService extends Service {

    /**
     * Created in onCreate just before observeWifi, which builds its subscription from beacon.d
     * with the application context, so it must exist before that call.
     */
    private com.c.b.a.c_2 beacon;

    @Inject
    DeviceSyncManager beaconManager;

    @Inject
    DeviceRepository repository;

    @Inject
    Vibrator vibrator;

    @Inject
    WifiManager wifiManager;

    @Inject
    AppPreferences settings;

    @Inject
    AlertManager notifier;

    /**
     * Intent that starts this service.
     */
    public static Intent createIntent(final Context context) {
        // Explicit intent naming this class, with no action or extras; NetworkChangeReceiver uses
        // it to start the service.
        return new Intent(context, BeaconService.class);
    }

    /**
     * Helper to check whether the service is currently running.
     */
    public static boolean isServiceRunning(final Context context) {
        return ServiceUtils.isRunning(context, BeaconService.class);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }

    /**
     * The following methods implicitly handle the Service lifecycle.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("service onCreate");

        // Injection has to come first, because startSync and the receivers registered below use
        // the injected fields.
        AntilossApplication.from(this).getComponent().inject(this);
        LocaleHelper.applyLanguage(this);

        this.beaconManager.startSync();

        // showNotification calls startForeground, so the service runs in the foreground from here
        // on.
        showNotification();

        beacon = new com.c.b.a.c_2();

        // The subscription holder must exist before observeWifi, which adds to it, and before
        // onDestroy, which unsubscribes it.
        subscriptions = new rx.k.b_2();

        observeWifi();

        // Each receiver registered here is unregistered in onDestroy, so adding a receiver means
        // adding it in both places.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(notificationDeletedReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.notification_deleted"));
        registerReceiver(userPresentReceiver, new IntentFilter("android.intent.action.USER_PRESENT"));
        registerReceiver(ringerModeReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
        registerReceiver(airplaneModeReceiver, new IntentFilter("android.intent.action.AIRPLANE_MODE"));
        registerReceiver(permissionReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.location_permission_granted"));

        // Keep-alive starts only after every receiver is in place.
        this.beaconManager.startKeepAlive();
    }

    /**
     * Holds the Wi-Fi subscription from observeWifi. It is created in onCreate and unsubscribed in
     * onDestroy if still active.
     */
    private rx.k.b_2 subscriptions;

    private void observeWifi() {
        // The resulting subscription is added to subscriptions so onDestroy can end it;
        // onWifiConnected is the method that takes the WifiInfo values.
        subscriptions.a(
                beacon.d(getApplicationContext())
                        .d(rx.h.c_2.e())
                        .a(rx.a.b.a_2.a())
                        .b(this::onWifiConnected, Timber::e)
        );
    }

    private void showNotification() {
        // The delete intent fires the notification_deleted broadcast when the notification is
        // cleared. notificationDeletedReceiver catches it and calls this method again, so the
        // notification comes back.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                new Intent("com.elmedex.antiloss.BroadcastReceiver.notification_deleted"), 0);

        final NotificationCompat.Builder builder = NotificationHelper.createChannel(this, NotificationHelper.ChannelLevel.NONE);
        builder
                .setTicker(getString(R.string.bluetoothle_service))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_slogan))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setDeleteIntent(deleteIntent);

        // Uses fixed id 100, so a repeat call from notificationDeletedReceiver replaces the same
        // notification instead of adding one.
        startForeground(100, builder.build());
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Timber.i("Starting service...");
        Timber.d("Service on %s", Thread.currentThread().getName());

        // If we get killed, recreate
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.e("onDestroy()");

        // Passing true also removes the ongoing notification.
        stopForeground(true);

        // Ends the Wi-Fi subscription made in observeWifi; the isUnsubscribed check skips this if
        // it has already ended.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        beaconManager.clearCaches();

        // Unregisters all eight receivers added in onCreate.
        CommonUtils.unregisterReceiverSafely(this, connectivityReceiver);
        CommonUtils.unregisterReceiverSafely(this, batteryReceiver);
        CommonUtils.unregisterReceiverSafely(this, bluetoothReceiver);
        CommonUtils.unregisterReceiverSafely(this, notificationDeletedReceiver);
        CommonUtils.unregisterReceiverSafely(this, userPresentReceiver);
        CommonUtils.unregisterReceiverSafely(this, ringerModeReceiver);
        CommonUtils.unregisterReceiverSafely(this, airplaneModeReceiver);
        CommonUtils.unregisterReceiverSafely(this, permissionReceiver);

        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // LISTEN_NONE detaches the phone-state listener; this runs whether or not
        // permissionReceiver ever attached it.
        manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

        super.onDestroy();
    }

    /**
     * Starts the service again once a network connection becomes available.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            // Acts only when the action is a connectivity change and NetworkUtils reports a
            // network; otherwise the broadcast is ignored.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && NetworkUtils.isNetworkAvailable(context)) {
                Timber.i("Connection is now available, triggering sync...");
                ServiceUtils.startServiceSafely(context, BeaconService.class, false);
                context.startService(createIntent(context));
            }
        }
    }

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            // A null active network counts as disconnected; any non-null network, whatever its
            // type, counts as connected.
            final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo network = manager.getActiveNetworkInfo();
            final boolean connected = network != null;

            beaconManager.setNetworkAvailable(connected);

            // A pending sync is resumed only when one exists and a network is present.
            // setNetworkAvailable runs first, so the manager already knows the state when
            // resuming.
            if (beaconManager.hasPendingSync() && connected) {
                beaconManager.resumePendingSync();
            }

            // For no network or a non-Wi-Fi network, checkWifiZone gets false and an empty SSID,
            // the same call onWifiConnected makes with the real SSID when Wi-Fi connects.
            if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
                beaconManager.checkWifiZone(false, "");
            }
        }
    };

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                return;
            }
            Bundle bundle = intent.getExtras();
            int level = bundle.getInt(BatteryManager.EXTRA_LEVEL),
                    total = bundle.getInt(BatteryManager.EXTRA_SCALE);
            // Converts the raw level to a percentage with integer division, which rounds down. For
            // example, level 30 on scale 200 gives 30 * 100 / 200 = 15, which is not low, while
            // level 14 on scale 100 gives 14, which is low.
            int batteryLevel = level * 100 / total;

            Timber.d("battery changed! level = %d, scale = %d", level, total);

            // below 15 percent the battery counts as low
            AppPreferences st = AntilossApplication.from(context).getComponent().getLocalStore();
            // Battery is not low now; the level stored from the previous broadcast tells whether
            // it just rose out of the low range.
            if (batteryLevel >= 15) {
                if (st.getPhoneBatteryLevel() < 15) {
                    // Coming out of low battery, vibration-only is switched off and the change
                    // reported, unless the preference saved while the battery was normal says
                    // vibration-only was on.
                    if (!st.getVibrationOnlyWhenNormalBattery()) {
                        AntilossApplication.from(context).getComponent().getLocalStore().setVibrationOnly(false);
                        AntilossApplication.from(context).getComponent().getBeaconService().onVibrationOnlyChanged(false);
                    }
                } else {
                    // Battery is still normal, so the current vibration-only choice is saved to be
                    // restored after a low-battery period.
                    st.setVibrationOnlyWhenNormalBattery(st.getVibrationOnly());
                }

                // enable reconnecting again once the battery is no longer low
                if (!st.isReconnectEnabled()) {
                    // reconnectDisconnected runs only on the switch from low to normal, because
                    // the flag is already true on every later normal reading.
                    st.setReconnectEnabled(true);
                    beaconManager.reconnectDisconnected();
                }
            } else if (batteryLevel < 15) {
                // Low battery forces vibration-only on. The user's normal-battery choice sits in
                // its own preference, which this branch does not touch.
                if (!st.getVibrationOnly()) {
                    AntilossApplication.from(context).getComponent().getLocalStore().setVibrationOnly(true);
                    AntilossApplication.from(context).getComponent().getBeaconService().onVibrationOnlyChanged(true);
                }

                // disable reconnecting while the battery is low
                if (st.isReconnectEnabled()) {
                    // Only on the first low reading: the flag goes false, and the loaded devices
                    // go through isConnected, which accepts only CONNECTED ones, and then
                    // refreshConnection. Later low readings skip this block.
                    st.setReconnectEnabled(false);

                    repository.loadDevices()
                            .l(this::isConnected)
                            .b(this::refreshConnection, Timber::e);
                }
            }

            // Sent on every battery change, not only on threshold crossings.
            context.sendBroadcast(new Intent("com.elmedex.antiloss.BroadcastReceiver.battery_change_vibration_only"));

            // Saved last so the checks above compare against the previous reading; saving it
            // earlier would hide the crossing from low to normal.
            st.setPhoneBatteryLevel(batteryLevel);
        }

        private Boolean isConnected(DeviceEntity v) {
            return v.getConnectionState() == Device.ConnectionState.CONNECTED;
        }

        private void refreshConnection(DeviceEntity entity) {
            // notifyConnected gets the Boolean from disconnectDevice and raises the low-battery
            // disconnect alert only when it is true.
            repository.disconnectDevice(entity.getAddress())
                    .b(v -> notifyConnected(entity, v), Timber::e);
        }

        private void notifyConnected(DeviceEntity entity, Boolean v) {
            if (v) {
                notifier.notifyLowBatteryDisconnect(entity);
            }
        }
    };

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return;
            }
            // A missing extra defaults to 0. Any state other than STATE_OFF, including the
            // turning-on and turning-off states, is ignored.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (state != BluetoothAdapter.STATE_OFF) {
                return;
            }

            // The manager is told about Bluetooth turning off only when Build.BRAND matches this
            // one brand; on other devices this receiver does nothing.
            if (Build.BRAND.equals("HUAWEI")) {
                beaconManager.onBluetoothTurnedOff();
            }
        }
    };

    private final BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals(Intent.ACTION_USER_PRESENT)) {
                return;
            }
            Timber.d("User unlock the phone!");

            // Unlocking cancels call notifications and stops all running alerts only when the
            // unlock-to-cancel setting is on.
            if (settings.getUnlockToCancelAlarm())
            {
                Timber.d("cancel all notifications!");
                DeviceNotifier.clearAllCallNotifications(getApplicationContext());
                notifier.stopAllAlerts();
            }
        }
    };

    private final BroadcastReceiver notificationDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals("com.elmedex.antiloss.BroadcastReceiver.notification_deleted")) {
                return;
            }
            Timber.d("Notification deleted, reshow notification!");
            // Re-posts the foreground notification each time it is removed.
            showNotification();
        }
    };

    private final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                return;
            }

            AudioManager manager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
            int currentMode = manager.getRingerMode();
            // Vibrate and silent both count as vibration-only.
            boolean enabled = currentMode == AudioManager.RINGER_MODE_VIBRATE || currentMode == AudioManager.RINGER_MODE_SILENT;
            if (enabled) {
                Timber.e("Ringer mode change to vibrate or silent");
                settings.setVibrationOnly(true);
                beaconManager.onVibrationOnlyChanged(true);
            } else if (currentMode == AudioManager.RINGER_MODE_NORMAL) {
                Timber.e("Ringer mode change to normal");
                // vibration-only stays on while the battery is low
                enabled = settings.getPhoneBatteryLevel() < 15;
                // For example, a stored battery level of 10 keeps vibration-only on after
                // switching to normal ringer, while 40 turns it off. Ringer modes other than the
                // three checked here change nothing.
                settings.setVibrationOnly(enabled);
                beaconManager.onVibrationOnlyChanged(enabled);
            }
        }
    };

    /**
     * Becomes true only after listen succeeds, so the listener is attached at most once. A failed
     * attempt leaves it false, and a later permission broadcast tries again.
     */
    boolean phoneListenerRegistered = false;
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals("com.elmedex.antiloss.BroadcastReceiver.location_permission_granted")) {
                return;
            }

            if (!phoneListenerRegistered) {
                try {
                    Timber.d("set phone state listener!");
                    TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    // Cell location changes drive usage reporting and the airport check, while
                    // call state changes set the in-call flag on the manager.
                    manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_CALL_STATE);
                    phoneListenerRegistered = true;
                } catch (Exception ex) {

                }
            }
        }
    };

    /**
     * Time of the last handled cell change in milliseconds; 0 means none has been handled yet.
     */
    private long lastCellChangeTime = 0;
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCellLocationChanged(CellLocation location) {
            // Throttles cell changes to one per report interval. With a 60000 ms interval and the
            // last handled change at time T, a change at T + 30000 is skipped and one at T + 61000
            // is handled.
            if (lastCellChangeTime == 0 ||
                    System.currentTimeMillis() - lastCellChangeTime > beaconManager.getReportIntervalMillis()) {
                lastCellChangeTime = System.currentTimeMillis();

                repository.reportUsageToDevices(UsageEvent.locationChange);
                repository.uploadUsageEvents();

                // hasLocation rejects null fixes, and checkAirportAt passes latitude, longitude
                // and accuracy to the manager's airport check.
                LocationProvider.observeLocation(BeaconService.this)
                        .l(this::hasLocation)
                        .n(this::checkAirportAt)
                        .b(this::consume, Timber::e);

                // report airplane mode as off after a cell change
                Intent locationChangeIntent = new Intent("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change");
                // Sends the same action as airplaneModeReceiver, with the on/off extra set to
                // false.
                locationChangeIntent.putExtra("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change_onoff", false);
                sendBroadcast(locationChangeIntent);
            }

            // The superclass call runs for every change, throttled or not.
            super.onCellLocationChanged(location);
        }

        private Boolean hasLocation(Location location) {
            return location != null;
        }

        private rx.g_2<Object> checkAirportAt(Location location) {
            return beaconManager.checkAirport(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // Ringing only logs. In-call becomes true when the line goes off-hook and false when
            // it returns to idle.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Timber.d("Hang up!");
                    beaconManager.setInCall(false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Timber.d("There is a comming call!");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Timber.d("Answer the phone!");
                    beaconManager.setInCall(true);
                    break;
            }
        }

        private void consume(Object v) {

        }
    };

    private final BroadcastReceiver airplaneModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (!action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
                return;
            }

            Bundle bundle = intent.getExtras();
            // Without extras nothing is stored or broadcast; the state extra defaults to false
            // when absent.
            if (bundle != null) {
                boolean isEnabled = bundle.getBoolean("state");
                // The stored value is then rebroadcast under the app's own airplane_mode_change
                // action.
                settings.setAirplaneMode(isEnabled);
                Intent airplaneModeIntent = new Intent("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change");
                airplaneModeIntent.putExtra("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change_onoff", isEnabled);
                sendBroadcast(airplaneModeIntent);
            }
        }
    };

    public void onWifiConnected(final WifiInfo info) {
        // Ignores Wi-Fi info that CommonUtils does not treat as connected.
        if (!CommonUtils.isWifiConnected(info)) {
            return;
        }

        // One entity is built per connection from BSSID, SSID and the current time; the
        // repository's stored count comes back in onWifiCountUpdated.
        final WifiConnectCountEntity entity = new WifiConnectCountEntity();
        entity.setMacAddress(info.getBSSID());
        entity.setSsid(CommonUtils.getWifiSsid(info));
        entity.setLastConnectTime(Calendar.getInstance().getTimeInMillis());

        repository.recordWifiConnect(entity)
                .b(r -> onWifiCountUpdated(entity, r),
                        e -> logUpsertFailure(entity, e)
                );

        // checkWifiZone is called right after the record request, with the first-run flag and the
        // SSID.
        boolean isFistTime = repository.isFirstRun();
        beaconManager.checkWifiZone(isFistTime, CommonUtils.getWifiSsid(info));
    }

    private void onWifiCountUpdated(WifiConnectCountEntity wcce, WifiConnectCountEntity v) {
        Timber.d("succeed to upsert the wifiConnectCount table, wifi = %s, count = %s",
                wcce.getSsid(), wcce.getCount());

        // suggest a safety zone once the same wifi has been connected 7 times
        if (v.getCount() != 7) return;

        // The check is an exact match on 7, so counts of 6 and of 8 both stop there and only the
        // seventh connection moves on. The count comes from the repository result v, not the local
        // entity.
        repository.getLocalRepository()
                .listSafetyZones().R()
                .l(vv -> isWifiNotInSafetyZone(wcce, v, vv))
                .n(this::loadSafetyZones)
                .a(rx.a.b.a_2.a())
                .b(r -> suggestSafetyZone(wcce, r), e -> logUpsertFailure2(wcce, e));
    }

    private Boolean isWifiNotInSafetyZone(WifiConnectCountEntity wcce, WifiConnectCountEntity v, List<SafetyZoneEntity> vv) {
        // Matches by SSID only; an empty zone list leaves hasWifi false, so the suggestion goes
        // ahead.
        boolean hasWifi = false;
        for (SafetyZoneEntity e : vv) {
            if (e.getSsid().equals(wcce.getSsid())) hasWifi = true;
        }

        if (hasWifi) {
            Timber.d("the current wifi(%s) has been set in safetyzone, do not recommend!", wcce.getSsid());

            // An SSID already in a zone has its connect count reset through the stored entity's
            // MAC address.
            repository.resetWifiConnectCount(v.getMacAddress());
        }

        return !hasWifi;
    }

    private rx.g_2<SafetyZoneEntity> loadSafetyZones(List<SafetyZoneEntity> vv) {
        // The zone list is not used; the suggestion comes from createSafetyZoneSuggestion alone.
        return repository.createSafetyZoneSuggestion();
    }

    private void suggestSafetyZone(WifiConnectCountEntity wcce, SafetyZoneEntity r) {
        Timber.d("suggest user to set the current wifi(%s) in safetyzone", wcce.getSsid());

        notifier.notifySafetyZoneSuggestion(r);
    }

    private static void logUpsertFailure2(WifiConnectCountEntity wcce, Throwable e) {
        // Logs failures of the safety zone suggestion chain, while logUpsertFailure logs failures
        // of the initial record call.
        Timber.e("failed to upsert the wifiConnectCount table, wifi = %s, count = %s, error = %s",
                wcce.getSsid(), wcce.getCount(), e.getMessage());
    }

    private static void logUpsertFailure(WifiConnectCountEntity wcce, Throwable e) {
        Timber.e("failed to upsert the wifiConnectCount table, wifi = %s, count = %s, error = %s",
                wcce.getSsid(), wcce.getCount(), e.getMessage());
    }
}
