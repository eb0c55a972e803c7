/*
 * Shows a device's data-plan subscription and runs payment for a chosen plan. The info comes
 * either from a JSON extra passed in by the caller or from a repository load by the device IMSI.
 * onLoginCancel then fills the status, expiry and prepaid views and lists the plans in a
 * two-column grid. startPayment either opens the PayPal page in the embedded web view or creates
 * an Alipay order, pays it and checks it with the server. Every payment outcome, whether from
 * Alipay callbacks or from page JavaScript through the "JavaPay" bridge, ends in paySuccess or
 * payClose, and both reload the info.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.remote.AlipayResponse;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.model.DataPlan;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.DensityUtil;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.view.adapter.PaymentAdapter;
import com.elmedex.view.utils.ClickThrottle;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PaymentActivity extends BaseActivity {

    /**
     * The same key carries the info as Gson JSON both into this screen and back out in the result
     * intent.
     */
    public static final String EXTRA_DATA_PLAN_RESPONSE_DATA = "DATA_PLAN_RESPONSE_DATA";
    private static final String EXTRA_DEVICE = "Device";

    @Inject
    DeviceRepository dataRepository;
    /**
     * Set either from the intent or from a load; onLoginCancel reads it without a null check.
     */
    public DataInfoResponseData dataInfoResponse;
    TextView tvStatus;
    TextView tvExpiryDate;
    TextView tvIsPrepaid;
    TextView tvPrepaidDuration;
    RecyclerView mRecyclerView;
    WebView mWebView;
    LinearLayout llPrepaid1;
    LinearLayout llPrepaid2;
    RelativeLayout rlInfo;

    private DeviceEntity device;
    /**
     * Created at field initialisation with this activity as context, so one dialog instance serves
     * both the loading and the payment steps.
     */
    private ProgressDialogHelper loadingDialog = new ProgressDialogHelper(this);
    /**
     * Kept from the latest info so startPayment can find a plan by its token.
     */
    private List<DataPlan> dataPlans;

    /**
     * The info is serialised to JSON because the extra carries it as a String. When it is null no
     * extra is added, and the screen loads the info itself.
     */
    public static Intent newIntent(Context context, DeviceEntity device, DataInfoResponseData dataInfoResponse) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        if (dataInfoResponse != null) {
            intent.putExtra(EXTRA_DATA_PLAN_RESPONSE_DATA, new Gson().toJson(dataInfoResponse));
        }
        return intent;
    }

    public static Intent newIntent(Context context, DeviceEntity device) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_payment);
        ButterKnife.bind(this);

        // Injection must happen before onLoginStart uses dataRepository.
        AntilossApplication.from(this).getComponent().inject(this);

        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        // With passed-in info the views are filled at once and no network load runs.
        if (getIntent().hasExtra(EXTRA_DATA_PLAN_RESPONSE_DATA)) {
            dataInfoResponse = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DATA_PLAN_RESPONSE_DATA), DataInfoResponseData.class);
            onLoginCancel();
        } else {
            onLoginStart();
        }
    }

    private void onLoginStart() {
        loadingDialog.show(getResources().getString(R.string.loading_holder));
        // Cancelling the dialog during the load closes the screen.
        loadingDialog.setOnCancelListener(this::onLoadingCancel);
        dataRepository.getDataInfo(device.getImsi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataInfoLoaded, this::onLoadDataError);
    }

    private void onLoadingCancel(DialogInterface dialog) {
        finish();
    }

    private void onDataInfoLoaded(DataInfoResponseData body) {
        // The device is stored with the new SIM expiry date; the emitted entity is not used.
        dataRepository.updateDevice(device.setSimCardExpiryDate(body.expiryDate))
                .subscribe(entity -> onDeviceDeleted(entity), Timber::e);
        dataInfoResponse = body;
        loadingDialog.dismiss();
        onLoginCancel();
        // The caller receives the fresh info as JSON in the result.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA_PLAN_RESPONSE_DATA, new Gson().toJson(body)));
    }

    private void onLoadDataError(Throwable error) {
        loadingDialog.dismiss();
        // The screen stays open only if earlier info is already shown, as on a reload after a
        // payment.
        if (dataInfoResponse == null) {
            finish();
        }
    }

    private void onLoginCancel() {
        // A prepaidDuration of 0 hides both prepaid rows and shrinks the info block to 120 dp.
        // Otherwise the block grows to 170 dp and shows the redeemed state and the month count,
        // for example 6 followed by the month string.
        if (dataInfoResponse.prepaidDuration == 0) {
            ViewGroup.LayoutParams lp = rlInfo.getLayoutParams();
            lp.height = DensityUtil.dpToPx(this, 120.0F);
            rlInfo.setLayoutParams(lp);
            llPrepaid1.setVisibility(View.GONE);
            llPrepaid2.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp = rlInfo.getLayoutParams();
            lp.height = DensityUtil.dpToPx(this, 170.0F);
            rlInfo.setLayoutParams(lp);
            llPrepaid1.setVisibility(View.VISIBLE);
            llPrepaid2.setVisibility(View.VISIBLE);
            tvIsPrepaid.setText(dataInfoResponse.prepaidApplied ?
                    getResources().getString(R.string.payment_redeemed) : getResources().getString(R.string.payment_not_redeemed));
            tvPrepaidDuration.setText(dataInfoResponse.prepaidDuration +
                    getResources().getString(R.string.payment_month));
        }
        // Both values being zero means no subscription. Otherwise expiryDate is handled as epoch
        // milliseconds: a date after now shows as activated, and any other date shows as expired
        // in red.
        if (dataInfoResponse.expiryDate == 0 && dataInfoResponse.prepaidDuration == 0) {
            tvExpiryDate.setText("--/--/----");
            tvStatus.setText(getResources().getString(R.string.payment_subscription_status_not_subscribe));
            tvStatus.setTextColor(getResources().getColor(R.color.red));
            tvExpiryDate.setTextColor(getResources().getColor(R.color.red));
        } else {
            // SimpleDateFormat uses the device's default time zone, so the day shown follows that
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            tvExpiryDate.setText(format.format(dataInfoResponse.expiryDate));
            if (dataInfoResponse.expiryDate > System.currentTimeMillis()) {
                tvStatus.setText(getResources().getString(R.string.payment_subscription_status_activated));
                tvStatus.setTextColor(Color.parseColor("#776D5B"));
                tvExpiryDate.setTextColor(Color.parseColor("#776D5B"));
            } else {
                tvStatus.setText(getResources().getString(R.string.payment_subscription_status_expired));
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                tvExpiryDate.setTextColor(getResources().getColor(R.color.red));
            }
        }

        dataPlans = dataInfoResponse.dataPlans;
        // A new adapter is set on every call, so each reload after a payment replaces the list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(new PaymentAdapter(this, dataPlans));
    }

    /**
     * Takes a plan token, and ClickThrottle drops rapid repeat calls. If two plans share a token,
     * the last match in the list wins.
     */
    public void startPayment(String token) {
        if (!ClickThrottle.canClick()) {
            return;
        }

        DataPlan selectedDataPlan = null;
        for (DataPlan plan : dataPlans) {
            if (plan.token.equals(token)) {
                selectedDataPlan = plan;
            }
        }

        // The PayPal path loads a page in the web view with JavaScript and DOM storage enabled.
        // The page reports back through the JavaPay bridge methods paySuccess and payClose.
        if (selectedDataPlan.gateway == DataPlan.Gateway.paypal) {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);

            loadingDialog.show(getResources().getString(R.string.loading_holder));

            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The dialog shown before loading is dismissed once the page finishes.
                    runOnUiThread(this::hideLoading);
                    super.onPageFinished(view, url);
                }

                private void hideLoading() {
                    loadingDialog.dismiss();
                }
            };
            // A transparent background lets the layout behind show until the page paints.
            mWebView.setBackgroundColor(0);
            mWebView.setWebViewClient(webViewClient);
            mWebView.addJavascriptInterface(this, "JavaPay");
            String url = "https://api.service.example/paypal.html?session=" + dataRepository.getAccessToken()
                    + "&mac_address=" + device.getAddress()
                    + "&sim_number=" + device.getImsi()
                    + "&data_plan_token=" + selectedDataPlan.token
                    + "&imsi_encoded=0";
            // the session token is masked before logging
            Timber.e("Pay Url is :" + url.replaceFirst("session=[^&]*", "session=***"));
            mWebView.loadUrl(url);
        } else if (selectedDataPlan.gateway == DataPlan.Gateway.alipay) {
            // With two subscribeOn calls, the one nearest the source applies, so order creation
            // and the blocking payWithAlipay map both run on an io thread. The results are handled
            // on the main thread.
            dataRepository
                    .createAlipayPayment(device.getImsi(), device.getAddress(), selectedDataPlan.token)
                    .subscribeOn(Schedulers.io())
                    .map(this::payWithAlipay)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAlipayResult, this::onAlipayError);
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it must not run on the main thread. The
     * returned map holds the status and the result text.
     */
    private Map payWithAlipay(AlipayResponse alipayResponse) {
        PayTask alipay = new PayTask(this);
        return alipay.payV2(alipayResponse.orderString, true);
    }

    private void onAlipayResult(Map result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Status 9000 counts as paid. The order number is then read from the nested result
            // JSON at alipay_trade_app_pay_response.out_trade_no and checked with the server. Any
            // other status, or a parse failure, counts as failure.
            if (jsonObject.getInt("resultStatus") == 9000) {
                String orderNo = new JSONObject(jsonObject.getString("result")).getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
                loadingDialog.show(getResources().getString(R.string.loading_holder));
                dataRepository
                        .checkAlipay(orderNo)
                        .subscribe(this::onPaymentVerified, this::onAlipayVerifyError);
            } else {
                payClose();
            }
        } catch (JSONException e) {
            payClose();
            e.printStackTrace();
        }
    }

    private void onPaymentVerified(String body) {
        loadingDialog.dismiss();
        // The server body must end with TRADE_SUCCESS; anything else counts as failure.
        if (body.endsWith("TRADE_SUCCESS")) {
            paySuccess();
        } else {
            payClose();
        }
    }

    private void onAlipayVerifyError(Throwable err) {
        payClose();
        loadingDialog.dismiss();
        err.printStackTrace();
    }

    private void onAlipayError(Throwable error) {
        error.printStackTrace();
        payClose();
    }

    /**
     * Annotated so page JavaScript can call it through the bridge. Such calls do not arrive on the
     * main thread, so the view work is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void paySuccess() {
        ToastUtils.showToast(this, getResources().getString(R.string.payment_subscribe_succeed));
        runOnUiThread(this::onPaySuccessUi);
    }

    /**
     * Hides the payment page and reloads the info, so status and expiry reflect the payment.
     */
    private void onPaySuccessUi() {
        mWebView.setVisibility(View.GONE);
        onLoginStart();
    }

    /**
     * Called by the page through the bridge and also by each failed or rejected Alipay step in
     * this class.
     */
    @JavascriptInterface
    public void payClose() {
        ToastUtils.showToast(this, getResources().getString(R.string.payment_subscribe_failed));
        runOnUiThread(this::onPayCloseUi);
    }

    private void onPayCloseUi() {
        mWebView.setVisibility(View.GONE);
        onLoginStart();
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Back closes the screen directly, even while the payment page is visible.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // the emitted device needs no further handling here
    private static void onDeviceDeleted(DeviceEntity entity) {}
}
