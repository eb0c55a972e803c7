package com.elmedex.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.GattUuids;
import com.elmedex.beacon.b.BleDeviceRefresher;
import com.elmedex.binding.OadBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.util.CommonUtils;
import com.elmedex.view.utils.ImageLoadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * The firmware update (OAD): writes the downloaded image to the tag with its progress and shows
 * the outcome. A tag running its app firmware is first switched into its boot loader with the OAD
 * key (DeviceSyncManager.writeOadKey); a tag found already in it ("ARC BOOT", startAgain) is not.
 * The image then goes to the tag's OAD characteristic in blocks, each one a 2-byte block index
 * (little endian) and 16 bytes of the image, the next one once the tag has taken the last. After
 * the last block the tag restarts with the new firmware: the phone's cached GATT table of the tag
 * is refreshed (BleDeviceRefresher) and the image file is removed, so the next update downloads
 * anew. A failed update can be tried again here; back from it goes home, which offers the retry.
 */
public class OADActivity extends BaseActivity {
    public static final String EXTRA_MAC_ADDRESS = "MacAddress";
    public static final String EXTRA_FILE_PATH = "FilePath";
    public static final String EXTRA_IS_OAD_AGAIN = "IsOadAgain";

    private static final int BLOCK_SIZE = 16;

    private static volatile boolean running;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OadBinding binding;
    private DeviceRepository repository;
    private DeviceSyncManager syncManager;
    private String macAddress;
    private String filePath;
    private boolean again;

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic oadCharacteristic;
    private byte[] image;
    private int blockCount;
    private int nextBlock;
    private long startTime;
    private boolean finished;
    private rx.Subscription keyWrite;

    /**
     * The preparation screen first; it goes on to start().
     */
    public static void startPrepare(Context context, String macAddress, String filePath, boolean again) {
        Intent intent = new Intent(context, OadPrepareActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, again);
        context.startActivity(intent);
    }

    public static void start(Context context, String macAddress, String filePath, boolean again) {
        Intent intent = new Intent(context, OADActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, again);
        context.startActivity(intent);
    }

    /**
     * For a tag found in its boot loader ("ARC BOOT"): the update again, with the image last
     * downloaded for it (FirmwareUpdater keeps it as <mac>.bin).
     */
    public static void startAgain(Context context, String macAddress, boolean again) {
        File image = new File(context.getExternalFilesDir(null), macAddress.replaceAll(":", "") + ".bin");
        start(context, macAddress, image.getPath(), again);
    }

