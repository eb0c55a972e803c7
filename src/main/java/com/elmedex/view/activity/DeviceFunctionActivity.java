/*
 * Hosts the detail screen for one tracked device: a function list, bottom action buttons, an
 * advertisement banner, an item-info panel, SIM data-plan status, deletion and firmware-update
 * prompts. onCreate reads the device and its function list from the intent, builds the list and
 * banner through onLoginCancel, then checks firmware and SIM status. onResume and two broadcast
 * receivers refresh the device through onLoginStart into bindDevice, which pushes the new entity
 * to the adapter and the disconnect dialog. The fields device, connected, online and
 * disconnectDialog are shared by these paths and updated only on callbacks.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.binding.DeviceFunctionActivityBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.AdvertisementData;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DensityUtil;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.ToastUtils;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.Function;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.adapter.FunctionGrid1Adapter;
import com.elmedex.view.adapter.FunctionGrid2Adapter;
import com.elmedex.view.adapter.FunctionRow1Adapter;
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.view.utils.BannerImageLoader;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

/**
 * Launched through createIntent or createSwitchOnIntent, which place the device and an ArrayList
 * of its functions in the extras; onCreate finishes at once if either is absent.
 */
public class DeviceFunctionActivity extends BaseActivity {
    /**
     * Request code for PaymentActivity; onActivityResult only reads a plan from results carrying
     * this code.
     */
    public static final int REQUEST_CODE_PAYMENT = 10001;
    /**
     * Result extra set to true, with RESULT_OK, after a device is deregistered and removed in
     * unbindDevice.
     */
    public static final String RESULT_DELETE_DEVICE_OK_KEY = "RESULT_DELETE_DEVICE_OK";
    public final static String EXTRA_FUNCTION_LIST = "DATA_FUNCTION";
    public final static String EXTRA_DEVICE = "DATA_DEVICE";
    public final static String EXTRA_SWITCH_ON_MAC_ADDRESS = "data_function_switch_on_macaddress";
    public final static String EXTRA_SWITCH_ON_TYPE = "data_function_switch_on_type";
    /**
     * Read from EXTRA_SWITCH_ON_TYPE in onCreate only when createSwitchOnIntent supplied it;
     * otherwise it stays null.
     */
    public SwitchOnType switchOnType = null;
    @Inject
    public DeviceSyncManager beaconManager;
    @Inject
    public DeviceRepository deviceRepository;
    @Inject
    public FirmwareUpdater firmwareManager;
    @Inject
    public DevicePreferences reminderStore;
    /**
     * Taken from the application component in onCreate rather than injected like the fields above.
     */
    private AppPreferences preferenceStore;
    private DeviceEntity device;
    private List<Function> functions;
    @BindView(R.id.rt_function)
    RecyclerView mRecyclerView;
    /**
     * Holds one of three adapter types depending on the device UI type; bindDevice checks which
     * one with instanceof before passing it the refreshed device.
     */
    RecyclerView.Adapter adapter;
    @BindView(R.id.ratio_banner)
    RatioBanner mBanner;
    @BindView(R.id.btn_check_update)
    Button mBtnCheckUpdate;

    /**
     * Last known connection state, set in onCreate and bindDevice; the connection receiver
     * compares against it to decide whether to reload the device.
     */
    private boolean connected = false;
    /**
     * Set in onDestroy so a firmware check finishing late does not open a dialog on a dead
     * activity.
     */
    private boolean destroyed = false;
    private ConnectStatusReceiver connectStatusReceiver = new ConnectStatusReceiver();
    /**
     * State the disconnect dialog currently reflects, starting as true; updateConnectionState
     * toggles the dialog only when this differs from the new state.
     */
    private boolean online = true;
    /**
     * Created lazily the first time a disconnected state is seen and reused afterwards.
     */
    private AlertDialog disconnectDialog;

    @BindView(R.id.item_info)
    LinearLayout mLayoutItemInfo;

    @BindView(R.id.banner)
    RatioBanner ratioBanner;
    @BindView(R.id.item_no_info)
    LinearLayout itemNoInfoCard;

    @BindView(R.id.iv_item_info_back)
    ImageView ivItemInfoBack;

