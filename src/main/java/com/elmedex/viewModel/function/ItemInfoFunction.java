/*
 * A tile for the device's item information. Its title depends on whether the repository reports a
 * locate function, and its subtitle is the model name. A click asks the hosting
 * DeviceFunctionActivity to show the item info view. openBrandUrl opens the device's brand page in
 * an external viewer and is package-visible so ItemInfoFunctionCallback can call it.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.activity.DeviceFunctionActivity;
import com.elmedex.view.utils.ClickThrottle;

public class ItemInfoFunction extends FunctionViewModel {
    /**
     * This field is package-visible so ItemInfoFunctionCallback can reach the firmware check and
     * download.
     */
    FirmwareUpdater beaconService;
    private DeviceRepository usageRepo;

    public ItemInfoFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);
        beaconService = AntilossApplication.from(context).getComponent().getFirmwareUpdater();
        usageRepo = AntilossApplication.from(context).getComponent().getDeviceRepository();

        title.set(context.getResources().getString(usageRepo.hasLocateFunction(device) ? R.string.device_function_item_info_and_pay : R.string.device_function_item_info) );
        subtitle.set(device.getModelName());
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        // A click does nothing when the context is any other type.
        if (context instanceof DeviceFunctionActivity) {
            ((DeviceFunctionActivity) context).showItemInfo(true);
        }
    }

    final void openBrandUrl(View view) {
        String brandUrl = device.getBrandUrl();
        // A null or empty brand URL falls back to a fixed default address.
        if (TextUtils.isEmpty(brandUrl)) {
            brandUrl = "https://www.vendor.example/";
        }
        // Exceptions from startActivity, such as no app able to open the URL, are printed and not
        // rethrown.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(brandUrl));
            context.startActivity(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
