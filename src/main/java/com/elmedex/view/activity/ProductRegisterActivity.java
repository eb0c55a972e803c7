/*
 * Runs the product registration screen for one tag. It waits for a GATT load broadcast for the
 * device's address, then registers the device on the server, either through the legacy call or
 * from bytes read over GATT, and shows a success or failure panel. State moves through the device
 * field, which is replaced by the reloaded entity and filled from the server reply before it is
 * saved, and through the registered and registering flags, which gate the timeout, the failure
 * display and cleanup. A 30-second timer started in onCreate shows a timeout failure unless a
 * reply or failure arrives first. Closing without a completed registration removes and deregisters
 * the device before the activity actually finishes.
 */
package com.elmedex.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertManager;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.binding.ProductRegisterBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.ProductRegisterResponseData;
import com.elmedex.data.remote.ProductVerifyRequest;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.error.NoNetworkException;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.Function;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.util.CommonUtils;
import com.elmedex.view.utils.ImageLoadUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProductRegisterActivity extends Activity {

    /**
     * Result extra key under which onConfirm returns the device's MAC address to the caller.
     */
    public static final String MAC_ADDRESS_EXTRA = "DATA_MAC_ADDRESS";

    /**
     * Starts as the Device passed in the intent and is replaced by the repository entity once the
     * load broadcast arrives; handleRawData and applyRegisterResponse write into it before it is
     * saved.
     */
    private DeviceEntity device;

    /**
     * Holds the running registration or verification chain so the timeout, a lost connection and
     * onDestroy can cancel it.
     */
    private Subscription registerSubscription;
    private Subscription timeoutSubscription;

    private DeviceRepository deviceRepository;

    private DeviceSyncManager beaconManager;
    private DevicePreferences deviceStore;
    private AlertManager usageTracker;
    /**
     * Set only once the server reply passes every check in applyRegisterResponse, and cleared
     * again by showFailure; while true, finish skips removing the device and showFailureState does
     * nothing.
     */
    private boolean registered = false;

    /**
     * Set when startRegistration begins and never cleared here, so a second load broadcast cannot
     * start another registration and a later disconnect no longer closes the screen.
     */
    private boolean registering = false;

    /**
     * Packs the Device under the "Device" key, the same key onCreate reads it back from.
     */
    public static Intent createIntent(Context context, Device device) {
        Intent i = new Intent(context, ProductRegisterActivity.class);
        i.putExtra("Device", device);
        return i;
    }

    private ProductRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_register);
        ButterKnife.bind(this);
        deviceRepository = AntilossApplication.from(this).getComponent().getDeviceRepository();
        beaconManager = AntilossApplication.from(this).getComponent().getDeviceSyncManager();
        deviceStore = AntilossApplication.from(this).getComponent().getDevicePreferences();
        usageTracker = AntilossApplication.from(this).getComponent().getAlertManager();
        ImageLoadUtils.loadImage(binding.bgTop, R.drawable.verify);
        ImageLoadUtils.loadBackground(binding.bgBottom, R.drawable.bg_verify_bottom);
        
        // Read before the receiver is registered, because the receiver compares each incoming
        // address against this device.
        device = getIntent().getParcelableExtra("Device");
        // The receiver is registered before findDevice runs, so a load broadcast raised by
        // notifyBeaconDevice is not missed. onDestroy unregisters it.
        registerReceiver(loadReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.device_gatt_characteristic_load"));

        // Thirty seconds after start, onRegisterTimeout shows the timeout failure unless
        // registration already succeeded; an error from the timer just closes the screen.
        timeoutSubscription = Observable.timer(30L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterTimeout, this::closeOnError);

        // Looks up the stored entity and hands it to notifyBeaconDevice; the emitted entity is
        // then discarded by ignoreEntity, and a lookup error shows the failure panel.
        deviceRepository.findDevice(device)
                .c(this::notifyBeaconDevice)
                .b(ProductRegisterActivity::ignoreEntity, this::onError);
    }

    /**
     * Listens for GATT load broadcasts; registered in onCreate and unregistered in onDestroy.
     */
    private GattLoadReceiver loadReceiver = new GattLoadReceiver();

    /**
     * Does nothing if the screen is already closing or registration succeeded. Otherwise it
     * cancels the pending request, so a late reply cannot change the panel, then shows the timeout
     * message.
     */
    private void onRegisterTimeout(Long aLong) {
        if (!isFinishing() && !registered) {
            Timber.e("Register timer out!");

            if (registerSubscription != null && !registerSubscription.isUnsubscribed()) {
                registerSubscription.unsubscribe();
            }

            showFailureState(null, true, null);
        }
    }

    private void closeOnError(Throwable error) {
        finish();
    }

    private void notifyBeaconDevice(DeviceEntity deviceEntity) {
        beaconManager.onDeviceLoaded(deviceEntity);
    }

    private void onError(Throwable error) {
        showFailureState(error, false, null);
    }

    @Override
    protected void onDestroy() {
        CommonUtils.unregisterReceiverSafely(this, loadReceiver);

        // Cancels any registration still running, so its callbacks cannot reach the views after
        // destruction.
        if (null != registerSubscription && !registerSubscription.isUnsubscribed()) {
            registerSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        // A registered device, or no device at all, closes at once. Otherwise the device is first
        // disconnected and removed through the sync manager, and the real close happens in
        // finishAfterDelete or finishAfterDeleteError, so the screen closes on either outcome.
        if (registered || device == null) {
            super.finish();
        } else {
            String macAddress = device.getAddress();
            beaconManager.removeDeviceWithDisconnect(macAddress, false)
                    .c(this::finishAfterDelete)
                    .b(this::finishAfterDeleteError)
                    .l(this::isRegistering)
                    .n(n->deleteDevice(macAddress, n))
                    .b(ProductRegisterActivity::ignoreResponse,
                            throwable -> logDeleteFailure(macAddress, throwable),
                            () -> logDeleteSuccess(macAddress));
        }
    }

    private void finishAfterDelete(Void aVoid) {
        super.finish();
    }

    private void finishAfterDeleteError(Throwable throwable) {
        super.finish();
    }

    private Boolean isRegistering(Void aVoid) {
        return registering;
    }

    private Observable<RemoteResponse<String>> deleteDevice(String macAddress, Void aVoid) {
        DeviceRepository repository = deviceRepository;
        return repository.deregisterProduct(repository.getAccessToken(), macAddress);
    }

    private static void logDeleteFailure(String macAddress, Throwable throwable) {
        Timber.e("Failed to delete %s !", macAddress);
    }

    private static void logDeleteSuccess(String macAddress) {
        Timber.e("Succeed to delete %s !", macAddress);
    }

    private class GattLoadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.device_gatt_characteristic_load")) {
                // The "loaded" extra defaults to true when it is absent.
                boolean connected = intent.getBooleanExtra("loaded", true);
                String address = intent.getStringExtra("device_macaddress");
                Timber.d("device: %s %s connected", address, connected ? "is" : "is not");
                // A load for this device reloads its entity and starts registration, and a load
                // for any other address is ignored. A disconnect before registration began cancels
                // any request, shows a toast and closes, which also removes the device.
                if (connected && address.equals(device.getAddress())) {
                    deviceRepository.findDevice(device).b(this::onDeviceLoaded, this::logLoadError);
                } else if (!connected && !registering) {
                    if (null != registerSubscription && !registerSubscription.isUnsubscribed()) {
                        registerSubscription.unsubscribe();
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.failed_to_connect_device),
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }

        private void onDeviceLoaded(DeviceEntity deviceEntity) {
            // Swaps in the freshly loaded entity so registration works on the current stored
            // values.
            device = deviceEntity;
            startRegistration();
        }

        private void logLoadError(Throwable throwable) {
            Timber.e("Failed to getDevice on error : " + throwable.getMessage());
        }
    }

    private void startRegistration() {
        // Clears the loaded flag for this address on every call, including the repeat broadcasts
        // that the guard below turns away.
        beaconManager.setGattLoaded(device.getAddress(), false);
        if (registering) {
            return;
        }
        registering = true;
        // Devices without the Fe29 flag use the legacy registration. The others are read over
        // GATT, and those bytes pick verification or registration.
        if (!deviceStore.isHasFe29(device.getAddress())) {
            DeviceRepository repository = deviceRepository;
            // The legacy call sends the whole entity; its reply goes to onLegacyRegistered or
            // onLegacyRegisterError.
            registerSubscription = repository.registerLegacyProduct(repository.getAccessToken(), device)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(this::onLegacyRegistered, this::onLegacyRegisterError);

        } else {
            // Reads raw bytes over GATT and turns them into a verify or register request in
            // handleRawData; both end in onVerified or onVerifyError.
            registerSubscription = beaconManager.readBatteryLevel(device.getAddress())
                    .n(this::handleRawData)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(this::onVerified, this::onVerifyError);
        }
    }

    private void onLegacyRegistered(RemoteResponse productRegisterResponseDataRemoteResponse) {
        Timber.e("Success to registerProductLegacy");
        applyRegisterResponse((ProductRegisterResponseData) productRegisterResponseDataRemoteResponse.data);
    }

    private void onLegacyRegisterError(Throwable throwable) {
        Timber.e("Failed to registerProductLegacy on error : " + throwable.getMessage());
        showFailureState(throwable, false, null);
    }

    private Observable<RemoteResponse> handleRawData(byte[] bytes) {
        // A first byte of 1 selects the signature path; any other value is read as a product
        // descriptor.
        boolean isFe0b = (char) bytes[0] == (char) 0x01 ? true : false;
        // Copies bytes 1 through length-3, dropping the first byte and the last two; a 19-byte
        // read yields bytes 1..16, which is 16 bytes.
        byte[] tmpBytes = new byte[bytes.length - 3];
        for (int i = 0; i < tmpBytes.length; i++) {
            tmpBytes[i] = bytes[i+1];
        }
        if (isFe0b) {
            // Base64 DEFAULT output ends in a newline, which trim removes; 16 bytes encode to 24
            // characters.
            String sign = Base64.encodeToString(tmpBytes, Base64.DEFAULT);
            String sign_Replace = sign.toString().trim();
            sign_Replace.replaceAll("\\n", "");
            // Only a 19-byte read carries firmware, big-endian in bytes 17 and 18: 0x01 then 0x2C
            // gives 256 + 44 = 300.
            if (bytes.length == 19) {
                device.setFirmware((bytes[18] & 0xFF) | ((bytes[17] & 0xFF) << 8));
            }
            // The entity found for device is saved through updateDevice, then verifyProduct sends
            // the signature together with that entity's firmware.
            return deviceRepository.findDevice(device)
                    .n(this::persistDevice)
                    .n(deviceEntity -> verifyProduct(sign_Replace, deviceEntity));

        } else {
            // Each field is a big-endian 16-bit value at a fixed offset: batch in bytes 1-2,
            // hardware 3-4, series 5-6, model 7-8; bytes 0x00 and 0x05 at 1-2 give batch 5.
            int batch = (bytes[2] & 0xFF) | ((bytes[1] & 0xFF) << 8);
            int hardware = (bytes[4] & 0xFF) | ((bytes[3] & 0xFF) << 8);
            int series = (bytes[6] & 0xFF) | ((bytes[5] & 0xFF) << 8);
            int model = (bytes[8] & 0xFF) | ((bytes[7] & 0xFF) << 8);
            device.setBatch(batch);
            device.setSeries(series);
            device.setModel(model);
            device.setHardware(hardware);
            if (bytes.length == 19) {
                device.setFirmware((bytes[18] & 0xFF) | ((bytes[17] & 0xFF) << 8));
            }
            // The entity is saved through updateDevice, then registerProduct sends it with the
            // access token.
            return deviceRepository.findDevice(device)
                    .n(this::storeDevice)
                    .n(this::addDevice);
        }
    }

    private Observable<DeviceEntity> persistDevice(DeviceEntity deviceEntity) {
        return deviceRepository.updateDevice(deviceEntity);
    }

    private Observable verifyProduct(String sign, DeviceEntity deviceEntity) {
        DeviceRepository repository = deviceRepository;
        return repository.verifyProduct(repository.getAccessToken(), new ProductVerifyRequest(sign, deviceEntity.getFirmware()));
    }

    private Observable<DeviceEntity> storeDevice(DeviceEntity deviceEntity) {
        return deviceRepository.updateDevice(deviceEntity);
    }

    private Observable addDevice(DeviceEntity deviceEntity) {
        DeviceRepository repository = deviceRepository;
        return repository.registerProduct(repository.getAccessToken(), deviceEntity);
    }

    /**
     * Empty handlers, used where a chain's emitted value has no further use.
     */
    private static void ignoreResponse(RemoteResponse response) {
    }

    private static void ignoreEntity(DeviceEntity deviceEntity) {
    }

    private void onVerified(RemoteResponse remoteResponse) {
        applyRegisterResponse((ProductRegisterResponseData) remoteResponse.data);
    }

    private void onVerifyError(Throwable throwable) {
        Timber.e("Failed to productVerify on error : " + throwable.getMessage());
        showFailureState(throwable, false, null);
    }

    /**
     * Bound to the confirm button, which appears on both the success and failure panels; returns
     * RESULT_OK with the device address and closes, and finish still removes a device that is not
     * registered.
     */
    public void onConfirm() {
        setResult(RESULT_OK, new Intent().putExtra(MAC_ADDRESS_EXTRA, device.getAddress()));
        finish();
    }

    /**
     * Back presses do nothing; the screen closes through confirm, a lost connection, the upgrade
     * redirect or a timer error.
     */
    @Override
    public void onBackPressed() {
    }

    private void cancelTimeout() {
        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
            timeoutSubscription.unsubscribe();
        }
    }

    private void applyRegisterResponse(ProductRegisterResponseData data) {
        // The timeout is cancelled first, so a reply that arrives near the 30-second mark is not
        // replaced by the timeout panel.
        cancelTimeout();
        // A non-empty user name is shown through the somebody_has_registered message, and nothing
        // is saved.
        if (!TextUtils.isEmpty(data.userName)) {
            showFailureState(null, false, data.userName);
            return;
        }

        // A missing UI type sends the user to UpgradeActivity; registered is still false, so
        // finish removes the device.
        if (data.ui == null) {
            UpgradeActivity.start(this);
            finish();
            return;
        }

        // A missing resource URL, brand or model name, or an empty function list, shows the
        // failure panel with no message set here.
        if (TextUtils.isEmpty(data.resourceUrl) || TextUtils.isEmpty(data.brand)
                || TextUtils.isEmpty(data.modelName) || data.function.size() == 0
                || data.ui == null) {
            showFailureState(null, false, null);
            return;
        }

        // Set before saving so that showFailureState ignores stray failures; showFailure clears it
        // again if the save fails.
        registered = true;
        device.setSeriesString(data.series);
        device.setRegistered(true);
        device.setBrandUrl(data.url);
        device.setModelName(data.modelName);
        device.setName(data.modelName);
        device.setListName(data.listName);
        device.setBrand(data.brand);
        // Keeps only the low 24 bits as six hex digits, so themeColor 0xFF3366CC, a negative int,
        // becomes #3366CC.
        device.setThemeColor(String.format("#%06X", (0xFFFFFF & data.themeColor)));
        device.setResourceUrl(data.resourceUrl);
        device.setUiType(data.ui);

        if (data.locateMode != null) {
            device.setLocateMode(data.locateMode);
        }

        if (data.productParameter != null) {
            device.setParameterVersion(data.productParameter.version);
            device.setParameterMinLocatePeriod(data.productParameter.minLocatePeriod);
            device.setParameterMaxLocatePeriod(data.productParameter.maxLocatePeriod);
            device.setParameterFaultyLocatePeriod(data.productParameter.faultyLocatePeriod);
            device.setWeight(data.productParameter.weight);
        }

        // The stored function list is replaced, not merged, with the functions converted for this
        // UI type.
        device.getFuntions().clear();
        List<Function> functions = FunctionType.convertRemoteFunction(device.getUiType(), data.function);
        device.getFuntions().addAll(functions);

        // Saves the filled device; success draws the registered panel, and a failure clears
        // registered and shows the failure panel.
        deviceRepository.findDevice(device)
                .n(this::saveDeviceEntity)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(entity -> showRegisteredUi(data, entity), this::showFailure);
    }

    private Observable<DeviceEntity> saveDeviceEntity(DeviceEntity deviceEntity) {
        return deviceRepository.updateDevice(deviceEntity);
    }

    private void showRegisteredUi(ProductRegisterResponseData data, DeviceEntity entity) {
        binding.failed.setVisibility(View.GONE);
        binding.confirm.setBackgroundResource(R.drawable.ic_verify_confirm);
        binding.confirm.setVisibility(View.VISIBLE);
        binding.bgTop.setVisibility(View.GONE);
        binding.bgTopOk.setVisibility(View.VISIBLE);
        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.brandName.setText(device.getName());
        binding.brandSeries.setText(data.series);
        // Hides the firmware line when the saved entity has no firmware.
        if (null != entity.getFirmware()) {
            binding.firmware.setText(getResources().getString(R.string.firmware_version) + entity.getFirmware());
        } else {
            binding.firmware.setVisibility(View.GONE);
        }
        // These side effects run only after a successful save: the usage report, the alert manager
        // notice, the device refresh and the locate parameter write.
        deviceRepository.reportUsageForAddress(UsageEvent.deviceAdded, entity.getAddress());
        usageTracker.onDeviceAdded(entity.getAddress());
        beaconManager.refreshDevices();
        beaconManager.writeLocateParameters(entity);
    }

    private void showFailure(Throwable throwable) {
        registered = false;
        showFailureState(throwable, false, null);
    }

    private void showFailureState(Throwable throwable, boolean isTimeOut, String userName) {
        cancelTimeout();
        // Once registered, late failures such as a timeout or a save error leave the success panel
        // untouched.
        if (registered) {
            return;
        }
        // Reports a failed pairing for this address before switching to the failure panel.
        beaconManager.reportPair(device.getAddress(), false);
        binding.confirm.setBackgroundResource(R.drawable.ic_verify_cancel);
        binding.confirm.setVisibility(View.VISIBLE);
        binding.bgTop.setVisibility(View.GONE);
        binding.bgTopNotOk.setVisibility(View.VISIBLE);
        binding.failed.setVisibility(View.VISIBLE);

        // Messages are tried in this order: user name, then no network, then timeout, then HTTP
        // 401; any other error leaves the failed view's text as it was.
        if (!TextUtils.isEmpty(userName)) {
            binding.failed.setText(getResources().getString(R.string.somebody_has_registered, userName));
            return;
        }

        if (throwable instanceof NoNetworkException) {
            binding.failed.setText(getResources().getString(R.string.dialog_no_network));
        } else if (isTimeOut){
            binding.failed.setText(getResources().getString(R.string.error_time_out));
        } else if (throwable != null
                && throwable instanceof HttpException
                && ((HttpException) throwable).response().code() == 401) {
            binding.failed.setText(getResources().getString(R.string.error_product_register_401));
        }
    }
}
