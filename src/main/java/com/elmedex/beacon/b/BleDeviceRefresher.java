/*
 * Refreshes one BLE device: scans for its address, connects, disconnects at once and, on
 * disconnect, calls BluetoothGatt's non-public refresh method through reflection. Building an
 * instance starts the work by arming a 60-second timeout and starting an LE scan. The first scan
 * hit for the address cancels the timeout, stops scanning and connects 50 ms later.
 * RefreshCallback receives true only if the reflective refresh returned true; a timeout, a scan
 * error or a failed refresh gives false. refresh wraps this in an Observable that emits true or
 * errors.
 */
package com.elmedex.beacon.b;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class BleDeviceRefresher {
    public interface RefreshCallback {
        void onBack(boolean refreshed);
    }

    private String address;
    private Context context;
    private RefreshCallback callback;
    /**
     * Also acts as a guard: once it is unsubscribed, either by firing or by an earlier hit, later
     * scan hits return early and do not connect again.
     */
    private Subscription timeout;
    private BluetoothAdapter adapter;
    /**
     * Set on connect so finalize can disconnect it.
     */
    private BluetoothGatt gatt;

    private BleDeviceRefresher(Context context, String address, RefreshCallback callback) {
        this.callback = callback;
        this.context = context;
        this.address = address;
        adapter = BluetoothAdapter.getDefaultAdapter();
        timeout = Observable.just(true)
                .delay(60, TimeUnit.SECONDS)
                .subscribe(this::onTimeout, Timber::e);

        // If the adapter is already discovering, no scan starts and only the timeout can end the
        // attempt, with false.
        if (!adapter.isDiscovering()) {
            adapter.startLeScan(scanCallback);
        }
    }

    public static BleDeviceRefresher create(Context context, String address, RefreshCallback callback) {
        return new BleDeviceRefresher(context, address, callback);
    }

    /**
     * Every subscription builds its own refresher, so each subscriber triggers a separate scan and
     * connect.
     */
    public static Observable<Boolean> refresh(final Context context, final String address) {
        Timber.d("Start to refresh device %s!", address);
        return Observable.create(subscriber ->
                BleDeviceRefresher.create(context, address, received -> notifyResult(address, subscriber, received)));
    }

    /**
     * A false result becomes onError with a generic exception; true is emitted through onNext.
     */
    private static void notifyResult(String address, Subscriber<? super Boolean> subscriber, boolean received) {
        if (received) {
            Timber.d("Succeed to refresh device %s !", address);
            subscriber.onNext(received);
        } else {
            subscriber.onError(new Exception("Failed to refresh ble!"));
            Timber.e("Failed to refresh device %s !", address);
        }
        subscriber.onCompleted();
    }

    /**
     * Reports false before stopping the scan.
     */
    private void onTimeout(Boolean b) {
        Timber.e("scan refresh ble device %s time out!", address);
        callback.onBack(false);
        adapter.stopLeScan(scanCallback);
    }

    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Exact, case-sensitive string match on the MAC address.
            if (device.getAddress().equals(address)) {
                Timber.d("Found device:" + address);
                if (timeout != null) {
                    if (timeout.isUnsubscribed()) {
                        return;
                    } else {
                        timeout.unsubscribe();
                    }
                }
                adapter.stopLeScan(scanCallback);
                // The connect is delayed 50 ms after the scan stops; an error in that delay
                // reports false.
                Observable.just(true).delay(50, TimeUnit.MILLISECONDS).subscribe(b -> {
                    connect(device, b);
                }, e1 -> {
                    onScanError(e1);
                });
            }
        }

        private void connect(BluetoothDevice device, Boolean b) {
            // The true argument asks Android to auto-connect, so the call returns before any
            // connection exists.
            device.connectGatt(context, true, new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {

                    // Disconnects as soon as it connects; the refresh runs in the disconnected
                    // branch below, and the gatt is then closed.
                    if (newState == BluetoothGatt.STATE_CONNECTED) {
                        gatt = bluetoothGatt;
                        Timber.d("Connected device:" + address);
                        bluetoothGatt.disconnect();
                    }
                    if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        if (refreshGatt(bluetoothGatt)) {
                            Timber.d("Refesh device!");
                            callback.onBack(true);
                        } else {
                            Timber.e("Refesh device failed!");
                            callback.onBack(false);
                        }
                        bluetoothGatt.close();
                    }
                    super.onConnectionStateChange(bluetoothGatt, status, newState);
                }
            });
        }

        private void onScanError(Throwable e) {
            callback.onBack(false);
        }
    };

    /**
     * Any exception, such as a missing method or a failed invoke, yields false.
     */
    private boolean refreshGatt(BluetoothGatt gatt) {
        try {
            Method localMethod = gatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                return (boolean) (localMethod.invoke(gatt));
            }
        } catch (Exception localException) {

        }
        return false;
    }

    /**
     * Fallback cleanup when the object is collected: stops the scan and disconnects any gatt it
     * kept.
     */
    @Override
    protected void finalize() throws Throwable {
        BluetoothAdapter localAdapter = adapter;
        if (localAdapter != null) {
            BluetoothAdapter.LeScanCallback localScanCallback = scanCallback;
            if (localScanCallback != null)
                localAdapter.stopLeScan(localScanCallback);
        }
        BluetoothGatt localGatt = gatt;
        if (localGatt != null) {
            localGatt.disconnect();
        }
        super.finalize();
    }
}
