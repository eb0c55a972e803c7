/*
 * Guides the user through a weigh adjustment on a connected device and then opens WeighActivity.
 * onConfirmClick looks the device up in the repository; if it is connected, it sends the adjust
 * command, shows the spinning progress view and starts a timeout. The result arrives as a
 * broadcast, which adjustReceiver handles only while the activity is resumed. A success looks the
 * device up again and launches WeighActivity for a result, and a failure or timeout brings back
 * the button and shows a dialog. When WeighActivity returns RESULT_OK, this guide finishes as
 * well.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class WeighGuide1Activity extends BaseActivity {
    private static final int WEIGH_REQUEST_CODE = 10001;

    private DeviceSyncManager beaconManager;
    private DeviceRepository dataManager;

    private DeviceEntity device;
    /**
     * Set when WeighActivity is launched, so a second success before the screen changes does not
     * launch it twice. It is cleared in onPause so a later success, after the user comes back, can
     * launch again.
     */
    private boolean navigating = false;
    /**
     * True only between onResume and onPause; adjust broadcasts that arrive outside that window
     * are dropped, not queued.
     */
    private boolean resumed;

    /**
     * Held so onPause can cancel a pending timeout, which keeps onAdjustTimeout from showing a
     * dialog after the user has left.
     */
    private Subscription timeoutSubscription;

    /**
     * Public because WeighGuide1Activity_ViewBinding assigns these during ButterKnife.bind; they
     * are null until that call in onCreate.
     */
    public ImageView ivRotate;
    public Button btnAdjust;
    public LinearLayout llAdjusting;
    public ImageView bgLuggage;

    private BroadcastReceiver adjustReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.weigh_adjust") && resumed) {
                final boolean success = intent.getBooleanExtra("success", false);
                // If the activity was started without DATA_DEVICE, device is null and the
                // broadcast is ignored.
                if (device == null) return;

                runOnUiThread(() -> handleAdjustResult(success));
            }
        }

        private void handleAdjustResult(boolean success) {
            if (success) {
                openWeighIfConnected();
            } else {
                showAdjusting(false);
                DialogHelper.showPositiveDialog(WeighGuide1Activity.this, getResources().getString(R.string.weigh_adjust_failed),
                        getResources().getString(R.string.normal_ok), true,
                        result -> ignoreResult(result));
            }
        }

        private void ignoreResult(boolean result) {

        }
    };

    public static Intent createIntent(Context context, DeviceEntity device) {
        Intent intent = new Intent(context, WeighGuide1Activity.class);
        intent.putExtra("DATA_DEVICE", device);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it, and bind must run
        // before ivRotate and bgLuggage are used below.
        DataBindingUtil.setContentView(this, R.layout.activity_weigh_guide_1);
        ButterKnife.bind(this);

        beaconManager = AntilossApplication.from(this).getComponent().deviceSyncManager();
        dataManager = AntilossApplication.from(this).getComponent().deviceRepository();

        device = getIntent().getParcelableExtra("DATA_DEVICE");

        // Stays registered for the whole life of the activity and is removed in onDestroy; the
        // resumed flag does the foreground filtering.
        registerReceiver(adjustReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.weigh_adjust"));

        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivRotate.setAnimation(operatingAnim);
        operatingAnim.start();
        bgLuggage.setImageResource(R.drawable.ic_weigh_guide);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Resets the screen to the idle button on each resume, for example after returning from
        // WeighActivity or after leaving with an adjustment still pending.
        showAdjusting(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        navigating = false;
        CommonUtils.unsubscribeSafely(timeoutSubscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of WeighActivity, leaves this guide open
        // so the adjustment can be repeated.
        if (resultCode == RESULT_OK && requestCode == WEIGH_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        CommonUtils.unregisterReceiverSafely(this, adjustReceiver);
        super.onDestroy();
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onConfirmClick() {
        // The connection state is read from the entity handed to startWeighing, not from the copy
        // that came in the intent.
        dataManager.findDevice(device)
                .a(AndroidSchedulers.mainThread())
                .b(this::startWeighing, Timber::e);
    }

    private void startWeighing(DeviceEntity device) {
        if (device.getConnectionState() == Device.ConnectionState.CONNECTED) {
            showAdjusting(true);
            // The command goes to the address of the intent's device, while the connection check
            // above used the repository's entity.
            beaconManager.startWeighAdjust(this.device.getAddress());
            // Report failure if no adjust result arrives within 15 seconds
            timeoutSubscription = rx.g_2
                    .b(true)
                    .e(15, TimeUnit.SECONDS)
                    .a(AndroidSchedulers.mainThread())
                    .b(this::onAdjustTimeout, Timber::e);
        } else {
            Snackbar.make(findViewById(R.id.btn_confirm), R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Brings the screen back to its idle state before the failure dialog, so the user can retry
     * with the confirm button.
     */
    private void onAdjustTimeout(Boolean timeout) {
        showAdjusting(false);
        DialogHelper.showPositiveDialog(this, getResources().getString(R.string.weigh_adjust_failed),
                getResources().getString(R.string.normal_ok), true,
                result -> ignoreResult(result));
    }

    private void showAdjusting(boolean adjusting) {
        if (adjusting) {
            llAdjusting.setVisibility(View.VISIBLE);
            ivRotate.setVisibility(View.VISIBLE);
            btnAdjust.setVisibility(View.GONE);
        } else {
            llAdjusting.setVisibility(View.GONE);
            ivRotate.setVisibility(View.GONE);
            btnAdjust.setVisibility(View.VISIBLE);
        }
    }

    private static void ignoreResult(boolean result) {

    }

    private void openWeighIfConnected() {
        dataManager.findDevice(device)
                .a(AndroidSchedulers.mainThread())
                .b(this::openWeighActivity, Timber::e);
    }

    private void openWeighActivity(DeviceEntity device) {
        if (device.getConnectionState() == Device.ConnectionState.CONNECTED) {
            if (!navigating) {
                navigating = true;
                startActivityForResult(WeighActivity.createIntent(this, this.device), WEIGH_REQUEST_CODE);
            }
        } else {
            Snackbar.make(findViewById(R.id.btn_confirm), R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
        }
    }
}
