/*
 * Scans for nearby BLE devices, lists them, and hands one device back to the calling activity. A
 * cycle goes from startScanCycle through LocationPermissionHelper to startScan, whose subscription
 * passes each result to onBleScanResult. That method looks the device up in the repository and
 * passes its registered status to addScanResult, which filters by signal strength, lists the
 * device, and may auto-add a strong unregistered one; returnDevice then finishes the activity with
 * it. Scan errors become confirmation dialogs, and a Bluetooth-on broadcast, onResume and
 * pull-to-refresh each restart the cycle. The RSSI thresholds are static, so a change made in
 * onRefresh carries over to later instances in the same process.
 */
package com.elmedex.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.c.a.a.a.k;
import com.c.a.a.m;
import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.util.BleDeviceFilter;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.adapter.DeviceScanAdapter;
import com.elmedex.view.activity.OADActivity;
import com.g.a.an;

import i.a.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscription;

import timber.log.Timber;

public class SelectDeviceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Boolean extra that finishWithNeverAskResult sets to true on the RESULT_OK intent before it
     * finishes the activity.
     */
    public static final String RESULT_NEVER_ASK_FOR_LOCATION = "result_never_ask_for_loction";

    private static final int requestCode = 1;

    private AlertDialog confirmDialog;

    // Active BLE scan subscription
    private Subscription scanSubscription;

    private AppPreferences showcaseStatus;
    /**
     * new Handler() binds to the looper of the thread that builds the fragment; it is used only to
     * delay showScanHint.
     */
    private Handler handler = new Handler();
    private m showcaseView;
    private Snackbar hintSnackbar;
    private Animation fadeOutAnimation;
    /**
     * Set once a device named "ARC BOOT" is seen; from then on every later scan result is ignored.
     */
    private boolean arcBootFound;

    private DeviceSyncManager beaconScanner;
    private DeviceScanAdapter deviceAdapter;
    private DeviceRepository scanStore;
    private List<DeviceScanResult> devices;

    SwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView mListPosts;

    RelativeLayout mLayoutSelectDevice;

    ImageView mSearchLeft;

    ImageView mSearchRight;

    private ObjectAnimator searchAnimatorLeft;

    private ObjectAnimator searchAnimatorRight;

    /**
     * Registered in onCreate and unregistered in onDestroy. Only STATE_ON matters here: it closes
     * any open confirm dialog, such as the enable-Bluetooth prompt, and restarts the cycle. A
     * missing extra reads as 0 and is ignored.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
            {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_ON)
                {
                    if (confirmDialog != null && confirmDialog.isShowing())
                    {
                        confirmDialog.dismiss();
                    }
                    startScanCycle();
                }
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        devices = new ArrayList<>();
        // These dependencies come from the application component, not from the fragment component
        // that super.onCreate just built.
        scanStore = AntilossApplication.from(getActivity()).getComponent().deviceRepository();
        beaconScanner = AntilossApplication.from(getActivity()).getComponent().deviceSyncManager();
        showcaseStatus = AntilossApplication.from(getActivity()).getComponent().appPreferences();
        deviceAdapter = new DeviceScanAdapter(getActivity(), scanStore);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mLayoutSelectDevice.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        getActivity().registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Clears the pending flag, so this fragment can auto-select a device even if an earlier
        // screen left the flag set.
        scanStore.setPending(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState)
    {
        final View root = inflater.inflate(R.layout.fragment_select_device, container, false);
        ButterKnife.bind(this, root);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.hn_orange);
        setupList();
        // The search icons animate until the view is destroyed.
        startSearchAnimations();
        return root;
    }

    @Override
    public void onDestroyView()
    {
        if (searchAnimatorLeft != null)
        {
            searchAnimatorLeft.cancel();
            searchAnimatorLeft = null;
        }
        if (searchAnimatorRight != null)
        {
            searchAnimatorRight.cancel();
            searchAnimatorRight = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (isScanActive())
        {
            scanSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The hint is shown hintDelayMs (5000 ms by default) later and decides then whether any
        // device has been found; each resume posts one more.
        handler.postDelayed(this::showScanHint, hintDelayMs);
        // The old subscription and list are cleared before the restart, so results from an earlier
        // scan do not mix with the new ones.
        if (isScanActive())
        {
            scanSubscription.unsubscribe();
        }
        if (deviceAdapter != null)
        {
            deviceAdapter.clearDevices();
        }
        startScanCycle();
    }

    private void showScanHint()
    {
        if (devices == null || devices.size() == 0)
        {
            if (getActivity() != null && mListPosts != null)
            {
                // The showcase with this id is shown only the first time, and the flag is stored
                // at once; on later visits an indefinite snackbar is shown instead.
                if (!showcaseStatus.getCaseViewShown(100002L))
                {
                    showcaseStatus.setCaseViewShown(100002L);
                    showcaseView = new m.a_2(getActivity()).a(new k(mListPosts))
                        .a(getResources().getString(R.string.showcase_view_pull_to_scan_title))
                        .b(getResources().getString(R.string.showcase_view_pull_to_scan_content))
                        .f().g().a(100002L).c(R.style.CustomShowcaseTheme).a();
                }
                else
                {
                    // The snackbar stays until dismissHints closes it; its action disables
                    // Bluetooth and opens the Bluetooth settings.
                    hintSnackbar = Snackbar
                        .make(mListPosts, getString(R.string.select_device_swipe_down_instruction), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.restart_bluetooth), this::onRestartBluetoothClicked);

                    hintSnackbar.show();
                }
            }
        }
    }

    private void onRestartBluetoothClicked(View view)
    {
        restartBluetooth();
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in onCreate; the subscription is ended too, so no result
        // reaches a destroyed fragment.
        CommonUtils.unregisterReceiverSafely(getActivity(), bluetoothStateReceiver);
        if (isScanActive())
        {
            scanSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh()
    {
        if (isScanActive())
        {
            scanSubscription.unsubscribe();
        }
        if (deviceAdapter != null)
        {
            deviceAdapter.clearDevices();
        }
        // With the defaults, an empty refresh moves minRssi from -60 to -75 and autoSelectRssi
        // from -42 to -47. Because -75 is still above -80, a second one gives -90 and -52, and
        // after that the thresholds stop changing.
        if (devices.size() < 1 && minRssi > -80)
        {
            minRssi += minRssiStep;
            autoSelectRssi += autoSelectRssiStep;
        }
        startScanCycle();
    }

    private void startScanCycle()
    {
        // The argument means hidden, so passing false makes the list VISIBLE before the permission
        // check starts the scan.
        setListVisible(false);
        LocationPermissionHelper.requestLocation(this);
    }

    private boolean isScanActive()
    {
        return (scanSubscription != null && !scanSubscription.isUnsubscribed());
    }

    public void startScan()
    {
        if (isScanActive())
        {
            scanSubscription.unsubscribe();
        }

        // Start a new scan without service UUID filters
        final UUID[] filters = new UUID[0];
        // The subscription is kept so that isScanActive lets onPause, onResume, onRefresh,
        // onDestroy and the next startScan end it.
        scanSubscription = beaconScanner.scanForDevices(filters)
            .d(rx.h.c_2.e())
            .a(rx.a.b.a_2.a())
            .b(this::onBleScanResult, this::onScanError, this::onScanComplete);
    }

    public void showPermissionRationale(final g_2 callback)
    {
        // The callback's a() is called at once, so the rationale path goes straight to a
        // permission request without showing anything.
        callback.a();
    }

    public void finishWithNeverAskResult()
    {
        final Activity activity = getActivity();
        if (activity != null)
        {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_NEVER_ASK_FOR_LOCATION, true));
            activity.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
        final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    private void setupList()
    {
        mListPosts.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListPosts.setHasFixedSize(true);
        deviceAdapter.setDevices(devices);
        mListPosts.setAdapter(deviceAdapter);
    }

    void onBleScanResult(final an bleScanResult)
    {
        // A result must have a non-empty name above minRssi that equals "ARC BOOT", and only the
        // first such result counts. It restarts OADActivity for that device and finishes this
        // activity.
        if (!TextUtils.isEmpty(bleScanResult.getBleDevice().c()) && bleScanResult.getRssi() > minRssi
            && bleScanResult.getBleDevice().c().equals("ARC BOOT") && !arcBootFound)
        {
            arcBootFound = true;
            Timber.d("Found arcboot(%s), go to oad again!", bleScanResult.getBleDevice().d());
            OADActivity.startAgain(getContext(), bleScanResult.getBleDevice().d(), true);
            getActivity().finish();
            return;
        }

        if (arcBootFound)
        {
            return;
        }

        // Each scan result triggers a repository lookup; the value it delivers decides whether the
        // device counts as registered.
        scanStore.loadDeviceByMac(bleScanResult.getBleDevice().d())
            .s()
            .d(rx.h.c_2.e())
            .a(rx.a.b.a_2.a())
            .b(i -> onRssiScanResult(bleScanResult, i), SelectDeviceFragment::logScanError);
    }

    private void onRssiScanResult(final an bleScanResult, final Integer i)
    {
        // Any positive count means registered; for example, 0 marks the device unregistered and so
        // open to auto-selection.
        final boolean registered = i > 0;
        addScanResult(bleScanResult, registered);
    }

    private static void logScanError(final Throwable throwable)
    {
        Timber.e("onNextScanResult Failed " + throwable.getMessage());
    }

    void addScanResult(final an bleDeviceScanResult, final boolean deviceRegistered)
    {
        // With the defaults (minRssi -60, autoSelectRssi -42), a supported device at -50 is only
        // listed. One at -40 is also auto-added when it is unregistered and no add is pending.
        if (BleDeviceFilter.isSupportedDevice(bleDeviceScanResult) && bleDeviceScanResult.getRssi() > minRssi)
        {
            // Auto-select an unregistered device with a strong signal
            if (bleDeviceScanResult.getRssi() > autoSelectRssi && !deviceRegistered && !scanStore.isPending())
            {
                // The flag is set before the asynchronous add so that further strong results do
                // not start a second add; onAddDeviceError clears it again, while success finishes
                // the activity.
                scanStore.setPending(true);
                beaconScanner.addScanResult(new DeviceScanResult(bleDeviceScanResult, deviceRegistered))
                    .d(rx.h.c_2.e())
                    .a(rx.a.b.a_2.a())
                    .b(this::returnDevice, this::onAddDeviceError);
            }

            dismissHints();
            // Show the device in the list
            deviceAdapter.addOrUpdateDevice(new DeviceScanResult(bleDeviceScanResult, deviceRegistered));
        }
        // The fade starts once the adapter holds more than one item; the hasStarted and hasEnded
        // checks keep it from running twice, and at its end the select-device layout becomes
        // INVISIBLE.
        if (deviceAdapter.getItemCount() > 1 && !fadeOutAnimation.hasStarted() && !fadeOutAnimation.hasEnded())
        {
            mLayoutSelectDevice.startAnimation(fadeOutAnimation);
        }
    }

    private void returnDevice(final DeviceEntity deviceEntity)
    {
        Timber.d("Device added id: %s", deviceEntity.getAddress());
        final Activity activity = getActivity();
        // With no activity, for example after detaching, the added device is only logged and no
        // result is set.
        if (activity == null)
        {
            return;
        }
        final Intent data = new Intent();
        data.putExtra("Device", deviceEntity);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private void onAddDeviceError(final Throwable throwable)
    {
        Timber.e(throwable, "There was an error loading the devices");
        scanStore.setPending(false);
    }

    private void onScanError(final Throwable throwable)
    {
        try
        {
            dismissHints();
            Timber.e(throwable, "There was an error loading the devices");

            // Only this exception type leads to a dialog; any other error is just logged. An
            // exception thrown while handling is caught and logged below.
            if (throwable instanceof com.g.a.a.n)
            {
                handleBleError((com.g.a.a.n)throwable);
            }
        }
        catch (Exception e)
        {
            Timber.d(e.getMessage());
        }
    }

    private void onScanComplete()
    {
        // Completed scan
        dismissHints();
    }

    private void handleBleError(final com.g.a.a.n bleScanException)
    {
        // Code 1 asks to enable Bluetooth and opens its settings, 2 reports that there is no
        // Bluetooth, 3 asks for location permission, and 4 asks to enable location and opens
        // location settings; any other code shows the generic unable-to-scan message.
        switch (bleScanException.a())
        {
            case 1:
                showConfirmDialog(getResources().getString(R.string.select_device_enable_bluetooth),
                    getResources().getString(R.string.select_device_enable),
                    this::openBluetoothSettings);
                break;
            case 2:
                showConfirmDialog(getResources().getString(R.string.select_device_no_bluetooth), getResources().getString(R.string.select_device_confirm),
                    SelectDeviceFragment::onNoBluetoothConfirmed);
                break;
            case 3:
                showConfirmDialog(getResources().getString(R.string.select_device_location_permission_is_required),
                    getResources().getString(R.string.select_device_confirm),
                    SelectDeviceFragment::onLocationPermissionConfirmed);
                break;
            case 4:
                showConfirmDialog(getResources().getString(R.string.select_device_require_location),
                    getResources().getString(R.string.select_device_enable),
                    this::openLocationSettings);
                break;
            default:
                showConfirmDialog(getResources().getString(R.string.select_device_unable_to_scan),
                    getResources().getString(R.string.select_device_confirm),
                    SelectDeviceFragment::onUnableToScanConfirmed);
                break;
        }
    }

    /**
     * The confirm callbacks for codes 2, 3 and the default case run nothing further.
     */
    private static void onUnableToScanConfirmed()
    {

    }

    private static void onNoBluetoothConfirmed()
    {

    }

    private static void onLocationPermissionConfirmed()
    {

    }

    public void onLocationPermissionDenied()
    {
    }

    private void openBluetoothSettings()
    {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    private void openLocationSettings()
    {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private void showConfirmDialog(final String prompt, final String confirmText, final ConfirmCallback callback)
    {
        // Only one confirm dialog is kept at a time; the earlier one is dismissed, and
        // bluetoothStateReceiver also uses this reference to close it.
        if (confirmDialog != null && confirmDialog.isShowing())
        {
            confirmDialog.dismiss();
        }
        confirmDialog = DialogHelper.showPositiveDialog(getContext(),
            prompt,
            confirmText,
            true,
            r -> runIfConfirmed(callback, r));
    }

    private static void runIfConfirmed(final ConfirmCallback callback, final boolean result)
    {
        // The callback runs only when the dialog reports true.
        if (result)
        {
            callback.confirm();
        }
    }

    public interface ConfirmCallback
    {
        void confirm();
    }

    private void startSearchAnimations()
    {
        // Each icon slides 100 px outward and back once a second without end, the left one in the
        // negative direction. The animators are kept so that onDestroyView can cancel them.
        final ObjectAnimator animatorLeft = ObjectAnimator.ofFloat(mSearchLeft, "translationX", 0, -100f, 0);
        animatorLeft.setDuration(1000);
        animatorLeft.setRepeatCount(Animation.INFINITE);
        animatorLeft.start();
        searchAnimatorLeft = animatorLeft;

        final ObjectAnimator animatorRight = ObjectAnimator.ofFloat(mSearchRight, "translationX", 0, 100f, 0);
        animatorRight.setDuration(1000);
        animatorRight.setRepeatCount(Animation.INFINITE);
        animatorRight.start();
        searchAnimatorRight = animatorRight;
    }

    /**
     * Dismisses the scan hints and stops the refresh indicator.
     */
    private void dismissHints()
    {
        // Called when a device is listed and when a scan completes or fails; it also stops the
        // pull-to-refresh spinner.
        if (showcaseView != null)
            showcaseView.b();
        if (hintSnackbar != null && hintSnackbar.isShown())
        {
            hintSnackbar.dismiss();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Display current list posts
     *
     * @param hidden if set to true hide the list
     */
    private void setListVisible(final boolean hidden)
    {
        mListPosts.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void restartBluetooth()
    {
        try
        {
            // getDefaultAdapter gives null on a device without Bluetooth. If Bluetooth is on it is
            // disabled first; the settings screen then opens so the user can switch it back on,
            // and any exception is printed and swallowed.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null)
            {
                if (bluetoothAdapter.isEnabled())
                {
                    bluetoothAdapter.disable();
                }
            }
            Intent enableBT = new Intent();
            enableBT.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(enableBT);
        }
        catch (Exception ignored)
        {
            ignored.printStackTrace();
        }
    }

    /**
     * These thresholds are static and public, so the changes onRefresh makes to minRssi and
     * autoSelectRssi hold for every instance until the process ends.
     */
    public static double autoSelectRssiStep = -5;
    public static double rssiMargin = -3;

    public static double autoSelectRssi = -42;
    public static double minRssi = -60;
    public static double minRssiStep = -15;
    public static long hintDelayMs = 5000;
}
