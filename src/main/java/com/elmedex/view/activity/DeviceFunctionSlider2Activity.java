/*
 * Shows one device's functions as a horizontal, scaling carousel and acts on whichever entry is
 * centred. The device and its function list come from intent extras, and the device is reloaded
 * from DeviceRepository before an action runs. Selecting an entry updates the label and, for
 * itemInfo, shows an info card with firmware update, unbind and SIM data plan status. Starting an
 * action either opens another screen or fills a shared operation panel whose target images send
 * alert, anti-loss or locate-mode commands through DeviceSyncManager. A broadcast receiver and
 * refreshDevice keep the connected flag current; that flag gates most actions and drives a
 * disconnect dialog.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.AppConstants;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.data.remote.ProductRemoteResponse;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.Function;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DensityUtil;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.view.adapter.FunctionSliderAdapter;
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.view.custom.SensitivityBar;
import com.elmedex.view.utils.ClickThrottle;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.suke.widget.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DeviceFunctionSlider2Activity extends BaseActivity {

	@BindView(R.id.iv_bg)
	ImageView mIvBg;
	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.iv_delete)
	ImageView mIvDelete;
	@BindView(R.id.rv_list)
	RecyclerView mRecyclerView;

	@BindView(R.id.btn_check_update)
	Button mBtnCheckUpdate;

	@BindView(R.id.toggle_locate_mode)
	ToggleSwitch mToggleSwitch;

	@BindView(R.id.sb_sensitivity)
	SwitchButton sbSensitivity;

	@BindView(R.id.tv_device_name)
	TextView mTvDeviceName;
	@BindView(R.id.tv_device_series1)
	TextView mTvDeviceSeries;
	@BindView(R.id.tv_device_series2)
	TextView mTvDeviceSeries2;
	@BindView(R.id.tv_device_version)
	TextView mTvDeviceVersion;
	@BindView(R.id.tv_device_battery)
	TextView mTvDeviceBattery;
	@BindView(R.id.tv_device_mac)
	TextView mTvDeviceMacAddress;
	@BindView(R.id.tv_device_imei)
	TextView mTvDeviceImei;
	@BindView(R.id.itemNoInfoCard)
	LinearLayout itemNoInfoCard;
	@BindView(R.id.ratioBanner)
	RatioBanner ratioBanner;
	@BindView(R.id.tvExpiryDate)
	TextView tvExpiryDate;
	@BindView(R.id.tvStatus)
	TextView tvStatus;

	@BindView(R.id.layout_item_info)
	LinearLayout mLayoutItemInfo;

	@BindView(R.id.layout_operation)
	RelativeLayout mLayouOperation;
	@BindView(R.id.iv_operation_back)
	ImageView mIvOperationBack;
	@BindView(R.id.tv_select)
	TextView mTvSelect;

	@BindView(R.id.tv_click_to_select)
	TextView mTvClickToSelect;
	@BindView(R.id.tv_function_name)
	TextView mTvFunctionName;
	@BindView(R.id.tv_click_to_back)
	TextView mTvClickToBack;
	@BindView(R.id.tv_function_title)
	TextView mFunctionTitle;
	@BindView(R.id.tv_function_desc)
	TextView mFunctionDesc;

	@BindView(R.id.iv_target1)
	ImageView mTargetImage1;
	@BindView(R.id.iv_target2)
	ImageView mTargetImage2;
	@BindView(R.id.iv_target3)
	ImageView mTargetImage3;
	@BindView(R.id.iv_target4)
	ImageView mTargetImage4;

	@BindView(R.id.ll_seekbar)
	LinearLayout mLLSeekBar;
	@BindView(R.id.ll_toggle_locate_mode)
	LinearLayout mLLToggleLocateMode;
	@BindView(R.id.sensitivity_bar)
	SensitivityBar mSensitivityBar;

	@Inject
	public DeviceRepository remoteService;
	@Inject
	public DeviceSyncManager deviceService;
	@Inject
	public AppPreferences deviceStateStore;
	@Inject
	public DevicePreferences reminderStore;
	
	@Inject
	public FirmwareUpdater firmwareService;

	@Inject
	AlertPlayer activityHelper;

	/**
	 * Holds the latest copy of the device. refreshDevice, onDeviceFetched and the anti-loss
	 * setters replace or change it, so handlers that run later always read the current state
	 * through this field, not through a captured parameter.
	 */
	private DeviceEntity device;
	private List<Function> functions;
	private Context context;

	/**
	 * Carousel order of the functions. Every position from the layout manager or the selection
	 * listener is an index into this list, so its order must match what was handed to
	 * FunctionSliderAdapter.
	 */
	private List<FunctionType> functionTypes = new ArrayList<>();
	private ScaleLayoutManager layoutManager;
	private FunctionSliderAdapter functionAdapter;

	private ProgressDialogHelper progressDialog;

	/**
	 * The last function passed to onFunctionSelected. It is null until the first selection, and
	 * the info card is only shown or hidden when the selection moves into or out of itemInfo.
	 */
	private FunctionType currentFunction;

	private rx.o subscription;
	/**
	 * Kept so that cancelling locateModeDialog can unsubscribe the locate-mode request that is
	 * still pending.
	 */
	private rx.o locateModeSubscription;

	/**
	 * Set in onDestroy; onFirmwareUpdateFound checks it so that a result arriving after the screen
	 * is gone opens no dialog.
	 */
	private boolean destroyed = false;
	/**
	 * Last known connection state. ConnectStatusReceiver compares each broadcast with it and calls
	 * refreshDevice only when the state differs; showConnectionState is where it gets updated.
	 */
	private boolean connected = false;
	private ConnectStatusReceiver connectStatusReceiver = new ConnectStatusReceiver();

	/**
	 * Created before the intent checks in onCreate and used only by the remote locate-mode toggle,
	 * separately from progressDialog, which carries the luggage-lock dismiss listener.
	 */
	private ProgressDialogHelper locateModeDialog;

	/**
	 * Created lazily the first time a disconnected state is seen, then shown and dismissed again
	 * as the connection changes.
	 */
	private AlertDialog disconnectDialog;

	/**
	 * Whether the disconnect dialog should be hidden. It starts true, so a device that is
	 * connected at startup causes no toggle.
	 */
	private boolean dialogHidden = true;

	/**
	 * Latest data plan details. onPaymentClick passes them to PaymentActivity, and they stay null
	 * until showDataInfo has run once.
	 */
	private DataInfoResponseData dataInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before ButterKnife.bind so that the bound views exist, and
		// injection runs before loadBackground because that reads deviceStateStore.
		DataBindingUtil.setContentView(this, R.layout.activity_device_function_slider2);
		ButterKnife.bind(this);
		AntilossApplication.from(this).getComponent().inject(this);
		this.context = this;
		this.locateModeDialog = new ProgressDialogHelper(this);

		if (getIntent().hasExtra("DATA_DEVICE")) {
			device = getIntent().getParcelableExtra("DATA_DEVICE");
		}

		if (getIntent().hasExtra("DATA_FUNCTION")) {
			functions = getIntent().getParcelableArrayListExtra("DATA_FUNCTION");
		}

		// Leaves early without the device, the function list or a UI type. The return stops the
		// rest of setup from dereferencing null values.
		if(device == null || functions == null||device.getUiType() == null){
			finish();
			return;
		}
		// At this point in onCreate the view has usually not been laid out yet, so mIvBg reports
		// zero size and loadBackground takes its fallback screen size.
		loadBackground();
		Function batteryFunc = null;
		Function sosFunc = null;
		// Keeps the last battery entry and the last sos entry seen. Each remove below drops one
		// matching element, so those two types normally do not appear in the carousel.
		for (Function function : functions) {
			if (function.getFunctionType() == FunctionType.battery) {
				batteryFunc = function;
			} else if (function.getFunctionType() == FunctionType.sos) {
				sosFunc = function;
			}
		}
		if (batteryFunc != null) {
			functions.remove(batteryFunc);
		}
		if (sosFunc != null) {
			functions.remove(sosFunc);
		}
		functionTypes = FunctionType.convertFunctionToType(functions);
		// The empty check comes before the debug entry is added, so a beta user whose device has
		// no other functions still gets the screen closed.
		if(functionTypes.size()<=0) {
			finish();
			return;
		}
		progressDialog = new ProgressDialogHelper(this);
		if (remoteService.getPreferences().getBetaUser()) {
			functionTypes.add(FunctionType.debug);
		}
		functionAdapter = new FunctionSliderAdapter(functionTypes, this);
		mRecyclerView.setAdapter(functionAdapter);
		// The item spacing is given as 100 dp and converted to pixels for this device's density.
		layoutManager = new ScaleLayoutManager(this, DensityUtil.dp2px(this, 100f));
		layoutManager.b(1f);
		layoutManager.c(0.5f);
		layoutManager.a(0.8f);
		layoutManager.b(1.0f);
		layoutManager.c(true);
		layoutManager.g(5);
		layoutManager.a(30);
		mRecyclerView.setHorizontalScrollBarEnabled(false);
		mRecyclerView.setLayoutManager(layoutManager);
		com.leochuan.d_2 snapHelper = new com.leochuan.d_2();
		snapHelper.a(mRecyclerView);
		// A tap on an item hands the list and the tapped view to the helper below, rather than
		// running the function directly.
		functionAdapter.setOnItemClickListener(new FunctionSliderAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				com.leochuan.h_2.a(mRecyclerView, view);
			}
		});

		// The first call sets currentFunction and the info-card visibility from entry 0; the
		// second selects the middle entry, the one scrolled to. With 5 types that is index 5/2 =
		// 2, and with a single type both calls use index 0.
		onFunctionSelected(0);
		mRecyclerView.scrollToPosition(functionTypes.size() / 2);
		onFunctionSelected(functionTypes.size() / 2);
		// Registered after the initial selections. Its first callback forwards each reported
		// position to onFunctionSelected and the second is empty.
		layoutManager.a(new ViewPagerLayoutManager.a_2() {
			@Override
			public void a(int position) {
				onFunctionSelected(position);
			}

			@Override
			public void b(int position) {

			}
		});
		// The initial state comes from the device passed in the intent. If it is disconnected,
		// onDialogDismissed creates and shows the disconnect dialog right away.
		this.connected = device.getConnectionState() == Device.ConnectionState.CONNECTED;
		onDialogDismissed(connected);
		// This receiver stays registered for the whole life of the screen and is unregistered in
		// onDestroy.
		registerReceiver(connectStatusReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed"));

		// The chain starts with true and a 500 millisecond argument and ends in onDelayElapsed,
		// which scrolls to the function named in the intent. Errors only get logged.
		rx.g_2.b(true).e(500L, TimeUnit.MILLISECONDS).d(rx.h.c_2.e())
				.a(rx.a.b.a_2.a()).b(this::onDelayElapsed, Timber::e);

		showShowcase(mRecyclerView);
		destroyed = false;

		onSetupComplete();
		loadSimCardState();

		// Only beta users are asked for storage permission. The outcome comes back through
		// onRequestPermissionsResult into DeviceFunctionSlider2Permissions.
		if (deviceStateStore.getBetaUser())
			DeviceFunctionSlider2Permissions.requestStoragePermission(this);

	}

	private void onDelayElapsed(Boolean value) {
		scrollToRequestedFunction();
	}

	/**
	 * Creates the disconnect dialog on the first disconnect and toggles it only when the state
	 * changes. Trace: connected at start with no dialog does nothing; a disconnect creates the
	 * dialog and sets dialogHidden false, which shows it; a reconnect sets dialogHidden true,
	 * which dismisses it. The dialog's own callback stops sound and vibration.
	 */
	private void onDialogDismissed(boolean connected) {
		if (!connected && disconnectDialog == null) {
			disconnectDialog = DialogHelper.showDismissDialog(this, () -> resetMonitor());
		}
		if(disconnectDialog != null) {
			if(dialogHidden != connected) {
				dialogHidden = connected;
				// Posted through runOnUiThread so that callers can reach this from any thread
				// while the dialog is touched only on the UI thread.
				runOnUiThread(this::toggleDisconnectDialog);
			}
		}
	}

	private void resetMonitor() {
		activityHelper.stopSound();
		activityHelper.stopVibration();
	}

	private void toggleDisconnectDialog() {
		if(dialogHidden) {
			disconnectDialog.dismiss();
		} else {
			// The operation panel is hidden before the dialog appears, so no function controls are
			// left active underneath it.
			hideOperationPanel();
			disconnectDialog.show();
		}
	}

	/**
	 * Reloads the stored device and updates the connection label. It runs on every resume and when
	 * a broadcast reports a changed state.
	 */
	private void refreshDevice() {
		remoteService.findDevice(device).a(rx.a.b.a_2.a()).b(this::showConnectionState, Timber::e);
	}

	/**
	 * Replaces the device field and the connected flag together. ConnectStatusReceiver relies on
	 * that flag to skip repeat refreshes.
	 */
	private void showConnectionState(DeviceEntity device2) {
		device = device2;
		connected = device.getConnectionState() == Device.ConnectionState.CONNECTED;
		if (connected) {
			mTvClickToSelect.setText(Html.fromHtml(
					"<font color='#00FF00'>....</font> <font color='#000000'>CONNECTED</font> <font color='#00FF00'>....</font>"));
		} else {
			mTvClickToSelect.setText(Html.fromHtml(
					"<font color='#FF0000'>....</font> <font color='#000000'>DISCONNECTED</font> <font color='#FF0000'>....</font>"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshDevice();
	}

	@Override
	protected void onDestroy() {
		// unlockReceiver is only registered on the luggageLock path, so it may or may not be
		// registered when the screen is destroyed.
		CommonUtils.unregisterReceiverSafely(context, unlockReceiver);
		CommonUtils.unregisterReceiverSafely(context, connectStatusReceiver);
		CommonUtils.unsubscribeSafely(subscription);
		destroyed = true;
		super.onDestroy();
	}
	
	/**
	 * Runs the action for the centred function. Some ordinals need a connection, ordinals 5 to 7
	 * are also blocked while the store reports airport or airplane mode, and the rest pass
	 * straight through. After that the device is reloaded by MAC and onDeviceFetched opens the
	 * page, so the page always works on fresh data.
	 */
	public void onLoginStart() {
		// cases are FunctionType ordinals
		int ordinal = functionTypes.get(layoutManager.r()).ordinal();
		switch (ordinal) {
			case 5:
			case 6:
			case 7:
				if(!checkConnected(device)) return;
				if (deviceStateStore != null) {
					// When airport or airplane mode is active, only the explanation dialog appears
					// and nothing is sent to the device.
					if (deviceStateStore.getInAirport() || deviceStateStore.getAirplaneMode()) {
						String title = context.getResources().getString(R.string.anti_theft_disabled_in_airport);
						String okText = context.getResources().getString(R.string.anti_theft_disabled_in_airport_ok);
						DialogHelper.showPositiveDialog(context, title, okText, true, DeviceFunctionSlider2Activity::onCancelConfirmed);
						return;
					}
				}
				break;
			case 1:
			case 2:
			case 8:
			case 9:
			case 10:
			case 11:
			case 16:
			case 18:
				if(!checkConnected(device)) return;
				break;
			default:
				break;
		}
		remoteService.loadDeviceByMac(device.getAddress()).a(rx.a.b.a_2.a())
				.b(this::onDeviceFetched, Timber::e);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for both request codes.
		if (resultCode == RESULT_OK) {
			// Result of the QR scan started on the sos path. The scanned text is read as JSON, and
			// the id is stored as the SOS user id only when type is 0 and an id key is present.
			// For example, type 0 with id "abc" stores "abc", while type 1, or no id, leaves
			// qrScan false.
			if (requestCode == IntentIntegrator.REQUEST_CODE) {
				IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
				String qrCode = scanResult.getContents();
				boolean qrScan = false;
				try {
					JSONObject jsObject = new JSONObject(qrCode);
					if (jsObject.has("type") && jsObject.getInt("type") == 0){
						if (jsObject.has("id")){
							String id = jsObject.getString("id");
							deviceStateStore.setSosUserId(id);
							qrScan = true;
						}
					}
				} catch (JSONException e) {
					Timber.d("Failed to analysis qrcode result！");
					e.printStackTrace();
				} finally {
					String message = getResources().getString(qrScan ? R.string.sos_add_target_success : R.string.sos_add_target_failed);
					String okText = getResources().getString(R.string.sos_add_target_ok);
					DialogHelper.showPositiveDialog(this, message, okText, true, DeviceFunctionSlider2Activity::onRetryConfirmed);
				}
			} else if(requestCode == 10001) {
				if(data.hasExtra("DATA_PLAN_RESPONSE_DATA")) {
					String json = data.getStringExtra("DATA_PLAN_RESPONSE_DATA");
					showDataInfo(new Gson().fromJson(json, DataInfoResponseData.class));
				}
			}
		}
	}

	/**
	 * Manual firmware check from the info card. The progress dialog can be cancelled, and because
	 * the cancel listener is attached after subscribing, it can unsubscribe that same
	 * subscription. A null result means the firmware is already current; a non-null array is
	 * passed on to the download.
	 */
	public void onCheckUpdate() {
		if(!checkConnected(device)) return;
		ProgressDialogHelper progress = new ProgressDialogHelper(this);
		progress.show(context.getResources().getString(R.string.oad_checking_update), true);
		rx.o o = firmwareService.checkFirmwareUpdate(device)
				.d(rx.h.c_2.e()).a(rx.a.b.a_2.a())
				.b(ss -> onUpdateCheckResult(progress, ss),
						e -> onUpdateCheckFailed(progress, e));
		progress.setOnCancelListener(di -> cancelUpdateCheck(o, di));
	}

	private void onUpdateCheckResult(ProgressDialogHelper progress, String[] ss) {
		progress.dismiss();
		if (ss == null) {
			ToastUtils.show(context, context.getResources().getString(R.string.oad_is_latest_now));
		} else {
			DialogHelper.showConfirmMessageDialog(
					this, getResources().getString(R.string.oad_has_new_firmware), 
					getResources().getString(R.string.oad_update_now_confirm),
					getResources().getString(R.string.oad_update_now_cancel),
					true, b -> onUpdateConfirmed(progress, ss, b));
		}
	}
	/**
	 * The same progress dialog is reused for the download. The battery check can stop it before
	 * anything is downloaded, and cancelling the dialog unsubscribes the download.
	 */
	private void onUpdateConfirmed(ProgressDialogHelper progress, String[] ss, boolean b) {
		if(b) {
			if (!firmwareService.checkBatteryLevel(device)) {
				return;
			}
			progress.show(context.getResources().getString(R.string.oad_downloading_firmware), true);
			rx.o o = firmwareService.downloadFirmware(device.getAddress(), ss)
					.b(f -> onFirmwareDownloaded(progress, f),
							e -> onFirmwareDownloadFailed(progress, e));
			progress.setOnCancelListener(di -> cancelDownloadOnDismiss(o, di));
		}
	}
	private void onFirmwareDownloaded(ProgressDialogHelper progress, File f) {
		progress.dismiss();
		// The downloaded file's path is passed to OADActivity together with the device address.
		OADActivity.startPrepare(this, device.getAddress(), f.getPath(), false);
	}
	private void onFirmwareDownloadFailed(ProgressDialogHelper progress, Throwable e) {
		progress.dismiss();
		ToastUtils.show(this, context.getResources().getString(R.string.oad_download_firmware_failed));
	}
	private static void cancelDownloadOnDismiss(rx.o o, DialogInterface di) {
		CommonUtils.unsubscribeSafely(o);
	}
	private void onUpdateCheckFailed(ProgressDialogHelper progress, Throwable e) {
		progress.dismiss();
		ToastUtils.show(context, context.getResources().getString(R.string.oad_check_update_failed));
	}
	private static void cancelUpdateCheck(rx.o o, DialogInterface di) {
		CommonUtils.unsubscribeSafely(o);
	}

	public void onBackClick() {
		onBackPressed();
	}
	
	public void onOperationBackClick() {
		hideOperationPanel();
	}
	
	/**
	 * ClickThrottle rejects rapid repeat taps. The lock check only chooses which confirmation
	 * title appears; deleting follows the same path either way.
	 */
	public void onDeleteClick() {
		if(!ClickThrottle.isClickAllowed()) {
			return;
		}
		remoteService.checkLuggageLock(device.getAddress())
				.a(rx.a.b.a_2.a())
				.b(islock -> confirmDelete(islock), Timber::e);
	}
	
	private void confirmDelete(Boolean islock) {
		int id = islock ? R.string.delete_device_luggagelock_title : R.string.delete_device_title;
		DialogHelper.showColoredMessageDialog(
				this, getResources().getString(id),
				getResources().getString(R.string.delete_device_positive),
				getResources().getString(R.string.delete_device_negative), 
				true, Color.RED, b -> unbindDevice(b));
	}

	/**
	 * Runs only on the positive button. The server deregistration runs first, and requestUnbind
	 * ignores the server response and returns the local removal for this address with the flags
	 * false and true.
	 */
	private void unbindDevice(boolean b) {
		if(b) {
			final ProgressDialogHelper progress = new ProgressDialogHelper(this);
			progress.show(getResources().getString(R.string.unbinding_device));
			remoteService.deregisterProduct(remoteService.getAccessToken(), device.getAddress())
			.n(response ->requestUnbind(response))
					.a(rx.a.b.a_2.a())
					.b(v -> onUnbindSuccess(progress, v),
							e -> onUnbindFailed(progress, e));
		}
	}

	private rx.g_2<Void> requestUnbind(RemoteResponse response) {
		return deviceService.removeDeviceWithOptions(device.getAddress(), false, true);
	}

	/**
	 * The screen is left before the progress dialog is dismissed, and usage is reported with the
	 * device field as it stood at that point.
	 */
	private void onUnbindSuccess(ProgressDialogHelper progress, Void v) {
		Timber.d("Deregister product success");
		onBackClick();
		progress.dismiss();
		remoteService.reportUsageForDevice(UsageEvent.deviceRemoved, device);
	}

	/**
	 * A failure only logs and closes the progress dialog; the device stays bound and the screen
	 * stays open.
	 */
	private static void onUnbindFailed(ProgressDialogHelper progress, Throwable e) {
		Timber.e(e, "Deregister product failed");
		progress.dismiss();
	}

	/**
	 * Shows or hides the info card only on a transition. Trace: null to list hides it, itemInfo to
	 * list hides it, list to itemInfo shows it, and list to locate changes nothing. The label then
	 * comes from the new type's string resource.
	 */
	private void onFunctionSelected(int pos) {
		FunctionType type = functionTypes.get(pos);
		if(currentFunction != FunctionType.itemInfo && type == FunctionType.itemInfo) {
			setItemInfoVisible(true);
		} else if((currentFunction == null|| currentFunction == FunctionType.itemInfo ) && type != FunctionType.itemInfo) {
			setItemInfoVisible(false);
		}
		this.currentFunction = type;
		String functionName = "";
		switch (type) {
			case debug:
				functionName = FunctionType.debug.name();
				break;
			case list:
				functionName = getResources().getString(R.string.slider_list);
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
			case weigh:
				functionName = getResources().getString(R.string.slider_weigh);
				break;
			case alertStatic:
			case alertTransit:
			case alertStaticTransit:
				functionName = getResources().getString(R.string.slider_anti_theft);
				break;
			case antilossLong:
			case antilossLongMiddle:
			case antilossLongMiddleShort:
			case antilossLongPassive:
				functionName = getResources().getString(R.string.slider_anti_loss);
				break;
			case itemInfo:
				// The itemInfo label changes when the repository reports a locate function for the
				// device, the same case in which a data plan applies.
				if(remoteService.hasLocateFunction(device)) {
					functionName = getResources().getString(R.string.device_function_item_info_and_pay);
				} else {
					functionName = getResources().getString(R.string.device_function_item_info);
				}
				break;
			case findIt:
				functionName = getResources().getString(R.string.slider_find_it);
				break;
			case sos:
				functionName = getResources().getString(R.string.slider_sos);
				break;
			case remote:
				functionName = getResources().getString(R.string.slider_locate_mode);
				break;
			default:
				break;
		}
		if (functionName != null) {
			mTvFunctionName.setText(functionName);
		}
	}
	
	private void onDeviceFetched(DeviceEntity device2) {
		device = device2;
		showFunctionPage();
	}

	/**
	 * Clears the controls of any earlier page first, then reads the centred position again, so the
	 * page matches the item centred when the fresh device arrived.
	 */
	private void showFunctionPage() {
		resetControls();
		int pos = layoutManager.r();
		FunctionType type = functionTypes.get(pos);
		switch (type) {
			case list:
				if(!checkConnected(device)) return;
				GoodListActivity.start(this, device.getAddress());
				break;
			case luggageLock: {
				if(!checkConnected(device)) return;
				// The lock status is requested while the progress dialog waits. A matching unlock
				// broadcast opens LockActivity, and otherwise the 8-second chain ends in
				// onLockStatusTimeout. Whichever path dismisses the dialog triggers
				// onLockDialogDismissed, which drops both the receiver and the pending timeout.
				progressDialog.show(getResources().getString(R.string.getting_lock_status), true);
				context.registerReceiver(unlockReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.unlock"));
				progressDialog.setOnDismissListener(this::onLockDialogDismissed);
				deviceService.getLockStatus(device.getAddress());
				lockStatusSubscription = rx.g_2.b(true)
						.e(8L, TimeUnit.SECONDS).d(rx.h.c_2.e())
						.a(rx.a.b.a_2.a())
						.b(this::onLockStatusTimeout, Timber::e);
				break;
			}
			case weigh: {
				if(!checkConnected(device)) return;
				context.startActivity(WeighGuide1Activity.createIntent(context, device));
				break;
			}
			// Two targets: image 1 always disables the alert and image 2 always selects STATIC.
			// The drawables only show which one is current, so image 1 reads as on whenever the
			// mode is not STATIC.
			case alertStatic: {
			    mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);

				String functionTitle = getResources().getString(R.string.slider_anti_theft);
				String functionDesc = getResources().getString(R.string.slider_anti_theft_desc);
				Device.AlertMode mode = device.getAlertMode();
				String desc;
				switch (mode) {
					case STATIC:
						mTargetImage1.setImageResource(R.drawable.ic_slider_off);
						mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_on);
						desc = getResources().getString(R.string.slider_anti_theft_desc_static);
						break;
					default:
						mTargetImage1.setImageResource(R.drawable.ic_slider_on);
						mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_off);
						desc = getResources().getString(R.string.slider_anti_theft_desc_off);
						break;
				}
				mTargetImage1.setOnClickListener(view -> onStaticOffClick(view));
				mTargetImage2.setOnClickListener(view -> onStaticOnClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				// The description appears after the panel fades in: it is hidden now and faded
				// back in later by hideViewDelayed.
				hideViewDelayed(mFunctionDesc);
				break;
			}
			case alertTransit: {
				mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);
				String functionTitle = getResources().getString(R.string.slider_anti_theft);
				String functionDesc = getResources().getString(R.string.slider_anti_theft_desc);
				Device.AlertMode mode = device.getAlertMode();
				String desc;
				switch (mode) {
					case TRANSIT:
						mTargetImage1.setImageResource(R.drawable.ic_slider_off);
						mTargetImage2.setImageResource(R.drawable.ic_slider_transit_mode_on);
						desc = getResources().getString(R.string.slider_anti_theft_desc_transit);
						break;
					default:
						mTargetImage1.setImageResource(R.drawable.ic_slider_on);
						mTargetImage2.setImageResource(R.drawable.ic_slider_transit_mode_off);
						desc = getResources().getString(R.string.slider_anti_theft_desc_off);
						break;
				}
				mTargetImage1.setOnClickListener(view -> onTransitOffClick(view));
				mTargetImage2.setOnClickListener(view -> onTransitOnClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				hideViewDelayed(mFunctionDesc);
				break;
            }
			// Three targets, for off, STATIC and TRANSIT. Any mode other than STATIC or TRANSIT
			// shows both modes off and the off text.
			case alertStaticTransit: {
				mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);
				mTargetImage3.setVisibility(View.VISIBLE);
				String functionTitle = getResources().getString(R.string.slider_anti_theft);
				String functionDesc = getResources().getString(R.string.slider_anti_theft_desc);
				Device.AlertMode mode = device.getAlertMode();
				String desc;
				switch (mode) {
					case STATIC:
						mTargetImage1.setImageResource(R.drawable.ic_slider_off);
						mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_on);
						mTargetImage3.setImageResource(R.drawable.ic_slider_transit_mode_off);
						desc = getResources().getString(R.string.slider_anti_theft_desc_static);
						break;
					case TRANSIT:
						mTargetImage1.setImageResource(R.drawable.ic_slider_off);
						mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_off);
						mTargetImage3.setImageResource(R.drawable.ic_slider_transit_mode_on);
						desc = getResources().getString(R.string.slider_anti_theft_desc_transit);
						break;
					default:
						mTargetImage1.setImageResource(R.drawable.ic_slider_on);
						mTargetImage2.setImageResource(R.drawable.ic_slider_static_mode_off);
						mTargetImage3.setImageResource(R.drawable.ic_slider_transit_mode_off);
						desc = getResources().getString(R.string.slider_anti_theft_desc_off);
						break;
				}
				mTargetImage1.setOnClickListener(view -> onStaticTransitOffClick(view));
				mTargetImage2.setOnClickListener(view -> onStaticTransitStaticClick(view));
				mTargetImage3.setOnClickListener(view -> onStaticTransitTransitClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				hideViewDelayed(mFunctionDesc);
				break;
			}
			// If anti-loss is enabled but the distance is not LONG, image 2 still shows long as
			// off and the off text appears, even though image 1 shows the switch as on.
			case antilossLong: {
				mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);

				Device.Distance distance = device.getDistance();
				boolean isOn = device.isAntilostEnabled();
				String functionTitle = getResources().getString(R.string.slider_anti_loss);
				String functionDesc = getResources().getString(R.string.slider_anti_loss_desc);
				String desc;
				if(!isOn) {
					mTargetImage1.setImageResource(R.drawable.ic_slider_on);
					mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
					desc = getResources().getString(R.string.slider_anti_loss_desc_off);
				} else {
					mTargetImage1.setImageResource(R.drawable.ic_slider_off);
					if(distance == Device.Distance.LONG) {
						mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
						desc = getResources().getString(R.string.slider_anti_loss_desc_long);
					} else {
						mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
						desc = getResources().getString(R.string.slider_anti_loss_desc_off);
					}
				}
				mTargetImage1.setOnClickListener(view -> onAntilossLongOffClick(view));
				mTargetImage2.setOnClickListener(view -> onAntilossLongOnClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				hideViewDelayed(mFunctionDesc);
				break;
			}
			// When enabled, any distance other than MIDDLE shows LONG as the active one, so a
			// SHORT or PASSIVE distance appears as long on this page.
			case antilossLongMiddle: {
				mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);
				mTargetImage3.setVisibility(View.VISIBLE);

				Device.Distance distance = device.getDistance();
				boolean isOn = device.isAntilostEnabled();
				String functionTitle = getResources().getString(R.string.slider_anti_loss);
				String functionDesc = getResources().getString(R.string.slider_anti_loss_desc);

				String desc;
				if(!isOn) {
					mTargetImage1.setImageResource(R.drawable.ic_slider_on);
					mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
					mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
					desc = getResources().getString(R.string.slider_anti_loss_desc_off);
				} else {
					mTargetImage1.setImageResource(R.drawable.ic_slider_off);
					if(distance == Device.Distance.MIDDLE) {
						mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_on);
						mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
						desc = getResources().getString(R.string.slider_anti_loss_desc_middle);
					} else {
						mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
						mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
						desc = getResources().getString(R.string.slider_anti_loss_desc_long);
					}
				}
				mTargetImage1.setOnClickListener(view -> onAntilossLongMiddleOffClick(view));
				mTargetImage2.setOnClickListener(view -> onAntilossMiddleOnClick(view));
				mTargetImage3.setOnClickListener(view -> onAntilossLongMiddleLongClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				hideViewDelayed(mFunctionDesc);
				break;
			}
			// Here image 4 is the off switch and images 1 to 3 are short, middle and long. An
			// enabled distance outside those three, such as PASSIVE, leaves images 1 to 3 on
			// whatever resource they last held.
			case antilossLongMiddleShort: {
				mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);
				mTargetImage3.setVisibility(View.VISIBLE);
				mTargetImage4.setVisibility(View.VISIBLE);

				Device.Distance distance = device.getDistance();
				boolean isOn = device.isAntilostEnabled();
				String functionTitle = getResources().getString(R.string.slider_anti_loss);
				String functionDesc = getResources().getString(R.string.slider_anti_loss_desc);
				String desc;
				if(!isOn) {
					mTargetImage4.setImageResource(R.drawable.ic_slider_on);
					mTargetImage1.setImageResource(R.drawable.ic_slider_anti_loss_short_off);
					mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
					mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
					desc = getResources().getString(R.string.slider_anti_loss_desc_off);
				} else {
					mTargetImage4.setImageResource(R.drawable.ic_slider_off);
					switch (distance) {
						case SHORT:
							mTargetImage1.setImageResource(R.drawable.ic_slider_anti_loss_short_on);
							mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
							mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
							desc = getResources().getString(R.string.slider_anti_loss_desc_short);
							break;
						case MIDDLE:
							mTargetImage1.setImageResource(R.drawable.ic_slider_anti_loss_short_off);
							mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_on);
							mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
							desc = getResources().getString(R.string.slider_anti_loss_desc_middle);
							break;
						case LONG:
							mTargetImage1.setImageResource(R.drawable.ic_slider_anti_loss_short_off);
							mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_middle_off);
							mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
							desc = getResources().getString(R.string.slider_anti_loss_desc_long);
							break;
						default:
							break;
					}
				}
				mTargetImage4.setOnClickListener(view -> onAntilossShortMiddleOffClick(view));
				mTargetImage1.setOnClickListener(view -> onAntilossShortClick(view));
				mTargetImage2.setOnClickListener(view -> onAntilossShortMiddleMiddleClick(view));
				mTargetImage3.setOnClickListener(view -> onAntilossShortMiddleLongClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				// On this page the general anti-loss description is put in the panel after the
				// per-distance drawables are chosen.
				functionTitle = getResources().getString(R.string.slider_anti_loss);
				functionDesc = getResources().getString(R.string.slider_anti_loss_desc);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(functionDesc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				hideViewDelayed(mFunctionDesc);
				break;
			}
			// Passive pages use the passive text resources. When enabled, any distance other than
			// PASSIVE is shown as the active long mode.
			case antilossLongPassive: {
				mFunctionDesc.setVisibility(View.INVISIBLE);
				mTargetImage1.setVisibility(View.VISIBLE);
				mTargetImage2.setVisibility(View.VISIBLE);
				mTargetImage3.setVisibility(View.VISIBLE);

				Device.Distance distance = device.getDistance();
				boolean isOn = device.isAntilostEnabled();
				String functionTitle = getResources().getString(R.string.slider_anti_loss);
				String functionDesc = getResources().getString(R.string.slider_anti_loss_passive_desc);
				String desc;
				if(!isOn) {
					mTargetImage1.setImageResource(R.drawable.ic_slider_on);
					mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_passive_off);
					mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
					desc = getResources().getString(R.string.slider_anti_loss_passive_desc_off);
				} else {
					mTargetImage1.setImageResource(R.drawable.ic_slider_off);
					if(distance == Device.Distance.PASSIVE) {
						mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_passive_on);
						mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_off);
						desc = getResources().getString(R.string.slider_anti_loss_passive_desc_passive);
					} else {
						mTargetImage2.setImageResource(R.drawable.ic_slider_anti_loss_passive_off);
						mTargetImage3.setImageResource(R.drawable.ic_slider_anti_loss_long_on);
						desc = getResources().getString(R.string.slider_anti_loss_passive_desc_active);
					}
				}
				mTargetImage1.setOnClickListener(view -> onAntilossPassiveOffClick(view));
				mTargetImage2.setOnClickListener(view -> onAntilossPassiveOnClick(view));
				mTargetImage3.setOnClickListener(view -> onAntilossPassiveLongClick(view));
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				mFunctionTitle.setText(functionTitle);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				hideViewDelayed(mFunctionDesc);
				break;
			}
			// An expired SIM goes straight to payment. Otherwise the web map opens when the
			// session is valid or Google Play services are unavailable, and the native map
			// otherwise; true here and false for lastInfo is the only difference between the two.
			case locate:
				if(Device.isSimCardExpired(device)) {
					onPaymentClick();
				} else {
					if(AppConstants.isSessionValid(this.context) || !CommonUtils.isGooglePlayServicesAvailable2(this.context)) {
						Intent intent = WebMapActivity.newIntent(this.context, device, true);
						this.context.startActivity(intent);
					} else {
						Intent intent = GoogleMapLineActivity.newIntent(this.context, device, true);
						this.context.startActivity(intent);
					}
				}

				break;
			case lastInfo:
				if(AppConstants.isSessionValid(this.context) || !CommonUtils.isGooglePlayServicesAvailable2(this.context)) {
					Intent intent = WebMapActivity.newIntent(this.context, device, false);
					this.context.startActivity(intent);
				} else {
					Intent intent = GoogleMapLineActivity.newIntent(this.context, device, false);
					this.context.startActivity(intent);
				}
				break;
			// Usage is reported before the alarm command, so it gets counted even if the command
			// fails. On success a dialog shows the alarm image, and closing it silences the alarm.
			case findIt:
			    if(!checkConnected(device)) return;
				remoteService.reportUsageForAddress(UsageEvent.findIt, device.getAddress());
				deviceService.setAlarmMode(device, Device.Alarm.WARNING)
						.a(rx.a.b.a_2.a())
						.b(value -> showFindItDialog(value),
								e -> onFindItError(e));
				break;
			// Opens a portrait QR scanner with beep off. The scan comes back to onActivityResult
			// under IntentIntegrator.REQUEST_CODE.
			case sos:
			    if(!checkConnected(device)) return;
				IntentIntegrator integrator = new IntentIntegrator(this);
				integrator.setOrientationLocked(true);
				integrator.setBeepEnabled(false);
				integrator.setCaptureActivity(ScanQRCodeActivity.class);
				integrator.setBarcodeImageEnabled(true)
						.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).initiateScan();
				break;
			case remote:
				mLLToggleLocateMode.setVisibility(View.VISIBLE);
				mToggleSwitch.setVisibility(View.VISIBLE);
				// The toggle uses 1 for maxFrequency and 0 for every other locate mode, and the
				// listener maps index 0 to onLocationChange and 1 to maxFrequency.
				final int locateModePosition = device.getLocateMode() == Device.LocateMode.maxFrequency ? 1 : 0;
				mToggleSwitch.a(locateModePosition,false);
				mToggleSwitch.setOnToggleSwitchChangeListener(new belka.us.androidtoggleswitch.widgets.a_2.b_2 (){
					@Override
					public void a(int index, boolean isChecked) {
						// locateModePosition is captured once when the page is built, so an error
						// or a cancel resets the toggle to the mode the page opened with, not to
						// the last successful change.
						locateModeSubscription = remoteService.productRemoteLocate(device.getAddress()
								, (index == 0 ?
										Device.LocateMode.onLocationChange :
										Device.LocateMode.maxFrequency))
								.d(rx.h.c_2.e())
								.a(rx.a.b.a_2.a())
								.b(this::onLocateModeSuccess, e -> onLocateModeError(locateModePosition, e));
						// The waiting dialog is cancelable. Cancelling unsubscribes the request,
						// shows the failure dialog and resets the toggle, even if the device later
						// received the change.
						locateModeDialog.show(getResources().getString(R.string.dialog_locate_mode_modifing), true);
						locateModeDialog.setOnCancelListener(di -> onLocateModeCancel(locateModePosition, di));
					}

					// The toggle is set from the mode the server reports, not from the tapped
					// index. The device is then saved, and only after that save are the locate
					// parameters written to the device.
					private void onLocateModeSuccess(ProductRemoteResponse response) {
						locateModeDialog.dismiss();
						int index = (response.locateMode == Device.LocateMode.maxFrequency) ? 1 : 0;
						mToggleSwitch.a(index,false);
						device.setLocateMode(response.locateMode);
						remoteService.updateDevice(device)
								.b(this::onLocateModeSaved, Timber::e);
					}
					private void onLocateModeSaved(DeviceEntity deviceEntity) {
						deviceService.writeLocateParameters(device);
					}
					private void onLocateModeError(int locateModePosition, Throwable e) {
						locateModeDialog.dismiss();
						String message = getResources().getString(R.string.dialog_locate_mode_failed);
						String button = getResources().getString(R.string.dialog_locate_mode_ok);
						DialogHelper.showPositiveDialog(DeviceFunctionSlider2Activity.this, message, button, true, hidden -> onLocateErrorDismissed(hidden));
						mToggleSwitch.a(locateModePosition,false);
					}

					private void onLocateModeCancel(int locateModePosition, DialogInterface di) {
						CommonUtils.unsubscribeSafely(locateModeSubscription);
						String message = getResources().getString(R.string.dialog_locate_mode_failed);
						String button = getResources().getString(R.string.dialog_locate_mode_ok);
						DialogHelper.showPositiveDialog(DeviceFunctionSlider2Activity.this, message, button, true, hidden -> onLocateCancelDismissed(hidden));
						mToggleSwitch.a(locateModePosition,false);
					}
				});
				mIvOperationBack.setVisibility(View.VISIBLE);
				mIvOperationBack.setClickable(true);
				mLayouOperation.setClickable(true);
				String function = getResources().getString(R.string.slider_locate_mode);
				String desc = getResources().getString(R.string.slider_locate_mode_desc);
				mFunctionTitle.setText(function);
				mFunctionDesc.setText(desc);
				onDialogDismissed2(false);
				showView(mLayouOperation);
				break;
			case debug:
				if(!checkConnected(device)) return;
                // The debug entry exists only for beta users and starts a locate test for this
                // address.
                deviceService.startLocateTest(device.getAddress());
                break;
			default:
		}
	}

	private static void onLocateCancelDismissed(boolean hidden) {

	}

	private static void onLocateErrorDismissed(boolean hidden) {

	}

	private void onLockDialogDismissed(DialogInterface di) {
		CommonUtils.unregisterReceiverSafely(context, unlockReceiver);
		if (lockStatusSubscription != null && !lockStatusSubscription.isUnsubscribed())
			lockStatusSubscription.unsubscribe();
	}

	/**
	 * Acts only while the lock progress dialog is showing and the MAC matches this device, so an
	 * unlock broadcast that arrives after the timeout or for another device does nothing.
	 */
	private BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.unlock")) {
				if (device != null && progressDialog != null && progressDialog.isShowing()) {
					String macAddress = intent.getStringExtra("macAddress");
					if (device.getAddress().equals(macAddress)) {
						Context activityContext = DeviceFunctionSlider2Activity.this.context;
						activityContext.startActivity(LockActivity.newIntent(activityContext, device));
						progressDialog.dismiss();
					}
				}
			}
		}
	};

	private rx.o lockStatusSubscription;

	/**
	 * The isShowing check keeps a late timeout from showing the failure dialog after the unlock
	 * broadcast has already handled the request.
	 */
	private void onLockStatusTimeout(Boolean b) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			String title = context.getResources().getString(R.string.failed_to_get_lock_status);
			String okText = context.getResources().getString(R.string.normal_ok);
			DialogHelper.showPositiveDialog(context, title, okText, true, DeviceFunctionSlider2Activity::onRetryDismissed);
		}
	}
	
	/**
	 * Every target handler sends its command only while connected, but hides the panel either way,
	 * so a tap while disconnected just closes the panel after the Snackbar.
	 */
	private void onStaticTransitOffClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.DISABLED);
		hideOperationPanel();
	}
	
	private void onStaticTransitStaticClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.STATIC);
		hideOperationPanel();
	}
	
	private void onStaticTransitTransitClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.TRANSIT);
		hideOperationPanel();
	}
	
	private void onStaticOffClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.DISABLED);
		hideOperationPanel();
	}
	
	private void onStaticOnClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.STATIC);
		hideOperationPanel();
	}
	
	private void onTransitOffClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.DISABLED);
		hideOperationPanel();
	}
	
	private void onTransitOnClick(View view) {
		if(checkConnected(device)) applyAlertMode(Device.AlertMode.TRANSIT);
		hideOperationPanel();
	}
	
	/**
	 * Every anti-loss off handler passes LONG together with false, so turning anti-loss off also
	 * stores LONG as the device's distance.
	 */
	private void onAntilossLongMiddleOffClick(View view) {
		if(checkConnected(device)) applyAntilossMode(false, Device.Distance.LONG);
		hideOperationPanel();
	}
	
	private void onAntilossMiddleOnClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.MIDDLE);
		hideOperationPanel();
	}
	
	private void onAntilossLongMiddleLongClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.LONG);
		hideOperationPanel();
	}
	
	private void onAntilossPassiveOffClick(View view) {
		if(checkConnected(device)) applyAntilossMode(false, Device.Distance.LONG);
		hideOperationPanel();
	}

	private void onAntilossPassiveOnClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.PASSIVE);
		hideOperationPanel();
	}

	private void onAntilossPassiveLongClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.LONG);
		hideOperationPanel();
	}
	
	private void onAntilossLongOffClick(View view) {
		if(checkConnected(device)) applyAntilossMode(false, Device.Distance.LONG);
		hideOperationPanel();
	}
	
	private void onAntilossLongOnClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.LONG);
		hideOperationPanel();
	}
	
	private void onAntilossShortMiddleOffClick(View view) {
		if(checkConnected(device)) applyAntilossMode(false, Device.Distance.LONG);
		hideOperationPanel();
	}
	
	private void onAntilossShortClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.SHORT);
		hideOperationPanel();
	}
	
	private void onAntilossShortMiddleMiddleClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.MIDDLE);
		hideOperationPanel();
	}
	
	private void onAntilossShortMiddleLongClick(View view) {
		if(checkConnected(device)) applyAntilossMode(true, Device.Distance.LONG);
		hideOperationPanel();
	}

	/**
	 * The dialog loads the alarm image from the device's resource URL, and cancelling it calls
	 * onFindItDialogCancel to send the silence command.
	 */
	private void showFindItDialog(DeviceEntity value) {
		DialogHelper.showMessageDialog(
				context, getFindItSvgUrl(),
				this::onFindItDialogCancel);
	}

	private void onFindItDialogCancel() {
		silenceFindItAlarm();
	}

	private static void onFindItError(Throwable e) {
		Timber.e(e,"on Click findIt error");
	}
	
	/**
	 * The fade-out runs only when the panel is visible, and its end callback runs resetControls,
	 * so a hidden panel comes back with no target images.
	 */
	private void hideOperationPanel() {
		if(mLayouOperation.getVisibility() == View.VISIBLE) {
			hideView(mLayouOperation);
		}
		onDialogDismissed2(true);
	}
	
	/**
	 * Resets every per-function control to GONE, hides the delete icon and makes the operation
	 * layout unclickable. Each page then re-enables only what it uses.
	 */
	private void resetControls() {
		mBtnCheckUpdate.setVisibility(View.GONE);
		mTargetImage1.setVisibility(View.GONE);
		mTargetImage2.setVisibility(View.GONE);
		mTargetImage3.setVisibility(View.GONE);
		mTargetImage4.setVisibility(View.GONE);
		mLLSeekBar.setVisibility(View.GONE);
		mLLToggleLocateMode.setVisibility(View.GONE);
		mSensitivityBar.setVisibility(View.GONE);
		sbSensitivity.setVisibility(View.GONE);
		mIvOperationBack.setVisibility(View.GONE);
		mLayouOperation.setClickable(false);
		mIvDelete.setVisibility(View.GONE);
	}
	
	/**
	 * The series falls back to the device name when it is empty. The IMEI row appears only when an
	 * IMEI is present, and the firmware row only when a firmware value exists.
	 */
	private void setItemInfoVisible(boolean visible) {
		if(visible) {
			onDialogDismissed2(false);
			resetControls();
			mBtnCheckUpdate.setVisibility(View.VISIBLE);
			mIvDelete.setVisibility(View.VISIBLE);
			showView(mLayoutItemInfo);
			String series = device.getSeriesString();
			if(TextUtils.isEmpty(series)) {
				series = device.getName();
			}
			mTvDeviceName.setText(device.getName());
			mTvDeviceSeries.setText(series);
			mTvDeviceSeries2.setText(series);
			if(device.getFirmware() != null) {
				mTvDeviceVersion.setText(context.getResources().getString(R.string.firmware_version) + "  " + device.getFirmware());
				if(device.getFirmware() >= 2) {
					mBtnCheckUpdate.setVisibility(View.VISIBLE);
				}
			}
			mTvDeviceBattery.setText(context.getResources().getString(R.string.item_info_battery) + "  " + CommonUtils.formatBatteryStatus(this, device));
			mTvDeviceMacAddress.setVisibility(View.VISIBLE);
			mTvDeviceMacAddress.setText("MAC:  "+device.getAddress());
			if(!TextUtils.isEmpty(device.getImei())) {
				mTvDeviceImei.setVisibility(View.VISIBLE);
				mTvDeviceImei.setText("IMEI:  "+device.getImei());
			} else {
				mTvDeviceImei.setVisibility(View.GONE);
			}
		} else {
			onDialogDismissed2(true);
			if(mLayoutItemInfo.getVisibility() == View.VISIBLE) {
				hideView(mLayoutItemInfo);
			}
		}
	}

	/**
	 * Appends a fixed file name to the device's resource URL, with no separator check, so the base
	 * must not end in a slash to avoid a doubled one.
	 */
	private String getFindItSvgUrl() {
		return device.getResourceUrl() + "/findIt_alarm.svg";
	}

	private void silenceFindItAlarm() {
		deviceService.setAlarmMode(device, Device.Alarm.SILENCE)
				.b(DeviceFunctionSlider2Activity::onFindItCancelled,
						DeviceFunctionSlider2Activity::onFindItCancelError);
	}

	private static void onFindItCancelled(DeviceEntity value) {
		Timber.e("on Click findIt cancel complete");
	}

	private static void onFindItCancelError(Throwable e) {
		Timber.e("on Click findIt cancel error :" + e.getMessage());
	}
	
	/**
	 * Checks the entity passed in, not the connected field. When it is not connected it shows a
	 * Snackbar anchored to the back button and returns false.
	 */
	private boolean checkConnected(DeviceEntity device) {
		if(device.getConnectionState() == Device.ConnectionState.CONNECTED) {
			return true;
		}
		Snackbar.make(mIvBack, R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
		return false;
	}

	/**
	 * STATIC and TRANSIT need a battery level of at least 15: at 14 only a toast appears and
	 * nothing is sent, while at 15 the command goes out. DISABLED is never blocked. Usage is
	 * reported before the command, whatever its outcome.
	 */
	private void applyAlertMode(Device.AlertMode mode) {
		Timber.d("Alert mode = %s", mode);
		UsageEvent event = UsageEvent.alertOff;
		switch (mode) {
			case STATIC:
				if (device.getBatteryLevel() < 15) {
					ToastUtils.show(context, context.getResources().getString(R.string.low_battery_can_not_change_alert_mode));
					return;
				}
				event = UsageEvent.alertStatic;
				break;
			case TRANSIT:
				if (device.getBatteryLevel() < 15) {
					ToastUtils.show(context, context.getResources().getString(R.string.low_battery_can_not_change_alert_mode));
					return;
				}
				event = UsageEvent.alertDynamic;
				break;
			case DISABLED:
				event = UsageEvent.alertOff;
				break;
			default:
				break;
		}
		remoteService.reportUsageForAddress(event, device.getAddress());
		deviceService.setAlertMode(device, mode)
				.a(rx.a.b.a_2.a())
				.b(value -> onAlertModeChanged(mode, value),
						e -> onAlertModeError(e));
	}

	private static void onAlertModeChanged(Device.AlertMode mode, DeviceEntity value) {
		Timber.e("Change alert success: %s", mode);
	}

	private void onAlertModeError(Throwable e) {
		Timber.e(e, "update db alert error");
		Snackbar.make(mIvBack, context.getResources().getString(R.string.failed_to_change_alert_mode), Snackbar.LENGTH_SHORT).show();
	}
	
	/**
	 * The local entity is changed before any command is sent. When enabling, the distance is sent
	 * first and anti-loss is switched on only after that succeeds; when disabling, a single
	 * command switches it off.
	 */
	private void applyAntilossMode(boolean enabled, Device.Distance distance) {
		if(!checkConnected(device)) return;
		device.setAntilostEnabled(enabled);
		device.setDistance(distance);
		UsageEvent event = null;
		if(enabled) {
			switch (distance) {
				case SHORT: event = UsageEvent.antilossShort; break;
				case MIDDLE: event = UsageEvent.antilossMiddle; break;
				case PASSIVE: event = UsageEvent.antilossPassive; break;
				case LONG: event = UsageEvent.antilossLong; break;
			}
			remoteService.reportUsageForAddress(event, device.getAddress());
			deviceService.setDistanceLong(device, distance)
					.a(rx.a.b.a_2.a()).b(value -> onDistanceChanged(distance, value),
							e -> onDistanceError(e));
		} else {
			remoteService.reportUsageForAddress(UsageEvent.antilossOff, device.getAddress());
			deviceService.setAntilostEnabled(device, false)
					.b(DeviceFunctionSlider2Activity::onAlarmOff,
							DeviceFunctionSlider2Activity::onAlarmOffError);
		}
	}
	
	/**
	 * Enabling runs on the entity returned by the distance command, so it never starts if setting
	 * the distance failed.
	 */
	private void onDistanceChanged(Device.Distance distance, DeviceEntity value) {
		Timber.e("Change distance success: %s", distance.name());
		deviceService.setAntilostEnabled(value, true)
				.b(DeviceFunctionSlider2Activity::onAlarmSaved,
						Timber::e);
	}

	private void onDistanceError(Throwable e) {
		Timber.e(e, "update db distance error");
		Snackbar.make(mIvBack, "Fail to change distance", Snackbar.LENGTH_SHORT).show();
	}

	private static void onAlarmOff(DeviceEntity value) {
		Timber.e("update db onOffAlarm success");
	}

	private static void onAlarmOffError(Throwable e) {
		Timber.e(e, "update db onOffAlarm error");
	}

	/**
	 * Clears any running animation, then fades in over 300 ms and keeps the final alpha.
	 */
	private void showView(View view) {
		if (view != null) {
			view.clearAnimation();
			view.setVisibility(View.VISIBLE);

			final Animation animation = new AlphaAnimation(0, 1);
			animation.setDuration(300);
			animation.setFillAfter(true);
			view.startAnimation(animation);
		}
	}

	/**
	 * The view becomes invisible at once and is faded back in when the one-second chain emits. An
	 * error there is only handled by onLockError.
	 */
	private void hideViewDelayed(View view) {
		view.clearAnimation();
		view.setVisibility(View.INVISIBLE);
		rx.g_2.b(1L, TimeUnit.SECONDS).d(rx.h.c_2.e())
				.a(rx.a.b.a_2.a())
				.b(aLong -> onHideDelayFinished(view, aLong),
						e -> onLockError(e));
	}

	private void onHideDelayFinished(View view, Long aLong) {
		showView(view);
	}

	/**
	 * Fades out over 300 ms and then sets GONE and calls resetControls. Because both the operation
	 * panel and the info card go through here, hiding either one clears every per-function
	 * control.
	 */
	private void hideView(View view) {
		if (view != null) {
			view.clearAnimation();

			final Animation animation = new AlphaAnimation(1, 0);
			animation.setDuration(300);
			animation.setFillAfter(true);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					view.setVisibility(View.GONE);
					resetControls();
				}
			});
			view.startAnimation(animation);
		}
	}

	/**
	 * Scrolls to the first entry in list order that matches the requested type. alarm matches only
	 * antilossLong and antilossLongMiddle, alert matches any of the three alert types, and lock
	 * matches luggageLock. Nothing happens without the extra or without a match.
	 */
	private void scrollToRequestedFunction() {
		DeviceFunctionActivity.SwitchOnType switchOnType;
		if (getIntent().hasExtra("data_function_switch_on_type")) {
			switchOnType = (DeviceFunctionActivity.SwitchOnType) getIntent()
					.getSerializableExtra("data_function_switch_on_type");
		} else {
			switchOnType = null;
		}
		if (mRecyclerView != null && switchOnType != null) {
			for (int i = 0; i < functionTypes.size(); i++) {
				FunctionType type = functionTypes.get(i);
				if (switchOnType == DeviceFunctionActivity.SwitchOnType.alarm
						&& (type == FunctionType.antilossLong || type == FunctionType.antilossLongMiddle)) {
					mRecyclerView.smoothScrollToPosition(i);
					return;
				}
				if (switchOnType == DeviceFunctionActivity.SwitchOnType.alert && (type == FunctionType.alertStatic
						|| type == FunctionType.alertTransit || type == FunctionType.alertStaticTransit)) {
					mRecyclerView.smoothScrollToPosition(i);
					return;
				}
				if (switchOnType == DeviceFunctionActivity.SwitchOnType.lock && type == FunctionType.luggageLock) {
					mRecyclerView.smoothScrollToPosition(i);
					return;
				}
			}
		}
	}

	/**
	 * Picks the background whose height-to-width ratio is the smallest one not below the screen's.
	 * For 720x1400 the ratio is 1.944, so 18_9 (2.0) is used; for 1080x2400 the ratio is 2.22,
	 * which is above every option, so the largest lower one, 19.5_9, is used.
	 */
	private void loadBackground() {
		try {
			int height = mIvBg.getHeight();
			int width = mIvBg.getWidth();
			if (height == 0 || width == 0) {
				height = deviceStateStore.getScreenHeight();
				width = getResources().getDisplayMetrics().widthPixels;
			}
			Timber.d("display height = " + height);
			Timber.d("display width = " + width);
			float screenRatio = height * 1.0f / width;
			Timber.d("screenDisplayRatio = " + screenRatio);
			List<String> backgrounds = new ArrayList<>();
			backgrounds.add("/16_9.png");
			backgrounds.add("/17_9.png");
			backgrounds.add("/18_9.png");
			backgrounds.add("/19.5_9.png");
			Iterator<String> iterator = backgrounds.iterator();
			// pick the smallest ratio not below the screen's, else the largest one below it
			String upperUrl = "";
			String lowerUrl = "";
			float lowerRatio = 0f;
			float upperRatio = 0f;
			while (iterator.hasNext()) {
				String url = iterator.next();
				String name = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf(".png"));
				// The ratio is read from the file name. For example, "19.5_9" splits into 19.5 and
				// 9, which gives about 2.167.
				float ratio = Float.valueOf(name.split("_")[0]) / Float.valueOf(name.split("_")[1]);
				if (ratio >= screenRatio) {
					if (upperRatio == 0f || ratio < upperRatio) {
						upperRatio = ratio;
						upperUrl = url;
					}
				} else if (lowerRatio == 0f || ratio > lowerRatio) {
					lowerRatio = ratio;
					lowerUrl = url;
				}
			}
			if (TextUtils.isEmpty(upperUrl)) {
				upperUrl = lowerUrl;
			}
			Timber.d("finalUrl = " + upperUrl);
			// Maps the chosen name to a bundled drawable. Any name other than the first three,
			// including the 19.5 one, falls to bg_195_9.
			int drawableId = upperUrl.equals("/16_9.png") ? R.drawable.bg_16_9
					: upperUrl.equals("/17_9.png") ? R.drawable.bg_17_9
					: upperUrl.equals("/18_9.png") ? R.drawable.bg_18_9 : R.drawable.bg_195_9;
			final int targetHeight = height;
			final int targetWidth = width;
			com.bumptech.glide.l.a(this).load(Integer.valueOf(drawableId)).asBitmap().into(new com.bumptech.glide.g.b.j_2<Bitmap>() {
				@Override
				public void a(Bitmap bitmap, com.bumptech.glide.g.a.e_2<? super Bitmap> animation) {
					// Keeps the top part of the bitmap that matches the target aspect, using
					// integer math. Example: a 1080x2400 bitmap for a 1080x2160 target gives
					// 1080*2160/1080 = 2160 rows. If the result is taller than the bitmap, the
					// full height is used.
					int scaledHeight = bitmap.getWidth() * targetHeight / targetWidth;
					int cropHeight = scaledHeight > bitmap.getHeight() ? bitmap.getHeight() : scaledHeight;
					Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), cropHeight);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// The cropped bitmap is encoded as a PNG and loaded again from bytes into
					// mIvBg, which fades in, provided the view is still bound.
					cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
					byte[] bytes = stream.toByteArray();
					com.bumptech.glide.l.a(DeviceFunctionSlider2Activity.this).load(bytes).dontAnimate()
							.into(new com.bumptech.glide.g.b.j_2<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
						@Override
						public void a(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable,
								com.bumptech.glide.g.a.e_2<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
							if (mIvBg != null) {
								mIvBg.setImageDrawable(drawable);
								mIvBg.startAnimation(AnimationUtils.loadAnimation(DeviceFunctionSlider2Activity.this,
										R.anim.fade_in));
							}
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showShowcase(View view) {
		long id = 100008L;
		// The showcase is marked as shown before it appears, so it shows at most once for the key
		// 100008 even if the screen closes early.
		if (!deviceStateStore.getCaseViewShown(id)) {
			deviceStateStore.setCaseViewShown(id);
			new com.c.a.a.m.a_2(this)
					.a(new com.c.a.a.a.k(view))
					.a(getResources().getString(R.string.showcase_view_slider_title))
					.b(getResources().getString(R.string.showcase_view_slider_content))
					.f()
					.g()
					.a(id)
					.c(R.style.CustomShowcaseTheme2)
					.a();
		}
	}

	/**
	 * Uses request code 10001, which onActivityResult handles by displaying the plan data sent
	 * back.
	 */
	public void onPaymentClick() {
		startActivityForResult(PaymentActivity.newIntent(this, this.device, this.dataInfo), 10001);
	}

	private void onDialogDismissed2(boolean b) {
	}

	/**
	 * Returns quietly unless the device exists, is connected, runs on Android N or later, and has
	 * both a batch and a firmware value.
	 */
	private void checkFirmwareUpdate() {
		if (device == null) return;
		if (device.getConnectionState() != Device.ConnectionState.CONNECTED) return;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return;
		}
		if(device.getBatch() == null || device.getFirmware() == null) {
			return;
		}
		firmwareService.checkFirmwareUpdate(device)
		.d(rx.h.c_2.e())
		.a(rx.a.b.a_2.a())
		.b(this::onFirmwareUpdateFound, DeviceFunctionSlider2Activity::onSaveError);
	}
	/**
	 * The update dialog opens only if the screen still exists, an update array came back, and the
	 * device is still connected when the result arrives.
	 */
	private void onFirmwareUpdateFound(String[] ss) {
		if(destroyed) return;
		if (ss == null) return;
		if(device.getConnectionState() != Device.ConnectionState.CONNECTED) {
			return;
		}
		DialogHelper.showConfirmMessageDialog(
				this, getResources().getString(R.string.oad_has_new_firmware), 
				getResources().getString(R.string.oad_update_now_confirm),
				getResources().getString(R.string.oad_update_now_cancel),
				true, b -> onFirmwareUpdateConfirmed(ss, b));
	}

	/**
	 * Unlike the manual check, this download's progress dialog has no cancel listener attached.
	 */
	private void onFirmwareUpdateConfirmed(String[] ss, boolean b) {
		if(b) {
			if (!firmwareService.checkBatteryLevel(device)) {
				return;
			}
			final ProgressDialogHelper progress = new ProgressDialogHelper(this);
			progress.show(getResources().getString(R.string.oad_downloading_firmware));
			firmwareService.downloadFirmware(device.getAddress(), ss)
			.b(f -> onFirmwareDownloadedAuto(progress, f),
					e -> onFirmwareDownloadError(progress, e));
		}
	}
	private void onFirmwareDownloadedAuto(ProgressDialogHelper progress, File f) {
		progress.dismiss();
		OADActivity.startPrepare(this, device.getAddress(), f.getPath(), false);
	}
	private void onFirmwareDownloadError(ProgressDialogHelper progress, Throwable e) {
		progress.dismiss();
		ToastUtils.show(this, getResources().getString(R.string.oad_download_firmware_failed));
	}

	/**
	 * A true result means the device has a locate function. The banner is then shown and the plan
	 * is fetched by the device's IMSI; otherwise the no-info card is shown.
	 */
	private  void loadSimCardState(){
		remoteService.checkLocateFunction(device.getAddress())
				.b(this::onSimStateLoaded,
						Timber::e);


	}
	private void onSimStateLoaded(Boolean isHave){
		if(isHave){
			itemNoInfoCard.setVisibility(View.GONE);
			ratioBanner.setVisibility(View.VISIBLE);
			remoteService.getDataInfo(device.getImsi())
					.d(rx.h.c_2.e())
					.a(rx.a.b.a_2.a())
					.b(this::onDataInfoLoaded, DeviceFunctionSlider2Activity::onLoadError);
		}else{
			ratioBanner.setVisibility(View.GONE);
			itemNoInfoCard.setVisibility(View.VISIBLE);
		}

	}
	private void onDataInfoLoaded(DataInfoResponseData dataInfo){
		showDataInfo(dataInfo);

	}
	private static void onLoadError(Throwable e){
		e.printStackTrace();
	}
	/**
	 * The expiry date is saved to the device before the display is updated, and dataInfo is stored
	 * for onPaymentClick. An expiry and a prepaid duration that are both 0 mean never subscribed;
	 * otherwise the plan counts as active only while the expiry is later than now.
	 */
	private void showDataInfo(DataInfoResponseData dataInfo){
		remoteService.updateDevice(device.setSimCardExpiryDate(dataInfo.expiryDate))
				.b(
						DeviceFunctionSlider2Activity::onDeviceSaved,
						Timber::e);
		this.dataInfo = dataInfo;
		if(dataInfo.expiryDate == 0 && dataInfo.prepaidDuration == 0){
			tvExpiryDate.setText("--/--/----");
			tvStatus.setText(getResources().getString(R.string.payment_subscription_status_not_subscribe));
			tvStatus.setTextColor(getResources().getColor(R.color.red));
			tvExpiryDate.setTextColor(getResources().getColor(R.color.red));
		}else{
			tvExpiryDate.setText((new SimpleDateFormat( "dd/MM/yyyy" )).format(dataInfo.expiryDate));

			if(dataInfo.expiryDate > System.currentTimeMillis()){
				tvStatus.setText(getResources().getString(R.string.payment_subscription_status_activated));
				tvStatus.setTextColor(Color.parseColor("#424B58"));
				tvExpiryDate.setTextColor(Color.parseColor("#424B58"));
			}else{
				tvStatus.setText(getResources().getString(R.string.payment_subscription_status_expired));
				tvStatus.setTextColor(getResources().getColor(R.color.red));
				tvExpiryDate.setTextColor(getResources().getColor(R.color.red));
			}
		}
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			// Formatting and parsing with dd/MM/yyyy cuts both times to midnight in the default
			// time zone, so the difference counts calendar days. An expiry seven calendar days
			// ahead gives 604800000 / 86400000 = 7.
			long currentTime = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis())).getTime();
			long expiryTime = simpleDateFormat.parse(simpleDateFormat.format(dataInfo.expiryDate)).getTime();
			if (expiryTime > currentTime) {
				long daysLeft = (expiryTime - currentTime)/(86400 * 1000);
				// A reminder shows only on day 1, 3, 7, 15 or 30 and only when that day differs
				// from the last stored one. So after the 7-day reminder, day 6 shows nothing and
				// day 3 shows again.
				if(daysLeft != reminderStore.getRemindPayDay(device.getAddress())) {
					int days = Long.valueOf(daysLeft).intValue();
					switch (days) {
						case 1:
						case 3:
						case 7:
						case 15:
						case 30:
							DialogHelper.showCountDialog(
									this, Long.valueOf(daysLeft).intValue(), r -> onPlanReminder(daysLeft, r));

							break;
						default:
							break;
					}
				}

			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}
	private static void onDeviceSaved(DeviceEntity deviceEntity){}
	private static void onSaveError(Throwable e){}
	private static void onLockError(Throwable e){}
	private static void onCancelConfirmed(boolean b){}
	private static void onAlarmSaved(DeviceEntity deviceEntity){}
	private static void onRetryDismissed(boolean b){}
	private static void onRetryConfirmed(boolean b){}

	private void onSetupComplete() {}

	// The storage permission's granted and denied callbacks (DeviceFunctionSlider2Permissions); what
	// the beta users' storage was for is not in the sources.
	void onLoginCancel() {}

	void onDataCleared() {}

	public void onSelectClick() {}

	public void onClickToBack() {}
	
	/**
	 * Opens payment if the user chose to, then records the milestone day either way, so the same
	 * reminder does not come back on the next visit.
	 */
	private void onPlanReminder(long days, boolean select){
		if(select) {
			onPaymentClick();
		}
		int daysLeft = Long.valueOf(days).intValue();
		switch (daysLeft) {
			case 1:
				reminderStore.setRemindPayDay(device.getAddress(), 1);
				break;
			case 3:
				reminderStore.setRemindPayDay(device.getAddress(), 3);
				break;
			case 7:
				reminderStore.setRemindPayDay(device.getAddress(), 7);
				break;
			case 15:
				reminderStore.setRemindPayDay(device.getAddress(), 15);
				break;
			case 30:
				reminderStore.setRemindPayDay(device.getAddress(), 30);
				break;
			default:
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		// Permission results are passed to DeviceFunctionSlider2Permissions, which routes them to
		// the storage callbacks below.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		DeviceFunctionSlider2Permissions.onStoragePermissionResult(this, requestCode, grantResults);
	}
	
	/**
	 * Listens for connection changes. A missing connected extra counts as connected, and
	 * broadcasts for other MAC addresses are ignored.
	 */
	private class ConnectStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed")) {
				boolean connected = intent.getBooleanExtra("connected", true);
				String macAddress = intent.getStringExtra("device_macaddress");
				Timber.d("device: %s %s connected", macAddress, connected? "is" : "is not");
				if (!macAddress.equals(device.getAddress())) return;
				
				// The disconnect dialog is updated on every matching broadcast, but refreshDevice
				// runs only when the state differs from the stored flag, and refreshDevice then
				// updates that flag.
				onDialogDismissed(connected);
				if(DeviceFunctionSlider2Activity.this.connected == connected) return;
				refreshDevice();
			}
		}
	}
}
