/*
 * Shows the function screen for one device passed in the "DATA_DEVICE" extra, and closes at once
 * if that device or its UI type is missing. onCreate sizes the layout from the screen height,
 * binds the anti-loss switch, listens for connection broadcasts and starts the SIM data-plan
 * lookup. onResume reloads the device from DeviceRepository, which keeps deviceEntity and
 * connected current. The click handlers read the shared deviceEntity, and lock, weigh and the
 * anti-loss switch first require a connected device. A lock request waits for an unlock broadcast
 * or a timeout, and screens opened with request code 10001 report back through onActivityResult to
 * refresh the expiry date or close this screen.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.binding.DeviceFunctionSkytrekBinding;
import com.elmedex.data.AppConstants;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.Function;
import com.elmedex.model.UsageEvent;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DensityUtil;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.view.custom.RoundLinearLayout;
import com.elmedex.view.custom.ScrollFunctionView;
import com.elmedex.view.custom.ScrollFunctionView_CircleView;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class DeviceFunctionSkytrekActivity extends BaseActivity {

    @Inject
    public DeviceRepository deviceRepository;

    @Inject
    public DeviceSyncManager beaconManager;

    @Inject
    public AppPreferences deviceStore;

    @Inject
    public DevicePreferences reminderStore;

    @Inject
    public FirmwareUpdater beaconConfig;

    @Inject
    AlertPlayer scanController;

    private DeviceFunctionSkytrekBinding binding;

    private DeviceEntity deviceEntity;

    private Context context;
    private ProgressDialogHelper progressHelper;
    private ProgressDialogHelper lockProgressHelper;
    private AlertDialog alertDialog;
    private rx.o pendingSubscription;
    /**
     * Held so that onLockDismissed can cancel the pending lock-status timeout once the progress
     * dialog closes for any reason.
     */
    private rx.o lockTimeoutSubscription;
    /**
     * Connection state from the last repository lookup in applyDevice. ConnectionStatusReceiver
     * compares each broadcast with it to decide whether the device must be reloaded.
     */
    private boolean connected = false;
    /**
     * Latest data-plan info. It stays null until fetchDataPlan or a payment result fills it, and
     * it is handed to the detail and payment screens.
     */
    private DataInfoResponseData simCardInfo;
    private ConnectionStatusReceiver connectionReceiver = new ConnectionStatusReceiver();
    /**
     * Last connection value applied to the disconnect dialog, so true means the dialog is hidden.
     * It starts true, so the first "not connected" broadcast both creates and shows the dialog.
     */
    private boolean dialogShown = true;
    private List<Function> functions;
    private ScrollFunctionView scrollFunctionView;
    private RoundLinearLayout roundLayout;
    private ScrollFunctionView_CircleView circleView;
    /**
     * Registered only while a lock request is pending. The isShowing check makes broadcasts that
     * arrive after a timeout or a cancel do nothing, and a match on this device's MAC opens
     * LockActivity. Dismissing the dialog then unregisters this receiver through onLockDismissed.
     */
    private BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.elmedex.antiloss.BroadcastReceiver.unlock")) {
                if (deviceEntity != null && lockProgressHelper != null && lockProgressHelper.isShowing()) {
                    String macAddress = intent.getStringExtra("macAddress");
                    if (deviceEntity.getAddress().equals(macAddress)) {
                        DeviceFunctionSkytrekActivity.this.context.startActivity(
                                LockActivity.newIntent(DeviceFunctionSkytrekActivity.this.context, deviceEntity));
                        lockProgressHelper.dismiss();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before any injected field is touched below.
        AntilossApplication.from(this).getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_function_skytrek);
        ButterKnife.bind(this);

        context = this;
        progressHelper = new ProgressDialogHelper(this);
        if (getIntent().hasExtra("DATA_DEVICE")) {
            deviceEntity = getIntent().getParcelableExtra("DATA_DEVICE");
        }

        // With no device or UI type there is nothing to show, so the activity finishes without
        // registering the connection receiver or loading SIM data.
        if (deviceEntity == null || deviceEntity.getUiType() == null) {
            finish();
        } else {
            // Created here rather than at first use because onLockClick, the unlock receiver and
            // the timeout all call into it.
            lockProgressHelper = new ProgressDialogHelper(this);
            onLoginCancel();
            registerReceiver(connectionReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed"));

            loadSimCardInfo();
        }
    }


    /**
     * Drives the disconnect dialog from connection broadcasts. The first disconnect creates the
     * dialog, whose callback silences the alert. The dialog is shown or dismissed only when the
     * value changes. For example, false then false shows it once, and a later true dismisses it.
     */
    private void onDialogDismissed(boolean connected) {
        if (!connected && alertDialog == null) {
            alertDialog = DialogHelper.showDismissDialog(this, this::resetScanController);
        }

        if (alertDialog != null && dialogShown != connected) {
            dialogShown = connected;
            runOnUiThread(this::updateDialogVisibility);
        }
    }

    private void resetScanController() {
        scanController.stopSound();
        scanController.stopVibration();
    }

    private void updateDialogVisibility() {
        if (dialogShown) {
            alertDialog.dismiss();
        } else {
            alertDialog.show();
        }
    }

    /**
     * Re-reads the device from the repository and hands it to applyDevice, logging any error. It
     * runs on every resume and whenever a broadcast reports a connection change.
     */
    private void onLoginStart() {
        final DeviceFunctionSkytrekActivity activity = this;
        deviceRepository.findDevice(deviceEntity)
                .a(rx.a.b.a_2.a())
                .b(activity::applyDevice, Timber::e);
    }

    /**
     * Replaces the shared entity, so later click handlers see the fresh connection state, and
     * recomputes connected for ConnectionStatusReceiver.
     */
    private void applyDevice(DeviceEntity device) {
        this.deviceEntity = device;
        connected = this.deviceEntity.getConnectionState() == Device.ConnectionState.CONNECTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onLoginStart();
    }

    @Override
    protected void onDestroy() {
        // Both receivers go through the same helper because unlockReceiver is registered only
        // after a lock click and may already have been unregistered.
        CommonUtils.unregisterReceiverSafely(context, unlockReceiver);
        CommonUtils.unregisterReceiverSafely(context, connectionReceiver);

        super.onDestroy();
    }

    /**
     * Sets up the views and the anti-loss switch. The header gets 15% of the screen height and the
     * scroll view gets the other 85%. The bottom area and the scroll view's minimum height take
     * 65% and 35% of that 85%. For a 1920 px screen this gives 288, 1632, 1060 and 571 px, with
     * fractions truncated by intValue.
     */
    private void onLoginCancel() {
        scrollFunctionView = binding.scrollView;
        roundLayout = binding.headerLayout;
        circleView = binding.avatarView;

        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        ViewGroup.LayoutParams rlp = binding.rootLayout.getLayoutParams();
        rlp.height = Float.valueOf(screenHeight * 0.15f).intValue();
        binding.rootLayout.setLayoutParams(rlp);

        ViewGroup.LayoutParams blp = binding.bottomLayout.getLayoutParams();
        blp.height = Float.valueOf(screenHeight * 0.85f * 0.65f).intValue();
        binding.bottomLayout.setLayoutParams(blp);

        ViewGroup.LayoutParams slp = scrollFunctionView.getLayoutParams();
        slp.height = Float.valueOf(screenHeight * 0.85f).intValue();
        scrollFunctionView.setLayoutParams(slp);
        scrollFunctionView.setMinHeight(Float.valueOf(screenHeight * 0.85f * 0.35f).intValue());

        scrollFunctionView.setScreenWidth(dm.widthPixels);
        scrollFunctionView.setImgOriginalRatio(16f / 9f);
        // As the scroll view reports changes, the top bar takes the reported color. The lock
        // button sits the reported margin plus 20 dp above the bottom and fades with the reported
        // alpha.
        scrollFunctionView.setOnValuesChanged(new ScrollFunctionView.OnValuesChangedListener() {
            @Override
            public void onValuesChanged(int color, int margin, float alpha) {
                binding.topLayout.setBackgroundColor(color);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) binding.lockButton.getLayoutParams();
                rlp.setMargins(0, 0, 0, margin + DensityUtil.dpToPx(DeviceFunctionSkytrekActivity.this, 20));
                binding.lockButton.setAlpha(alpha);
            }
        });

        // Posted so that it runs after layout, when getMeasuredHeight returns real values. The
        // circle view gets the minimum height, the measured height, and that height scaled by
        // 1920/1080.
        roundLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollFunctionView.attachViews(roundLayout, circleView);
                circleView.initSize(Float.valueOf(screenHeight * 0.85f * 0.35f).intValue(),
                        scrollFunctionView.getMeasuredHeight(),
                        scrollFunctionView.getMeasuredHeight() * 1920 / 1080f);
                scrollFunctionView.invalidate();
                circleView.invalidate();
            }
        });

        final boolean isAntilostOn = deviceEntity.isAntilostEnabled();
        final SwitchButton switchButton = binding.switchButton;
        // Set before the listener is attached, so the initial state does not trigger
        // changeAntilossState.
        switchButton.setChecked(isAntilostOn);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                changeAntilossState(isChecked);
            }
        });
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onDetailClick() {
        // Shares request code 10001 with the payment screen, and onActivityResult handles both the
        // same way.
        startActivityForResult(SkytrekDetailActivity.createIntent(this, deviceEntity, simCardInfo),
                10001);
    }


    /**
     * An expired SIM sends the user to payment instead of a map. Otherwise the Google map screen
     * opens only when the session check fails and Play Services is available, and the web map
     * opens in every other case.
     */
    public void onLocateClick() {
        if (Device.isSimCardExpired(deviceEntity)) {
            startActivityForResult(PaymentActivity.newIntent(this, deviceEntity, simCardInfo), 10001);
        } else {
            if (!AppConstants.isSessionValid(context) && CommonUtils.isGooglePlayServicesAvailable2(context)) {
                Intent intent = GoogleMapLineActivity.newIntent(context, deviceEntity, true);
                context.startActivity(intent);
            } else {
                Intent intent = WebMapActivity.newIntent(context, deviceEntity, true);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Needs a connected device, or isDeviceConnected shows a snackbar and nothing else happens.
     * The receiver and the dismiss listener are set up before the status request is sent, so an
     * immediate unlock broadcast is not missed.
     */
    public void onLockClick() {
        if (isDeviceConnected(deviceEntity)) {
            lockProgressHelper.show(context.getResources().getString(R.string.getting_lock_status), true);
            context.registerReceiver(unlockReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.unlock"));
            lockProgressHelper.setOnDismissListener(this::onLockDismissed);
            beaconManager.getLockStatus(deviceEntity.getAddress());

            // give up waiting for the lock status after 8 seconds
            lockTimeoutSubscription = rx.g_2.b(true).e(8, TimeUnit.SECONDS)
                    .d(rx.h.c_2.e())
                    .a(rx.a.b.a_2.a())
                    .b(this::onLockStatusTimeout, Timber::e);
        }
    }

    /**
     * Runs on every dismissal of the lock dialog: unlock received, timeout, or user cancel. It
     * stops listening for unlock broadcasts and cancels the timer if it is still pending.
     */
    private void onLockDismissed(DialogInterface dialog) {
        CommonUtils.unregisterReceiverSafely(context, unlockReceiver);
        if (lockTimeoutSubscription != null && !lockTimeoutSubscription.isUnsubscribed()) {
            lockTimeoutSubscription.unsubscribe();
        }
    }

    private void onLockStatusTimeout(Boolean aBoolean) {
        // A dialog that is still showing means no unlock broadcast arrived in time. Dismissing it
        // triggers onLockDismissed before the failure message appears.
        if (lockProgressHelper != null && lockProgressHelper.isShowing()) {
            lockProgressHelper.dismiss();
            DialogHelper.showPositiveDialog(context,
                    context.getResources().getString(R.string.failed_to_get_lock_status),
                    context.getResources().getString(R.string.normal_ok),
                    true,
                    DeviceFunctionSkytrekActivity::onSwitchSaved);
        }
    }


    public void onWeighClick() {
        if (isDeviceConnected(deviceEntity)) {
            context.startActivity(WeighGuide1Activity.createIntent(context, deviceEntity));
        }
    }

    /**
     * Applies a switch change. When disconnected, the switch is set back, and if that re-fires the
     * listener, the nested call returns at once because the values then match.
     */
    private void changeAntilossState(final boolean newState) {
        if (!isDeviceConnected(deviceEntity)) {
            if (newState != deviceEntity.isAntilostEnabled()) {
                binding.switchButton.setChecked(deviceEntity.isAntilostEnabled());
            }
            return;
        }

        // The switch change is applied to the local entity at once. When disconnected, nothing
        // changes and the switch is set back to the entity's state.
        deviceEntity.setAntilostEnabled(newState);
        // Distance is set to LONG whether anti-loss is being turned on or off.
        deviceEntity.setDistance(Device.Distance.LONG);

        // Turning on is a two-step chain: set the long distance first, then enable anti-loss in
        // applyLongDistance. Turning off only disables anti-loss. Each path first reports its own
        // usage event.
        if (newState) {
            final UsageEvent antilossLong = UsageEvent.antilossLong;
            deviceRepository.reportUsageForAddress(antilossLong, deviceEntity.getAddress());
            beaconManager.setDistanceLong(deviceEntity, Device.Distance.LONG).a(rx.a.b.a_2.a())
                    .b(updatedDevice -> applyLongDistance(updatedDevice), e -> logDistanceError(e));
        } else {
            deviceRepository.reportUsageForAddress(UsageEvent.antilossOff, deviceEntity.getAddress());
            beaconManager.setAntilostEnabled(deviceEntity, false)
                    .b(DeviceFunctionSkytrekActivity::logAlarmOnSuccess,
                            DeviceFunctionSkytrekActivity::logAlarmOnError);
        }
    }

    /**
     * Second step of enabling anti-loss. It uses the device returned by the distance update, not
     * the field.
     */
    private void applyLongDistance(DeviceEntity updatedDevice) {
        Timber.e("Change distance success: %s", UsageEvent.antilossLong.name());
        beaconManager.setAntilostEnabled(updatedDevice, true)
                .b(deviceEntity -> onDistanceUpdated(deviceEntity), Timber::e);
    }

    private static void onSwitchSaved(boolean finish){
    }

    private static void logAlarmOnError(Throwable e) {
        Timber.e(e, "update db onOffAlarm error");
    }

    private static void logAlarmOnSuccess(DeviceEntity deviceEntity) {
        Timber.e("update db onOffAlarm success");
    }

    private static void logDistanceError(Throwable e) {
        Timber.e(e, "update db distance error");
    }

    private static void onDistanceUpdated(DeviceEntity deviceEntity) {

    }

    /**
     * Doubles as a guard and a user message: a disconnected device gets a short snackbar and
     * false.
     */
    private boolean isDeviceConnected(DeviceEntity deviceEntity) {
        if (deviceEntity.getConnectionState() != Device.ConnectionState.CONNECTED) {
            Snackbar.make(binding.backButton, R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Asks the repository whether this device can be located, and only a true result moves on to
     * the data-plan lookup by IMSI.
     */
    private void loadSimCardInfo() {
        final DeviceFunctionSkytrekActivity activity = this;
        deviceRepository.checkLocateFunction(deviceEntity.getAddress())
                .b(activity::fetchDataPlan, Timber::e);
    }

    private void fetchDataPlan(Boolean isCanLocate) {
        if (isCanLocate) {
            final DeviceFunctionSkytrekActivity activity = this;
            deviceRepository.getDataInfo(deviceEntity.getImsi())
                    .d(rx.h.c_2.e())
                    .a(rx.a.b.a_2.a())
                    .b(activity::checkSimCardExpiry, DeviceFunctionSkytrekActivity::printError);
        }
    }

    private void checkSimCardExpiry(DataInfoResponseData response) {
        updateSimCardExpiry(response);
    }

    private static void printError(Throwable e) {
        e.printStackTrace();
    }


    /**
     * Saves the new expiry date on the entity and in the repository, keeps the response for later
     * screens, then checks for a payment reminder.
     */
    private void updateSimCardExpiry(DataInfoResponseData response) {
        deviceRepository.updateDevice(deviceEntity.setSimCardExpiryDate(response.expiryDate))
                .b(DeviceFunctionSkytrekActivity::onDeviceUpdated, Timber::e);
        simCardInfo = response;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            // Formatting and reparsing both times with "dd/MM/yyyy" drops the time of day, so the
            // difference counts whole calendar days. For example, any time on 10/03 against an
            // expiry of 17/03 gives 7.
            long nowTimeMills = sdf.parse(sdf.format(System.currentTimeMillis())).getTime();
            long expiryTimeMills = sdf.parse(sdf.format(response.expiryDate)).getTime();
            if (expiryTimeMills > nowTimeMills) {
                long days = (expiryTimeMills - nowTimeMills) / (24 * 60 * 60 * 1000);
                // remind only on fixed days before expiry, once for each of them
                if (days != reminderStore.getRemindPayDay(deviceEntity.getAddress())) {
                    switch (Long.valueOf(days).intValue()) {
                        case 30:
                        case 15:
                        case 7:
                        case 3:
                        case 1:
                            DialogHelper.showCountDialog(this, Long.valueOf(days).intValue(), use -> onExpiryReminderChosen(days, use));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void onDeviceUpdated(DeviceEntity deviceEntity) {
    }

    /**
     * Any answer records the day count so the same reminder does not return. Paying now also opens
     * the payment screen with the current data-plan info.
     */
    private void onExpiryReminderChosen(long days, boolean payNow) {
        if (payNow) {
            startActivityForResult(PaymentActivity.newIntent(this, deviceEntity, simCardInfo), 10001);
        }

        switch (Long.valueOf(days).intValue()) {
            case 30:
                reminderStore.setRemindPayDay(deviceEntity.getAddress(), 30);
                break;
            case 15:
                reminderStore.setRemindPayDay(deviceEntity.getAddress(), 15);
                break;
            case 7:
                reminderStore.setRemindPayDay(deviceEntity.getAddress(), 7);
                break;
            case 3:
                reminderStore.setRemindPayDay(deviceEntity.getAddress(), 3);
                break;
            case 1:
                reminderStore.setRemindPayDay(deviceEntity.getAddress(), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    if (data.hasExtra("DATA_PLAN_RESPONSE_DATA")) {
                        // update sim card expiry date if user updated data plan
                        String text = data.getStringExtra("DATA_PLAN_RESPONSE_DATA");
                        Gson gson = new Gson();
                        DataInfoResponseData response = gson.fromJson(text, DataInfoResponseData.class);
                        updateSimCardExpiry(response);
                    }

                    if (data.hasExtra("DATA_DELETED_DEVICE")) {
                        if (data.getBooleanExtra("DATA_DELETED_DEVICE", false)) {
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reacts only to broadcasts for this device's MAC. A missing "connected" extra counts as
     * connected.
     */
    private class ConnectionStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed")) {
                final boolean connected = intent.getBooleanExtra("connected", true);
                final String macAddress = intent.getStringExtra("device_macaddress");
                Timber.d("device: %s %s connected", macAddress, connected ? "is" : "is not");
                if (macAddress.equals(deviceEntity.getAddress())) {
                    onDialogDismissed(connected);

                    // The device is reloaded only when the broadcast disagrees with the last known
                    // state, so repeated identical broadcasts cause no lookups.
                    if (DeviceFunctionSkytrekActivity.this.connected != connected) {
                        onLoginStart();
                    }
                }

            }
        }
    }
}
