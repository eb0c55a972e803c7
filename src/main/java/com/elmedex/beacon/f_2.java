/*
 * Tests single bits of a characteristic's properties mask, one platform PROPERTY_ constant per
 * method; a mask with several bits set answers true for each, so 0x12 (read and notify) makes a
 * and b true.
 */
package com.elmedex.beacon;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Reads the flags of a GATT characteristic's properties bit mask.
 */
public class f_2 {

    /**
     * Only static methods; never instantiated.
     */
    private f_2() {
    }

    public static boolean a(int properties) {
        return (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
    }

    public static boolean b(int properties) {
        return (properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0;
    }

    public static boolean c(int properties) {
        // Only PROPERTY_WRITE (0x08) counts, so a characteristic offering just
        // write-without-response (0x04) gives false.
        return (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0;
    }

    public static boolean d(int properties) {
        return (properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0;
    }

    public static boolean e(int properties) {
        return (properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0;
    }

    public static boolean f(int properties) {
        return (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
    }
}
