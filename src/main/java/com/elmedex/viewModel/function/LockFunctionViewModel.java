/*
 * Labels the tile as the lock function, adding the subtitle only in the grid2 layout. A click that
 * passes the throttle opens LockActivity for the device, but only after checkConnected accepts
 * that device.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.view.View;

import com.elmedex.R;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.activity.LockActivity;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

/**
 * View model for the luggage-lock tile; it opens the lock screen of a connected device.
 */
public class LockFunctionViewModel extends FunctionViewModel {

    public LockFunctionViewModel(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);

        title.set(context.getResources().getString(R.string.slider_lock));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString(R.string.slider_lock_desc));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click lock");
        // A false result from checkConnected ends the click here, so the lock screen never opens
        // for a device the check rejects.
        if (!checkConnected(view, device)) {
            return;
        }
        context.startActivity(LockActivity.newIntent(context, device));
    }
}
