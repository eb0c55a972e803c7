package com.elmedex.util;

import com.g.a.ak;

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
}
