/*
 * Stand-in for RxAndroidBle 1.7's RxBleConnection under its obfuscated name `com.g.a.ai`: holds
 * the real connection and hands each call on to it. `ai.d_2` is its RxBleConnectionState.
 */
package com.g.a;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleCustomOperation;

import java.util.UUID;

import rx.g_2;

public class ai {

    /** RxBleConnection.RxBleConnectionState, constant for constant. */
    public enum d_2 { CONNECTING, CONNECTED, DISCONNECTED, DISCONNECTING }

    private final RxBleConnection connection;

    ai(RxBleConnection connection) {
        this.connection = connection;
    }

    /** discoverServices(). */
    public g_2<al> a() {
        return g_2.from(connection.discoverServices().map(services -> new al(services.getBluetoothGattServices())));
    }

    /** setupNotification(uuid): one inner stream of values per set-up notification. */
    public g_2<g_2<byte[]>> a(UUID characteristic) {
        return g_2.from(connection.setupNotification(characteristic).map(g_2::from));
    }

    /** readCharacteristic(uuid). */
    public g_2<byte[]> d(UUID characteristic) {
        return g_2.from(connection.readCharacteristic(characteristic));
    }

    /** writeCharacteristic(uuid, data). */
    public g_2<byte[]> a(UUID characteristic, byte[] data) {
        return g_2.from(connection.writeCharacteristic(characteristic, data));
    }

    /** readRssi(). */
    public g_2<Integer> c() {
        return g_2.from(connection.readRssi());
    }

    /** queue(operation). */
    public <T> g_2<T> a(RxBleCustomOperation<T> operation) {
        return g_2.from(connection.queue(operation));
    }
}
