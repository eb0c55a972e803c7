/*
 * Stand-in for RxAndroidBle 1.7's RxBleDeviceServices under its obfuscated name `com.g.a.al`:
 * the real class, with getBluetoothGattServices() under the name the app calls.
 */
package com.g.a;

import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble.RxBleDeviceServices;

import java.util.List;

public class al extends RxBleDeviceServices {

    al(List<BluetoothGattService> services) {
        super(services);
    }

    /** getBluetoothGattServices(). */
    public List<BluetoothGattService> a() {
        return getBluetoothGattServices();
    }
}
