/*
 * Registers one BLE scan result as a device. The view shows its name and registered flag, and a
 * tap runs addDevice. addDevice asks the sync manager to add the result. On success the new entity
 * goes back to the calling activity, which then closes. The repository's pending flag blocks a
 * second add until the first one fails.
 */
package com.elmedex.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.util.BleDeviceFilter;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

/**
 * The type Add device view model.
 */
public class AddDeviceViewModel extends BaseObservable {

    private Activity activity;
    private DeviceScanResult scanResult;

    private DeviceSyncManager beaconManager;
    private DeviceRepository dataRepository;

    /**
     * Instantiates a new Add device view model.
     *
     * @param activity     the activity
     * @param dataRepository the antilost repository
     * @param scanResult     the scan result
     */
    public AddDeviceViewModel(Activity activity, DeviceRepository dataRepository,
                              DeviceScanResult scanResult) {
        this.activity = activity;
        this.scanResult = scanResult;
        // The sync manager comes from the application-wide component reached through the activity,
        // while the repository is supplied by the caller.
        this.beaconManager = AntilossApplication.from(activity).getComponent().getDeviceSyncManager();
        this.dataRepository = dataRepository;
    }

    /**
     * Get device name string.
     *
     * @return the string
     */
    public String getDeviceName() {
        return BleDeviceFilter.getBleDeviceName(scanResult.getBleDevice());
    }

    /**
     * Is registered boolean.
     *
     * @return the boolean
     */
    public boolean isRegistered() {
        return scanResult.isRegistered();
    }

    private void onAddClick(View view) {
        addDevice();
    }

    /**
     * Gets on click listener.
     *
     * @return the on click listener
     */
    public View.OnClickListener getOnClickListener() {
        // The listener only forwards to addDevice, so all guards run on every tap.
        return this::onAddClick;
    }

    private void addDevice() {

        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated

        // The pending flag lives in the repository, not in this object, so any view model sharing
        // that repository is refused while an add is running. A result already marked registered
        // is never re-added.
        if (dataRepository.isPending() || scanResult.isRegistered())
            return;

        // The flag is set before subscribing so a quick second tap hits the guard above.
        dataRepository.setPending(true);
        beaconManager.addScanResult(scanResult)
                .d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .b(this::onDeviceAdded, this::onAddError);
    }

    private void onDeviceAdded(DeviceEntity deviceEntity) {
        Timber.d("Device added id: %s", deviceEntity.getAddress());

        // The caller receives the saved entity under the "Device" extra with RESULT_OK, then this
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra("Device", deviceEntity);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private void onAddError(Throwable t) {
        Timber.e(t, "There was an error loading the devices");
        // Clearing the flag only on failure lets the user retry; success leaves it set.
        dataRepository.setPending(false);
    }

}
