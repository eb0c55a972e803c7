package com.elmedex.beacon;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble.RxBleCustomOperation;
import com.polidea.rxandroidble.internal.connection.RxBleGattCallback;

import rx.Observable;
import rx.Scheduler;

/**
 * A BLE operation queued on a tag's connection (DeviceSyncManager.readDeviceStatus): it tells
 * whether the tag's GATT services are known on that connection.
 */
public class DeviceStatusOperation implements RxBleCustomOperation<Boolean> {

    @Override
    public Observable<Boolean> asObservable(BluetoothGatt gatt, RxBleGattCallback callback, Scheduler scheduler) {
        // This runs when the Observable is subscribed, not when asObservable is called. It is true
        // only if discovery has already found at least one service.
        return Observable.fromCallable(() -> !gatt.getServices().isEmpty());
    }
}
