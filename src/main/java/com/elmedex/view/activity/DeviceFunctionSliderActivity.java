/*
 * Shows one device's functions as a horizontal, scaling slider and lets the user trigger a
 * function by dragging the current item onto one of up to three fanned-out target icons. onCreate
 * reads the device and function list from the launching intent, drops battery and SOS entries,
 * builds the slider and registers receivers for the long-press and connection-status broadcasts. A
 * long-press broadcast starts a plain-text drag from the current item, reloads the device and
 * calls updateSliderTargets, whose drag listeners run actions such as alert mode, anti-loss
 * distance, find-it, lock status, weighing, maps, goods check or QR scan. The drag-end event runs
 * the action of the target the drag ended over and then hides the targets. The item-info page
 * shows device details with delete and firmware-update controls, and a connection dialog follows
 * connect broadcasts for this device's address.
 */
package com.elmedex.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.AppConstants;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.remote.AdvertisementData;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.Function;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DensityUtil;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.view.adapter.LongPressSliderAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceFunctionSliderActivity extends BaseActivity {

    /**
     * Static, so it is shared by every SliderDragListener: ACTION_DRAG_ENTERED stores the view the
     * drag is over, ACTION_DRAG_EXITED clears it, and on ACTION_DRAG_ENDED only the listener whose
     * own view equals it runs its callback. It is reset to null once used, so the next drag starts
     * with no target selected.
     */
    private static View dragSourceView;

    @Inject
    public DeviceRepository deviceRepository;

    @Inject
    public DeviceSyncManager beaconService;

    @Inject
    public AppPreferences deviceSettingsStore;

    @Inject
    public FirmwareUpdater firmwareService;

    @BindView(R.id.btn_check_update)
    Button mBtnCheckUpdate;

    @BindView(R.id.iv_device_image)
    ImageView mTargetImage1;

    @BindView(R.id.iv_device_image2)
    ImageView mTargetImage2;

    @BindView(R.id.iv_device_image3)
    ImageView mTargetImage3;

    @BindView(R.id.iv_target_arrow1)
    ImageView mTargetArrow1;

    @BindView(R.id.iv_target_arrow2)
    ImageView mTargetArrow2;

    @BindView(R.id.iv_target_arrow3)
    ImageView mTargetArrow3;

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    @BindView(R.id.tv_function_name)
    TextView mTvFunctionName;

    @BindView(R.id.tv_function_title)
    TextView mFunctionTitle;

    @BindView(R.id.tv_function_desc)
    TextView mFunctionDesc;

    @BindView(R.id.rl_operation)
    RelativeLayout mLayouOperation;

    @BindView(R.id.ll_item_info)
    LinearLayout mLayoutItemInfo;

    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R.id.tv_device_series)
    TextView mTvDeviceSeries;

    @BindView(R.id.tv_device_version)
    TextView mTvDeviceVersion;

    @BindView(R.id.tv_device_battery)
    TextView mTvDeviceBattery;

    @BindView(R.id.tv_device_mac_address)
    TextView mTvDeviceMacAddress;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.target_1)
    View mTarget1;

    @BindView(R.id.target_2)
    View mTarget2;

    @BindView(R.id.target_3)
    View mTarget3;

    @BindView(R.id.recyclerView_slider)
    RecyclerView mRecyclerView;

    /**
     * Holds the background-image load started in loadBackgroundImage so onDestroy can unsubscribe
     * it.
     */
    private Subscription functionLoadSubscription;

    /**
     * Function types in slider order; a slider position indexes straight into this list, so it
     * must stay in step with the LongPressSliderAdapter built from it in onCreate.
     */
    private List<FunctionType> functionTypes = new ArrayList<>();

    /**
     * The device shown here; replaced by fresh entities in onDeviceRefreshed and onEntityLoaded,
     * and changed in place by changeAntilossSettings before the beacon call.
     */
    private DeviceEntity device;

    /**
     * Functions from the intent; battery and SOS entries are removed before the slider types are
     * derived from it.
     */
    private List<Function> functions;

    private ScaleLayoutManager layoutManager;

    private ProgressDialogHelper progressDialog;

    private AlertDialog connectionDialog;

    /**
     * Type of the page last passed to onFunctionPageSelected; null until the first call, which
     * lets the first page decide whether the item-info view fades in or out.
     */
    private FunctionType currentFunctionType;

    /**
     * Set in onDestroy and checked by onSilentUpdateCheckResult so no update dialog is opened on a
     * destroyed activity.
     */
    private boolean destroyed = false;

    /**
     * Last known connection flag; DeviceConnectReceiver compares each broadcast with it and
     * reloads the device only when they differ.
     */
    private boolean deviceConnected = false;

    private Context context;

    private DeviceConnectReceiver connectReceiver = new DeviceConnectReceiver();

    /**
     * True while the connection dialog is hidden or not yet created; onDialogDismissed flips it
     * and only then shows or dismisses the dialog.
     */
    private boolean dialogHidden = true;

    private ProgressDialogHelper lockProgressDialog;

    /**
     * Timeout stream of the current lock-status request; cancelled in onLockStatusDismissed when
     * the lock progress dialog closes.
     */
    private Subscription lockTimeoutSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the @BindView ids resolve, and
        // injection must precede loadBackgroundImage, which uses deviceRepository.
        DataBindingUtil.setContentView(this, R.layout.activity_device_function_slider);
        ButterKnife.bind(this);
        AntilossApplication.from(this).getComponent().inject(this);
        this.context = this;

        if (getIntent().hasExtra("DATA_DEVICE")) {
            device = getIntent().getParcelableExtra("DATA_DEVICE");
        }
        if (getIntent().hasExtra("DATA_FUNCTION")) {
            functions = getIntent().getParcelableArrayListExtra("DATA_FUNCTION");
        }

        // The UI type is checked here because loadBackgroundImage passes it to getAdvertisements;
        // the else branch keeps the rest of setup from running on a finishing activity.
        if (device == null || functions == null || device.getUiType() == null) {
            finish();
        } else {
            loadBackgroundImage();

            // Only the last battery and the last SOS function found are remembered, so at most one
            // entry of each kind is removed by the two remove calls below.
            Function battFunction = null;
            Function sosFunction = null;
            for (Function function : functions) {
                if (function.getFunctionType() == FunctionType.battery) {
                    battFunction = function;
                } else if (function.getFunctionType() == FunctionType.sos) {
                    sosFunction = function;
                }
            }
            if (null != battFunction) {
                functions.remove(battFunction);
            }
            if (null != sosFunction) {
                functions.remove(sosFunction);
            }
            // The slider is built from these types, not from the functions, so every later index
            // (page selection, targets, receiver) refers to this list.
            functionTypes = FunctionType.convertFunctionToType(functions);

            // An empty list leaves no page to show, and onFunctionPageSelected(0) below would fail
            // on index 0, so the activity closes instead.
            if (functionTypes.size() <= 0) {
                finish();
                return;
            }

            // Two separate dialogs are kept because the lock dialog gets its own dismiss listener
            // that tears down the lock request, which must not fire for other progress work.
            progressDialog = new ProgressDialogHelper(this);
            lockProgressDialog = new ProgressDialogHelper(this);
            mRecyclerView.setAdapter(new LongPressSliderAdapter(functionTypes));
            // The 100 dp value is turned into pixels by DensityUtil so the slider spacing scales
            // with screen density.
            layoutManager = new ScaleLayoutManager(this, DensityUtil.dpToPx(this, 100));
            layoutManager.b(1f);
            layoutManager.c(0.5f);
            layoutManager.a(0.8f);
            layoutManager.b(1f);

            layoutManager.c(true);
            layoutManager.g(5);
            layoutManager.a(30);
            mRecyclerView.setHorizontalScrollBarEnabled(false);
            mRecyclerView.setLayoutManager(layoutManager);
            new com.leochuan.d_2().a(mRecyclerView);
            // Called once by hand with position 0 so the first page gets its name and item-info
            // state before any page-change event arrives.
            onFunctionPageSelected(0);
            // The listener forwards the position it receives in a() to onFunctionPageSelected; b()
            // is left empty.
            layoutManager.a(new ViewPagerLayoutManager.OnPageChangeListener() {
                @Override
                public void a(int position) {
                    onFunctionPageSelected(position);
                }

                @Override
                public void b(int position) {
                }
            });

            // The back button is also a drop target with an empty callback, so a drag ending over
            // it runs no function; its listener still receives ACTION_DRAG_ENDED, which hides the
            // operation layout.
            mIvBack.setOnDragListener(new SliderDragListener(DeviceFunctionSliderActivity::onDragSelectionCleared));
            // The long-press broadcast is what starts a drag; its receiver is unregistered in
            // onDestroy.
            this.registerReceiver(sliderDragReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.long_click_slider"));
            // The initial connection state decides whether the connection dialog is created and
            // shown right away.
            deviceConnected = device.getConnectionState() == Device.ConnectionState.CONNECTED;
            onDialogDismissed(deviceConnected);
            this.registerReceiver(connectReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed"));
            // The chain is built from true with a 500 ms value; its result reaches
            // onStartupDelayElapsed, which scrolls to a requested function, and errors are only
            // logged through Timber.
            rx.g_2.b(true).e(500L, TimeUnit.MILLISECONDS).d(Schedulers.io()).a(AndroidSchedulers.mainThread())
                    .b(this::onStartupDelayElapsed, (Action1<Throwable>) Timber::e);

            // Passes the slider as the view the tutorial showcase points at.
            showTutorialShowcase(mRecyclerView);
            destroyed = false;
        }
    }

    /**
     * The Boolean is ignored; the call only triggers the scroll to the function named by the
     * intent extra.
     */
    private void onStartupDelayElapsed(Boolean a1) {
        scrollToSwitchOnFunction();
    }

    /**
     * Syncs the connection dialog with a connection state. Example: starting disconnected, the
     * dialog is created, dialogHidden (true) differs from false, so it becomes false and the
     * dialog is shown; a later true dismisses it. If the activity starts connected, no dialog
     * exists until the first disconnect. Unchanged states cause no UI work.
     */
    private void onDialogDismissed(boolean connected) {
        if (!connected && null == connectionDialog) {
            connectionDialog = DialogHelper.showDismissDialog(this, DeviceFunctionSliderActivity::onConnectionDialogCancelled);
        }
        if (null != connectionDialog && dialogHidden != connected) {
            dialogHidden = connected;
            // The toggle is posted with runOnUiThread so dialog calls stay on the UI thread
            // whatever thread delivers the state.
            runOnUiThread(this::toggleConnectionDialog);
        }
    }

    /**
     * Reads dialogHidden when it runs, so it applies the state set just before it was posted.
     */
    private void toggleConnectionDialog() {
        if (dialogHidden) {
            connectionDialog.dismiss();
        } else {
            connectionDialog.show();
        }
    }

    /**
     * Cancelling the connection dialog does nothing further here.
     */
    private static void onConnectionDialogCancelled() {
    }

    /**
     * Reloads the device from the repository by the current entity and hands the result to
     * onDeviceRefreshed; errors are only logged. Called on every resume and when a connection
     * broadcast disagrees with deviceConnected.
     */
    private void onLoginCancel() {
        deviceRepository.findDevice(device).a(AndroidSchedulers.mainThread()).b(this::onDeviceRefreshed,
                (Action1<Throwable>) Timber::e);
    }

    /**
     * Replaces the device and recomputes deviceConnected so later broadcasts compare with the
     * stored state.
     */
    private void onDeviceRefreshed(DeviceEntity entity) {
        device = entity;
        deviceConnected = device.getConnectionState() == Device.ConnectionState.CONNECTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up device changes made by activities this screen starts, such
        // as lock, weigh or map screens.
        this.onLoginCancel();
    }

    @Override
    protected void onDestroy() {
        // Each receiver goes through CommonUtils.unregisterReceiverSafely, including
        // unlockReceiver, which is only registered while a lock-status request is pending.
        CommonUtils.unregisterReceiverSafely(this.context, this.sliderDragReceiver);
        CommonUtils.unregisterReceiverSafely(this.context, this.unlockReceiver);
        CommonUtils.unregisterReceiverSafely(this.context, this.connectReceiver);
        CommonUtils.unsubscribeSafely(this.functionLoadSubscription);
        // destroyed is set before super.onDestroy so pending silent update results see it.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful ZXing scan started by startQrScan is handled; other results and
        // cancelled scans are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            //解析onActivityResult返回的结果
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // The scan content is expected to be a JSON object naming an SOS target.
            String content = scanResult.getContents();
            boolean correctSos = false;
            try {
                JSONObject sosJson = new JSONObject(content);
                // The payload is accepted only with an integer "type" equal to 0 and an "id" key.
                // Example: {"type":0,"id":"abc"} stores "abc" as the SOS user id; {"type":1,...},
                // a missing id or non-JSON text leaves correctSos false.
                if (sosJson.has("type") && sosJson.getInt("type") == 0) {
                    if (sosJson.has("id")) {
                        String sosId = sosJson.getString("id");
                        deviceSettingsStore.setSosUserId(sosId);
                        correctSos = true;
                    }
                }
            } catch (JSONException jsonExist) {
                Timber.d("Failed to analysis qrcode result！");
                jsonExist.printStackTrace();
            } finally {
                // The finally block shows a result dialog in every case, including after a JSON
                // parse failure.
                String messageText;
                if (correctSos) {
                    messageText = this.getResources().getString(R.string.sos_add_target_success);
                } else {
                    messageText = this.getResources().getString(R.string.sos_add_target_failed);
                }
                DialogHelper.showPositiveDialog(this,
                        messageText,
                        this.getResources().getString(R.string.sos_add_target_ok), true,
                        DeviceFunctionSliderActivity::onSosResultDismissed);
            }
        }
    }

    /**
     * The result dialog needs a callback, but dismissing it does nothing.
     */
    private static void onSosResultDismissed(boolean a1) {
    }

    /**
     * Manual firmware check from the item-info button; it stops with a snackbar when the device is
     * disconnected.
     */
    public void onCheckUpdate() {
        if (!isDeviceConnected(device)) {
            return;
        }
        // A fresh dialog is used for each check and then passed along, so the check, the confirm
        // step and the download all show and dismiss the same dialog.
        ProgressDialogHelper checkDialog = new ProgressDialogHelper(this);
        checkDialog.show(context.getResources().getString(R.string.oad_checking_update), true);
        // The check's subscription is kept only so the dialog's cancel listener can unsubscribe
        // it.
        Subscription updateSubscription = firmwareService.checkFirmwareUpdate(device).d(Schedulers.io())
                .a(AndroidSchedulers.mainThread()).b((String[] obj) -> this.onUpdateCheckResult(checkDialog, obj),
                (Throwable ex) -> this.onUpdateCheckFailed(checkDialog, ex));
        // Cancelling the progress dialog drops the pending check so its result callbacks do not
        // run.
        checkDialog.setOnCancelListener((DialogInterface dialog) -> cancelUpdateCheckOnDialogCancel(updateSubscription, dialog));
    }

    /**
     * A null array means no newer firmware, shown as a toast; any other array is treated as
     * firmware URLs and offered for download.
     */
    private void onUpdateCheckResult(ProgressDialogHelper checkDialog, String[] fwUrls) {
        checkDialog.dismiss();
        if (null == fwUrls) {
            ToastUtils.show(this.context, this.context.getResources().getString(R.string.oad_is_latest_now));
        } else {
            DialogHelper.showConfirmMessageDialog(this,
                    getResources().getString(R.string.oad_has_new_firmware),
                    getResources().getString(R.string.oad_update_now_confirm),
                    getResources().getString(R.string.oad_update_now_cancel),
                    true,
                    (boolean negative) -> this.onUpdateConfirmed(checkDialog, fwUrls, negative));
        }
    }

    /**
     * Acts only when the dialog callback passes true. The firmware service's battery check can
     * stop the download before it starts.
     */
    private void onUpdateConfirmed(ProgressDialogHelper checkDialog, String[] fwUrls, boolean negative) {
        if (negative) {
            if (!firmwareService.checkBatteryLevel(device)) {
                return;
            }
            // The same checkDialog is shown again with the downloading text, and its cancel
            // listener is replaced with one that cancels the download.
            checkDialog.show(context.getResources().getString(R.string.oad_downloading_firmware), true);
            // No scheduler calls are added in this chain, unlike the check above.
            Subscription downloadSubscription = firmwareService.downloadFirmware(device.getAddress(), fwUrls)
                    .b((File obj) -> this.onFirmwareDownloaded(checkDialog, obj),
                            (Throwable throwable) -> this.onFirmwareDownloadFailed(checkDialog, throwable));
            checkDialog.setOnCancelListener((DialogInterface dialog) -> DeviceFunctionSliderActivity.cancelDownloadOnDialogCancel(downloadSubscription, dialog));
        }
    }

    /**
     * The downloaded file's path and the device address are handed to OADActivity, which performs
     * the update.
     */
    private void onFirmwareDownloaded(ProgressDialogHelper checkDialog, File firmwareFile) {
        checkDialog.dismiss();
        OADActivity.startPrepare(this, device.getAddress(), firmwareFile.getPath(), false);
    }

    /**
     * Any download error ends in the same failure toast; the throwable is not used.
     */
    private void onFirmwareDownloadFailed(ProgressDialogHelper checkDialog, Throwable throwable1) {
        checkDialog.dismiss();
        ToastUtils.show(this, this.context.getResources().getString(R.string.oad_download_firmware_failed));
    }

    private static void cancelDownloadOnDialogCancel(Subscription downloadSubscription, DialogInterface dialogInterface) {
        CommonUtils.unsubscribeSafely(downloadSubscription);
    }

    private void onUpdateCheckFailed(ProgressDialogHelper checkDialog, Throwable ex) {
        checkDialog.dismiss();
        ToastUtils.show(this.context, this.context.getResources().getString(R.string.oad_check_update_failed));
    }

    private static void cancelUpdateCheckOnDialogCancel(Subscription updateSubscription, DialogInterface dialogInterface) {
        CommonUtils.unsubscribeSafely(updateSubscription);
    }

    /**
     * The back icon behaves like the system back button.
     */
    @OnClick({R.id.iv_back})
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick({R.id.iv_delete_device})
    public void onDeleteClick() {
        // Deletion is only offered while the item-info view is visible; its fade-out sets GONE
        // only when the animation ends.
        if (mLayoutItemInfo.getVisibility() == View.GONE) {
            return;
        }
        // The repository reports whether the device has a luggage lock, which picks the warning
        // text in showDeleteConfirmation.
        deviceRepository.checkLuggageLock(device.getAddress())
                .a(AndroidSchedulers.mainThread()).b(this::showDeleteConfirmation, (Action1<Throwable>) Timber::e);
    }

    private void showDeleteConfirmation(Boolean locked) {
        // A locked device gets a different message; both use the same buttons, red colouring and
        // unbindDevice callback.
        int messageResId = locked ? R.string.delete_device_luggagelock_title : R.string.delete_device_title;
        DialogHelper.showColoredMessageDialog(this, getResources().getString(messageResId), getResources().getString(R.string.delete_device_positive), getResources().getString(R.string.delete_device_negative), true, Color.RED, this::unbindDevice);
    }

    /**
     * Runs only when the dialog callback passes true.
     */
    private void unbindDevice(boolean negative) {
        if (negative) {
            ProgressDialogHelper unbindDialog = new ProgressDialogHelper(this);
            unbindDialog.show(this.getResources().getString(R.string.unbinding_device));
            // Deregistration uses the stored access token; requestUnbind is the function given to
            // the chain after it, and success or failure both dismiss unbindDialog.
            deviceRepository.deregisterProduct(deviceRepository.getAccessToken(), device.getAddress()).n(this::requestUnbind).a(AndroidSchedulers.mainThread()).b((Void obj) -> this.onUnbindSuccess(unbindDialog, obj),
                    (Throwable ex) -> DeviceFunctionSliderActivity.onUnbindFailed(unbindDialog, ex));
        }
    }

    /**
     * The server response is not inspected; the device is then removed from beaconService with the
     * flags false and true.
     */
    private rx.g_2<Void> requestUnbind(RemoteResponse response) {
        return beaconService.removeDeviceWithOptions(device.getAddress(), false, true);
    }

    private void onUnbindSuccess(ProgressDialogHelper unbindDialog, Void object) {
        Timber.d("Deregister product success");
        // Leaving the screen comes first, because the device it shows no longer belongs to the
        // account; the usage report uses the entity still held here.
        this.onBackClick();
        unbindDialog.dismiss();
        deviceRepository.reportUsageForDevice(UsageEvent.deviceRemoved, device);
    }

    private static void onUnbindFailed(ProgressDialogHelper unbindDialog, Throwable throwable1) {
        Timber.e(throwable1, "Deregister product failed");
        unbindDialog.dismiss();
    }

    /**
     * Shows or hides item info from the old and new page types. Trace: start (current null) on
     * itemInfo shows it; start on findIt calls updateItemInfo(false), a no-op since it is not
     * visible; itemInfo to findIt hides it; findIt to itemInfo shows it; findIt to weigh does
     * nothing.
     */
    private void onFunctionPageSelected(int pos) {
        FunctionType functionType = functionTypes.get(pos);
        if (null != currentFunctionType && currentFunctionType == FunctionType.itemInfo || functionType != FunctionType.itemInfo) {
            // Leaving the item info page fades the item info view out.
            if ((null == currentFunctionType || currentFunctionType == FunctionType.itemInfo) && functionType != FunctionType.itemInfo) {
                this.updateItemInfo(false);
            }
        } else {
            // Entering the item info page fades the item info view in.
            this.updateItemInfo(true);
        }
        this.currentFunctionType = functionType;

        String functionName;

        // Several slider types share a name: the three alert types read as anti-theft and the four
        // anti-loss types as anti-loss; unknown types clear the name.
        switch (functionType) {
            case findIt:
                functionName = getResources().getString(R.string.slider_find_it);
                break;
            case alertStatic:
            case alertTransit:
            case alertStaticTransit:
                functionName = getResources().getString(R.string.slider_anti_theft);
                break;
            case weigh:
                functionName = this.getResources().getString(R.string.slider_weigh);
                break;
            case antilossLong:
            case antilossLongMiddle:
            case antilossLongMiddleShort:
            case antilossLongPassive:
                functionName = getResources().getString(R.string.slider_anti_loss);
                break;
            case luggageLock:
                functionName = getResources().getString(R.string.slider_lock);
                break;
            case locate:
                functionName = getResources().getString(R.string.slider_location);
                break;
            case lastInfo:
                functionName = getResources().getString(R.string.device_function_last_info);
                break;
            case list:
                functionName = getResources().getString(R.string.slider_list);
                break;
            case sos:
                functionName = getResources().getString(R.string.slider_sos);
                break;
            case itemInfo:
                functionName = this.getResources().getString(R.string.device_function_item_info);
                break;
            default:
                functionName = "";
        }

        if (null != functionName) {
            this.mTvFunctionName.setText(functionName);
        }
    }

    /**
     * Rebuilds the drop targets for the current page after a long press: all three are hidden and
     * lose their listeners, then the page's case shows one to three targets with icons that
     * reflect the device's present mode. It ends by fading the operation layout in.
     */
    private void updateSliderTargets() {
        mTarget1.setVisibility(View.GONE);
        mTarget2.setVisibility(View.GONE);
        mTarget3.setVisibility(View.GONE);

        this.mTargetImage1.setOnDragListener(null);
        this.mTargetImage2.setOnDragListener(null);
        this.mTargetImage3.setOnDragListener(null);

        // The index returned by layoutManager.r() selects the function type; the receiver uses the
        // same call to decide whether a drag may start.
        int currentPosition = layoutManager.r();
        FunctionType functionType = functionTypes.get(currentPosition);

        // Zero means no text; cases not listed below leave both ids at 0, which blanks the title
        // and description.
        int descResId = 0;
        int titleResId = 0;
        switch (functionType) {
            case findIt: {
                // Find it
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_power);
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.startFindIt()));

                titleResId = R.string.slider_find_it;
                descResId = R.string.slider_find_it_desc;
                break;
            }
            case alertStatic: {
                // Static alert mode
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(-30);
                this.mTarget2.setVisibility(View.VISIBLE);
                this.mTarget2.setRotation(30);

                // Icons show the current state: when STATIC is active, target 1 shows off and
                // target 2 shows static on; in any other mode target 1 shows on and target 2
                // static off. The actions do not depend on the mode.
                Device.AlertMode alertMode = device.getAlertMode();
                switch (alertMode) {
                    case STATIC:
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_on);
                        break;
                    default: {
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_on);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_off);
                    }
                }

                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.turnOffStaticAlert()));

                this.mTargetImage2.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        setStaticAlertMode()));

                titleResId = R.string.slider_anti_theft;
                descResId = R.string.slider_anti_theft_desc;
                break;
            }
            case alertTransit: {
                // Transit alert mode
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(-30);
                this.mTarget2.setVisibility(View.VISIBLE);
                this.mTarget2.setRotation(30);

                // Same rule as the static page, keyed on TRANSIT.
                Device.AlertMode alertMode = device.getAlertMode();
                switch (alertMode) {
                    case TRANSIT:
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_transit_mode_on);
                        break;
                    default: {
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_on);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_transit_mode_off);
                    }
                }

                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.turnOffTransitAlert()));
                this.mTargetImage2.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.setTransitAlertMode()));

                titleResId = R.string.slider_anti_theft;
                descResId = R.string.slider_anti_theft_desc;
                break;
            }
            case alertStaticTransit: {
                // Static alert mode + Transit alert mode
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(-45);
                this.mTarget2.setVisibility(View.VISIBLE);
                this.mTarget2.setRotation(0);
                this.mTarget3.setVisibility(View.VISIBLE);
                this.mTarget3.setRotation(45);

                // With both modes available, the active mode (STATIC or TRANSIT) lights its own
                // target; DISABLED or any other mode shows target 1 as on and both modes as off.
                Device.AlertMode alertMode = device.getAlertMode();
                switch (alertMode) {
                    case STATIC:
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_on);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_transit_mode_off);
                        break;
                    case TRANSIT:
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_off);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_transit_mode_on);
                        break;
                    default: {
                        this.mTargetImage1.setImageResource(R.drawable.ic_slider_on);
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_off);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_transit_mode_off);
                    }
                }

                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.turnOffAllAlerts()));
                this.mTargetImage2.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.setStaticAlertModeWithTransit()));
                this.mTargetImage3.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.setTransitAlertModeWithStatic()));

                titleResId = R.string.slider_anti_theft;
                descResId = R.string.slider_anti_theft_desc;
                break;
            }
            case weigh:
                // Weigh
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_power);
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.openWeighGuide()));

                titleResId = R.string.slider_weigh;
                descResId = R.string.slider_weigh_desc;
                break;
            case antilossLong:
                // Anti Loss long
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(-30);
                this.mTarget2.setVisibility(View.VISIBLE);
                this.mTarget2.setRotation(30);

                // Disabled anti-loss shows target 1 as on and long as off; when enabled, long
                // shows on only if the distance is LONG.
                Device.Distance distance = device.getDistance();
                if (!device.isAntilostEnabled()) {
                    this.mTargetImage1.setImageResource(R.drawable.ic_slider_on);
                    this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
                } else {
                    this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                    if (distance == Device.Distance.LONG) {
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
                    } else {
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
                    }
                }

                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.disableLongAntiloss()));
                this.mTargetImage2.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.enableLongAntiloss()));

                titleResId = R.string.slider_anti_loss;
                descResId = R.string.slider_anti_loss_desc;
                break;
            case antilossLongMiddle:
                // Anti Loss long + middle
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(-45);
                this.mTarget2.setVisibility(View.VISIBLE);
                this.mTarget2.setRotation(0);
                this.mTarget3.setVisibility(View.VISIBLE);
                this.mTarget3.setRotation(45);

                // When enabled, MIDDLE lights target 2 and any other distance lights the long icon
                // on target 3; disabled shows both off.
                distance = device.getDistance();
                if (!device.isAntilostEnabled()) {
                    this.mTargetImage1.setImageResource(R.drawable.ic_slider_on);
                    this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
                    this.mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
                } else {
                    this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                    if (distance == Device.Distance.MIDDLE) {
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_on);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
                    } else {
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
                    }
                }

                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.disableLongAntilossMiddle()));
                this.mTargetImage2.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.enableMiddleAntiloss()));
                this.mTargetImage3.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.enableLongAntilossMiddle()));

                titleResId = R.string.slider_anti_loss;
                descResId = R.string.slider_anti_loss_desc;
                break;
            case antilossLongPassive:
                // Anti Loss long + Passive
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(-45);
                this.mTarget2.setVisibility(View.VISIBLE);
                this.mTarget2.setRotation(0);
                this.mTarget3.setVisibility(View.VISIBLE);
                this.mTarget3.setRotation(45);

                // Same rule with PASSIVE instead of MIDDLE on target 2 and long on target 3.
                distance = device.getDistance();
                if (!device.isAntilostEnabled()) {
                    this.mTargetImage1.setImageResource(R.drawable.ic_slider_on);
                    this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_passive_off);
                    this.mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
                } else {
                    this.mTargetImage1.setImageResource(R.drawable.ic_slider_off);
                    if (distance == Device.Distance.PASSIVE) {
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_passive_on);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
                    } else {
                        this.mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_passive_off);
                        this.mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
                    }
                }

                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.disableLongAntilossPassive()));
                this.mTargetImage2.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.enablePassiveAntiloss()));
                this.mTargetImage3.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.enableLongAntilossPassive()));

                titleResId = R.string.slider_anti_loss;
                descResId = R.string.slider_anti_loss_passive_desc;
                break;
            case luggageLock:
                // Lock
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_power);
                // Dropping on the lock target asks the device for its lock status; the lock screen
                // opens only when unlockReceiver hears back.
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.requestLockStatus()));

                titleResId = R.string.slider_lock;
                descResId = R.string.slider_lock_desc;
                break;
            case locate:
                // Locate
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_map);
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.openLocationMap()));

                titleResId = R.string.slider_location;
                descResId = R.string.slider_location_desc;
                break;
            case lastInfo:
                // Last information
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_map);
                // Last info uses the same title and description as locate but opens the map
                // without live data.
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.openLastInfoMap()));

                titleResId = R.string.slider_location;
                descResId = R.string.slider_location_desc;
                break;
            case list:
                // Check goods
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_power);
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.openCheckGoods()));

                titleResId = R.string.slider_list;
                descResId = R.string.slider_list_desc;
                break;
            case sos:
                // SOS
                this.mTarget1.setVisibility(View.VISIBLE);
                this.mTarget1.setRotation(0);
                this.mTargetImage1.setImageResource(R.drawable.ic_slider_sos_add);
                // The SOS target starts a QR scan whose result is handled in onActivityResult.
                this.mTargetImage1.setOnDragListener(new DeviceFunctionSliderActivity.SliderDragListener(() ->
                        this.startQrScan()));

                titleResId = R.string.slider_sos;
                descResId = R.string.slider_sos_desc;
                break;
        }

        mFunctionTitle.setText(titleResId != 0 ? getResources().getString(titleResId) : "");
        mFunctionDesc.setText(descResId != 0 ? getResources().getString(descResId) : "");

        // One animation instance drives all three arrows, including arrows of hidden targets.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.arrow);
        mTargetArrow1.startAnimation(anim);
        mTargetArrow2.startAnimation(anim);
        mTargetArrow3.startAnimation(anim);

        // Fading in makes the targets visible; the drag listener fades them out again on
        // ACTION_DRAG_ENDED.
        fadeInView(mLayouOperation);
    }

    private void openCheckGoods() {
        startActivity(new Intent(this, CheckGoodsActivity.class));
    }

    /**
     * Does nothing but show a snackbar when disconnected. Otherwise the order matters: the dialog
     * and its dismiss listener are set up and unlockReceiver registered before the request goes
     * out, so a fast reply is not missed.
     */
    private void requestLockStatus() {
        if (isDeviceConnected(device)) {
            lockProgressDialog.show(context.getResources().getString(R.string.getting_lock_status), true);
            context.registerReceiver(unlockReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.unlock"));
            lockProgressDialog.setOnDismissListener((DialogInterface di) -> this.onLockStatusDismissed(di));
            beaconService.getLockStatus(device.getAddress());
            // The chain carries an 8-second value; its result reaches onLockStatusTimeout, which
            // reports failure if the dialog is still open.
            lockTimeoutSubscription = rx.g_2.b(true).e(8L, TimeUnit.SECONDS).d(Schedulers.io()).a(AndroidSchedulers.mainThread())
                    .b(this::onLockStatusTimeout, (Action1<Throwable>) Timber::e);
        }
    }

    /**
     * Runs on every dismissal, whether from a reply or from the timeout, so the receiver and the
     * timeout are always torn down together.
     */
    private void onLockStatusDismissed(DialogInterface dialogInterface) {
        CommonUtils.unregisterReceiverSafely(this.context, this.unlockReceiver);
        Subscription subscription = lockTimeoutSubscription;
        if (null != subscription && !subscription.isUnsubscribed()) {
            lockTimeoutSubscription.unsubscribe();
        }
    }

    /**
     * Acts only if the dialog is still showing; if a reply already dismissed it, nothing is shown.
     */
    private void onLockStatusTimeout(Boolean a) {
        if (null != lockProgressDialog && lockProgressDialog.isShowing()) {
            lockProgressDialog.dismiss();
            DialogHelper.showPositiveDialog(this.context,
                    this.context.getResources().getString(R.string.failed_to_get_lock_status),
                    this.context.getResources().getString(R.string.normal_ok), true, DeviceFunctionSliderActivity::ignoreBoolean);
        }
    }

    /**
     * Callback for the failure dialog; the choice is ignored.
     */
    private static void ignoreBoolean(boolean a) {

    }

    /**
     * Weighing starts at the first guide screen with this device.
     */
    private void openWeighGuide() {
        if (isDeviceConnected(device)) {
            Intent i = WeighGuide1Activity.createIntent(context, device);
            startActivity(i);
        }
    }

    /**
     * The three "off" helpers in this group all send DISABLED, because turning off the alert
     * target clears whatever mode is set.
     */
    private void turnOffAllAlerts() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.DISABLED);
        }
    }

    private void setStaticAlertModeWithTransit() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.STATIC);
        }
    }

    private void setTransitAlertModeWithStatic() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.TRANSIT);
        }
    }

    private void turnOffStaticAlert() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.DISABLED);
        }
    }

    private void setStaticAlertMode() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.STATIC);
        }
    }

    private void turnOffTransitAlert() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.DISABLED);
        }
    }

    private void setTransitAlertMode() {
        if (isDeviceConnected(device)) {
            changeAlertMode(Device.AlertMode.TRANSIT);
        }
    }

    /**
     * The anti-loss helpers map targets to (enabled, distance) pairs; every "disable" variant
     * sends LONG as the stored distance together with false.
     */
    private void disableLongAntilossMiddle() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(false, Device.Distance.LONG);
        }
    }

    private void enableMiddleAntiloss() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(true, Device.Distance.MIDDLE);
        }
    }

    private void enableLongAntilossMiddle() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(true, Device.Distance.LONG);
        }
    }

    private void disableLongAntilossPassive() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(false, Device.Distance.LONG);
        }
    }

    private void enablePassiveAntiloss() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(true, Device.Distance.PASSIVE);
        }
    }

    private void enableLongAntilossPassive() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(true, Device.Distance.LONG);
        }
    }

    private void disableLongAntiloss() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(false, Device.Distance.LONG);
        }
    }

    private void enableLongAntiloss() {
        if (isDeviceConnected(device)) {
            changeAntilossSettings(true, Device.Distance.LONG);
        }
    }

    /**
     * Live location needs a connection; a disconnected device opens ActivateActivity instead.
     */
    private void openLocationMap() {
        if (device.getConnectionState() == Device.ConnectionState.CONNECTED) {
            // device is connected, get real-time data
            if (!AppConstants.isSessionValid(this.context) && CommonUtils.isGooglePlayServicesAvailable2(this.context)) {
                Intent intent = GoogleMapLineActivity.newIntent(context, device, true);
                context.startActivity(intent);
            } else {
                Intent intent = WebMapActivity.newIntent(context, device, true);
                context.startActivity(intent);
            }
        } else {
            // device is disconnected, open activated activity
            startActivity(ActivateActivity.createIntent(this, device));
        }
    }

    /**
     * Same choice as openLocationMap but with false and without a connection check, since it shows
     * stored data.
     */
    private void openLastInfoMap() {
        if (!AppConstants.isSessionValid(this.context) && CommonUtils.isGooglePlayServicesAvailable2(this.context)) {
            Intent intent = GoogleMapLineActivity.newIntent(context, device, false);
            context.startActivity(intent);
        } else {
            Intent intent = WebMapActivity.newIntent(context, device, false);
            context.startActivity(intent);
        }
    }

    private void startFindIt() {
        if (isDeviceConnected(device)) {
            // The usage event is reported before the alarm call, so it is counted even if setting
            // the alarm fails.
            deviceRepository.reportUsageForAddress(UsageEvent.findIt, device.getAddress());
            beaconService.setAlarmMode(device, Device.Alarm.WARNING).a(AndroidSchedulers.mainThread()).b(this::onFindItStarted,
                    DeviceFunctionSliderActivity::onFindItFailed);
        }
    }

    /**
     * The dialog shows the find-it alarm image; confirming it silences the alarm.
     */
    private void onFindItStarted(DeviceEntity deviceEntity) {
        DialogHelper.showMessageDialog(this.context, getFindItAlarmUrl(), this::onFindItDialogConfirmed);
    }

    private void onFindItDialogConfirmed() {
        silenceFindIt();
    }

    private static void onFindItFailed(Throwable throwable) {
        Timber.e(throwable, "on Click findIt error");
    }

    /**
     * Scanning is limited to QR codes in a locked orientation with the beep off, using
     * ScanQRCodeActivity as the capture screen; the result returns through onActivityResult.
     */
    private void startQrScan() {
        if (isDeviceConnected(device)) {
            IntentIntegrator intentIntegrator = new IntentIntegrator(this);
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setBeepEnabled(false);
            intentIntegrator.setCaptureActivity(ScanQRCodeActivity.class);
            intentIntegrator.setBarcodeImageEnabled(true);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            intentIntegrator.initiateScan();
        }
    }

    /**
     * Showing item info hides the operation layout first so the two views never overlap, then
     * fills in name, series, firmware and battery.
     */
    private void updateItemInfo(boolean showInfo) {
        if (showInfo) {
            this.mLayouOperation.setVisibility(View.GONE);
            fadeInView(mLayoutItemInfo);
            mTvDeviceName.setText(device.getName());
            String series = device.getSeriesString();
            // An empty or null series falls back to the device name.
            if (TextUtils.isEmpty(series)) {
                series = device.getName();
            }
            mTvDeviceSeries.setText(series);
            if (null != device.getFirmware()) {
                this.mTvDeviceVersion.setText(context.getResources().getString(R.string.firmware_version) + device.getFirmware());
                // The update button appears only for firmware version 2 or higher; a null firmware
                // leaves version text and button untouched.
                if (device.getFirmware() >= 2) {
                    this.mBtnCheckUpdate.setVisibility(View.VISIBLE);
                }
            }
            mTvDeviceBattery.setText(context.getResources().getString(R.string.item_info_battery) + CommonUtils.formatBatteryLevel(device));
        } else {
            // Fading out only from VISIBLE avoids animating a view that is already gone.
            if (mLayoutItemInfo.getVisibility() == View.VISIBLE) {
                fadeOutView(mLayoutItemInfo);
            }
        }
    }

    private String getFindItAlarmUrl() {
        // Appends the alarm image name to the device's resource URL.
        return device.getResourceUrl() + "/findIt_alarm.svg";
    }

    private void silenceFindIt() {
        // No scheduler is set here; both callbacks only log.
        beaconService.setAlarmMode(this.device, Device.Alarm.SILENCE).b(DeviceFunctionSliderActivity::onSilenceFindItSucceeded, DeviceFunctionSliderActivity::onSilenceFindItFailed);
    }

    private static void onSilenceFindItSucceeded(DeviceEntity deviceEntity) {
        Timber.e("on Click findIt cancel complete");
    }

    private static void onSilenceFindItFailed(Throwable throwable) {
        Timber.e("on Click findIt cancel error :" + throwable.getMessage());
    }

    /**
     * Shows the "lost" snackbar, anchored on the back icon, whenever it returns false, so callers
     * only need to return.
     */
    private boolean isDeviceConnected(DeviceEntity deviceEntity) {
        if (deviceEntity.getConnectionState() != Device.ConnectionState.CONNECTED) {
            Snackbar.make(mIvBack, R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Enabling STATIC or TRANSIT needs battery of at least 15; at 14 a toast is shown and nothing
     * is reported or sent. DISABLED has no battery check.
     */
    private void changeAlertMode(final Device.AlertMode alertMode) {
        // Alert usage events:
        Timber.d("Alert mode = %s", alertMode);
        UsageEvent usage = UsageEvent.alertOff;
        switch (alertMode) {
            case STATIC: {
                if (device.getBatteryLevel() < 15) {
                    Context context = this.context;
                    ToastUtils.show(context, context.getResources().getString(R.string.low_battery_can_not_change_alert_mode));
                    return;
                }
                usage = UsageEvent.alertStatic;
                break;
            }
            case TRANSIT: {
                if (device.getBatteryLevel() < 15) {
                    Context context = this.context;
                    ToastUtils.show(context, context.getResources().getString(R.string.low_battery_can_not_change_alert_mode));
                    return;
                }
                usage = UsageEvent.alertDynamic;
                break;
            }
            case DISABLED:
                usage = UsageEvent.alertOff;
                break;
            default:
                break;
        }
        // The usage event is reported before the beacon call, so failed changes are still counted.
        deviceRepository.reportUsageForAddress(usage, device.getAddress());

        // Success only logs; failure logs and shows a snackbar.
        beaconService.setAlertMode(this.device, alertMode).a(AndroidSchedulers.mainThread())
                .b((DeviceEntity obj) -> onAlertModeChanged(alertMode, obj),
                        this::onAlertModeFailed);
    }

    private static void onAlertModeChanged(Device.AlertMode alertMode, DeviceEntity deviceEntity) {
        Timber.e("Change alert success: %s", alertMode);
    }

    private void onAlertModeFailed(Throwable throwable) {
        Timber.e(throwable, "update db alert error");
        Snackbar.make(mIvBack, context.getResources().getString(R.string.failed_to_change_alert_mode), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Updates the local device first, then either sets the distance (enable) or switches anti-loss
     * off (disable). It checks the connection again although every caller already did.
     */
    private void changeAntilossSettings(boolean enable, final Device.Distance distance) {
        if (!isDeviceConnected(device)) {
            return;
        }
        // The in-memory entity changes before the beacon call and is not rolled back on failure.
        this.device.setAntilostEnabled(enable);
        this.device.setDistance(distance);

        // Maps the distance to its usage event; any other distance leaves usage null.
        if (enable) {
            // usage event for long, middle and passive:
            UsageEvent usage = null;
            switch (distance) {
                case PASSIVE:
                    usage = UsageEvent.antilossPassive;
                    break;
                case MIDDLE:
                    usage = UsageEvent.antilossMiddle;
                    break;
                case LONG:
                    usage = UsageEvent.antilossLong;
                    break;
                default:
                    break;
            }
            deviceRepository.reportUsageForAddress(usage, device.getAddress());

            // Enabling is two steps: setDistanceLong first, then onDistanceChanged turns anti-loss
            // on with the entity it returns.
            beaconService.setDistanceLong(this.device, distance).a(AndroidSchedulers.mainThread()).b(
                    (DeviceEntity obj) -> onDistanceChanged(distance, obj),
                    this::onDistanceChangeFailed);
        } else {
            deviceRepository.reportUsageForAddress(UsageEvent.antilossOff, device.getAddress());
            // Disabling only switches anti-loss off; the distance set above is not sent.
            beaconService.setAntilostEnabled(this.device, false).b(
                    DeviceFunctionSliderActivity::onAlarmSwitchSaved,
                    DeviceFunctionSliderActivity::onAlarmSwitchFailed);
        }
    }

    /**
     * Uses the entity returned by setDistanceLong, not the activity's field, so the enable call
     * builds on the saved distance.
     */
    private void onDistanceChanged(Device.Distance distance, DeviceEntity device) {
        Timber.e("Change distance success: %s", distance.name());
        beaconService.setAntilostEnabled(device, true).b(
                DeviceFunctionSliderActivity::ignoreDeviceUpdate, (Action1<Throwable>) Timber::e);
    }

    private static void ignoreDeviceUpdate(DeviceEntity a) {

    }

    /**
     * Unlike other failures, this snackbar text is a fixed English string.
     */
    private void onDistanceChangeFailed(Throwable throwable) {
        Timber.e(throwable, "update db distance error");
        Snackbar.make(mIvBack, "Fail to change distance", Snackbar.LENGTH_SHORT).show();
    }

    private static void onAlarmSwitchSaved(DeviceEntity deviceEntity) {
        Timber.e("update db onOffAlarm success");
    }

    private static void onAlarmSwitchFailed(Throwable throwable) {
        Timber.e(throwable, "update db onOffAlarm error");
    }

    /**
     * clearAnimation stops a running fade first; fillAfter keeps the final alpha of 1 after the
     * 300 ms animation.
     */
    private void fadeInView(View view) {
        if (view != null) {
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * GONE is set only in onAnimationEnd so the view stays visible while it fades over 300 ms.
     */
    private void fadeOutView(final View view) {
        if (view != null) {
            view.clearAnimation();
            Animation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation a) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }

                @Override
                public void onAnimationStart(Animation a) {
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * Scrolls once to the first page matching the switch-on type in the intent, if any. Example:
     * types [findIt, alertTransit, luggageLock] with type alert scroll to position 1; with lock,
     * to 2.
     */
    private void scrollToSwitchOnFunction() {
        DeviceFunctionActivity.SwitchOnType type = null;
        if (getIntent().hasExtra("data_function_switch_on_type")) {
            type = (DeviceFunctionActivity.SwitchOnType) getIntent().getSerializableExtra("data_function_switch_on_type");
        }
        if (mRecyclerView != null && type != null) {
            for (int i = 0; i < functionTypes.size(); i++) {
                FunctionType functionType = functionTypes.get(i);

                // The alarm type matches only antilossLong and antilossLongMiddle, not the passive
                // or middle-short variants.
                if (type == DeviceFunctionActivity.SwitchOnType.alarm && (functionType == FunctionType.antilossLong
                        || functionType == FunctionType.antilossLongMiddle)) {
                    mRecyclerView.smoothScrollToPosition(i);
                    break;
                } else if (type == DeviceFunctionActivity.SwitchOnType.alert && (functionType == FunctionType.alertStatic ||
                        functionType == FunctionType.alertTransit || functionType == FunctionType.alertStaticTransit)) {
                    mRecyclerView.smoothScrollToPosition(i);
                    break;
                } else if (type == DeviceFunctionActivity.SwitchOnType.lock && functionType == FunctionType.luggageLock) {
                    mRecyclerView.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Background images come from the advertisements for the device's UI type and model;
     * extractOriginalUrl is the mapping function in the chain, and each URL it yields goes to
     * showBackgroundImage. Errors are only logged.
     */
    private void loadBackgroundImage() {
        functionLoadSubscription = deviceRepository.getAdvertisements(device.getUiType(), device.getModelName())
                .t(DeviceFunctionSliderActivity::extractOriginalUrl).x().d(AndroidSchedulers.mainThread()).a(AndroidSchedulers.mainThread())
                .b(this::showBackgroundImage,
                        (Action1<Throwable>) Timber::e);
    }

    /**
     * Only the original image URL of each advertisement is used.
     */
    private static String extractOriginalUrl(AdvertisementData a) {
        return a.original;
    }

    /**
     * Downloads the image as a bitmap, crops it to the screen's aspect ratio for the background,
     * and samples two strips of it to colour the back icon and the function name.
     */
    private void showBackgroundImage(String url) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Crop height keeps the screen's aspect ratio at the image width. Example:
                // 1080x1920 screen, 720x2000 image gives 1920*720/1080 = 1280 rows; a 720x1000
                // image is clamped to 1000.
                int heightVal = getResources().getDisplayMetrics().heightPixels * resource.getWidth() /
                        getResources().getDisplayMetrics().widthPixels;
                if (heightVal > resource.getHeight()) {
                    heightVal = resource.getHeight();
                }
                // The crop keeps the top rows of the image.
                Bitmap cutResult = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), heightVal);
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // The crop is re-encoded as PNG, which ignores the quality value, and loaded again
                // through Glide from the bytes.
                cutResult.compress(Bitmap.CompressFormat.PNG, 100, bao);

                byte[] imageBytes = bao.toByteArray();

                Glide.with(DeviceFunctionSliderActivity.this).load(imageBytes).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable d, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // mIvBg is checked because the load finishes later.
                        if (mIvBg != null) {
                            mIvBg.setImageDrawable(d);
                            mIvBg.startAnimation(AnimationUtils.loadAnimation(DeviceFunctionSliderActivity.this, R.anim.fade_in));
                        }
                    }
                });

                // The top eighth of the image, where the back icon sits, is sampled to tint the
                // icon; generate runs asynchronously.
                Bitmap bitmapTop = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight() / 8);
                Palette.from(bitmapTop).generate((Palette palette) -> this.tintIcon(bitmapTop, palette));

                // The bottom tenth is sampled for the name colour. Example: height 2000 starts at
                // row 1800 and takes 200 rows.
                Bitmap titleBitmap = Bitmap.createBitmap(resource, 0, resource.getHeight() * 9 / 10, resource.getWidth(), resource.getHeight() / 10);
                Palette.from(titleBitmap).generate((Palette palette) -> this.setTitleColor(titleBitmap, palette));

            }

            // The dominant swatch's title text colour tints the back icon so it contrasts with the
            // image behind it; no swatch leaves the icon as is.
            private void tintIcon(Bitmap backButtonBitmap, Palette palette) {
                try {
                    Palette.Swatch swatch = palette.getDominantSwatch();
                    if (swatch != null) {
                        int titleTextColor = swatch.getTitleTextColor();
                        if (mIvBack != null) {
                            Drawable backDrawable = mIvBack.getDrawable();
                            if (backDrawable != null) {
                                CommonUtils.tintDrawable(backDrawable, ColorStateList.valueOf(titleTextColor));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The sample bitmap is recycled in finally, after the palette was built,
                    // whether or not tinting succeeded.
                    backButtonBitmap.recycle();
                }
            }

            // Same as tintIcon, but colours the function name from the bottom strip.
            private void setTitleColor(Bitmap titleBitmap, Palette palette) {
                try {
                    Palette.Swatch swatch = palette.getDominantSwatch();
                    if (swatch != null) {
                        int titleTextColor = swatch.getTitleTextColor();
                        mTvFunctionName.setTextColor(titleTextColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    titleBitmap.recycle();
                }
            }
        });
    }

    /**
     * The same id is used to look up, mark and build the showcase, so it is marked as shown before
     * it is displayed and never appears twice.
     */
    private void showTutorialShowcase(View view) {
        // The slider tutorial is shown only once.
        if (!deviceSettingsStore.getCaseViewShown(100008L)) {
            deviceSettingsStore.setCaseViewShown(100008L);
            new com.c.a.a.m.a_2(this).a(new com.c.a.a.a.k(view))
                    .a(getResources().getString(R.string.showcase_view_slider_title))
                    .b(getResources().getString(R.string.showcase_view_slider_content)).f().g().a(100008L)
                    .c(R.style.CustomShowcaseTheme2).a();
        }
    }

    /**
     * Checks for firmware only when the device is connected, the SDK is at least 24 and batch and
     * firmware are known; errors are ignored.
     */
    private void checkFirmwareUpdateSilently() {
        DeviceEntity device = this.device;
        if (device != null && device.getConnectionState() == Device.ConnectionState.CONNECTED && Build.VERSION.SDK_INT >= 24
                && this.device.getBatch() != null && this.device.getFirmware() != null) {
            firmwareService.checkFirmwareUpdate(this.device).d(Schedulers.io()).a(AndroidSchedulers.mainThread())
                    .b((String[] obj) -> this.onSilentUpdateCheckResult(obj),
                            (Throwable ex) -> DeviceFunctionSliderActivity.ignoreUpdateCheckError(ex));
        }
    }

    /**
     * A result is dropped if the activity is destroyed, no update exists or the device
     * disconnected meanwhile.
     */
    private void onSilentUpdateCheckResult(String[] fwUrls) {
        if (destroyed) {
            return;
        }
        if (null == fwUrls) {
            return;
        }
        if (device.getConnectionState() != Device.ConnectionState.CONNECTED) {
            return;
        }
        DialogHelper.showConfirmMessageDialog(this,
                getResources().getString(R.string.oad_has_new_firmware),
                getResources().getString(R.string.oad_update_now_confirm),
                getResources().getString(R.string.oad_update_now_cancel),
                true,
                (boolean confirmed) -> this.onSilentUpdateConfirmed(fwUrls, confirmed));
    }

    /**
     * Acts when the dialog callback passes true; the battery check can stop the download.
     */
    private void onSilentUpdateConfirmed(String[] fwUrls, boolean confirmed) {
        if (confirmed) {
            if (!firmwareService.checkBatteryLevel(device)) {
                return;
            }
            // This dialog is shown without the cancelable flag used elsewhere and has no cancel
            // listener, so the download cannot be cancelled from it.
            ProgressDialogHelper downloadDialog = new ProgressDialogHelper(this);
            downloadDialog.show(getResources().getString(R.string.oad_downloading_firmware));
            firmwareService.downloadFirmware(device.getAddress(), fwUrls)
                    .b((File obj) -> this.onSilentFirmwareDownloaded(downloadDialog, obj),
                            (Throwable throwable) -> this.onSilentFirmwareDownloadFailed(downloadDialog, throwable));
        }
    }

    /**
     * Same handoff to OADActivity as onFirmwareDownloaded.
     */
    private void onSilentFirmwareDownloaded(ProgressDialogHelper downloadDialog, File firmwareFile) {
        downloadDialog.dismiss();
        OADActivity.startPrepare(this, device.getAddress(), firmwareFile.getPath(), false);
    }

    private void onSilentFirmwareDownloadFailed(ProgressDialogHelper downloadDialog, Throwable throwable) {
        downloadDialog.dismiss();
        ToastUtils.show(this, getResources().getString(R.string.oad_download_firmware_failed));
    }

    private static void ignoreUpdateCheckError(Throwable throwable) {
    }

    /**
     * Callback for the back icon's drop target; it does nothing.
     */
    private static void onDragSelectionCleared() {
    }

    /**
     * One listener per drop target; it tracks hover through the shared dragSourceView and runs its
     * callback only when the drag ends over its own view.
     */
    private class SliderDragListener implements View.OnDragListener {

        DragSelectionCallback callback;

        public SliderDragListener(DragSelectionCallback callback1) {
            callback = callback1;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Every case other than those listed returns false; listed cases that break fall
            // through to the final return true.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Remember the target the drag is currently over.
                    dragSourceView = v;
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    dragSourceView = null;
                    return true;
                // Only plain-text drags, as started by sliderDragReceiver, are accepted; returning
                // false stops this view from receiving later events of that drag.
                case DragEvent.ACTION_DRAG_STARTED:
                    // Only accept plain text.
                    if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        return true;
                    } else {
                        return false;
                    }
                case DragEvent.ACTION_DROP:
                    break;
                // ACTION_DRAG_ENDED reaches every accepting listener, but only the one whose view
                // was last entered matches dragSourceView; clearing it first stops other listeners
                // from running their callbacks too.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (null != dragSourceView && dragSourceView == v) {
                        // The drag ended over this target, so run its operation.
                        dragSourceView = null;
                        callback.onSelected();
                    }
                    // Each listener that gets ACTION_DRAG_ENDED hides the targets; the visibility
                    // check makes only the first one start the fade-out.
                    if (mLayouOperation.getVisibility() == View.VISIBLE) {
                        mTargetArrow1.clearAnimation();
                        mTargetArrow2.clearAnimation();
                        mTargetArrow3.clearAnimation();

                        mTarget1.setVisibility(View.GONE);
                        mTarget2.setVisibility(View.GONE);
                        mTarget3.setVisibility(View.GONE);

                        fadeOutView(mLayouOperation);
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Action a drop target runs when a drag ends over it.
     */
    interface DragSelectionCallback {
        void onSelected();
    }

    /**
     * Handles the long-press broadcast: checks the current page may start a drag, starts it from
     * the current item, then reloads the device and redraws the targets.
     */
    BroadcastReceiver sliderDragReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.long_click_slider")) {
                // The switch only returns early when a check fails; passing cases fall through to
                // the drag code below.
                switch (functionTypes.get(layoutManager.r())) {
                    case alertStatic:
                    case alertTransit:
                    case alertStaticTransit: {
                        // Anti-theft is not available in airport or airplane mode:
                        if (!isDeviceConnected(device)) {
                            return;
                        } else if (null != deviceSettingsStore && (deviceSettingsStore.getInAirport()
                                || deviceSettingsStore.getAirplaneMode())) {
                            DialogHelper.showPositiveDialog(DeviceFunctionSliderActivity.this.context,
                                    DeviceFunctionSliderActivity.this.context.getResources().getString(R.string.anti_theft_disabled_in_airport),
                                    DeviceFunctionSliderActivity.this.context.getResources().getString(R.string.anti_theft_disabled_in_airport_ok),
                                    true, (boolean a) -> {
                                    });
                            return;
                        }
                    }
                    // After the anti-theft checks pass, the code falls into this group and checks
                    // the connection again. Locate, last info, list, SOS and item info skip all
                    // checks.
                    case luggageLock:
                    case findIt:
                    case antilossLong:
                    case antilossLongMiddle:
                    case antilossLongMiddleShort:
                    case antilossLongPassive:
                    case weigh: {
                        if (!isDeviceConnected(device)) {
                            return;
                        }
                    }
                }
                // The view at the current position is dragged; its Integer tag becomes the clip's
                // text, but the targets check only the MIME type.
                View targetView = layoutManager.findViewByPosition(layoutManager.r());
                ClipData.Item item = new ClipData.Item(String.valueOf((Integer) targetView.getTag()));
                String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                ClipData data = new ClipData("TAG", mimeTypes, item);
                targetView.startDrag(data, new View.DragShadowBuilder(targetView), null, 0);
                // The drag starts before the reload finishes, so the targets are filled in by
                // onEntityLoaded while the drag is in progress.
                deviceRepository.loadDeviceByMac(device.getAddress())
                        .a(AndroidSchedulers.mainThread()).b(this::onEntityLoaded, (Action1<Throwable>) Timber::e);
            }
        }

        // The fresh entity is stored before updateSliderTargets so the target icons show the
        // current mode and distance.
        private void onEntityLoaded(DeviceEntity deviceEntity) {
            device = deviceEntity;
            updateSliderTargets();
        }
    };

    /**
     * Registered only for a pending lock-status request; it opens the lock screen when the unlock
     * broadcast names this device.
     */
    private BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.unlock")) {
                // The reply counts only while the lock dialog is showing and the broadcast's
                // address matches; the dismiss that follows unregisters this receiver and cancels
                // the timeout.
                if (null != device && null != lockProgressDialog && lockProgressDialog.isShowing() &&
                        device.getAddress().equals(intent.getStringExtra("macAddress"))) {
                    DeviceFunctionSliderActivity.this.context.startActivity(LockActivity.newIntent(DeviceFunctionSliderActivity.this.context, device));
                    lockProgressDialog.dismiss();
                }
            }
        }
    };

    /**
     * Applies connection broadcasts that name this device's address to the connection dialog and
     * to the cached device.
     */
    private class DeviceConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed")) {
                // A missing "connected" extra is read as connected.
                boolean connected = intent.getBooleanExtra("connected", true);
                String deviceMacAddress = intent.getStringExtra("device_macaddress");
                Timber.d("device: %s %s connected", deviceMacAddress, connected ? "is" : "is not");
                // Broadcasts about other devices are ignored.
                if (deviceMacAddress.equals(device.getAddress())) {
                    onDialogDismissed(connected);
                    // The device is reloaded only when the broadcast disagrees with the cached
                    // flag, which onDeviceRefreshed then updates.
                    if (deviceConnected != connected) {
                        onLoginCancel();
                    }
                }
            }
        }
    }

}
