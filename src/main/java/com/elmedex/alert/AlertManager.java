package com.elmedex.alert;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.elmedex.AntilossBroadcastReceiver;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.SafetyZoneEntity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * The notifier of the tags' status and alerts in the notification bar. While the control in the
 * notification is on (AppPreferences.getShowControlInNotification, DeviceSyncManager's
 * notification mode) every tag has a status notification that follows its state, and alerts come
 * as notifications with an action that turns the alert off (ANTI_LOST for a loss, ANTI_THIEF for
 * the tag's alarm, handled by AntilossBroadcastReceiver). It also posts the reminders of the
 * sync manager and the service: tag battery low, tag disconnected, tags disconnected for the
 * phone's low battery, and the suggested safety zone.
 * Notifications are tagged with the tag's address; the alert ids are DeviceNotifier's types.
 */
public class AlertManager {

    /**
     * These ids stay above the alert types (1 to 8) because both use the tag's address as the
     * notification tag. An equal id would replace the other notification.
     */
    static final int STATUS_ID = 16;
    static final int LOW_BATTERY_ID = 17;
    static final int DISCONNECTED_ID = 18;
    static final int LOW_BATTERY_DISCONNECT_ID = 19;
    static final int SAFETY_ZONE_ID = 20;
    /**
     * Not an address, so it can't clash with a tag's notifications. A new suggestion replaces the
     * previous one.
     */
    private static final String SAFETY_ZONE_TAG = "safety_zone";
    /**
     * These are the alert types shown by showAlert. stopAlert cancels all of them because callers
     * don't pass the type.
     */
    private static final int[] ALERT_IDS = {1, 2, 3, 4, 5, 6, 8};

    static final String ACTION_ANTI_LOST = "com.elmedex.antiloss.BroadcastReceiver.ACTION_NOTIFICATION_ANTI_LOST";
    static final String ACTION_ANTI_THIEF = "com.elmedex.antiloss.BroadcastReceiver.ACTION_NOTIFICATION_ANTI_THIEF";
    static final String EXTRA_MAC_ADDRESS = "com.elmedex.antiloss.BroadcastReceiver.DATA_NOTIFICATION_MAC_ADDRESS";

    private final Context context;
    private final NotificationManager notificationManager;
    private final DeviceRepository repository;
    private final DevicePreferences devicePreferences;
    private final AppPreferences preferences;
    private final AlertPlayer alertPlayer;

    /**
     * Holds the addresses whose alert sounds or vibrates. The concurrent key set lets
     * stopAllAlerts iterate while stopAlert removes entries without a
     * ConcurrentModificationException.
     */
    private final Set<String> alerting = ConcurrentHashMap.newKeySet();

    public AlertManager(Context context,
                        NotificationManager notificationManager,
                        DeviceRepository repository,
                        DevicePreferences devicePreferences,
                        AppPreferences preferences,
                        AlertPlayer alertPlayer) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.repository = repository;
        this.devicePreferences = devicePreferences;
        this.preferences = preferences;
        this.alertPlayer = alertPlayer;
    }

    /** Shows the status notification of every saved tag (the control in the notification was turned on). */
    public void start() {
        repository.loadDevices().b(this::showStatus, AlertManager::logError);
    }

    /** Takes the status notifications away (the control in the notification was turned off). */
    public void stop() {
        repository.loadDevices().b(this::cancelStatus, AlertManager::logError);
    }

    /** Brings the tag's status notification up to date, while the control in the notification is on. */
    public void updateDevice(String address) {
        // While the control is off this does nothing, which also covers the refreshes from
        // showAlert and stopAlert.
        if (!preferences.getShowControlInNotification()) {
            return;
        }
        repository.loadDeviceByMac(address).b(this::showStatus, AlertManager::logError);
    }

    public void addDevice(String address) {
        updateDevice(address);
    }

    public void onDeviceAdded(String address) {
        updateDevice(address);
    }

    /** An alert of DeviceNotifier's type (1 lost, 2 tag alarm, 3 reconnect, 4 find it, 5 lost with vibration only, 6 connected, 8 arrival). */
    public void notifyAlert(String address, int type) {
        repository.loadDeviceByMac(address).b(device -> showAlert(device, type), AlertManager::logError);
    }

    public void notifyDisconnected(DeviceEntity device) {
        post(device.getAddress(), DISCONNECTED_ID, device.getName(),
                context.getString(R.string.device_disconnected), null);
    }

    public void notifyLowBattery(DeviceEntity device) {
        post(device.getAddress(), LOW_BATTERY_ID, device.getName(),
                context.getString(R.string.battery_low_warning, device.getName()), null);
    }

    public void notifyLowBatteryDisconnect(DeviceEntity device) {
        post(device.getAddress(), LOW_BATTERY_DISCONNECT_ID, device.getName(),
                context.getString(R.string.phone_battery_low_disconnect, device.getName()), null);
    }

    /** The tag was removed: its notifications go, and a running alert of it stops. */
    public void notifyRemoved(String address, int retryCount) {
        // retryCount is only logged.
        Timber.d("Device %s removed (attempt %d)", address, retryCount);
        stopAlert(address);
        notificationManager.cancel(address, STATUS_ID);
        notificationManager.cancel(address, LOW_BATTERY_ID);
        notificationManager.cancel(address, DISCONNECTED_ID);
        notificationManager.cancel(address, LOW_BATTERY_DISCONNECT_ID);
    }

    /** Suggests the Wi-Fi of the zone as a safety zone; a tap saves it through AntilossBroadcastReceiver. */
    public void notifySafetyZoneSuggestion(SafetyZoneEntity zone) {
        Intent intent = new Intent(AntilossBroadcastReceiver.ACTION_CLICK_RECOMMEND_SAFETY_ZONE)
                .setPackage(context.getPackageName())
                .putExtra(AntilossBroadcastReceiver.EXTRA_SAFETY_ZONE, zone);
        // The fixed request code with FLAG_UPDATE_CURRENT means a newer suggestion's zone replaces
        // the extra of the earlier pending intent.
        PendingIntent click = PendingIntent.getBroadcast(context, SAFETY_ZONE_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        post(SAFETY_ZONE_TAG, SAFETY_ZONE_ID, context.getString(R.string.safety_zone_suggestion),
                zone.getSsid(), click);
    }

    /** Stops the tag's alert: sound, vibration and its alert notification. */
    public void stopAlert(String address) {
        // The player isn't per tag, so this stops whatever it plays. It runs only if this address
        // was alerting.
        if (alerting.remove(address)) {
            alertPlayer.stopSound();
            alertPlayer.stopVibration();
        }
        for (int id : ALERT_IDS) {
            notificationManager.cancel(address, id);
        }
        // Refreshes the status notification, since an alert may have changed the tag's state.
        updateDevice(address);
    }

    public void stopAllAlerts() {
        // The player is stopped unconditionally, so the notify sound of types 3 and 6, which never
        // enter alerting, stops too.
        alertPlayer.stopSound();
        alertPlayer.stopVibration();
        for (String address : alerting) {
            stopAlert(address);
        }
    }

    private void showAlert(DeviceEntity device, int type) {
        String address = device.getAddress();
        NotificationCompat.Builder builder = builder(context.getString(alertTitle(type)), device.getName());
        builder.setCategory(Notification.CATEGORY_ALARM);
        // Only loss alerts (1, 5) and the tag alarm (2) get a close action. The other types rely
        // on stopAlert or a tap.
        if (type == 1 || type == 5) {
            builder.addAction(0, context.getString(R.string.alarm_close), action(ACTION_ANTI_LOST, address));
        } else if (type == 2) {
            builder.addAction(0, context.getString(R.string.alarm_close), action(ACTION_ANTI_THIEF, address));
        }
        switch (type) {
            case 1:
            case 2:
                alertPlayer.playAlarmForDevice(device);
                alertPlayer.startVibration(device, true);
                break;
            case 4:
                alertPlayer.playLostAlarm();
                alertPlayer.startLostVibration(true);
                break;
            case 5:
            case 8:
                alertPlayer.startVibration(device, true);
                break;
            case 3:
            case 6:
                alertPlayer.playNotifySound();
                break;
            default:
                break;
        }
        // Types 3 and 6 play only a short sound, so they aren't tracked. stopAlert still cancels
        // their notifications.
        if (type != 3 && type != 6) {
            alerting.add(address);
        }
        // The id is the type, so a repeat of the same type for a tag replaces its notification,
        // while different types coexist.
        notificationManager.notify(address, type, builder.build());
        updateDevice(address);
    }

    /**
     * Types 1, 5 and any unknown type fall to device_lost.
     */
    private int alertTitle(int type) {
        switch (type) {
            case 2:
                return R.string.device_alert;
            case 3:
                return R.string.device_reconnect;
            case 4:
                return R.string.device_find_it;
            case 6:
                return R.string.device_connect;
            case 8:
                return R.string.device_arrival;
            default:
                return R.string.device_lost;
        }
    }

    private void showStatus(DeviceEntity device) {
        int state;
        // A disconnected tag reads as disconnected even if it is also out of range.
        if (device.getConnectionState() != Device.ConnectionState.CONNECTED) {
            state = R.string.device_disconnected;
        } else if (device.isOutOfRange()) {
            state = R.string.device_warning;
        } else {
            state = R.string.device_connected;
        }
        NotificationCompat.Builder builder = builder(device.getName(), context.getString(state));
        // Ongoing notifications can't be swiped away. Only cancelStatus and notifyRemoved remove
        // them.
        builder.setOngoing(true);
        if (devicePreferences.isLocked(device.getAddress())) {
            builder.setSubText(context.getString(R.string.device_locked));
        }
        notificationManager.notify(device.getAddress(), STATUS_ID, builder.build());
    }

    private void cancelStatus(DeviceEntity device) {
        notificationManager.cancel(device.getAddress(), STATUS_ID);
    }

    private PendingIntent action(String action, String address) {
        Intent intent = new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_MAC_ADDRESS, address);
        // Extras don't make PendingIntents distinct. Without the address in the request code,
        // FLAG_UPDATE_CURRENT would give every tag's button the last address.
        return PendingIntent.getBroadcast(context, address.hashCode() ^ action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationCompat.Builder builder(String title, String text) {
        NotificationCompat.Builder builder = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NONE);
        builder.setSmallIcon(R.drawable.ic_notifications_active_white_24dp)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis());
        return builder;
    }

    private void post(String tag, int id, String title, String text, PendingIntent click) {
        NotificationCompat.Builder builder = builder(title, text);
        // The reminder goes away when tapped.
        builder.setAutoCancel(true);
        if (click != null) {
            builder.setContentIntent(click);
        }
        notificationManager.notify(tag, id, builder.build());
    }

    private static void logError(Throwable e) {
        Timber.e(e, "AlertManager failure");
    }
}
