package com.elmedex.util;

import android.text.TextUtils;

import com.g.a.ak;
import com.g.a.an;

/**
 * What the app makes of the Bluetooth LE devices a scan finds.
 */
public class BleDeviceFilter {

    /**
     * The name a newly added tag is stored under: the name it advertises.
     */
    public static String getBleDeviceAlias(ak device) {
        return device.c();
    }

    /**
     * The name shown for a found device: the name it advertises.
     */
    public static String getBleDeviceName(ak device) {
        return device.c();
    }

    /**
     * A device the app can pair with: the sources keep no list of the tags' names or services, so
     * any device that advertises a name counts; the callers add the signal-strength gate.
     */
    public static boolean isSupportedDevice(an scanResult) {
        return !TextUtils.isEmpty(scanResult.getBleDevice().c());
    }
}
