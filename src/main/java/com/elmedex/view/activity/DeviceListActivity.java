/*
 * Home screen that routes the user into the device flows. On creation it registers a receiver that
 * finishes it, starts background work and an API check, and clears the image cache once a day. It
 * then either hands off to a reminder screen and finishes, or requests location permission. When
 * devices load (reload, then loadDevices, then onDevicesLoaded) it mounts the list fragment and
 * routes by count: zero opens add-device, one opens that device's function screen, more slides the
 * launcher overlay away. Later intents arriving in onNewIntent can add a device, refresh the
 * fragment, switch on a device by MAC or offer to retry a failed firmware update. The overlay
 * being GONE is shared state that gates the back button and onResume.
 */
package com.elmedex.view.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertManager;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.binding.TitleDialogBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.RemoteIntentService;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.SessionManager;
import com.elmedex.util.StatusBarHelper;
import com.elmedex.view.fragment.DeviceListFragment;
import com.elmedex.view.utils.ClickThrottle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import timber.log.Timber;

public class DeviceListActivity extends BaseActivity {
    /**
     * Request codes for child screens. onActivityResult only acts on REQUEST_ADD_DEVICE (looks the
     * device up by returned MAC) and the never-ask flag; REQUEST_EDIT_DEVICE, used by
     * launchAddDevice, gets no branch of its own.
     */
    public static final int REQUEST_ADD_DEVICE = 10001;
    public static final int REQUEST_DEVICE_FUNCTION = 10002;
    public static final int REQUEST_EDIT_DEVICE = 10003;
    public static final String EXTRA_DEVICE = "Device";
    public static final String EXTRA_IS_ADD_DEVICE = "is_add_device";
    public static final String EXTRA_IS_OAD_FAILED = "is_oad_failed";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, the age at which isCacheExpired reports the image cache
     * as stale.
     */
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    @Inject
    DeviceRepository dataRepository;
    @Inject
    DeviceSyncManager beaconManager;
    @Inject
    FirmwareUpdater permissionManager;
    @Inject
    UserSessionStore userSession;
    @Inject
    AppPreferences preferences;
    @Inject
    AlertManager deviceManager;
    @Inject
    AlertPlayer serviceManager;
    public View mLayoutLauncher;
    public TextView mTvPlatform;
    /**
     * Set only by onDevicesLoaded once routing is done; onResume uses it to force the launcher
     * overlay GONE after a load.
     */
    private boolean listLoaded = false;
    private DeviceListFragment listFragment;
    /**
     * Finishes this activity when the matching action is broadcast; registered in onCreate and
     * unregistered in onDestroy, so those two must stay paired.
     */
    private final BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.elmedex.antiloss.BroadcastReceiver.ACTION_KILL_DEVICELISTACTIVITY")) {
                finish();
            }
        }
    };
    /**
     * Built once by showOadAgainDialog and reused afterwards, so repeated failed-update intents do
     * not stack dialogs.
     */
    private AlertDialog oadDialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Carries EXTRA_IS_OAD_FAILED, which handleDeviceList turns into the retry dialog once the
     * device list arrives.
     */
    public static Intent createOadFailedIntent(Context context, boolean isOadFailed) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_IS_OAD_FAILED, isOadFailed);
        return intent;
    }

    /**
     * SINGLE_TOP lets a running top instance receive these extras in onNewIntent, and NEW_TASK
     * allows starting it from a non-activity context. handleSwitchOnRequest needs both extras
     * present.
     */
    public static Intent createSwitchOnIntent(Context context, String macAddress, DeviceFunctionActivity.SwitchOnType switchOnType) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra("data_function_switch_on_macaddress", macAddress);
        intent.putExtra("data_function_switch_on_type", switchOnType);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * onNewIntent sees EXTRA_IS_ADD_DEVICE and opens AddDeviceActivity for the parcelled Device
     * after a short delay.
     */
    public static Intent createAddDeviceIntent(Context context, Device device) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_IS_ADD_DEVICE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the window and
        // inflated views use it.
        setTheme(R.style.Theme_Main);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        ButterKnife.bind(this);
        // Injected fields stay null until this call, so every later line that touches preferences,
        // dataRepository or the managers must stay after it.
        AntilossApplication.from(this).getComponent().inject(this);
        registerReceiver(killReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.ACTION_KILL_DEVICELISTACTIVITY"));
        this.preferences.initNotificationBarDark(this);
        this.dataRepository.detectChinaRegion();
        RemoteIntentService.startLocationService(this);
        // The API check only logs success or failure; nothing else depends on it.
        this.dataRepository.testApiConnection().b(
                DeviceListActivity::onTestApiSucceeded,
                DeviceListActivity::onTestApiFailed);
        //every day clear once
        clearGlideCacheIfNeeded();
        // Airport mode is checked first and arrival only if that is false. A reminder request
        // launches its screen and finishes this one. Otherwise location permission is requested
        // and any alert sound or vibration is stopped.
        if (!handleAirportModeReminder(getIntent()) && !handleArrivalReminder(getIntent())) {
            DeviceListPermissions.requestLocationPermission(this);
            this.serviceManager.stopSound();
            this.serviceManager.stopVibration();
        } else {
            finish();
        }
    }

    private static void onTestApiSucceeded(ResponseBody response) {
        Timber.d("Succeed to test api!");
    }

    private static void onTestApiFailed(Throwable e) {
        Timber.e("Failed to test api on error : " + e.getMessage());
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. In the zero- and one-device cases onDevicesLoaded opens
        // another screen without hiding the overlay, so on return this forces it GONE without
        // animation.
        if (listLoaded && !isLauncherHidden()) {
            mLayoutLauncher.setVisibility(View.GONE);
        }
        super.onResume();
        // On a device with no secure lock screen, the luggage authentication flag is switched on
        // if it is off; it is never switched off here.
        if (!CommonUtils.isDeviceSecure(this) && !this.preferences.getLuggageAuthentication()) {
            this.preferences.setLuggageAuthentication(true);
        }
        // Location polling is started on every resume, not only the first.
        this.beaconManager.startLocationPolling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy; the helper is used rather than calling
        // unregisterReceiver directly.
        CommonUtils.unregisterReceiverSafely(this, this.killReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reminder request wins and finishes the activity. Otherwise a logged-out user goes to
        // login. After the add-device or refresh branch, the device list is always reloaded and
        // passed to handleDeviceList.
        if (handleAirportModeReminder(intent) || handleArrivalReminder(intent)) {
            finish();
        } else {
            if (redirectToLoginIfNeeded()) {
                return;
            }
            if (intent.getBooleanExtra(EXTRA_IS_ADD_DEVICE, false)) {
                openAddDeviceAfterDelay(intent);
            } else if (this.listFragment != null) {
                this.listFragment.onRefresh();
            }
            this.dataRepository.loadDevices()
                    .R()
                    .d(rx.h.c_2.e())
                    .a(rx.a.b.a_2.a())
                    .b(list -> {
                                handleDeviceList(intent, list);
                            }
                            , Timber::e
                    );
        }
    }

    /**
     * A matched switch-on request takes precedence, then the failed-update dialog. With exactly
     * one device its function screen opens without a request code. Zero or several devices do
     * nothing here.
     */
    private void handleDeviceList(Intent intent, List<DeviceEntity> list) {
        if (!handleSwitchOnRequest(intent, list)) {
            if (intent.getBooleanExtra(EXTRA_IS_OAD_FAILED, false)) {
                showOadAgainDialog();
            } else if (list.size() == 1) {
                DeviceEntity deviceEntity = list.get(0);
                Intent deviceFunctionIntent = DeviceFunctionActivity.createIntent(
                        DeviceListActivity.this, deviceEntity);
                startActivity(deviceFunctionIntent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and data is read without a null check, so an OK result must
        // come with an Intent.
        if (resultCode == RESULT_OK) {
            // The never-ask-again flag is checked before the request code, so any child screen can
            // trigger the location dialog.
            boolean neverAskAgainForLocation = data.getBooleanExtra("result_never_ask_for_loction", false);
            if (neverAskAgainForLocation) {
                showLocationPermissionDialog();
            } else if (requestCode == REQUEST_DEVICE_FUNCTION) {
                boolean isDeleted = data.getBooleanExtra("RESULT_DELETE_DEVICE_OK", false);
            } else if (requestCode == REQUEST_ADD_DEVICE && data.hasExtra("DATA_MAC_ADDRESS")) {
                String macAddress = data.getStringExtra("DATA_MAC_ADDRESS");
                this.dataRepository.loadDeviceByMac(macAddress).b(
                        deviceEntity -> {
                            openDeviceFunction(deviceEntity);
                        }
                        , Timber::e
                );
            }
        }
    }

    private void openDeviceFunction(DeviceEntity deviceEntity) {
        Intent deviceFunctionIntent = DeviceFunctionActivity.createIntent(
                DeviceListActivity.this, deviceEntity);
        startActivity(deviceFunctionIntent);
    }

    private void openAddDeviceAfterDelay(final Intent intent) {
        // Delays launchAddDevice by 100 ms; errors are logged.
        rx.g_2.b(true).e(100, TimeUnit.MILLISECONDS).b(
                b -> {
                    launchAddDevice(intent, b);
                }
                , Timber::e
        );
    }

    private void launchAddDevice(Intent intent, Boolean b) {
        // The Device comes from EXTRA_DEVICE as set by createAddDeviceIntent; the result returns
        // under REQUEST_EDIT_DEVICE.
        Device device = intent.getParcelableExtra(EXTRA_DEVICE);
        Intent intentForDevice = AddDeviceActivity.newIntentForDevice(this, device);
        startActivityForResult(intentForDevice, REQUEST_EDIT_DEVICE);
    }

    /**
     * Returns true after starting login and finishing; callers must stop their own work when it
     * does.
     */
    private boolean redirectToLoginIfNeeded() {
        final boolean loggedIn = this.userSession.isLoggedIn();
        if (!loggedIn) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return false;
        }
    }

    // Back is ignored while the launcher overlay is still visible
    @Override
    public void onBackPressed() {
        if (isLauncherHidden()) {
            // super.onBackPressed is not called; SessionManager.handleBackPress decides what back
            // does once the overlay is gone.
            SessionManager.handleBackPress(this);
        }
    }

    public void onSettingClick() {
        // Returns early when ClickThrottle.canClick reports false, so repeated taps do not open
        // several settings screens.
        if (!ClickThrottle.canClick()) {
            return;
        }
        startActivity(new Intent(this, SettingActivity.class));
    }

    private void showDeviceListFragment() {
        // Replaces the content frame with a fresh fragment and keeps the reference that
        // onNewIntent refreshes. A failing commit, such as one after state has been saved, is
        // printed and the activity finishes.
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, this.listFragment = new DeviceListFragment())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void showIncompleteFunctionDialog() {
        // Only below API 21 (Lollipop) and only for users who are not beta users.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
                !this.dataRepository.isBetaUser()) { // devices before Android 5.0
            LayoutInflater inflater = LayoutInflater.from(this);
            TitleDialogBinding dialogBinding = TitleDialogBinding.inflate(inflater, null, false);
            dialogBinding.setTitle(R.string.incomplete_function_title);
            dialogBinding.setMessage(R.string.incomplete_function_body);
            dialogBinding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_primary_accent));
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCustomTitle(dialogBinding.getRoot())
                    .setNegativeButton(R.string.incomplete_function_cacnel, DeviceListActivity::onIncompleteDialogCancel)
                    .create();
            // Push is enabled before the dialog is shown, whatever the user then does with it.
            this.dataRepository.setPushEnabled(true);
            dialog.show();
        }
    }

    private static void onIncompleteDialogCancel(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    public void onLoginStart() {
        // Shows at most once: requires key 100006 already shown and 100007 not, and marks 100007
        // before building the view, so later calls skip it.
        if (this.preferences.getCaseViewShown(100006L)
                && !this.preferences.getCaseViewShown(100007L)) {
            this.preferences.setCaseViewShown(100007L);
            new com.c.a.a.m.a_2(this).a(new com.c.a.a.a.k(this.findViewById(R.id.setting))).a(getResources().getString(R.string.showcase_view_setting_title)).b(getResources().getString(R.string.showcase_view_setting_content)).f().g().a(100007L).c(R.style.CustomShowcaseTheme).a();
        }

    }

    private void clearGlideCacheIfNeeded() {
        // isCacheExpired decides whether to clear. Then clearGlideDiskCache and clearGlideMemory
        // run; the latter also records the time. Glide requires clearDiskCache off the main thread
        // and clearMemory on it.
        rx.g_2.b(true)
                .l(b -> isCacheExpired(b))
                .c(b -> clearGlideDiskCache(b))
                .d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .b(b -> clearGlideMemory(b)
                        , Timber::e);
    }

    private Boolean isCacheExpired(Boolean b) {
        // Stale when more than a day has passed or the stored time lies in the future. Example:
        // stored 1,000 and now 86,401,001 gives 86,400,001 > 86,400,000, so clear. Now 500 gives
        // -500 < 0, so clear as well.
        if (System.currentTimeMillis() - this.preferences.getClearImgCacheTime() > ONE_DAY_MILLIS
                ||
                System.currentTimeMillis() - this.preferences.getClearImgCacheTime() < 0) {
            return true;
        } else {
            return false;
        }
    }

    private void clearGlideDiskCache(Boolean b) {
        Glide.get(this).clearDiskCache();
        Timber.d("Glide clearDiskCache!");
    }

    private void clearGlideMemory(Boolean b) {
        Glide.get(this).clearMemory();
        // Recording the time here makes the next check measure from this clear.
        this.preferences.setClearImgCacheTime(System.currentTimeMillis());
        Timber.d("Glide clearMemory!");
    }

    private void showLocationPermissionDialog() {
        DialogHelper.showPositiveDialog(this,
                getResources().getString(R.string.select_device_location_permission_is_required),
                getResources().getString(R.string.select_device_confirm),
                true,
                DeviceListActivity::onLocationPermissionResult
        );
    }

    public void onLoginCancel() {
        // Sends the location-permission-granted broadcast about 500 ms later, while the device
        // list reload starts right away.
        rx.g_2.b(true).e(500, TimeUnit.MILLISECONDS).b(
                b -> {
                    sendLocationPermissionGrantedBroadcast(b);
                }
                , Timber::e
        );
        reload();
    }

    private void sendLocationPermissionGrantedBroadcast(Boolean b) {
        Intent intent = new Intent("com.elmedex.antiloss.BroadcastReceiver.location_permission_granted");
        sendBroadcast(intent);
    }

    void reload() {
        loadDevices();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All location permission results are handled by DeviceListPermissions.
        DeviceListPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    private static void onLocationPermissionResult(boolean neverAskAgain) {
    }

    private void loadDevices() {
        // Waits 600 ms before loading devices, then passes the entities to onDevicesLoaded as a
        // list; errors are logged.
        rx.g_2.b(600L, TimeUnit.MILLISECONDS)
                .n(b -> getDeviceListObservable(b))
                .R()
                .a(rx.a.b.a_2.a())
                .b(list -> onDevicesLoaded(list)
                        , Timber::e
                );
    }

    private rx.g_2<DeviceEntity> getDeviceListObservable(Long aLong) {
        return this.dataRepository.loadDevices();
    }

    private void onDevicesLoaded(List<DeviceEntity> list) {
        // Stores the launcher overlay's measured height as the screen height; a view not yet laid
        // out measures 0.
        this.preferences.setScreenHeight(this.mLayoutLauncher.getMeasuredHeight());
        if (redirectToLoginIfNeeded()) {
            return;
        }
        showDeviceListFragment();
        showIncompleteFunctionDialog();
        StatusBarHelper.applyStatusBar(this);
        onLoginStart();
        // A switch-on request in the launch intent bypasses count-based routing, but the load is
        // still marked done.
        if (handleSwitchOnRequest(getIntent(), list)) {
            listLoaded = true;
            return;
        }
        // The overlay is only slid away for two or more devices; with zero or one, a child screen
        // opens over it and onResume hides it later.
        if (list.size() == 0) {
            startActivityForResult(AddDeviceActivity.newIntent(DeviceListActivity.this), REQUEST_ADD_DEVICE);
        } else if (list.size() == 1) {
            DeviceEntity deviceEntity = list.get(0);
            Intent intent = DeviceFunctionActivity.createIntent(DeviceListActivity.this, deviceEntity);
            startActivityForResult(intent, REQUEST_DEVICE_FUNCTION);
        } else {
            hideLauncher();
        }
        listLoaded = true;
    }

    /**
     * Needs both extras. Scans for the first entity whose address equals the MAC. If that entity
     * is registered, its alert is stopped and its function screen opens in switch-on mode. Any
     * address match returns true, registered or not, so callers skip their usual routing. No match
     * or missing extras return false.
     */
    private boolean handleSwitchOnRequest(Intent intent, List<DeviceEntity> list) {
        if (intent.hasExtra("data_function_switch_on_macaddress") &&
                intent.hasExtra("data_function_switch_on_type")) {
            String macAddress = intent.getStringExtra("data_function_switch_on_macaddress");
            DeviceFunctionActivity.SwitchOnType switchOnType = (DeviceFunctionActivity.SwitchOnType) intent.getSerializableExtra("data_function_switch_on_type");
            for (DeviceEntity deviceEntity : list) {
                if (deviceEntity.getAddress().equals(macAddress)) {
                    if (deviceEntity.isRegistered()) {
                        this.deviceManager.stopAlert(deviceEntity.getAddress());
                        Intent deviceFunctionIntent = DeviceFunctionActivity.createSwitchOnIntent(
                                DeviceListActivity.this, deviceEntity, switchOnType);
                        startActivity(deviceFunctionIntent);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void hideLauncher() {
        slideLauncherOut(null);
    }

    public void slideLauncherOut(final LauncherHideCallback callback) {
        // Slides the overlay from 0 to minus the screen width over 250 ms. For a 1080 px wide
        // screen it ends at -1080.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mLayoutLauncher, "translationX", 0, -getResources().getDisplayMetrics().widthPixels);
        animator.setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Setting GONE here is what isLauncherHidden checks; the callback runs only after
                // that.
                DeviceListActivity.this.mLayoutLauncher.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onHidden();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    private boolean isLauncherHidden() {
        // Only GONE counts as hidden; INVISIBLE or a missing view reads as visible, which blocks
        // the back button.
        return mLayoutLauncher != null
                && mLayoutLauncher.getVisibility() == View.GONE;
    }

    private void turnOffBluetooth() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
                DialogHelper.showPositiveDialog(this,
                        getResources().getString(R.string.turn_off_bluetooth),
                        getResources().getString(R.string.turn_off_bluetooth_ok),
                        true,
                        DeviceListActivity::onBluetoothOffResult
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onBluetoothOffResult(boolean neverAskAgain) {
    }

    /**
     * Returns true after launching the airport-mode reminder; callers then finish this activity.
     */
    private boolean handleAirportModeReminder(Intent intent) {
        if (intent.getBooleanExtra("LAUNCH_REMIND_AIRPORT_MODE_ACTIVITY", false)) {
            RemindAirportModeActivity.launch(this);
            return true;
        }
        return false;
    }

    /**
     * Same contract as handleAirportModeReminder, for the arrival reminder.
     */
    private boolean handleArrivalReminder(Intent intent) {
        if (intent.getBooleanExtra("LAUNCH_REMIND_ARRIVAL_ACTIVITY", false)) {
            RemindArrivalActivity.launch(this);
            return true;
        }
        return false;
    }

    private void showOadAgainDialog() {
        // The dialog is created on the first call; later calls only reshow it if it is not already
        // showing.
        if (this.oadDialog == null) {
            this.oadDialog = DialogHelper.showConfirmMessageDialog(this,
                    getResources().getString(R.string.oad_again),
                    getResources().getString(R.string.oad_again_confirm),
                    getResources().getString(R.string.oad_again_cancel), false, result -> {
                        onDialogDismissed(result);
                    });
        } else if (!this.oadDialog.isShowing()) {
            this.oadDialog.show();
        }

    }

    /**
     * The add-device flow starts only on a positive answer and when checkBatteryLevel(null)
     * returns true; otherwise nothing happens.
     */
    private void onDialogDismissed(boolean result) {
        if (result &&
                this.permissionManager.checkBatteryLevel(null)) {
            startActivityForResult(AddDeviceActivity.newIntent(DeviceListActivity.this), REQUEST_ADD_DEVICE);
        }
    }

    /**
     * Called after the overlay has finished sliding and been set to GONE.
     */
    public interface LauncherHideCallback {
        void onHidden();
    }
}
