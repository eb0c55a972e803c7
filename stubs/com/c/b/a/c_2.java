/*
 * Small working replacement for ReactiveWifi (com.github.pwittchen.reactivewifi.ReactiveWifi,
 * RxJava 1 line, not served) under its obfuscated name `com.c.b.a.c_2`. d(context) listens to
 * the platform's SUPPLICANT_STATE_CHANGED broadcasts and emits the WifiManager's connection info
 * each time the supplicant reports COMPLETED (a Wi-Fi connection made); unsubscribing
 * unregisters the receiver.
 */
package com.c.b.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import rx.Emitter;
import rx.Observable;
import rx.g_2;

public class c_2 {

    /** observeWifiAccessPointChanges(context). */
    public g_2<WifiInfo> d(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return g_2.from(Observable.<WifiInfo>create(emitter -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                    if (state == SupplicantState.COMPLETED) {
                        emitter.onNext(wifiManager.getConnectionInfo());
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
            emitter.setCancellation(() -> context.unregisterReceiver(receiver));
        }, Emitter.BackpressureMode.BUFFER));
    }
}
