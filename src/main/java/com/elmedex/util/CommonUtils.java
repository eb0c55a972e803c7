package com.elmedex.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;

import com.elmedex.model.DeviceEntity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * Small helpers of the core: Wi-Fi state, subscriptions and receivers cleanup, byte arrays, files
 * and versions.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** A Wi-Fi network is joined: the info names an access point. */
    public static boolean isWifiConnected(WifiInfo info) {
        return info != null && info.getNetworkId() != -1 && info.getBSSID() != null;
    }

    /** The SSID without the quotes that the platform wraps it in. */
    public static String getWifiSsid(WifiInfo info) {
        return info.getSSID().replace("\"", "");
    }

    /** The tag's battery level as a percentage. */
    public static int getBatteryPercent(DeviceEntity device) {
        return Math.max(0, Math.min(100, device.getBatteryLevel()));
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            j.a.c_2.b("Receiver was not registered");
        }
    }

    public static void unsubscribe(rx.o subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void unsubscribeSafely(rx.o subscription) {
        try {
            unsubscribe(subscription);
        } catch (RuntimeException e) {
            j.a.c_2.e(e, "Unsubscribe failed");
        }
    }

    /** The payload in an array of the given length, filled up with zeros. */
    public static byte[] padBytes(byte[] payload, int length) {
        return Arrays.copyOf(payload, length);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static void appendToFile(File file, String text) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            j.a.c_2.e(e, "Could not write %s", file);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