    /**
     * True while the update screen is open.
     */
    public static boolean onLoginStart() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oad);
        ButterKnife.bind(this);
        running = true;
        repository = AntilossApplication.from(this).getComponent().getDeviceRepository();
        syncManager = AntilossApplication.from(this).getComponent().getDeviceSyncManager();
        macAddress = getIntent().getStringExtra(EXTRA_MAC_ADDRESS);
        filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        again = getIntent().getBooleanExtra(EXTRA_IS_OAD_AGAIN, false);

        ImageLoadUtils.loadGif(binding.gifImage, R.drawable.oad);
        binding.needBeRed1Text.setText(Html.fromHtml(
                getResources().getString(R.string.oad_10_cm_1)
                        + CommonUtils.toRedText(getResources().getString(R.string.oad_10_cm_2))
                        + getResources().getString(R.string.oad_10_cm_3)));
        startUpdate();
    }

    @Override
    protected void onDestroy() {
        CommonUtils.unsubscribe(keyWrite);
        closeGatt();
        running = false;
        // The scan that found the tag in its boot loader stays pending until the update ends.
        repository.setPending(false);
        super.onDestroy();
    }

    private void startUpdate() {
        finished = false;
        showLayout(binding.rootLayout1);
        showProgress(0);
        if (again) {
            connect();
        } else {
            keyWrite = repository.loadDeviceByMac(macAddress)
                    .n(device -> syncManager.writeOadKey(device))
                    .a(AndroidSchedulers.mainThread())
                    .b(written -> connect(), this::onKeyError);
        }
    }

    private void onKeyError(Throwable throwable) {
        Timber.e(throwable);
        onFailed();
    }

    private void connect() {
        try {
            image = readImage(new File(filePath));
        } catch (IOException e) {
            Timber.e(e);
            onFailed();
            return;
        }
        blockCount = (image.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        nextBlock = 0;
        startTime = SystemClock.elapsedRealtime();
        closeGatt();
        // autoConnect: the tag is connected to when it advertises again, after its restart into
        // the boot loader.
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                .connectGatt(this, true, gattCallback);
    }

    private static byte[] readImage(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read == 0) {
                throw new IOException("No firmware image in " + file);
            }
            return Arrays.copyOf(bytes, read);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && nextBlock < blockCount) {
                mainHandler.post(OADActivity.this::onFailed);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            oadCharacteristic = null;
            for (BluetoothGattService service : g.getServices()) {
                if (service.getCharacteristic(GattUuids.OAD_UUID) != null) {
                    oadCharacteristic = service.getCharacteristic(GattUuids.OAD_UUID);
                }
            }
            if (status != BluetoothGatt.GATT_SUCCESS || oadCharacteristic == null) {
                mainHandler.post(OADActivity.this::onFailed);
                return;
            }
            writeNextBlock(g);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mainHandler.post(OADActivity.this::onFailed);
                return;
            }
            nextBlock++;
            int percent = nextBlock * 100 / blockCount;
            mainHandler.post(() -> showProgress(percent));
            if (nextBlock < blockCount) {
                writeNextBlock(g);
            } else {
                mainHandler.post(OADActivity.this::onSucceeded);
            }
        }
    };

    private void writeNextBlock(BluetoothGatt g) {
        byte[] block = new byte[2 + BLOCK_SIZE];
        Arrays.fill(block, (byte) 0xFF);
        block[0] = (byte) (nextBlock & 0xFF);
        block[1] = (byte) ((nextBlock >> 8) & 0xFF);
        int offset = nextBlock * BLOCK_SIZE;
        System.arraycopy(image, offset, block, 2, Math.min(BLOCK_SIZE, image.length - offset));
        oadCharacteristic.setValue(block);
        oadCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!g.writeCharacteristic(oadCharacteristic)) {
            mainHandler.post(this::onFailed);
        }
    }

    private void showProgress(int percent) {
        binding.circleView.setValue(percent);
        binding.progressText.setText(getString(R.string.oad_progress, percent));
        long seconds = startTime == 0 ? 0 : (SystemClock.elapsedRealtime() - startTime) / 1000;
        binding.thisPartTimeText.setText(getString(R.string.oad_elapsed_time, seconds));
    }

    private void onSucceeded() {
        if (finished) {
            return;
        }
        finished = true;
        closeGatt();
        showLayout(binding.rootLayout3);
        binding.needBeRed2Text.setText(R.string.oad_succeed);
        repository.getPreferences().removeFailedArcbootAddress(macAddress);
        new File(filePath).delete();
        BleDeviceRefresher.refresh(getApplicationContext(), macAddress)
                .subscribe(refreshed -> Timber.d("GATT table of %s refreshed", macAddress), Timber::e);
    }

    private void onFailed() {
        if (finished) {
            return;
        }
        finished = true;
        closeGatt();
        showLayout(binding.rootLayout2);
        binding.layout2Text.setText(R.string.oad_failed);
        binding.clickHereText.setText(R.string.oad_click_here);
        repository.getPreferences().addFailedArcbootAddress(macAddress);
    }

    private void closeGatt() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    private void showLayout(View layout) {
        binding.rootLayout1.setVisibility(layout == binding.rootLayout1 ? View.VISIBLE : View.GONE);
        binding.rootLayout2.setVisibility(layout == binding.rootLayout2 ? View.VISIBLE : View.GONE);
        binding.rootLayout3.setVisibility(layout == binding.rootLayout3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Back from a failed update: home, which offers to try again.
     */
    public void onLayout2BackClick() {
        startActivity(DeviceListActivity.createOadFailedIntent(this, true));
        finish();
    }

    /**
     * Back after the update: home.
     */
    public void onLayout3BackClick() {
        startActivity(DeviceListActivity.createIntent(this));
        finish();
    }

    /**
     * Tries the failed update again at once; the tag waits in its boot loader.
     */
    public void onClickHereClick() {
        again = true;
        startUpdate();
    }
}
