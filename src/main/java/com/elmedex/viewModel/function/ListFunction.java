/*
 * A tile that opens GoodListActivity for the device's address after the click throttle. The title
 * is the list label, and grid2 also shows that label as the subtitle. No connection check is made,
 * so the list opens whether or not the device is connected.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.R;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.activity.GoodListActivity;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

public class ListFunction extends FunctionViewModel {

    public ListFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);

        title.set(context.getResources().getString(R.string.device_function_list));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString(R.string.device_function_list));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click travel list");
        GoodListActivity.start(context, device.getAddress());
    }
}
