/*
 * Reacts to notification and safety-zone broadcasts. It can save a recommended Wi-Fi zone and
 * re-check it, turn anti-lost off, set the alert mode to DISABLED for the device named by a MAC
 * extra, or stop SOS. Its repository, sync manager and alert manager come lazily from the
 * application component. Once a device update errors or completes, the alert for that MAC is
 * stopped.
 */
package com.elmedex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.elmedex.alert.AlertManager;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.util.CommonUtils;

import java.lang.reflect.Method;

import timber.log.Timber;

public class AntilossBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICK_RECOMMEND_SAFETY_ZONE = "com.elmedex.antiloss"
            + ".BroadcastReceiver.click_recommend_safety_zone";
    public static final String EXTRA_SAFETY_ZONE = "SafetyZoneEntity";

    private DeviceRepository repository;
    private DeviceSyncManager beaconManager;
    private AlertManager notifier;

    public AntilossBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The three fields are fetched on the first broadcast this instance handles; if any one is
        // still null, all three are fetched again.
        if (repository == null || beaconManager == null || notifier == null) {
            repository = AntilossApplication.from(context).getComponent().getRepository();
            beaconManager = AntilossApplication.from(context).getComponent().getBeaconService();
            notifier = AntilossApplication.from(context).getComponent().getSessionManager();
        }

        final String action = intent.getAction();


        // The intent must carry an action, because getAction() is dereferenced directly.
        if (action.equals(ACTION_CLICK_RECOMMEND_SAFETY_ZONE)) {
            SafetyZoneEntity safetyZone = intent.getParcelableExtra(EXTRA_SAFETY_ZONE);
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The zone is saved only while Wi-Fi is connected; otherwise the broadcast is ignored.
            if (!CommonUtils.isWifiConnected(wifiManager.getConnectionInfo())) return;

            // The saved SafetyZoneEntity goes to saveRecommendedZone and a Throwable goes to
            // logSaveZoneError; both callbacks capture the same zone and wifiManager.
            repository.saveSafetyZone(safetyZone).b(s -> saveRecommendedZone(safetyZone, wifiManager, s), error -> logSaveZoneError(safetyZone, error));

        } else if (action.equals("com.elmedex.antiloss.BroadcastReceiver.ACTION_NOTIFICATION_ANTI_LOST")) {
            // Location polling starts before the MAC check, so it begins even when the extra is
            // missing or empty.
            beaconManager.startLocationPolling();
            collapseStatusBar(context);

            final String address = intent.getStringExtra("com.elmedex.antiloss.BroadcastReceiver.DATA_NOTIFICATION_MAC_ADDRESS");
            // A null or empty MAC skips the lookup, and the alert for any device is left
            // untouched.
            if (!TextUtils.isEmpty(address)) {
                // The loaded device goes to clearAlert; lookup errors are only logged.
                repository.loadDeviceByMac(address)
                        .d(rx.h.c_2.e())
                        .a(rx.a.b.a_2.a())
                        .b(device -> clearAlert(address, device), (rx.d.c_2<Throwable>) Timber::e);
            }
        } else if (action.equals("com.elmedex.antiloss.BroadcastReceiver.ACTION_NOTIFICATION_ANTI_THIEF")) {
            beaconManager.startLocationPolling();
            collapseStatusBar(context);

            final String address = intent.getStringExtra("com.elmedex.antiloss.BroadcastReceiver.DATA_NOTIFICATION_MAC_ADDRESS");
            if (!TextUtils.isEmpty(address)) {
                repository.loadDeviceByMac(address)
                        .d(rx.h.c_2.e())
                        .a(rx.a.b.a_2.a())
                        .b(device -> disableAlert(address, device), (rx.d.c_2<Throwable>) Timber::e);
            }
        } else if (action.equals("com.elmedex.antiloss.BroadcastReceiver.ACTION_STOP_SOS")) {
            // Stops SOS with no device lookup, no polling start and no status-bar collapse.
            repository.stopSos();
        }
    }

    /**
     * Re-checks the Wi-Fi zone using the SSID read afresh from the current connection and the
     * repository's first-run flag.
     */
    private void saveRecommendedZone(SafetyZoneEntity safetyZone, WifiManager wifiManager, SafetyZoneEntity s) {
        Timber.d("succeed to save recommend safety zone, wifi name is " + safetyZone.getSsid() );
        beaconManager.checkWifiZone(repository.isFirstRun(), CommonUtils.getWifiSsid(wifiManager.getConnectionInfo()));
    }

    private static void logSaveZoneError(SafetyZoneEntity safetyZone, Throwable error) {
        Timber.e("failed to save recommend safety zone, wifi name is " + safetyZone.getSsid());
    }

    /**
     * Turns anti-lost off for the device, then stops the alert for the MAC whether the update
     * errors or completes, so a failed update still silences the alert.
     */
    private void clearAlert(final String address, DeviceEntity device) {
        beaconManager.setAntilostEnabled(device, false)
                .d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .b(AntilossBroadcastReceiver::onAlertEnabled, error -> {
                    cancelNotificationOnError(address, error);
                }, () -> {
                    cancelNotification(address);
                });
    }

    private static void onAlertEnabled(DeviceEntity d) {
    }


    private void cancelNotificationOnError(String address, Throwable error) {
        notifier.stopAlert(address);
    }

    private void cancelNotification(String address) {
        notifier.stopAlert(address);
    }

    /**
     * Works like clearAlert but sets the alert mode to DISABLED; the alert is stopped on both
     * error and completion.
     */
    private void disableAlert(String address, DeviceEntity device) {
        beaconManager.setAlertMode(device, Device.AlertMode.DISABLED).d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .b(AntilossBroadcastReceiver::onAlertDisabled, error -> {
                    cancelNotificationOnErrorDisable(address, error);
                }, () -> {
                    cancelDisabledNotification(address);
                });
    }

    private static void onAlertDisabled(DeviceEntity d) {
    }

    private void cancelNotificationOnErrorDisable(String address, Throwable error) {
        notifier.stopAlert(address);
    }

    private void cancelDisabledNotification(String address) {
        notifier.stopAlert(address);
    }

    /**
     * Gets the platform service named "statusbar" and calls its collapse method by reflection,
     * using collapse up to API 16 and collapsePanels after that. Any exception is printed and
     * swallowed, so handling the broadcast continues.
     */
    public void collapseStatusBar(Context context){
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method method;
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarService.getClass().getMethod("collapse");
            } else {
                method = statusBarService.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarService);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
