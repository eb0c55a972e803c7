/*
 * Runs one weighing session for a single tag between onCreate and onDestroy. onCreate reads the
 * tag and registers the receiver before asking the sync manager to start weighing, so a reading
 * cannot arrive unheard. Each matching broadcast goes through showWeight, which sets the weighed
 * flag that backPressed turns into the result. onWeighAgain resets the display and asks the tag
 * for a new reading. onDestroy stops weighing on the tag and then drops the receiver.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.binding.ActivityWeighBinding;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.CommonUtils;

import java.util.Locale;

/**
 * Weighs the luggage with the tag's scale: it puts the tag into weighing, shows the weight that
 * the sync manager broadcasts for this tag (the "weigh" broadcast, in grams) and weighs again on
 * request. Back after a weight returns RESULT_OK, so the guide screen closes too.
 */
public class WeighActivity extends BaseActivity {
    /**
     * Key of the parcelled DeviceEntity. Its address names the tag in every sync manager call and
     * filters the incoming broadcasts.
     */
    public static final String EXTRA_DEVICE = "DATA_DEVICE";

    public TextView tvWeight;
    public TextView tvStatus;
    public Button btnWeighAgain;

    private ActivityWeighBinding binding;
    private DeviceEntity device;
    private DeviceSyncManager deviceSyncManager;
    /**
     * Set once a weight arrives and never cleared, not even by onWeighAgain, so a back press after
     * any reading still returns RESULT_OK.
     */
    private boolean weighed;

    private final BroadcastReceiver weighReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other tags are dropped by comparing their macAddress extra with this
            // tag's address. A broadcast without a weight extra reads as 0 and shows 0.0 kg.
            if (device.getAddress().equals(intent.getStringExtra("macAddress"))) {
                showWeight(intent.getIntExtra("weight", 0));
            }
        }
    };

    public static Intent createIntent(Context context, DeviceEntity device) {
        Intent intent = new Intent(context, WeighActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weigh);
        ButterKnife.bind(this);
        // Must be set before the receiver is registered, because onReceive compares incoming
        // addresses against this device.
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        deviceSyncManager = AntilossApplication.from(this).getComponent().deviceSyncManager();
        registerReceiver(weighReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.weigh"));
        showWeighing();
        deviceSyncManager.enableWeigh(device.getAddress());
    }

    @Override
    protected void onDestroy() {
        deviceSyncManager.stopWeigh(device.getAddress());
        CommonUtils.unregisterReceiverSafely(this, weighReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void showWeighing() {
        tvWeight.setText("--");
        tvStatus.setText(R.string.weigh_weighing);
        btnWeighAgain.setVisibility(View.GONE);
    }

    private void showWeight(int grams) {
        weighed = true;
        // Grams become kilograms shown with one decimal in the default locale: 1234 g gives 1.234
        // and shows as "1.2 kg", or with a decimal comma in some locales.
        float kilograms = grams / 1000f;
        tvWeight.setText(String.format(Locale.getDefault(), "%.1f kg", kilograms));
        binding.weighBar.setWeightViaAnimator(kilograms);
        tvStatus.setText(R.string.weigh_done);
        btnWeighAgain.setVisibility(View.VISIBLE);
    }

    public void onWeighAgain() {
        showWeighing();
        deviceSyncManager.enableStartWeigh(device.getAddress());
    }

    public void backPressed() {
        setResult(weighed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
