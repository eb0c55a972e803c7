/*
 * Gives the tile its weigh title, plus the subtitle in the grid2 layout. A click that clears both
 * the throttle and the connection check starts the first weigh guide screen, carrying the device.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.R;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.activity.WeighGuide1Activity;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

/**
 * View model for the weigh tile; it opens the scale guide of a connected device.
 */
public class WeighFunctionViewModel extends FunctionViewModel {

    public WeighFunctionViewModel(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);

        title.set(context.getResources().getString(R.string.slider_weigh));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString(R.string.slider_weigh_desc));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click weigh");
        // The connection check runs after the throttle, so a throttled tap never reaches
        // checkConnected. A failed check opens nothing.
        if (!checkConnected(view, device)) {
            return;
        }
        context.startActivity(WeighGuide1Activity.createIntent(context, device));
    }
}
