/*
 * Stand-in for RxAndroidBle 1.7's RxBleClient (com.polidea.rxandroidble) under its obfuscated
 * name `com.g.a.af`: holds the real client and hands each call on to it, wrapping what comes
 * back in the app's obfuscated types (ak, an, rx.g_2).
 */
package com.g.a;

import android.content.Context;

import com.g.a.a.n;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.exceptions.BleScanException;

import java.util.UUID;

import rx.Observable;
import rx.g_2;

public class af {

    private final RxBleClient client;

    af(RxBleClient client) {
        this.client = client;
    }

    /** RxBleClient.create(context). */
    public static af a(Context context) {
        return new af(RxBleClient.create(context));
    }

    /** RxBleClient.setLogLevel(level). */
    public static void a(int logLevel) {
        RxBleClient.setLogLevel(logLevel);
    }

    /** getBleDevice(macAddress). */
    public ak a(String macAddress) {
        return new ak(client.getBleDevice(macAddress));
    }

    /** scanBleDevices(uuids); a scan failure arrives as com.g.a.a.n. */
    public g_2<an> a(UUID... serviceUuids) {
        return g_2.from(client.scanBleDevices(serviceUuids)
                .map(result -> new an(new ak(result.getBleDevice()), result.getRssi(), result.getScanRecord()))
                .onErrorResumeNext(error -> Observable.error(error instanceof BleScanException
                        ? new n(((BleScanException) error).getReason(), error) : error)));
    }
}
