/*
 * Runs a three-step flow for adding a BLE tag to the account. Step 1 picks a luggage or card
 * picture, step 2 scans for a tag (or uses a Device passed in the intent), and step 3 registers
 * the tag with the backend and stores the product data it returns. A close scan result with no
 * stored record is added through DeviceSyncManager, and registerDevice hands it on and starts a
 * 30-second timeout. Registration itself starts only when the GATT-load broadcast for the same
 * address arrives. The repository's pending flag keeps a single candidate in flight, and finish()
 * removes any device that never completed registration.
 */
package com.elmedex.view.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertManager;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.ProductRegisterResponseData;
import com.elmedex.data.remote.ProductVerifyRequest;
import com.elmedex.error.NoNetworkException;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.model.Function;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.util.BleDeviceFilter;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.custom.LoadingSuccessAndFailedView;
import com.elmedex.view.utils.ImageLoadUtils;
import com.g.a.an;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AddDeviceActivity extends BaseActivity {

    // ui
    public Button btnFailed;
    public ImageView btnSwitch;
    public ImageView gifStep2Card;
    public ImageView gifStep2Luggage;
    public ImageView ivAddDeviceCardStep1;
    public LinearLayout llStep1;
    public LinearLayout llStep2;
    public LinearLayout llStep3;
    public LoadingSuccessAndFailedView mLoadingSuccessAndFailedView;
    public TextView tvStep2Mothod;
    public TextView tvRegisterResult;

    /**
     * Returned to the caller by finishWithResult after a successful registration, holding the
     * address of the new device.
     */
    public static final String EXTRA_MAC_ADDRESS = "DATA_MAC_ADDRESS";
    /**
     * Put as true into the result by finishWithLocationResult.
     */
    public static final String EXTRA_NEVER_ASK_LOCATION = "result_never_ask_for_loction";
    /**
     * A scan result must be stronger than this value to be used: -50 passes, while -55 and -60 are
     * rejected, since the check is a strict greater-than.
     */
    public static final double RSSI_THRESHOLD = -55;

    private DeviceRepository deviceRepo;
    private DeviceSyncManager deviceSyncManager;
    private Subscription scanSubscription;
    private Subscription timeoutSubscription;

    /**
     * Null until a device is passed in the intent or picked from a scan. The receivers and
     * finish() treat null as "nothing to register or clean up".
     */
    private DeviceEntity device;
    /**
     * Set by onLuggageClick, onCardClick and showStep1, together with the button and step-1
     * images.
     */
    private boolean isCardMode = false; //default is luggage mode

    private DevicePreferences devicePreferences;
    private AppPreferences preferences;
    /**
     * Holds the one dialog opened by showConfirmDialog, which replaces it each time. The Bluetooth
     * receiver dismisses it once the adapter is on.
     */
    private AlertDialog bluetoothDialog;
    private AlertManager alertManager;

    /**
     * When the adapter reports STATE_ON, closes the enable-Bluetooth dialog and asks for location
     * permission again through AddDevicePermissions. A missing EXTRA_STATE reads as 0, which does
     * not match STATE_ON, so it is ignored.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context,Intent intent) {
            String action = intent.getAction();
            if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if(state == BluetoothAdapter.STATE_ON) {
                    if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
                        bluetoothDialog.dismiss();
                    }
                    AddDevicePermissions.requestLocationPermission(AddDeviceActivity.this);
                }
            }
        }
    };

    /**
     * Kept so that onRegisterTimeout can cancel a register request that is still running.
     */
    private Subscription registerSubscription;
    /**
     * Set once by startRegistration so the request is sent only once. finish() also uses it to
     * decide whether the device must be deregistered on the server.
     */
    private boolean isRegistering = false;
    /**
     * Set only after applyProductData accepts the server data. From then on, error reports do
     * nothing and finish() skips the removal of the device.
     */
    private boolean isRegistered = false;

    private GattLoadReceiver gattLoadReceiver = new GattLoadReceiver();
    /**
     * Reacts to the characteristic-load broadcast for the current device only. On a load it
     * reloads the entity and starts registration. On a failed connection before registration
     * starts, it shows a toast and finishes, which also removes the device. A missing "loaded"
     * extra counts as loaded.
     */
    private class GattLoadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("com.elmedex.antiloss.BroadcastReceiver.device_gatt_characteristic_load")) {
                boolean isLoaded = intent.getBooleanExtra("loaded", true);
                String macaddress = intent.getStringExtra("device_macaddress");
                Timber.d("device: %s %s connected", macaddress, (isLoaded ? "is" : "is not"));
                // Broadcasts that arrive before a device is chosen, or that carry another address,
                // are dropped.
                if(device != null && device.getAddress().equals(macaddress)){
                    if(isLoaded) {
                    // The entity is read again so that startRegistration works with the stored
                    // copy rather than the scan-time object.
                    deviceRepo.findDevice(device).subscribe(updateDevice -> {
                        device = updateDevice;
                        startRegistration();
                    }, e -> {
                        Timber.e("Failed to getDevice on error : " + e.getMessage());
                    });
                    }
                    else {
                        if(!isRegistering) {
                            Toast.makeText(context, context.getResources().getString(R.string.failed_to_connect_device), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }
                }
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AddDeviceActivity.class);
    }

    /**
     * With this extra, onCreate goes straight to step 2 and registers the given device without
     * scanning.
     */
    public static Intent newIntentForDevice(final Context context, final Device device){
        final Intent intent = new Intent(context, AddDeviceActivity.class);
        intent.putExtra("Device", device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);

        // All collaborators come from the application component, so they are shared with the rest
        // of the app rather than owned here.
        deviceRepo = AntilossApplication.from(this).getComponent().deviceRepository();
        deviceSyncManager = AntilossApplication.from(this).getComponent().deviceSyncManager();
        preferences = AntilossApplication.from(this).getComponent().appPreferences();
        devicePreferences = AntilossApplication.from(this).getComponent().devicePreferences();
        alertManager = AntilossApplication.from(this).getComponent().alertManager();

        // The receivers are registered before the first step is shown, because showStep2 may start
        // registration at once for a passed-in device. Both are unregistered in onDestroy.
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(gattLoadReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_gatt_characteristic_load"));

        if (getIntent().hasExtra("Device")) {
            device = getIntent().getParcelableExtra("Device");
        }

        if(device == null) {
            showStep1();
        } else {
            showStep2();
        }
    }

    @Override
    protected void onDestroy() {
        CommonUtils.unregisterReceiverSafely(this, bluetoothStateReceiver);
        CommonUtils.unregisterReceiverSafely(this, gattLoadReceiver);
        // The register, scan and timeout subscriptions are released so that none of their
        // callbacks touch views after destroy.
        CommonUtils.unsubscribeSafely(registerSubscription);
        CommonUtils.unsubscribeSafely(scanSubscription);
        CommonUtils.unsubscribeSafely(timeoutSubscription);
        super.onDestroy();
    }

    public void onBackClick(View i) {
        finish();
    }

    @Override
    public void finish() {
        // A registered device is kept, and with no device there is nothing to remove, so the
        // screen closes directly.
        if(isRegistered || device==null) {
            super.finish();
            return;
        }

        final String address = device.getAddress();
        // Removes and disconnects the half-added device. Both the next item and an error close the
        // screen through super.finish, so the screen closes whether removal succeeds or fails. The
        // filter then passes on to deregisterProduct only if registration had already started.
        deviceSyncManager.removeDeviceWithDisconnect(address, false)
                .doOnNext(aVoid -> super.finish())
                .doOnError(e -> super.finish())
                .filter(aVoid -> isRegistering)
                .flatMap(aVoid -> {
                    return deviceRepo.deregisterProduct(deviceRepo.getAccessToken(), address);
                })
                .subscribe(aVoid -> {},
                   error -> Timber.e("Failed to delete %s !", address),
                   () -> Timber.e("Succeed to delete %s !", address));
    }

    public void onLuggageClick(View i) {
        btnSwitch.setImageResource(R.drawable.ic_add_device_btn_luggage);
        isCardMode = false;
        ivAddDeviceCardStep1.setImageResource(R.drawable.icon_add_device_luggage_step_1);
    }

    public void onCardClick(View i) {
        btnSwitch.setImageResource(R.drawable.ic_add_device_btn_card);
        isCardMode = true;
        ivAddDeviceCardStep1.setImageResource(R.drawable.icon_add_device_card_step_1);
    }

    /**
     * Resets to luggage mode and shows only the first panel.
     */
    private void showStep1() {
        btnSwitch.setImageResource(R.drawable.ic_add_device_btn_luggage);
        isCardMode = false;
        ivAddDeviceCardStep1.setImageResource(R.drawable.icon_add_device_luggage_step_1);
        llStep1.setVisibility(View.VISIBLE);
        llStep2.setVisibility(View.GONE);
        llStep3.setVisibility(View.GONE);
    }

    public void onStep1NextClick(){
        showStep2();
    }

    /**
     * Always shows the luggage animation and text. A known device goes straight to registerDevice.
     * Otherwise the pending flag is cleared so that scan results can be taken, and location
     * permission is requested before scanning.
     */
    private void showStep2(){
        llStep1.setVisibility(View.GONE);
        llStep2.setVisibility(View.VISIBLE);
        llStep3.setVisibility(View.GONE);

        gifStep2Card.setVisibility(View.GONE);
        gifStep2Luggage.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadGif(gifStep2Luggage, R.drawable.gif_add_device_luggage);
        tvStep2Mothod.setText(getResources().getString(R.string.add_device_text_8));

        if(device != null) {
            registerDevice(device);
        }
        else {
            deviceRepo.setPending(false);
            AddDevicePermissions.requestLocationPermission(AddDeviceActivity.this);
        }
    }

    public void onLoginStart() {
        // An empty UUID array is passed as the service filter. The subscription is kept so that
        // onNextScanResult, showStep3 and onDestroy can stop the scan.
        scanSubscription =
                deviceSyncManager.scanForDevices(new UUID[0])
                        .d(Schedulers.io())
                        .a(AndroidSchedulers.mainThread())
                        .subscribe(this::onScanResult, this::handleLoadError, this::onScanCompleted);
    }

    public void onLoginCancel() {
    }

    public void releaseConnection(i.a.g_2 sub) {
        sub.a();
    }

    public void finishWithLocationResult(){
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_NEVER_ASK_LOCATION, true));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AddDevicePermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    void onScanResult(an result) {
        // TextUtils.isEmpty guards the name, so a null or empty name skips this branch. A close
        // device with the boot name leads to OADActivity instead of registration, but only while
        // nothing is pending. The pending flag is set before leaving so that later results are
        // ignored.
        if(!TextUtils.isEmpty(result.getBleDevice().c()) && result.getRssi() > RSSI_THRESHOLD && result.getBleDevice().c().equals("ARC BOOT") && !deviceRepo.isPending()) {
            deviceRepo.setPending(true);
            Timber.d("Found arcboot(%s), go to oad again!", result.getBleDevice().d());
            OADActivity.startAgain(this, result.getBleDevice().d(), true);
            finish();
            return;
        }
        // While a candidate is being added or upgraded, every further result is dropped.
        if(deviceRepo.isPending()) return;
        if(BleDeviceFilter.isSupportedDevice(result) && result.getRssi() > RSSI_THRESHOLD) {

            // Looks up stored records for the address. The count predicate accepts only zero, so
            // onNextScanResult receives results for addresses with no stored device.
            deviceRepo.loadDeviceByMac(result.getBleDevice().d()).s().l(count -> count.intValue() == 0)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .subscribe(count -> onNextScanResult(result, count), this::onNextScanError);
        }
    }

    /**
     * Checks the pending flag again, because several results can pass the lookup before the first
     * one is handled. Only the first one sets the flag, stops the scan and is added as a
     * DeviceScanResult.
     */
    private void onNextScanResult(an result, Integer count) {

        if(!deviceRepo.isPending()) {
            deviceRepo.setPending(true);
            CommonUtils.unsubscribeSafely(scanSubscription);
            deviceSyncManager.addScanResult(new DeviceScanResult(result, false))
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .subscribe(this::onDeviceAdded, this::onAddDeviceError);
        }
    }

    /**
     * The device is now known to DeviceSyncManager, so registration can be prepared.
     */
    private void onDeviceAdded(DeviceEntity device) {
        Timber.d("Device added id: %s", device.getAddress());
        registerDevice(device);
    }

    /**
     * Clears the pending flag so that it no longer blocks new candidates.
     */
    private void onAddDeviceError(Throwable throwable) {
        Timber.e(throwable, "There was an error loading the devices");
        deviceRepo.setPending(false);
    }

    private void onNextScanError(Throwable throwable) {
        Timber.e("onNextScanResult Failed " + throwable.getMessage());
    }

    /**
     * Remembers the device and passes the stored entity to deviceSyncManager.onDeviceLoaded. The
     * actual registration waits for GattLoadReceiver. The 30-second timer starts here, and
     * cancelTimeout stops it once applyProductData or showRegisterError reaches an outcome.
     */
    private void registerDevice(DeviceEntity device) {
        this.device = device;

        deviceRepo.findDevice(this.device).doOnNext(this::notifyBeaconDevice).subscribe(AddDeviceActivity::onDeviceSaved
                , this::onRegisterError);

        //to make sure that we can finish register in 30 seconds
        timeoutSubscription = Observable.timer(30L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterTimeout, this::finishOnTimerError);
    }

    private void notifyBeaconDevice(DeviceEntity device){
        deviceSyncManager.onDeviceLoaded(device);
    }

    private static void onDeviceSaved(DeviceEntity device){

    }

    private void onRegisterError(Throwable throwable) {
        showRegisterError(throwable, false, null);
    }

    /**
     * A timer that fires after success, or while the screen is closing, is ignored. Otherwise the
     * running register request is cancelled, so a late response cannot apply, and a timeout error
     * is shown.
     */
    private void onRegisterTimeout(Long timer) {
        if(isFinishing() || isRegistered) return;

        Timber.e("Register timer out!");
        if(null != registerSubscription && !registerSubscription.isUnsubscribed()) {
            registerSubscription.unsubscribe();
        }
        showRegisterError(null, true, null);
    }

    /**
     * If the timer itself fails, the screen closes, which also removes an unregistered device.
     */
    private void finishOnTimerError(Throwable e) {
        finish();
    }

    private void onScanCompleted() {
    }

    /**
     * Only scan errors of the checked type get a dialog. Every other error is only logged.
     */
    private void handleLoadError(Throwable error) {
        try {
            Timber.e(error, "There was an error loading the devices");
            if (error instanceof com.g.a.a.n) {
                com.g.a.a.n scanError = (com.g.a.a.n) error;
                showScanErrorDialog(scanError);
            }
        }catch (Exception e){
            Timber.d(e.getMessage());
        }
    }

    /**
     * Dismisses any earlier dialog so that only one is open. The callback runs only when the
     * dialog reports a confirmation.
     */
    private void showConfirmDialog(String title, String confirmText, final ConfirmCallback confirmCallback) {
        if(bluetoothDialog != null && bluetoothDialog.isShowing()) {
            bluetoothDialog.dismiss();
        }

        bluetoothDialog = DialogHelper.showPositiveDialog(AddDeviceActivity.this, title, confirmText, true,
                confirmed -> {if(confirmed) confirmCallback.confirm();});
    }

    /**
     * Chooses a message by the error's code. Code 1 confirms into Bluetooth settings and code 4
     * into location settings. Codes 2, 3 and any other value only close the dialog, because their
     * handlers are empty.
     */
    private void showScanErrorDialog(com.g.a.a.n error){
        switch (error.a()) {
            case 1:
                showConfirmDialog(getResources().getString(R.string.select_device_enable_bluetooth),
                        getResources().getString(R.string.select_device_enable), this::openBluetoothSettings);
                break;
            case 2:
                showConfirmDialog(getResources().getString(R.string.select_device_no_bluetooth),
                        getResources().getString(R.string.select_device_confirm), AddDeviceActivity::onNoBluetoothClick);
                break;
            case 3:
                showConfirmDialog(getResources().getString(R.string.select_device_location_permission_is_required),
                        getResources().getString(R.string.select_device_confirm), AddDeviceActivity::onLocationPermissionClick);
                break;
            case 4:
                showConfirmDialog(getResources().getString(R.string.select_device_require_location),
                        getResources().getString(R.string.select_device_enable), this::openLocationSettings);
                break;
            default:
                showConfirmDialog(getResources().getString(R.string.select_device_unable_to_scan),
                        getResources().getString(R.string.select_device_confirm), AddDeviceActivity::onUnableToScanClick);
                break;
        }
    }

    private static void onUnableToScanClick(){
    }

    private static void onNoBluetoothClick(){
    }

    private void openBluetoothSettings(){
        Intent intent=new Intent();
        intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    private void openLocationSettings(){
        Intent intent=new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private static void onLocationPermissionClick(){
    }

    /**
     * Stops scanning for good and starts the loading animation that onDeviceRegistered or
     * showRegisterError later turns into a result.
     */
    private void showStep3(){
        CommonUtils.unsubscribeSafely(scanSubscription);
        llStep1.setVisibility(View.GONE);
        llStep2.setVisibility(View.GONE);
        llStep3.setVisibility(View.VISIBLE);
        mLoadingSuccessAndFailedView.startLoading();
    }

    private void cancelTimeout() {
        CommonUtils.unsubscribeSafely(timeoutSubscription);
    }

    /**
     * Showing step 3 and clearing the GATT-loaded mark run on every call, before the guard. So a
     * repeated load broadcast resets the mark but does not send a second request. Both paths
     * report failures through showRegisterError and successes through applyProductData.
     */
    private void startRegistration() {
        showStep3();
        deviceSyncManager.setGattLoaded(device.getAddress(), false);
        if(isRegistering) return;
        isRegistering = true;

        // A device without the Fe29 flag is registered through registerLegacyProduct and never
        // reads the battery characteristic; the flagged path reads it and parses it with
        // parseBroadcastData.
        if(!devicePreferences.isHasFe29(device.getAddress())) {
            // The response data is cast to ProductRegisterResponseData, so the legacy endpoint
            // must return that shape.
            registerSubscription = deviceRepo.registerLegacyProduct(deviceRepo.getAccessToken(), device)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .subscribe(
                            productRegisterResponse -> {
                                Timber.e("Success to registerProductLegacy");
                                applyProductData((ProductRegisterResponseData) productRegisterResponse.data);},
                            throwable -> {
                                Timber.e("Failed to registerProductLegacy on error : " + throwable.getMessage());
                                showRegisterError(throwable, false, null);
                            }
                    );

            return;
        }

        registerSubscription = deviceSyncManager.readBatteryLevel(device.getAddress())
                .n(bytes -> { return parseBroadcastData(bytes); })
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .subscribe(productVerifyResponse -> {
                            applyProductData((ProductRegisterResponseData) productVerifyResponse.data);
                        },
                        throwable -> {
                            Timber.e("Failed to productVerify on error : " + throwable.getMessage());
                            showRegisterError(throwable, false, null);
                        }
                );
    }

    /**
     * Byte 0 selects the format: 0x01 is the old format, and any other value is the newer field
     * layout. The array needs at least 3 bytes for the payload copy, and the newer layout reads up
     * to index 8. Firmware is set only for 19-byte arrays, from the last two bytes, big-endian.
     * For example, 0x01 and 0x02 give 0x0102 = 258. Other lengths keep the entity's earlier
     * firmware.
     */
    private Observable<com.elmedex.data.remote.RemoteResponse> parseBroadcastData (byte[] bytes) {
        boolean oldData = (char)(bytes[0]) == 0x01;
        int beaconlen = bytes.length - 3;
        // Copies bytes 1 to length-3, dropping the format byte and the two firmware bytes. A
        // 19-byte array gives a 16-byte payload.
        byte[] b1 = new byte[beaconlen];
        for(int i=0; i<b1.length; i++){
            b1[i] = bytes[i+1];
        }

        if(oldData){
            // Base64.DEFAULT wraps lines and ends with a newline, so trim removes at least the
            // trailing newline.
            String sb = Base64.encodeToString(b1, Base64.DEFAULT).toString().trim();
            sb.replaceAll("\\n", "");

            int firmversion = 0;
            if(bytes.length == 19){
                int firmlow = bytes[bytes.length-1] & 0xff;
                int firmhigh = (bytes[bytes.length-2] & 0xff) << 8;
                firmversion = firmhigh | firmlow;
                device.setFirmware(firmversion);
            }

            // The legacy path persists the firmware first, then runs updateDevice, then sends the
            // encoded payload and firmware for verification.
            return deviceRepo.findDevice(device)
                    .n(d -> saveDeviceRecord(d))
                    .n(d -> verifyProduct(sb, d));
        }
        else {

            // Each field is two bytes, big-endian and unsigned. The order is batch at 1-2,
            // hardware at 3-4, series at 5-6 and model at 7-8. The & 0xff stops sign extension, so
            // 0xFF gives 255 rather than -1, and 0x00 with 0x2A gives 42.
            int batche_h = bytes[1] & 0xff;
            int batche_l = bytes[2] & 0xff;
            int batchvalue = (batche_h << 8) | batche_l;

            int hardwarre_h = bytes[3] & 0xff;
            int hardwarre_l = bytes[4] & 0xff;
            int hardvalue = (hardwarre_h << 8) | hardwarre_l;

            int series_h = bytes[5] & 0xff;
            int series_l = bytes[6] & 0xff;
            int seriesvalue = (series_h << 8) | series_l;

            int model_h = bytes[7] & 0xff;
            int model_l = bytes[8] & 0xff;
            int modelvalue = (model_h << 8) | model_l;

            int firmversion = 0;

            device.setBatch(batchvalue);
            device.setSeries(seriesvalue);
            device.setModel(modelvalue);
            device.setHardware(hardvalue);
            if(bytes.length == 19){
                int firmlow = bytes[bytes.length-1] & 0xff;
                int firmhigh = (bytes[bytes.length-2] & 0xff) << 8;
                firmversion = firmhigh | firmlow;
                device.setFirmware(firmversion);
            }

            // The newer path persists batch, series, model and hardware before registerProduct,
            // so the request works from the updated entity.
            return deviceRepo.findDevice(device)
                    .n(d -> saveDeviceForVerify(d))
                    .n(d -> registerProduct(d));
        }
    }

    private Observable<DeviceEntity> saveDeviceRecord(DeviceEntity device) {
        return deviceRepo.updateDevice(device);
    }

    /**
     * The request carries the encoded payload and the firmware stored on the entity just saved.
     */
    private Observable verifyProduct(String sb, DeviceEntity deletedDevice) {
        return deviceRepo.verifyProduct(deviceRepo.getAccessToken(), new ProductVerifyRequest(sb, deletedDevice.getFirmware()));
    }

    private Observable registerProduct(DeviceEntity device)
    {
        return deviceRepo.registerProduct(deviceRepo.getAccessToken(), device);
    }
    private Observable<DeviceEntity> saveDeviceForVerify(DeviceEntity device) {
        return deviceRepo.updateDevice(device);
    }
    /**
     * Checks run in a fixed order. A non-empty userName means the product is bound to another
     * account, and the name is shown. A null ui opens UpgradeActivity and finishes, which removes
     * the device because isRegistered is still false. Missing resource URL, brand, model name or
     * functions give a generic failure.
     */
    private void applyProductData(ProductRegisterResponseData productRegisterData){
        cancelTimeout();
        if(!TextUtils.isEmpty(productRegisterData.userName)) { //bound by someone
            showRegisterError(null, false, productRegisterData.userName);
            return;
        } else if(productRegisterData.ui == null) { //upgrade app to support this device
            UpgradeActivity.start(AddDeviceActivity.this);
            finish();
            return;
        } else if(TextUtils.isEmpty(productRegisterData.resourceUrl)
                || TextUtils.isEmpty(productRegisterData.brand) || TextUtils.isEmpty(productRegisterData.modelName)
                || productRegisterData.function.size() == 0
                || productRegisterData.ui == null) {
            //parameter exception
            showRegisterError(null, false, null);
            return;
        }

        // Set before the save, so a timeout or save error no longer shows a failure, and finish()
        // will not remove the device.
        isRegistered = true;
        device.setSeriesString(productRegisterData.series);
        device.setRegistered(true);
        device.setBrandUrl(productRegisterData.url);
        device.setModelName(productRegisterData.modelName);
        device.setName(productRegisterData.modelName);
        device.setListName(productRegisterData.listName);
        device.setBrand(productRegisterData.brand);
        // Masks to the low 24 bits and prints six hex digits, so 0xFF3366CC becomes "#3366CC" and
        // 255 becomes "#0000FF".
        device.setThemeColor(String.format("#%06X", (0xFFFFFF & productRegisterData.themeColor)));
        device.setResourceUrl(productRegisterData.resourceUrl);
        device.setUiType(productRegisterData.ui);
        if(productRegisterData.locateMode != null)
            device.setLocateMode(productRegisterData.locateMode);
        if(productRegisterData.productParameter != null){
            device.setParameterVersion(productRegisterData.productParameter.version);
            device.setParameterMinLocatePeriod(productRegisterData.productParameter.minLocatePeriod);
            device.setParameterMaxLocatePeriod(productRegisterData.productParameter.maxLocatePeriod);
            device.setParameterFaultyLocatePeriod(productRegisterData.productParameter.faultyLocatePeriod);
            device.setWeight(productRegisterData.productParameter.weight);
        }

        // The function list is replaced rather than merged, and is converted according to the UI
        // type just set.
        device.getFuntions().clear();
        List<Function> funList = FunctionType.convertRemoteFunction(device.getUiType(), productRegisterData.function);
        device.getFuntions().addAll(funList);

        // Loads the stored entity and saves it through updateDevice. The saved entity then reaches
        // onDeviceRegistered, and a failure reaches onSaveError.
        deviceRepo.findDevice(device)
                .n(this::saveDeviceAfterRegister)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .subscribe(this::onDeviceRegistered, this::onSaveError);
    }

    private Observable<DeviceEntity> saveDeviceAfterRegister(DeviceEntity device) {
        return deviceRepo.updateDevice(device);
    }

    /**
     * Reports the usage event, adds the device to alerting, refreshes the sync manager and writes
     * the locate parameters. It then shows success and calls finishWithResult after 3000 ms.
     */
    private void onDeviceRegistered(DeviceEntity entity) {
        deviceRepo.reportUsageForAddress(UsageEvent.deviceAdded, entity.getAddress());
        alertManager.addDevice(entity.getAddress());
        deviceSyncManager.refreshDevices();
        deviceSyncManager.writeLocateParameters(entity);

        //success effects
        mLoadingSuccessAndFailedView.showResult(true);
        btnFailed.setVisibility(View.GONE);
        tvRegisterResult.setText(getResources().getString(R.string.add_device_text_15));
        Observable
        .just(true)
        .delay(3000, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                this::finishWithResult, (Action1<Throwable>) Timber::e
            );
    }

    private void finishWithResult(Boolean result){
        // The caller gets the MAC address under EXTRA_MAC_ADDRESS. finish() then keeps the device,
        // because isRegistered is true.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_MAC_ADDRESS, device.getAddress()));
        finish();
    }

    private void onSaveError(Throwable throwable) {
        showRegisterError(throwable, false, null);
    }

    /**
     * Cancels the timeout and does nothing once registration succeeded. Otherwise the pair is
     * reported as failed. A registered name shows the bound-by-another message and returns before
     * the failed visuals. No-network comes first, then timeout, then any other error, and an HTTP
     * 401 replaces the generic text. A null error with no timeout and no name leaves the text
     * unchanged and only shows the failed visuals.
     */
    private void showRegisterError(Throwable throwable, boolean isTimeout, String registeredName) {
        cancelTimeout();
        if(isRegistered) return;
        deviceSyncManager.reportPair(device.getAddress(), false);
        if(!TextUtils.isEmpty(registeredName)){
            tvRegisterResult.setText(getResources().getString(R.string.somebody_has_registered, registeredName));
            return;
        }
        else if(throwable instanceof NoNetworkException){
            tvRegisterResult.setText(getResources().getString(R.string.dialog_no_network));
        }
        else if(isTimeout){
            tvRegisterResult.setText(getResources().getString(R.string.error_time_out));
        }
        else if(throwable != null) {
            tvRegisterResult.setText(getResources().getString(R.string.add_device_text_14));
            if(throwable instanceof HttpException &&
                    ((HttpException) throwable).response().code() == 401) {
                tvRegisterResult.setText(getResources().getString(R.string.error_product_register_401));
            }
        }


        //failed effects
        mLoadingSuccessAndFailedView.showResult(false);
        btnFailed.setVisibility(View.VISIBLE);
    }

    /**
     * Run by showConfirmDialog when the user confirms the dialog.
     */
    public interface ConfirmCallback {

        void confirm();
    }
}
