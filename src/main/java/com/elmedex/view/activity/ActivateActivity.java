/*
 * Shows a device's SIM subscription status and routes the user to payment or to a map screen.
 * onCreate inflates and binds the layout, injects the repository, reads the device from the intent
 * and hides the status views. Each onResume shows a cancelable loading dialog and starts a lookup
 * chain from findDevice through isSimActivated and fetchDataInfo. The chain ends in
 * showSubscriptionStatus or showError, which decide which buttons appear. The button handlers then
 * use the device and dataInfo fields that those steps stored.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.AppConstants;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.ProgressDialogHelper;

import javax.inject.Inject;

import rx.g_2;

public class ActivateActivity extends BaseActivity {
    private static final String DEVICE_EXTRA = "Device";
    @Inject DeviceRepository dataRepository;
    /**
     * Public rather than private because ActivateActivity_ViewBinding assigns these four view
     * fields directly.
     */
    public Button btnPay;
    public Button btnNotPay;
    public LinearLayout llStatus;
    public TextView tvStatus;
    private DeviceEntity device;
    private DataInfoResponseData dataInfo;
    private ProgressDialogHelper loadingDialog;

    public static Intent createIntent(Context context, Device device) {
        Intent intent = new Intent(context, ActivateActivity.class);
        intent.putExtra(DEVICE_EXTRA, device);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_activate);
        // Binding has to follow setContentView, because the binding looks up views in the layout
        // that this call inflates.
        ButterKnife.bind(this);
        AntilossApplication.from(this).getComponent().inject(this);
        device = getIntent().getParcelableExtra(DEVICE_EXTRA);
        // Everything stays hidden until a lookup result decides which controls apply.
        llStatus.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        btnNotPay.setVisibility(View.GONE);

        loadingDialog = new ProgressDialogHelper(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen shows the dialog again and repeats the
        // whole lookup.
        loadingDialog.show(getResources().getString(R.string.loading_holder), true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                // Canceling the dialog leaves the screen instead of leaving an empty page.
                onBackClick();
            }
        });
        dataRepository.findDevice(device)
            .t(this::isSimActivated)
            .n(this::fetchDataInfo)
            .d(rx.h.c_2.e())
            .a(rx.a.b.a_2.a())
            .b(this::showSubscriptionStatus, this::showError);
    }

    // The SIM counts as activated when its current IMSI matches the activated IMSI.
    private Boolean isSimActivated(final DeviceEntity response) {
        // Replaces the intent's device with the repository's entity, so later button handlers use
        // the looked-up data. For example, imsi "X" and imsiActivated "X" gives true, and an empty
        // imsi gives false.
        device = response;
        return !TextUtils.isEmpty(device.getImsi()) && (!TextUtils.isEmpty(device.getImsiActivated())) && device.getImsi().equals
            (device.getImsiActivated());
    }

    private g_2<DataInfoResponseData> fetchDataInfo(final Boolean isActivated) {
        if (isActivated) {
            return dataRepository.getDataInfo(device.getImsi());
        } else {
            // A non-activated SIM produces a bare Throwable with no message.
            return g_2.a(new Throwable());
        }
    }

    /**
     * Stores dataInfo for onPayClick; btnPay becomes visible only here.
     */
    private void showSubscriptionStatus(DataInfoResponseData dataInfo) {
        this.dataInfo = dataInfo;
        loadingDialog.dismiss();
        llStatus.setVisibility(View.VISIBLE);
        btnPay.setVisibility(View.VISIBLE);
        btnNotPay.setVisibility(View.VISIBLE);
        // expiryDate is compared with epoch milliseconds. An expiry equal to the current time
        // counts as expired.
        if (dataInfo.expiryDate > System.currentTimeMillis()) {
            tvStatus.setTextColor(getResources().getColor(R.color.button_green));
            tvStatus.setText(getResources().getString(R.string.payment_subscription_status_activated));
        } else {
            tvStatus.setTextColor(getResources().getColor(R.color.red));
            tvStatus.setText(getResources().getString(R.string.payment_subscription_status_expired));
        }
    }

    private void showError(Throwable throwable) {
        loadingDialog.dismiss();
        // Only the map path is offered. The status text and the pay button stay hidden.
        btnNotPay.setVisibility(View.VISIBLE);
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onNotPayClick() {
        dataRepository.reportUsageForAddress(UsageEvent.locateActivated,device.getAddress());
        Context context = this;
        // Uses the web map when the session is valid or Play services are unavailable. Otherwise
        // it uses the Google map screen.
        if (AppConstants.isSessionValid(context) || !CommonUtils.isGooglePlayServicesAvailable2(context)) {
            startActivity(WebMapActivity.newIntent(context, device, true));
        } else {
            startActivity(GoogleMapLineActivity.newIntent(context, device, true));
        }
        // Finishing removes this screen from the back stack, so Back from the map does not return
        // here.
        finish();
    }

    public void onPayClick() {
        startActivity(PaymentActivity.newIntent(this, device, dataInfo));
    }
}
