/*
 * Finds, downloads and gates firmware updates for tag devices. checkFirmwareUpdate asks the
 * repository for the newest firmware for the device's current version and yields one or two
 * download URLs when the server version is higher, or null otherwise. downloadFirmware saves the
 * image under the device address with colons removed plus ".bin", and reuses a file that already
 * exists. checkBatteryLevel blocks updates, with a toast, when either battery is low. The byte
 * helpers convert between big-endian bytes and numbers.
 */
package com.elmedex.beacon.b;

import android.content.Context;
import android.text.TextUtils;

import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.remote.NewFirmwareResponseData;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.injection.LocalQualifier;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.FileHelper;
import com.elmedex.util.ToastUtils;

import http.DownloadBody;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class FirmwareUpdater {
    private DeviceRepository repository;

    private Context context;
    private AppPreferences batteryMonitor;

    @Inject
    public FirmwareUpdater(@LocalQualifier Context context, DeviceRepository repository, AppPreferences batl) {
        this.context = context;
        this.repository = repository;
        this.batteryMonitor = batl;
    }

    /**
     * Joins the bytes as two-digit hex, most significant first: {0x01, 0xA0} gives "01A0", which
     * is 416. An empty array, more than four bytes, or four bytes with the top bit set make
     * parseInt throw NumberFormatException.
     */
    public int bytesToInt(byte[] val) {
        String result = "";
        for (int index = 0; index < val.length; index++) {
            String tetrad = Integer.toHexString(val[index] & 255);
            if (tetrad.length() == 1) {
                tetrad = "0" + tetrad;
            }
            result = result + tetrad.toUpperCase();
        }
        return Integer.parseInt(result, 16);
    }


    /**
     * Keeps the low 8 bits: 0x1234 gives 0x34.
     */
    public byte lowByte(short s) {
        return (byte) (s & 0x00FF);
    }

    /**
     * Masking low stops its sign from spreading. High 0xFF and low 0xFE give 65534, where
     * bytesToShort gives -2.
     */
    public int toUnsignedInt(byte high, byte low) {
        return (short) ((high << 8) + (low & 0x00FF)) & 0xFFFF;
    }

    /**
     * Shift right 8: 0x1234 gives 0x12.
     */
    public byte highByte(short s) {
        return (byte) (s >> 8);
    }

    public short bytesToShort(byte high, byte low) {
        return (short) ((high << 8) + (low & 0x00FF));
    }

    /**
     * The lambda returns null for devices from batch 1054, for a null firmware value, and when the
     * device already has the server version or a newer one; a blank url2 gives a one-element
     * array.
     */
    public rx.g_2<String[]> checkFirmwareUpdate(final DeviceEntity deviceEntity) {
        return repository.getNewFirmwareInfo(repository.getAccessToken(), String.valueOf(deviceEntity.getFirmware()))
                .d(Schedulers.io())
                .t(result -> {
                    if (deviceEntity.getBatch() == 1054) {
                        return null;
                    }
                    if (deviceEntity.getFirmware() != null &&
                            deviceEntity.getFirmware() < result.data.version) {
                        if (TextUtils.isEmpty(result.data.url2)) {
                            return new String[]{result.data.url};
                        } else {
                            return new String[]{result.data.url, result.data.url2};
                        }
                    }
                    return null;
                });

    }

    /**
     * Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF.bin". urls must hold one or two entries;
     * only the first two are read, and an empty array fails on urls[0].
     */
    public rx.g_2<File> downloadFirmware(String address, String[] urls) {
        final String fileName = address.replaceAll(":", "") + ".bin";
        if (!FileHelper.fileExists(context, fileName)) {
            Timber.e("start download firmware: " + fileName);
            return rx.g_2.b(urls.length == 1)
                    .n(single -> loadFirmwareFiles(urls, single))
                    .x()
                    .d(Schedulers.io())
                    .t(body -> saveFirmware(fileName, body))
                    .b((t1) -> logDownloadError(fileName, t1))
                    .l(FirmwareUpdater::identity)
                    .c(success -> logDownloadSuccess(fileName, success))
                    .t(unused -> getFirmwareFile(fileName, unused));
        } else {
            return rx.g_2.b(FileHelper.getOrCreateFile(context, fileName));
        }
    }

    /**
     * A single URL downloads once; otherwise the first two URLs are both requested.
     */
    private rx.g_2<DownloadBody> loadFirmwareFiles(String[] urls, Boolean single) {
        return single ?
                repository.downloadFirmware(urls[0]) :
                rx.g_2.d(repository.downloadFirmware(urls[0]), repository.downloadFirmware(urls[1]));
    }

    private Boolean saveFirmware(String fileName, DownloadBody responseBody) {
        return FileHelper.downloadToFile(context, responseBody, fileName);
    }

    private static void logDownloadError(String fileName, Throwable t1) {
        Timber.e("failed to download firmware: " + fileName + " error: " + t1.getMessage());
    }

    private static void logDownloadSuccess(String fileName, Boolean success) {
        Timber.e("succeed to download firmware: " + fileName);
    }

    /**
     * The Boolean argument is ignored; the file is looked up by name only.
     */
    private File getFirmwareFile(String fileName, Boolean unused) {
        return FileHelper.getOrCreateFile(context, fileName);
    }

    /**
     * A null entity skips the tag check, so only the phone level decides.
     */
    public boolean checkBatteryLevel(DeviceEntity entity) {
        // The tag's and the phone's levels are percentages (DeviceSyncManager and BeaconService
        // write them): below 15 either is low, as the app's low-battery warnings count it.
        if ((entity != null && entity.getBatteryLevel() < 15) || batteryMonitor.getPhoneBatteryLevel() < 15) {
            ToastUtils.show(context, context.getResources().getString(R.string.oad_low_battery));
            return false;
        } else {
            return true;
        }
    }

    private static Boolean identity(Boolean b) {
        return b;
    }
}
