package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

/**
 * View model for the remote tile; a click switches the tracker's locate mode between "on location
 * change" and "max frequency" through the server, as the slider screen's toggle does, then keeps
 * the confirmed mode and writes the locate parameters to the tag.
 */
public class RemoteFunctionViewModel extends FunctionViewModel {

    private DeviceRepository remoteService;
    private DeviceSyncManager deviceService;

    public RemoteFunctionViewModel(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);
        remoteService = AntilossApplication.from(context).getComponent().getDeviceRepository();
        deviceService = AntilossApplication.from(context).getComponent().getDeviceSyncManager();

        title.set(context.getResources().getString(R.string.slider_locate_mode));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString(R.string.slider_locate_mode_desc));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click remote");
        // Any mode other than maxFrequency, not only onLocationChange, switches to maxFrequency.
        Device.LocateMode mode = device.getLocateMode() == Device.LocateMode.maxFrequency
                ? Device.LocateMode.onLocationChange : Device.LocateMode.maxFrequency;
        // Failures are only logged, so the tile shows no error.
        remoteService.productRemoteLocate(device.getAddress(), mode)
                .d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .b(response -> {
                    // The mode the server answers with is kept, not the one requested.
                    device.setLocateMode(response.locateMode);
                    // The tag is written only after the local save succeeds. The in-memory mode
                    // stays changed even if the save fails.
                    remoteService.updateDevice(device)
                            .b(saved -> deviceService.writeLocateParameters(device), Timber::e);
                }, Timber::e);
    }
}
