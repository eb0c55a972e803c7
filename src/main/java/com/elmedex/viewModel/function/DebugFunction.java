/*
 * A tile that starts a locate test on the device. Its title is the enum name of FunctionType.debug
 * rather than a string resource. A click passes the throttle and calls the sync manager's
 * startLocateTest with the device address; no connection check is made first.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

public class DebugFunction extends FunctionViewModel {

    private DeviceRepository usageRepo;
    private DeviceSyncManager deviceService;

    public DebugFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);
        title.set(FunctionType.debug.name());
        usageRepo = AntilossApplication.from(context).getComponent().getDeviceRepository();
        deviceService = AntilossApplication.from(context).getComponent().getDeviceSyncManager();

        // Only grid2 shows a subtitle, and it is the same raw enum name.
        if (uiType == UiType.grid2) {
            subtitle.set(FunctionType.debug.name());
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        deviceService.startLocateTest(device.getAddress());
        Timber.d("on click debug");
    }
}
