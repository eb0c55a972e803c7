package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.CommonUtils;

/**
 * Weighs the luggage with the tag's scale: it starts a weighing and shows the weight the sync
 * manager broadcasts for this tag. Back returns RESULT_OK to the guide screen.
 */
public class WeighActivity extends BaseActivity {
    public static final String EXTRA_DEVICE = "DATA_DEVICE";

    public TextView tvWeight;
    public TextView tvStatus;
    public Button btnWeighAgain;

    private DeviceEntity device;
    private DeviceSyncManager deviceSyncManager;

    private final BroadcastReceiver weighReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (device.getAddress().equals(intent.getStringExtra("macAddress"))) {
                tvWeight.setText(String.valueOf(intent.getIntExtra("weight", 0)));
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
        DataBindingUtil.setContentView(this, R.layout.activity_weigh);
        ButterKnife.bind(this);
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        deviceSyncManager = AntilossApplication.from(this).getComponent().deviceSyncManager();
        registerReceiver(weighReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.weigh"));
        deviceSyncManager.enableStartWeigh(device.getAddress());
    }

    @Override
    protected void onDestroy() {
        deviceSyncManager.stopWeigh(device.getAddress());
        CommonUtils.unregisterReceiverSafely(this, weighReceiver);
        super.onDestroy();
    }

    public void onWeighAgain() {
        tvWeight.setText("");
        deviceSyncManager.enableStartWeigh(device.getAddress());
    }

    public void backPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
