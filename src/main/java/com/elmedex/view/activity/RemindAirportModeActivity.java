/*
 * Shows a prompt, which the back key cannot close, asking the user to switch the tracked devices
 * into airplane mode. The static scheduleRemind decides when a prompt should appear. It takes its
 * collaborators from the application component, waits, counts the airport records for an id on an
 * io thread, and then acts on the main thread. The static lastRemindTime throttles it across
 * calls. Depending on the counts, it starts DeviceListActivity with this class's or
 * RemindArrivalActivity's launch extra. The activity gets its fields injected in onCreate.
 * onYesClick, wired to the confirm button by RemindAirportModeActivity_ViewBinding, stores
 * airplane mode as on, passes the loaded devices to notifyDevice and then lets the back press
 * through.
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
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.model.AirportRecordEntity;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class RemindAirportModeActivity extends BaseActivity {
    /**
     * Boolean extra put on the DeviceListActivity intent when there are no airport records for the
     * id and airplane mode is off.
     */
    public static final String LAUNCH_EXTRA_KEY = "LAUNCH_REMIND_AIRPORT_MODE_ACTIVITY";

    @Inject
    DeviceRepository deviceRepository;

    @Inject
    DeviceSyncManager beaconManager;

    @Inject
    AppPreferences settingsStore;

    /**
     * Set only by onYesClick, just before it calls onBackPressed itself, so that this one call is
     * allowed to close the screen.
     */
    private boolean allowExit = false;

    /**
     * Wall-clock milliseconds of the last reminder handled by scheduleRemind. It is static, so the
     * throttle holds across calls. The initial 0 always passes the 60000 ms check.
     */
    public static long lastRemindTime = 0;

    /**
     * Static, so it reads the beacon manager, repository and preferences from the application
     * component instead of injected fields. The chain emits only when isInSafetyZone is false;
     * inside the safety zone nothing happens and lastRemindTime stays unchanged.
     */
    public static void scheduleRemind(Context context, int id) {
        DeviceSyncManager beaconManager = AntilossApplication.from(context).getComponent().getBeaconManager();
        DeviceRepository deviceRepository = AntilossApplication.from(context).getComponent().getDeviceRepository();
        AppPreferences settingsStore = AntilossApplication.from(context).getComponent().getAppPreferences();

        // The 1200 ms delay and the record count run on an io thread. The subscriber runs on the
        // main thread, where it starts activities and updates lastRemindTime. Errors anywhere in
        // the chain go to Timber.
        Observable.just(true)
                .filter((value) -> !beaconManager.isInSafetyZone())
                .delay(1200, TimeUnit.MILLISECONDS)
                .flatMap((value) -> deviceRepository.countAirportRecords(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((stats) -> {
                    // Remind at most once a minute
                    if (System.currentTimeMillis() - lastRemindTime > 60000) {
                        // A total of 0 means no airport records for this id, and the prompt is
                        // raised only if airplane mode is not already on. Example: total 0 with
                        // airplane mode off starts DeviceListActivity carrying LAUNCH_EXTRA_KEY.
                        if (stats.total == 0) {
                            if (!settingsStore.getAirplaneMode()) {
                                Intent intent = new Intent(context, DeviceListActivity.class);
                                // The new-task flag lets startActivity work when context is not an
                                // Activity, such as the application context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(LAUNCH_EXTRA_KEY, true);
                                context.startActivity(intent);
                            }
                        } else if (stats.matching <= 0) {
                            // Reached when records exist but matching is zero or less, for example
                            // total 3 and matching 0. The arrival extra is sent instead, then an
                            // airport entry is recorded and the stored entity's latitude and
                            // longitude are passed to uploadAirportLocation.
                            Intent intent = new Intent(context, DeviceListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(RemindArrivalActivity.LAUNCH_EXTRA_KEY, true);
                            context.startActivity(intent);

                            deviceRepository.recordAirportEntry(id).b(RemindAirportModeActivity::onRecordLoaded, Timber::e);
                            deviceRepository.loadAirportEntity(id)
                                    .n((entity) -> deviceRepository.uploadAirportLocation(entity.getLatitude(), entity.getLongitude()))
                                    .d(Schedulers.io())
                                    .a(Schedulers.io())
                                    .b(RemindAirportModeActivity::onRemoteResponse, RemindAirportModeActivity::onError);
                        }
                        // Example: a call 45000 ms after the last reminder skips this whole block.
                        // Once 60000 ms have passed, the timestamp and this recordAirportEntry
                        // call run whichever branch above was taken, including neither.
                        lastRemindTime = System.currentTimeMillis();
                        deviceRepository.recordAirportEntry(id).b(RemindAirportModeActivity::onRecordSaved, Timber::e);
                    }
                }, Timber::e);
    }

    /**
     * Starts this prompt directly. The new-task flag lets callers pass a context that is not an
     * Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RemindAirportModeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_remind_airport);
        // Injection has to finish before any click reaches onYesClick, which uses
        // deviceRepository, settingsStore and beaconManager. ButterKnife.bind then connects the
        // confirm button.
        AntilossApplication.from(this).getComponent().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    // Back is blocked until the user has confirmed
    @Override
    public void onBackPressed() {
        if (allowExit) {
            super.onBackPressed();
        }
    }

    /**
     * Reports activatedFlightMode, stores airplane mode as on, and hands each loaded device to
     * notifyDevice, with errors logged to Timber. allowExit is set before onBackPressed; otherwise
     * the call would be ignored and the screen would stay open.
     */
    public void onYesClick() {
        deviceRepository.reportUsageToDevices(UsageEvent.activatedFlightMode);
        settingsStore.setAirplaneMode(true);
        deviceRepository.loadDevices()
                .n((entity) -> notifyDevice(entity))
                .b(RemindAirportModeActivity::onDeviceSaved, Timber::e);
        allowExit = true;
        onBackPressed();
    }


    /**
     * Starts from beaconManager.setSceneModeSync for the device and passes an Observable emitting
     * one null to its n call.
     */
    private Observable<DeviceEntity> notifyDevice(DeviceEntity entity) {
        return beaconManager.setSceneModeSync(entity).n(Observable.just((Object) null));
    }

    /**
     * This and the callbacks below have empty bodies, so the results they receive, and errors
     * passed to onError, are ignored.
     */
    private static void onRecordSaved(AirportRecordEntity airportRecordEntity) {

    }

    private static void onRecordLoaded(AirportRecordEntity airportRecordEntity) {

    }

    private static void onDeviceSaved(DeviceEntity entity) {

    }

    private static void onRemoteResponse(RemoteResponse entity) {
    }

    private static void onError(Throwable throwable) {
    }
}
