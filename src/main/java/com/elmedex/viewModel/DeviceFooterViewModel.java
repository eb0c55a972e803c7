/*
 * Backs the add-device footer. brandImage starts as the add background. A click, if ClickThrottle
 * allows it, has the fragment's host activity start AddDeviceActivity for a result.
 */
package com.elmedex.viewModel;

import android.content.Context;
import android.databinding.ObservableInt;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elmedex.R;
import com.elmedex.view.activity.AddDeviceActivity;
import com.elmedex.view.utils.ClickThrottle;

public class DeviceFooterViewModel extends android.databinding.BaseObservable {
    public ObservableInt brandImage = new ObservableInt(R.drawable.bg_brand_add);
    private Fragment fragment;


    public DeviceFooterViewModel(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onAddDeviceClick(View view) {
        if (!ClickThrottle.isClickAllowed()) return;

        final Context context = view.getContext();
        // The activity starts it rather than the fragment, so the result goes to the activity
        // under request code 10001.
        fragment.getActivity().startActivityForResult(AddDeviceActivity.newIntent(context), 10001);
    }
}
