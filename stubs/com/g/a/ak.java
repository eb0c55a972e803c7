/*
 * Stand-in for RxAndroidBle 1.7's RxBleDevice under its obfuscated name `com.g.a.ak`: holds the
 * real device and hands each call on to it.
 */
package com.g.a;

import android.content.Context;

import com.polidea.rxandroidble.RxBleDevice;

import rx.g_2;

public class ak {

    final RxBleDevice device;

    ak(RxBleDevice device) {
        this.device = device;
    }

    /** observeConnectionStateChanges(). */
    public g_2<ai.d_2> a() {
        return g_2.from(device.observeConnectionStateChanges().map(state -> ai.d_2.valueOf(state.name())));
    }

    /** establishConnection(context, autoConnect). */
    public g_2<ai> a(Context context, boolean autoConnect) {
        return g_2.from(device.establishConnection(context, autoConnect).map(ai::new));
    }

    /** getName(). */
    public String c() {
        return device.getName();
    }

    /** getMacAddress(). */
    public String d() {
        return device.getMacAddress();
    }
}
