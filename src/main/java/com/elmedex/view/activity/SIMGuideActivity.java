/*
 * Shows a guide screen for one device, which arrives as the parcelable DATA_DEVICE extra. On
 * confirmation it marks the guide as seen for that device's address and opens
 * DeviceFunctionActivity for the same device. createIntent builds the start intent with the same
 * extra key that onCreate reads.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.model.DeviceEntity;

public class SIMGuideActivity extends BaseActivity {
    private DeviceEntity device;

    private DevicePreferences simStore;

    public static Intent createIntent(Context context, DeviceEntity device) {
        Intent intent = new Intent(context, SIMGuideActivity.class);
        intent.putExtra("DATA_DEVICE", device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_sim_guide);
        ButterKnife.bind(this);
        this.simStore = AntilossApplication.from(this).getComponent().getSimStore();
        // device is null if the activity was started without DATA_DEVICE, and onConfirmClick then
        // fails on getAddress.
        this.device = getIntent().getParcelableExtra("DATA_DEVICE");
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onConfirmClick() {
        // The flag is keyed by device address and stored before the next screen starts. This
        // activity finishes right after starting it.
        simStore.setRgTraceHasGuided(device.getAddress(), true);
        startActivityForResult(DeviceFunctionActivity.createIntent(this, device), 10002);
        finish();
    }
}
