/*
 * Manages the anti-loss alarm of a device tile: whether it is on and at which distance. A click
 * passes the throttle and connection checks and opens the anti-loss dialog. The user's on/off and
 * distance choice is first written to the shared device object, then reported as a usage event and
 * sent through the sync manager. Turning the alarm on sets the distance first and, after that
 * succeeds, enables anti-loss; turning it off only disables it. refreshLabel derives the subtitle
 * from the device state and function type, and it runs both at construction and right after each
 * change.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.support.design.widget.Snackbar;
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
import com.elmedex.view.activity.DeviceFunctionActivity;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

public class AntilossFunction extends FunctionViewModel {

    private DeviceRepository usageRepo;
    private DeviceSyncManager deviceService;

    public AntilossFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);
        usageRepo = AntilossApplication.from(context).getComponent().getDeviceRepository();
        deviceService = AntilossApplication.from(context).getComponent().getDeviceSyncManager();

        refreshLabel();
        // The activity asked to open this function's dialog right away
        if (context instanceof DeviceFunctionActivity) {
            DeviceFunctionActivity activity = (DeviceFunctionActivity) context;
            // A pending alarm request opens the dialog once and is then cleared, as in the alert
            // tile.
            if (activity.switchOnType != null && activity.switchOnType == DeviceFunctionActivity.SwitchOnType.alarm) {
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

        DialogHelper.showAntilossDialog(context, device, functionType, (on, distance) -> onAntilossResult(view, on, distance));
    }

    private void onAntilossResult(View view, boolean on, Device.Distance distance) {
        setAntiloss(view, on, distance);
    }

    private void setAntiloss(View view, boolean on, Device.Distance distance) {
        // The connection is checked again because the device can disconnect while the dialog is
        // open.
        if (!checkConnected(view, device)) {
            return;
        }
        // The local device is changed before the sync calls, so refreshLabel at the end shows the
        // new choice while the writes are pending, and also if they fail.
        device.setAntilostEnabled(on);
        device.setDistance(distance);
        if (on) {
            UsageEvent usageEvent = null;
            // Each of the four listed distances maps to its own usage event; any other value
            // leaves usageEvent null.
            switch (distance) {
                case PASSIVE:
                    usageEvent = UsageEvent.antilossPassive;
                    break;
                case SHORT:
                    usageEvent = UsageEvent.antilossShort;
                    break;
                case MIDDLE:
                    usageEvent = UsageEvent.antilossMiddle;
                    break;
                case LONG:
                    usageEvent = UsageEvent.antilossLong;
                    break;
                default:
                    break;
            }
            usageRepo.reportUsageForAddress(usageEvent, device.getAddress());
            // Enabling is a two-step chain: the distance write comes first, then onDistanceUpdated
            // enables anti-loss on the returned entity. If the distance write fails, the chain
            // stops and a snackbar is shown.
            deviceService.setDistanceLong(device, distance)
                    .a(rx.a.b.a_2.a())
                    .b(deviceEntity -> onDistanceUpdated(distance, deviceEntity), throwable -> showDistanceError(view, throwable));
        } else {
            usageRepo.reportUsageForAddress(UsageEvent.antilossOff, device.getAddress());
            // Disabling skips the distance write, and its result is only logged.
            deviceService.setAntilostEnabled(device, false)
                    .b(AntilossFunction::onOnOffSaved, AntilossFunction::onOnOffError);
        }
        refreshLabel();
    }

    private void onDistanceUpdated(Device.Distance distance, DeviceEntity deviceEntity) {
        Timber.e("Change distance success: %s", distance.name());
        // The enable call uses the entity returned by the distance write, not the tile's device
        // field.
        deviceService.setAntilostEnabled(deviceEntity, true)
                .b(AntilossFunction::onDistanceSaved, Timber::e);
    }

    private static void showDistanceError(View view, Throwable throwable) {
        Timber.e(throwable, "update db distance error");
        Snackbar.make(view, "Fail to change distance", Snackbar.LENGTH_SHORT).show();
    }

    private static void onDistanceSaved(DeviceEntity deviceEntity) {

    }

    private static void onOnOffSaved(DeviceEntity deviceEntity) {
        Timber.e( "update db onOffAlarm success");
    }

    private static void onOnOffError(Throwable throwable) {
        Timber.e(throwable, "update db onOffAlarm error");
    }

    private void refreshLabel() {
        String label;
        // The order of the checks matters. When the alarm is off, that label wins over any
        // distance. PASSIVE and MIDDLE are named directly. Any other distance gets a label chosen
        // by functionType; for example, LONG on an antilossLongPassive tile shows the active
        // string.
        if (!device.isAntilostEnabled()) {
            label = context.getResources().getString(R.string.alarm_close);
        } else if (device.getDistance() == Device.Distance.PASSIVE) {
            label = context.getResources().getString(R.string.antiloss_passive);
        } else if (device.getDistance() == Device.Distance.MIDDLE) {
            label = context.getResources().getString(R.string.distance_middle);
        } else if (functionType == FunctionType.antilossLongPassive) {
            label = context.getResources().getString(R.string.antiloss_active);
        } else if (functionType == FunctionType.antilossLong) {
            label = context.getResources().getString(R.string.distance_long_on);
        } else {
            label = context.getResources().getString(R.string.distance_long);
        }

        // On grid2 the subtitle carries the function name as a prefix, in the form "<alarm
        // label>:<state label>".
        if (uiType == UiType.grid2) {
            label = context.getResources().getString(R.string.device_function_alarm) + ":" + label;
        }
        title.set(context.getResources().getString(R.string.device_function_alarm));
        subtitle.set(label);
    }
}
