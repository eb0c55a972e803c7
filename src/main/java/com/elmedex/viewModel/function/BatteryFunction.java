/*
 * A read-only tile that shows the device's formatted battery level; a click only writes a log
 * line. The constructor sets the title and calls showBattery, which writes the subtitle and
 * re-runs updateIcon so the grid2 battery icon matches the level.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.util.CommonUtils;

import timber.log.Timber;

public class BatteryFunction extends FunctionViewModel {

    private DeviceRepository usageRepo;
    private DeviceSyncManager deviceService;

    public BatteryFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);
        usageRepo = AntilossApplication.from(context).getComponent().getDeviceRepository();
        deviceService = AntilossApplication.from(context).getComponent().getDeviceSyncManager();

        title.set(context.getResources().getString((R.string.device_function_battery)));
        showBattery(CommonUtils.formatBatteryLevel(device));
    }

    @Override
    public void onClick(View view) {
        Timber.d("on Click battery");
    }

    private void showBattery(String text) {
        // On grid2 the subtitle reads "<battery label>:<level text>"; other layouts show only the
        // level text.
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString(R.string.device_function_battery) + ":" + text);
        } else {
            subtitle.set(String.valueOf(text));
        }
        // The base constructor already ran updateIcon once; this call computes the icon again
        // after the subtitle is set.
        updateIcon();
    }
}
