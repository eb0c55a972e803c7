/*
 * Shows an arrival prompt that the back key cannot close, letting the user end or continue a
 * flight. onYesClick turns the stored airplane-mode flag off, passes the loaded devices to
 * notifyDevice and reports endFlight. onNoClick only reports continueFlight. Both set allowExit
 * before calling onBackPressed, because back is ignored otherwise.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;

import javax.inject.Inject;

import rx.Observable;
import timber.log.Timber;

public class RemindArrivalActivity extends BaseActivity {
    /**
     * RemindAirportModeActivity.scheduleRemind puts this key on a DeviceListActivity intent when
     * airport records exist but none match.
     */
    public static final String LAUNCH_EXTRA_KEY = "LAUNCH_REMIND_ARRIVAL_ACTIVITY";

    @Inject
    DeviceRepository deviceRepository;
    @Inject
    DeviceSyncManager beaconManager;

    @Inject
    AppPreferences settingsStore;

    private boolean allowExit = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RemindArrivalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_remind_arrival);
        // Injection comes before binding, so the click handlers find deviceRepository,
        // beaconManager and settingsStore already set.
        AntilossApplication.from(this).getComponent().inject(this);
        ButterKnife.bind(this);
    }

    // Back is blocked until the user has answered
    @Override
    public void onBackPressed() {
        if (allowExit) {
            super.onBackPressed();
        }
    }

    public void onYesClick() {
        // The preference is written before the device updates start, and the endFlight report is
        // sent before the screen closes.
        settingsStore.setAirplaneMode(false);
        deviceRepository.loadDevices()
                .n((entity) -> notifyDevice(entity))
                .b(RemindArrivalActivity::onDeviceSaved, Timber::e);
        allowExit = true;
        deviceRepository.reportUsageToDevices(UsageEvent.endFlight);
        onBackPressed();
    }

    private Observable<DeviceEntity> notifyDevice(DeviceEntity entity) {
        // Starts from beaconManager.setSceneModeSync for the device and passes an Observable
        // emitting one null to its n call.
        return beaconManager.setSceneModeSync(entity).n(Observable.just((Object) null));
    }

    /**
     * Leaves the airplane-mode preference and the devices unchanged. It only reports that the
     * flight continues, then closes the prompt.
     */
    public void onNoClick() {
        allowExit = true;
        deviceRepository.reportUsageToDevices(UsageEvent.continueFlight);
        onBackPressed();
    }

    private static void onDeviceSaved(DeviceEntity deviceEntity) {
    }
}
