/*
 * A tile that opens a map of the device's last information. A click passes the throttle, then
 * picks between a web map and a Google Maps line screen and starts it with the device. No
 * connection check is made first.
 */
package com.elmedex.viewModel.function;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elmedex.R;
import com.elmedex.data.AppConstants;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.util.CommonUtils;
import com.elmedex.view.activity.GoogleMapLineActivity;
import com.elmedex.view.activity.WebMapActivity;
import com.elmedex.view.utils.ClickThrottle;

import timber.log.Timber;

public class LastInfoFunction extends FunctionViewModel {

    public LastInfoFunction(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);

        title.set(context.getResources().getString(R.string.device_function_last_info));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString((R.string.device_function_last_info)));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click lastInfo");
        Intent intent;
        // The web map opens when the session check passes or Play Services are unavailable.
        // GoogleMapLineActivity opens only when there is no valid session and Play Services are
        // present.
        if (AppConstants.isSessionValid(context) || !CommonUtils.isGooglePlayServicesAvailable2(context)) {
            intent = WebMapActivity.newIntent(context, device, false);
            context.startActivity(intent);
        } else {
            intent = GoogleMapLineActivity.newIntent(context, device, false);
            context.startActivity(intent);
        }
    }
}
