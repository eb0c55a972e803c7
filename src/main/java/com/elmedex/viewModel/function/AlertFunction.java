/*
 * Shows and changes a device's alert mode as one tile on the device function screen. The
 * constructor takes the repository, sync manager and preferences from the application component,
 * fills title and subtitle, and may open the dialog at once when the hosting activity asked for
 * it. A click must pass the throttle, the connection check and the airport/airplane check before
 * the mode dialog opens. The chosen mode is checked against the battery level, reported as a usage
 * event and sent through the sync manager, whose outcome either refreshes the subtitle or shows a
 * snackbar.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.view.activity.DeviceFunctionActivity;
import com.elmedex.view.utils.ClickThrottle;
import com.elmedex.view.utils.DeviceTextUtils;

import timber.log.Timber;

public class AlertFunction extends FunctionViewModel {

    private DeviceRepository usageRepo;
    private DeviceSyncManager deviceService;
    private AppPreferences settings;

    public AlertFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);

        usageRepo = AntilossApplication.from(context).getComponent().getDeviceRepository();
        deviceService = AntilossApplication.from(context).getComponent().getDeviceSyncManager();
        settings = AntilossApplication.from(context).getComponent().getAppPreferences();

        title.set(context.getResources().getString(R.string.device_function_alert));
        // The subtitle is taken from the stored mode when the tile is built, so it shows the
        // device state as loaded.
        subtitle.set(context.getResources().getString(DeviceTextUtils.getAlertModeStringRes(device.getAlertMode())));
        // The activity asked to open this function's dialog right away
        if (context instanceof DeviceFunctionActivity) {
            DeviceFunctionActivity activity = (DeviceFunctionActivity) context;
            // switchOnType is cleared after the call so the dialog opens only once per request;
            // the back button view is what onClick receives as its view, so snackbars and the
            // dialog context attach to it.
            if (activity.switchOnType != null && activity.switchOnType == DeviceFunctionActivity.SwitchOnType.alert) {
                onClick(activity.findViewById(R.id.back));
                activity.switchOnType = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        if (!checkConnected(view, device)) {
            return;
        }
        // While either flag is set, only an informational dialog appears and the mode cannot be
        // changed.
        if (settings.getInAirport() || settings.getAirplaneMode()) {
            DialogHelper.showPositiveDialog(context, context.getResources().getString(R.string.anti_theft_disabled_in_airport),
                    context.getResources().getString(R.string.anti_theft_disabled_in_airport_ok), true, AlertFunction::onAirportDialogConfirmed);
            return;
        }

        Context context = view.getContext();
        Timber.d("on Click setAlarm");
        // A null stored mode is preselected as DISABLED so the dialog always has a current choice.
        Device.AlertMode mode = device.getAlertMode() == null ? Device.AlertMode.DISABLED : device.getAlertMode();
        DialogHelper.showAlertModeDialog(context, mode, functionType, device.getThemeColor(), mode1 -> onAlertModeSelected(view, mode1));
    }

    private static void onAirportDialogConfirmed(boolean dismissed) {

    }

    private void onAlertModeSelected(View view, Device.AlertMode mode) {
        setAlertMode(view, mode);
    }

    private void setAlertMode(View view, Device.AlertMode mode) {
        Timber.d("Alert mode = %s", mode);
        // alertOff is the default; DISABLED keeps it, and the other two cases replace it.
        UsageEvent usageEvent = UsageEvent.alertOff;
        switch (mode) {
            case DISABLED:
                usageEvent = UsageEvent.alertOff;
                break;
            case STATIC:
                // Below 15 the switch to STATIC or TRANSIT is refused with a toast, and nothing is
                // reported or sent; turning the alert off is allowed at any level. For example,
                // level 14 is blocked and level 15 passes.
                if (device.getBatteryLevel() < 15) {
                    ToastUtils.show(context, context.getResources().getString((R.string.low_battery_can_not_change_alert_mode)));
                    return;
                }
                usageEvent = UsageEvent.alertStatic;
                break;
            case TRANSIT:
                if (device.getBatteryLevel() < 15) {
                    ToastUtils.show(context, context.getResources().getString((R.string.low_battery_can_not_change_alert_mode)));
                    return;
                }
                usageEvent = UsageEvent.alertDynamic;
                break;
        }
        // The usage event is reported before the device write, so it is recorded even when the
        // write later fails.
        usageRepo.reportUsageForAddress(usageEvent, device.getAddress());
        // A success is passed to onAlertModeSaved and a failure to showAlertError.
        deviceService.setAlertMode(device, mode)
                .a(rx.a.b.a_2.a())
                .b(deviceEntity -> onAlertModeSaved(mode, deviceEntity), throwable -> showAlertError(view, throwable));
    }

    private void onAlertModeSaved(Device.AlertMode mode, DeviceEntity deviceEntity) {
        Timber.e( "Change alert success: %s", mode);
        // The label is read back from the shared device object, not from the emitted entity.
        subtitle.set(context.getResources().getString(DeviceTextUtils.getAlertModeStringRes(device.getAlertMode())));
    }

    private void showAlertError(View view, Throwable throwable) {
        Timber.e(throwable, "update db alert error");
        // On failure the subtitle keeps showing the previous mode.
        Snackbar.make(view, context.getResources().getString(R.string.failed_to_change_alert_mode), Snackbar.LENGTH_SHORT).show();
    }

}
