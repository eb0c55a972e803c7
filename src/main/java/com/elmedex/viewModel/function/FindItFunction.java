/*
 * Makes a connected device sound its alarm so the user can find it. A click passes the throttle
 * and connection checks, reports a findIt usage event and sets the alarm to WARNING through the
 * sync manager. When that write succeeds, a message dialog with the find-it icon is shown, and
 * dismissing it sets the alarm back to SILENCE. Failures of either write are only logged.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

public class FindItFunction extends FunctionViewModel {

    private DeviceRepository usageRepo;
    private DeviceSyncManager deviceService;

    public FindItFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);
        usageRepo = AntilossApplication.from(context).getComponent().getDeviceRepository();
        deviceService = AntilossApplication.from(context).getComponent().getDeviceSyncManager();

        title.set(context.getResources().getString(R.string.device_function_find_it));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString((R.string.device_function_find_it)));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click find it");
        if (!checkConnected(view, device)) {
            return;
        }
        // The dialog is built from the clicked view's context, which is captured here for the
        // success callback.
        Context context = view.getContext();
        Timber.d("on Click findIt");
        if (device.getConnectionState() == Device.ConnectionState.CONNECTED) {
            usageRepo.reportUsageForAddress(UsageEvent.findIt, device.getAddress());
            deviceService.setAlarmMode(device, Device.Alarm.WARNING)
                    .a(rx.a.b.a_2.a())
                    .b(deviceEntity -> startFindIt(context, deviceEntity), FindItFunction::onFindItError);
        } else {
            Timber.d("findIt fail : device did not connected");
        }
    }

    private void startFindIt(Context context, DeviceEntity deviceEntity) {
        // The dialog's dismiss callback is the only path in this class that silences the device.
        DialogHelper.showMessageDialog(context, getFindItIconUrl(), this::stopFindIt);
    }

    private void stopFindIt() {
        silenceDevice();
    }

    private void silenceDevice() {
        // The silence result is only logged; the dialog has already closed by the time it arrives.
        deviceService.setAlarmMode(device, Device.Alarm.SILENCE)
                .b(FindItFunction::onSilenceSaved, FindItFunction::onSilenceError);
    }

    private static void onFindItError(Throwable throwable) {
        Timber.e(throwable,"on Click findIt error");
    }

    private static void onSilenceSaved(DeviceEntity deviceEntity) {
        Timber.e("on Click findIt cancel complete");
    }

    private static void onSilenceError(Throwable throwable) {
        Timber.e("on Click findIt cancel error :" + throwable.getMessage());
    }
}
