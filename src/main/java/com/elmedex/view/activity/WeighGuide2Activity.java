/*
 * Shows a second weighing guide whose never and skip buttons both lead to WeighActivity, but only
 * if the repository reports the device as connected. The device comes from the DATA_DEVICE extra
 * set by createIntent. openWeighIfConnected looks it up, and openWeighActivity then either
 * launches WeighActivity and finishes this screen or shows a not-connected Snackbar.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class WeighGuide2Activity extends BaseActivity {
    private DeviceRepository dataManager;
    private DeviceEntity device;

    public static Intent createIntent(Context context, DeviceEntity device) {
        Intent intent = new Intent(context, WeighGuide2Activity.class);
        intent.putExtra("DATA_DEVICE", device);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_weigh_guide_2);
        ButterKnife.bind(this);

        dataManager = AntilossApplication.from(this).getComponent().deviceRepository();

        device = getIntent().getParcelableExtra("DATA_DEVICE");
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Does the same as onSkipClick; nothing in this class records which button was chosen.
     */
    public void onNeverClick() {
        openWeighIfConnected();
    }

    public void onSkipClick() {
        openWeighIfConnected();
    }

    private void openWeighIfConnected() {
        dataManager.findDevice(device)
                .a(AndroidSchedulers.mainThread())
                .b(this::openWeighActivity, Timber::e);
    }

    private void openWeighActivity(DeviceEntity device) {
        if (device.getConnectionState() == Device.ConnectionState.CONNECTED) {
            // Passes the device from the intent to WeighActivity, not the entity that was looked
            // up.
            startActivity(WeighActivity.createIntent(this, this.device));
            // Finishing here means that backing out of WeighActivity skips this guide.
            finish();
        } else {
            Snackbar.make(findViewById(R.id.btn_skip), R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
        }
    }
}