    @BindView(R.id.btn_payment)
    Button btnPay;

    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R.id.tv_device_series)
    TextView mTvDeviceSeries;

    @BindView(R.id.tv_device_series2)
    TextView mTvDeviceSeries2;

    @BindView(R.id.tv_device_version)
    TextView mTvDeviceVersion;

    @BindView(R.id.tv_device_battery)
    TextView mTvDeviceBattery;

    @BindView(R.id.tv_mac_address)
    TextView mTvDeviceMacAddress;

    @BindView(R.id.tv_imei)
    TextView mTvDeviceImei;


    @BindView(R.id.tv_server_expired_date)
    TextView tvExpiryDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Latest data-plan response, kept so onPaymentClick can pass it to the payment screen; null
     * until one loads.
     */
    private DataInfoResponseData planInfo;

    /**
     * Picks the screen by UI type: slider1 and slider2 open their own activities, every other
     * type, including null, opens this one.
     */
    public static Intent createIntent(Context context, DeviceEntity device) {
        Intent intent;
        if (device.getUiType() == UiType.slider1) {
            intent = new Intent(context, DeviceFunctionSliderActivity.class);
        } else if (device.getUiType() == UiType.slider2) {
            intent = new Intent(context, DeviceFunctionSlider2Activity.class);
        } else {
            intent = new Intent(context, DeviceFunctionActivity.class);
        }
        intent.putExtra(EXTRA_DEVICE, device);
        // putParcelableArrayListExtra requires an ArrayList, so the device's functions are copied
        // into one.
        ArrayList<Function> functions = new ArrayList<>();
        for (Function function : device.getFuntions()) {
            functions.add(function);
        }
        intent.putParcelableArrayListExtra(EXTRA_FUNCTION_LIST, functions);
        return intent;
    }

    /**
     * Same routing and extras as createIntent, plus the switch-on type that onCreate reads back
     * into switchOnType.
     */
    public static Intent createSwitchOnIntent(Context context, DeviceEntity device, SwitchOnType type) {
        Intent intent;
        if (device.getUiType() == UiType.slider1) {
            intent = new Intent(context, DeviceFunctionSliderActivity.class);
        } else if (device.getUiType() == UiType.slider2) {
            intent = new Intent(context, DeviceFunctionSlider2Activity.class);
        } else {
            intent = new Intent(context, DeviceFunctionActivity.class);
        }
        intent.putExtra(EXTRA_DEVICE, device);
        ArrayList<Function> functions = new ArrayList<>();
        for (Function function : device.getFuntions()) {
            functions.add(function);
        }
        intent.putParcelableArrayListExtra(EXTRA_FUNCTION_LIST, functions);
        intent.putExtra(EXTRA_SWITCH_ON_TYPE, type);
        return intent;
    }

    private DeviceFunctionActivityBinding binding;
    private DeviceFunctionViewModel viewModel;
    private Subscription subscription;

    /**
     * The order matters: the layout must be set before ButterKnife binds views, and injection must
     * happen before onLoginCancel and loadBanners use deviceRepository.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DeviceFunctionActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_device_function);
        ButterKnife.bind(this);
        AntilossApplication.from(this).getComponent().inject(this);
        preferenceStore = AntilossApplication.from(this).getComponent().getAppPreferences();

        if (getIntent().hasExtra(EXTRA_DEVICE)) {
            device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        }
        if (getIntent().hasExtra(EXTRA_FUNCTION_LIST)) {
            functions = getIntent().getParcelableArrayListExtra(EXTRA_FUNCTION_LIST);
        }
        // The UI type drives the layout choice in onLoginCancel, so a missing device, function
        // list or UI type ends the screen instead of failing later.
        if (device == null || functions == null || device.getUiType() == null) {
            finish();
            return;
        }
        // Seeds the connected flag from the passed device; bindDevice overwrites it once the
        // repository returns a fresh copy.
        this.connected = device.getConnectionState() == Device.ConnectionState.CONNECTED;

        // Both receivers are unregistered in onDestroy; an early finish above returns before
        // registering, so nothing is left to clean then.
        registerReceiver(this.connectStatusReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed"));
        registerReceiver(this.refreshReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.ACTION_REFRESH_DEVICE_UI_IF_NEED"));


        if (getIntent().hasExtra(EXTRA_SWITCH_ON_TYPE))
            switchOnType = (SwitchOnType) getIntent().getSerializableExtra(EXTRA_SWITCH_ON_TYPE);

        // Builds the banner, view model binding and function list; it needs device and functions
        // already read from the intent.
        onLoginCancel();

        // Marks the case view for this id as shown once; later launches find it set and skip the
        // write.
        if (!preferenceStore.getCaseViewShown(100005L)) {
            preferenceStore.setCaseViewShown(100005L);
        }
        this.destroyed = false;
        checkFirmwareOnLaunch();
        loadSimStatus();
    }

    /**
     * Each return to the screen reloads the device from the repository so the list and dialog
     * match current state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onLoginStart();
    }

    /**
     * Receivers are removed and the banner subscription ended before the flag is set, so no
     * callbacks arrive after destruction.
     */
    @Override
    protected void onDestroy() {
        CommonUtils.unregisterReceiverSafely(this, this.connectStatusReceiver);
        CommonUtils.unregisterReceiverSafely(this, this.refreshReceiver);
        CommonUtils.unsubscribeSafely(this.subscription);
        this.destroyed = true;
        super.onDestroy();
    }

    /**
     * Any broadcast with the refresh action reloads the device via onLoginStart.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.ACTION_REFRESH_DEVICE_UI_IF_NEED"))
                onLoginStart();
        }
    };

    /**
     * Only a successful payment result carrying the plan extra is handled; the plan arrives as a
     * JSON string and is parsed with Gson before display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAYMENT && data.hasExtra("DATA_PLAN_RESPONSE_DATA")) {
            final Gson gson = new Gson();
            DataInfoResponseData planInfo = gson.fromJson(data.getStringExtra("DATA_PLAN_RESPONSE_DATA"), DataInfoResponseData.class);
            showPlanInfo(planInfo);

        }
    }

    /**
     * Fetches the stored device matching the current one and hands it to bindDevice; errors are
     * only logged.
     */
    private void onLoginStart() {
        if (device == null) return;
        Timber.d("onDeviceRefresh");
        deviceRepository.findDevice(device)
                .a(mainThread())
                .subscribe(this::bindDevice, Timber::e);
    }

    /**
     * Replaces the current device, recomputes connected, and pushes the new entity into whichever
     * adapter type is active.
     */
    private void bindDevice(DeviceEntity deviceEntity) {
        device = deviceEntity;
        connected = device.getConnectionState() == Device.ConnectionState.CONNECTED;

        if (adapter instanceof FunctionGrid1Adapter) {
            ((FunctionGrid1Adapter) adapter).setDevice(device);
        } else if (adapter instanceof FunctionGrid2Adapter) {
            ((FunctionGrid2Adapter) adapter).setDevice(device);
        } else if (adapter instanceof FunctionRow1Adapter) {
            ((FunctionRow1Adapter) adapter).setDevice(device);
        }

        // Rebuilds the button styles and bottom-button view models from a newly converted function
        // list, so theme color or function changes take effect.
        styleActionButtons(FunctionType.convertFunctionToType(device.getFuntions()));
        updateConnectionState(connected);
    }

    /**
     * The first disconnected state creates the dialog; after that it is shown or dismissed only
     * when the state flips. For example, starting with online true and connected false, the dialog
     * is created, online becomes false and it is shown.
     */
    private void updateConnectionState(boolean connected) {
        if (!connected && disconnectDialog == null) {
            disconnectDialog = DialogHelper.showDismissDialog(DeviceFunctionActivity.this, DeviceFunctionActivity::onDialogDismissed);
        }
        // The dialog is never created while the device stays connected, so a connected state
        // before any disconnect does nothing here.
        if (disconnectDialog != null && online != connected) {
            online = connected;
            runOnUiThread(DeviceFunctionActivity.this::toggleDisconnectDialog);
        }
    }

    /**
     * Runs on the UI thread and assumes disconnectDialog is non-null, which updateConnectionState
     * checks before posting it.
     */
    private void toggleDisconnectDialog() {
        if (online)
            disconnectDialog.dismiss();
        else
            disconnectDialog.show();
    }

    /**
     * Sets up the banner with a five-second cycle, binds a new view model and the device, starts
     * loading banners, then builds the list for the device's UI type.
     */
    private void onLoginCancel() {
        mBanner.setImageLoader(new BannerImageLoader());
        //set the delay time
        mBanner.setDelayTime(5000);

        viewModel = new DeviceFunctionViewModel();
        binding.setViewModel(viewModel);
        binding.setDevice(device);
        loadBanners();

        // The converted list is handed to the chosen setup method, which passes it to the adapter
        // and then to styleActionButtons.
        List<FunctionType> types = FunctionType.convertFunctionToType(functions);

        // Only row1, grid1 and grid2 build a list; any other UI type leaves the recycler view
        // without an adapter.
        switch (device.getUiType()) {
            case row1:
                setupRowList(types);
                break;
            case grid1:
                setupGrid1List(types);
                break;
            case grid2:
                setupGrid2List(types);
                break;
        }
    }

    /**
     * Single-column list with stable ids; nested scrolling is turned off so it scrolls with its
     * parent.
     */
    private void setupRowList(List<FunctionType> functionTypeList) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FunctionRow1Adapter(this, functionTypeList, device);
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        styleActionButtons(functionTypeList);
    }

    /**
     * Two-column grid with 5 dp side margins; the cast assumes the recycler view sits in a
     * LinearLayout.
     */
    private void setupGrid1List(List<FunctionType> functionTypeList) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FunctionGrid1Adapter(this, functionTypeList, device);
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Margins are converted from dp to pixels so the spacing scales with screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dpToPx(this, 5f), 0, DensityUtil.dpToPx(this, 5f), 0);
        mRecyclerView.setLayoutParams(layoutParams);

        styleActionButtons(functionTypeList);
    }

    /**
     * Same two-column grid and margins as grid1, using the grid2 adapter.
     */
    private void setupGrid2List(List<FunctionType> functionTypeList) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FunctionGrid2Adapter(this, functionTypeList, device);
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dpToPx(this, 5f), 0, DensityUtil.dpToPx(this, 5f), 0);
        mRecyclerView.setLayoutParams(layoutParams);

        styleActionButtons(functionTypeList);
    }

    /**
     * Styles the left button with a white fill and a theme-color outline, the add button with a
     * solid theme-color fill, both gray when pressed and with 10 dp corners. The theme color
     * string is parsed with Color.parseColor, which throws on a malformed value.
     */
    private void styleActionButtons(List<FunctionType> functionTypeList) {
        int cornerInPx = DensityUtil.dpToPx(this, 10f);
        int strokeInPx = DensityUtil.dpToPx(this, 1f);
        Drawable buttonDrawable;
        GradientDrawable leftDrawable = new GradientDrawable();
        leftDrawable.setStroke(strokeInPx, Color.parseColor(device.getThemeColor()));
        leftDrawable.setColor(Color.WHITE);
        leftDrawable.setCornerRadius(cornerInPx);

        GradientDrawable leftDrawablePressed = new GradientDrawable();
        leftDrawablePressed.setColor(getResources().getColor(R.color.gray));
        leftDrawablePressed.setCornerRadius(cornerInPx);

        // The pressed state is added first because a StateListDrawable uses the first matching
        // state.
        StateListDrawable st1 = new StateListDrawable();
        st1.addState(new int[]{android.R.attr.state_pressed}, leftDrawablePressed.mutate());
        st1.addState(new int[]{-android.R.attr.state_pressed}, leftDrawable.mutate());

        buttonDrawable = st1;
        binding.leftButton.setBackground(buttonDrawable);

        GradientDrawable rightDrawable = new GradientDrawable();
        rightDrawable.setColor(Color.parseColor(device.getThemeColor()));

        int cornerRound = DensityUtil.dpToPx(this, 10f);
        rightDrawable.setCornerRadius(cornerRound);

        GradientDrawable rightDrawablePressed = new GradientDrawable();
        rightDrawablePressed.setColor(getResources().getColor(R.color.gray));
        rightDrawablePressed.setCornerRadius(cornerRound);

        StateListDrawable st = new StateListDrawable();
        st.addState(new int[]{android.R.attr.state_pressed}, rightDrawablePressed.mutate());
        st.addState(new int[]{-android.R.attr.state_pressed}, rightDrawable.mutate());

        buttonDrawable = st;
        binding.addButton.setBackground(buttonDrawable);

        // with more than four functions, the last one or two move from the list to the bottom buttons
        if (functionTypeList.size() > 4) {
            // Example: six functions is even, so indices 4 and 5 become the function and setting
            // buttons and are removed; five functions is odd, so only index 4 becomes the setting
            // button. Four or fewer leave the list and bindings unchanged.
            if (functionTypeList.size() % 2 == 0) {
                int firstIndex = functionTypeList.size() - 2;
                int secondIndex = functionTypeList.size() - 1;
                binding.setFunctionViewModel(FunctionViewModel.create(this, device, device.getUiType(), functionTypeList.get(firstIndex)));
                binding.setSettingViewModel(FunctionViewModel.create(this, device, device.getUiType(), functionTypeList.get(secondIndex)));
                // The higher index is removed first so the lower index still points at the
                // intended entry.
                functionTypeList.remove(secondIndex);
                functionTypeList.remove(firstIndex);
            } else {
                // An odd count only fills the setting button; the function button keeps any
                // earlier binding.
                int lastIndex = functionTypeList.size() - 1;
                binding.setSettingViewModel(FunctionViewModel.create(this, device, device.getUiType(), functionTypeList.get(lastIndex)));
                functionTypeList.remove(lastIndex);
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Asks the repository whether the device is a luggage lock before confirming, so the dialog
     * can use a matching title.
     */
    @OnClick(R.id.btn_delete)
    public void onDeleteClick() {
        deviceRepository.checkLuggageLock(device.getAddress())
                .a(mainThread())
                .subscribe(this::confirmDelete, Timber::e);
    }

    /**
     * Shows a red-accented confirmation whose answer goes to unbindDevice.
     */
    private void confirmDelete(Boolean isLuggageLock) {
        int titleResourceId = isLuggageLock ? R.string.delete_device_luggagelock_title : R.string.delete_device_title;
        DialogHelper.showColoredMessageDialog(this, getResources().getString(titleResourceId), getResources().getString(R.string.delete_device_positive),
                getResources().getString(R.string.delete_device_negative), true, Color.RED, this::unbindDevice);
    }

    /**
     * On confirmation, deregisters the product on the server, then removes the device locally
     * through the beacon manager, showing a progress dialog throughout.
     */
    private void unbindDevice(boolean confirmed) {
        if (!confirmed)
            return;
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
        progressDialog.show(getResources().getString(R.string.unbinding_device));
        deviceRepository.deregisterProduct(deviceRepository.getAccessToken(), device.getAddress())
                .n(response -> beaconManager.removeDeviceWithOptions(device.getAddress(), false, true))
                .a(mainThread())
                .subscribe(response -> {
                    Timber.d("Deregister product success");
                    // The caller receives RESULT_OK with the delete flag so it can drop the
                    // device; the usage report is sent after the screen finishes.
                    setResult(RESULT_OK, new Intent().putExtra(RESULT_DELETE_DEVICE_OK_KEY, true));
                    finish();
                    progressDialog.dismiss();
                    deviceRepository.reportUsageForDevice(UsageEvent.deviceRemoved, device);
                }, throwable -> {
                    Timber.e(throwable, "Deregister product failed");
                    progressDialog.dismiss();
                });

    }

    /**
     * Requests ads for this UI type and model, maps each to its original image URL, and shows
     * them; the subscription is kept so onDestroy can end it.
     */
    private void loadBanners() {
        subscription = deviceRepository.getAdvertisements(device.getUiType(), device.getModelName())
                .t(DeviceFunctionActivity::extractAdUrl)
                .v()
                .R()
                .d(mainThread())
                .a(mainThread())
                .subscribe(this::showBanners, Timber::e);
    }

    /**
     * Uses the original field of each advertisement as the banner image address.
     */
    private static String extractAdUrl(AdvertisementData data) {
        return data.original;
    }

    /**
     * Starts the banner cycle with the URL list and fades the banner in.
     */
    private void showBanners(List<String> bannerUrls) {
        mBanner.setImages(bannerUrls);
        mBanner.start();
        mBanner.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_long));
    }

    /**
     * Checks for new firmware once at launch, only for a connected device on Android 7.0 or later
     * that reports both batch and firmware version; errors are dropped silently.
     */
    private void checkFirmwareOnLaunch() {
        if (device == null) return;
        if (device.getConnectionState() != Device.ConnectionState.CONNECTED) return;

        // only check firmware update on Android 7.0+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;

        // needs batch number and firmware version
        if (device.getBatch() == null) return;
        if (device.getFirmware() == null) return;

        firmwareManager.checkFirmwareUpdate(device)
                .d(rx.h.c_2.e())
                .a(mainThread())
                .subscribe(
                        this::promptFirmwareUpdate,
                        DeviceFunctionActivity::ignoreError);
    }

    /**
     * A null URL array means no update is available. The device is checked again because it may
     * have disconnected while the check ran.
     */
    private void promptFirmwareUpdate(String[] urls) {
        if (destroyed) return;
        if (urls == null) return;
        if (device.getConnectionState() != Device.ConnectionState.CONNECTED) return;

        DialogHelper.showConfirmMessageDialog(this,
                getResources().getString(R.string.oad_has_new_firmware),
                getResources().getString(R.string.oad_update_now_confirm),
                getResources().getString(R.string.oad_update_now_cancel),
                true,
                confirmed -> startFirmwareDownload(urls, confirmed));
    }

    /**
     * Downloads only after the user confirms and the battery check passes; a failed check returns
     * without feedback here.
     */
    private void startFirmwareDownload(String[] urls, boolean confirmed) {
        if (!confirmed) return;
        if (!firmwareManager.checkBatteryLevel(device)) return;

        ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
        progressDialog.show(getResources().getString(R.string.oad_downloading_firmware));
        // The download subscription is not stored, so leaving the screen does not cancel it.
        firmwareManager.downloadFirmware(device.getAddress(), urls).subscribe(
                firmwareFile -> this.onFirmwareDownloaded(progressDialog, firmwareFile),
                error -> onFirmwareDownloadFailed(progressDialog, error));
    }

    /**
     * Hands the downloaded file path to OADActivity to prepare the update for this device address.
     */
    private void onFirmwareDownloaded(ProgressDialogHelper progressDialog, File firmwareFile) {
        progressDialog.dismiss();
        OADActivity.startPrepare(DeviceFunctionActivity.this, device.getAddress(), firmwareFile.getPath(), false);
    }

    /**
     * Closes the progress dialog and shows a download failure toast.
     */
    private void onFirmwareDownloadFailed(ProgressDialogHelper progressDialog, Throwable e) {
        progressDialog.dismiss();
        ToastUtils.show(this, getResources().getString(R.string.oad_download_firmware_failed));
    }

    /**
     * Swallows errors from the launch-time firmware check so no message is shown.
     */
    private static void ignoreError(Throwable error) {
    }

    private static void ignoreDevice(DeviceEntity device) {
    }

    private static void onDialogDismissed() {
    }

    /**
     * Showing fills the panel from the current device: the series falls back to the name when
     * empty, firmware version appears only when present, and the IMEI line is hidden when empty.
     * Hiding fades out only a visible panel.
     */
    public void showItemInfo(boolean isVisible) {
        if (isVisible) {
            mLayoutItemInfo.setClickable(true);
            mBtnCheckUpdate.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
            ivItemInfoBack.setVisibility(View.VISIBLE);
            fadeInView(mLayoutItemInfo);
            // TextUtils.isEmpty covers both null and empty series strings.
            String series = device.getSeriesString();
            if (TextUtils.isEmpty(series)) {
                series = device.getName();
            }

            mTvDeviceName.setText(device.getName());
            mTvDeviceSeries.setText(series);
            mTvDeviceSeries2.setText(series);
            // Firmware is a boxed value; the null check comes before the comparison so
            // auto-unboxing cannot fail.
            if (device.getFirmware() != null) {
                mTvDeviceVersion.setText(getResources().getString(R.string.firmware_version) + device.getFirmware());
                if (device.getFirmware() >= 2) {
                    mBtnCheckUpdate.setVisibility(View.VISIBLE);
                }
            }
            mTvDeviceBattery.setText(getResources().getString(R.string.item_info_battery) + CommonUtils.formatBatteryLevel(device));

            mTvDeviceMacAddress.setVisibility(View.VISIBLE);
            mTvDeviceMacAddress.setText("MAC: " + device.getAddress());

            if (!TextUtils.isEmpty(device.getImei())) {
                mTvDeviceImei.setVisibility(View.VISIBLE);
                mTvDeviceImei.setText("IMEI: " + device.getImei());
            } else {
                mTvDeviceImei.setVisibility(View.GONE);
            }
        } else {
            if (mLayoutItemInfo.getVisibility() == View.VISIBLE) {
                fadeOutView(mLayoutItemInfo);
            }
        }
    }

    /**
     * Clears any running animation first so an unfinished fade-out cannot end later and hide the
     * freshly shown panel.
     */
    private void fadeInView(View view) {
        if (view != null) {
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);

            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            // Fill-after keeps the final alpha once the 300 ms animation ends.
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * The view and its buttons are set GONE and made unclickable only when the fade ends, so they
     * stay visible for the full 300 ms.
     */
    private void fadeOutView(final View viewHide) {
        if (viewHide != null) {
            viewHide.clearAnimation();

            Animation animation = new AlphaAnimation(1, 0);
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
                    viewHide.setVisibility(View.GONE);
                    mBtnCheckUpdate.setVisibility(View.GONE);
                    ivItemInfoBack.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    mLayoutItemInfo.setClickable(false);
                }
            });

            viewHide.startAnimation(animation);
        }
    }

    /**
     * Asks whether the device has the locate function and passes the answer to updateSimCardUi;
     * errors are only logged.
     */
    private void loadSimStatus() {
        deviceRepository.checkLocateFunction(device.getAddress())
                .subscribe(this::updateSimCardUi, Timber::e);
    }

    /**
     * With a SIM, shows the plan banner and fetches the plan by IMSI; without one, shows the
     * no-info card instead.
     */
    private void updateSimCardUi(Boolean hasSimCard) {
        if (hasSimCard) {
            itemNoInfoCard.setVisibility(View.GONE);
            ratioBanner.setVisibility(View.VISIBLE);
            deviceRepository.getDataInfo(device.getImsi())
                    .d(rx.h.c_2.e())
                    .a(mainThread())
                    .subscribe(this::refreshPlanInfo, DeviceFunctionActivity::printError);
        } else {
            itemNoInfoCard.setVisibility(View.VISIBLE);
            ratioBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the plan request, passing the response to showPlanInfo.
     */
    private void refreshPlanInfo(DataInfoResponseData data) {
        showPlanInfo(data);
    }

    private static void printError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Saves the plan's expiry date to the stored device, records the plan for payment, shows
     * status and date, then may show a renewal reminder.
     */
    private void showPlanInfo(DataInfoResponseData data) {
        deviceRepository.updateDevice(device.setSimCardExpiryDate(data.expiryDate))
                .subscribe(DeviceFunctionActivity::ignoreDevice, Timber::e);
        planInfo = data;
        // Both values zero means no subscription, shown as a placeholder date in red.
        if (data.expiryDate == 0 && data.prepaidDuration == 0) {
            tvExpiryDate.setText("--/--/----");
            tvStatus.setText(getResources().getString(R.string.payment_subscription_status_not_subscribe));
            tvStatus.setTextColor(getResources().getColor(R.color.red));
            tvExpiryDate.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvExpiryDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(data.expiryDate));
            // An expiry later than now counts as active; an equal or earlier one is shown as
            // expired in red.
            if (data.expiryDate > System.currentTimeMillis()) {
                tvStatus.setText(getResources().getString(R.string.payment_subscription_status_activated));
                tvStatus.setTextColor(Color.parseColor("#424B58"));
                tvExpiryDate.setTextColor(Color.parseColor("#424B58"));
            } else {
                tvStatus.setText(getResources().getString(R.string.payment_subscription_status_expired));
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                tvExpiryDate.setTextColor(getResources().getColor(R.color.red));
            }
        }
        // Both times are formatted to dd/MM/yyyy and parsed back, truncating them to midnight so
        // the difference counts whole days.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()));
            long current = currentDate.getTime();
            Date expiredDate = simpleDateFormat.parse(simpleDateFormat.format(data.expiryDate));
            long expired = expiredDate.getTime();
            if (expired > current) {
                // Example: expiry on the 10th with today the 7th gives three days' difference,
                // 259,200,000 ms divided by 86,400,000, so days is 3.
                long days = (expired - current) / (1000 * 60 * 60 * 24);
                long lastReminded = reminderStore.getRemindPayDay(device.getAddress());
                // The last reminded day count is stored per device address, so each threshold
                // shows once until a different count is recorded.
                if (days != lastReminded) {
                    int daysInt = Long.valueOf(days).intValue();
                    // Reminders appear only at 1, 3, 7, 15 or 30 days remaining; other counts show
                    // nothing.
                    if (daysInt == 1 || daysInt == 3 || daysInt == 7 || daysInt == 15 || daysInt == 30) {
                        DialogHelper.showCountDialog(this, Long.valueOf(days).intValue(),
                                pay -> onReminderChoice(days, pay)
                        );
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens payment if the user chose to pay, and records the reminded day count either way so the
     * same reminder does not repeat.
     */
    private void onReminderChoice(long days, boolean pay) {
        if (pay) {
            onPaymentClick();
        }
        // Only the five reminder thresholds are stored; any other value leaves the saved count
        // unchanged.
        switch (Long.valueOf(days).intValue()) {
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
        }
    }

    /**
     * Hides the info panel and opens payment with the device and the latest plan, which may still
     * be null.
     */
    @OnClick(R.id.btn_payment)
    public void onPaymentClick() {
        onItemInfoBackClick();
        startActivityForResult(PaymentActivity.newIntent(this, device, planInfo), REQUEST_CODE_PAYMENT);
    }


    @OnClick(R.id.iv_item_info_back)
    public void onItemInfoBackClick() {
        showItemInfo(false);
    }

    /**
     * Manual update check from the info panel; the progress dialog's cancel listener ends the
     * check subscription.
     */
    @OnClick(R.id.btn_check_update)
    public void checkUpdate() {
        onItemInfoBackClick();
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(this);
        progressDialog.show(getResources().getString(R.string.oad_checking_update), true);
        Subscription downloadSub = firmwareManager.checkFirmwareUpdate(device)
                .d(rx.h.c_2.e())
                .a(mainThread())
                .subscribe(urls -> onFirmwareChecked(progressDialog, urls),
                        error -> onCheckUpdateFailed(progressDialog, error));
        progressDialog.setOnCancelListener(dialogInterface -> unsubscribeOnCancel(downloadSub, dialogInterface));
    }

    /**
     * Dismisses the progress dialog, then reports up to date when no URLs come back or asks to
     * update otherwise.
     */
    private void onFirmwareChecked(ProgressDialogHelper progressDialog, final String[] urls) {
        progressDialog.dismiss();

        if (urls == null) {
            ToastUtils.show(DeviceFunctionActivity.this, getResources().getString(R.string.oad_is_latest_now));
            return;
        }

        DialogHelper.showConfirmMessageDialog(this,
                getResources().getString(R.string.oad_has_new_firmware),
                getResources().getString(R.string.oad_update_now_confirm),
                getResources().getString(R.string.oad_update_now_cancel),
                true,
                confirmed -> onFirmwareConfirmed(progressDialog, urls, confirmed));
    }

    /**
     * Reuses the same progress dialog for the download and gives it a cancel listener that ends
     * the download subscription.
     */
    private void onFirmwareConfirmed(ProgressDialogHelper progressDialog, String[] urls, boolean confirmed) {
        if (!confirmed) return;
        if (!firmwareManager.checkBatteryLevel(device)) return;

        progressDialog.show(getResources().getString(R.string.oad_downloading_firmware), true);
        Subscription downloadSub = firmwareManager.downloadFirmware(device.getAddress(), urls)
                .subscribe(
                        firmwareFile -> onFirmwareFileReady(progressDialog, firmwareFile),
                        error -> onDownloadFailed(progressDialog, error));
        progressDialog.setOnCancelListener(dialogInterface -> unsubscribeOnDismiss(downloadSub, dialogInterface));
    }

    /**
     * On success the dialog closes and OADActivity prepares the update with the file path.
     */
    private void onFirmwareFileReady(ProgressDialogHelper progressDialog, File firmwareFile) {
        progressDialog.dismiss();
        OADActivity.startPrepare(DeviceFunctionActivity.this, device.getAddress(), firmwareFile.getPath(), false);
    }

    /**
     * Closes the dialog and shows a download failure toast.
     */
    private void onDownloadFailed(ProgressDialogHelper progressDialog, Throwable e) {
        progressDialog.dismiss();
        ToastUtils.show(DeviceFunctionActivity.this, getResources().getString(R.string.oad_download_firmware_failed));
    }

    /**
     * Cancel listener body: the dialog argument is ignored and only the subscription is ended.
     */
    private static void unsubscribeOnDismiss(Subscription downloadSub, DialogInterface d) {
        CommonUtils.unsubscribeSafely(downloadSub);
    }

    /**
     * Closes the dialog and shows a check-failure toast.
     */
    private void onCheckUpdateFailed(ProgressDialogHelper progressDialog, Throwable e) {
        progressDialog.dismiss();
        ToastUtils.show(DeviceFunctionActivity.this, getResources().getString(R.string.oad_check_update_failed));
    }

    private static void unsubscribeOnCancel(Subscription downloadSub, DialogInterface d) {
        CommonUtils.unsubscribeSafely(downloadSub);
    }

    /**
     * Action requested when the screen opens through createSwitchOnIntent.
     */
    public enum SwitchOnType {alarm, alert, lock}

    /**
     * Reacts to connection changes for this device only: it updates the disconnect dialog at once
     * and reloads the device when the state differs from the stored flag.
     */
    private class ConnectStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_connect_status_changed")) {
                // A missing extra counts as connected.
                boolean connected = intent.getBooleanExtra("connected", true);
                String address = intent.getStringExtra("device_macaddress");
                Timber.d("device: %s %s connected", address, connected ? "is" : "is not");
                // The device can be null when onCreate finished early, so the address comparison
                // is skipped.
                if (device == null) return;
                if (address.equals(device.getAddress())) {
                    updateConnectionState(connected);
                    // bindDevice updates the stored flag after the reload, so repeated broadcasts
                    // with the same state do not reload again.
                    if (DeviceFunctionActivity.this.connected != connected) {
                        onLoginStart();
                    }
                }
            }
        }
    }
}
