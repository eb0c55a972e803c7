/*
 * Sets the tile's title from resources, and sets a subtitle only in the grid2 layout. A click that
 * passes the throttle builds a map intent in locate mode and starts it from the stored context.
 * Which map screen opens depends on the session check and on whether Play services are available.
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

/**
 * View model for the locate tile; it opens a map screen for the device in locate mode.
 */
public class LocateFunctionViewModel extends FunctionViewModel {

    public LocateFunctionViewModel(Context context, DeviceEntity device, UiType uiType, FunctionType functionType) {
        super(context, device, uiType, functionType);

        title.set(context.getResources().getString(R.string.slider_location));
        if (uiType == UiType.grid2) {
            subtitle.set(context.getResources().getString(R.string.slider_location_desc));
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;
        Timber.d("on Click locate");
        Intent intent;
        // The same choice of map screen as the last-location tile.
        if (AppConstants.isSessionValid(context) || !CommonUtils.isGooglePlayServicesAvailable2(context)) {
            intent = WebMapActivity.newIntent(context, device, true);
        } else {
            intent = GoogleMapLineActivity.newIntent(context, device, true);
        }
        context.startActivity(intent);
    }
}
