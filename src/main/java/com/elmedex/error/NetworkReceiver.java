package com.elmedex.error;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the phone's connectivity from the start of the app and tells the listener (the resumed
 * screen) when the network is lost.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final Context context;
    /**
     * volatile, so a listener set on one thread is seen by onReceive on another.
     */
    private volatile Runnable listener;

    public NetworkReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts watching; called once when the app starts.
     */
    public void init() {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The listener runs on each loss of the network; null removes it.
     */
    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once into a local, so a listener cleared during the call is never run as null.
        Runnable current = listener;
        // The broadcast comes on every change, but the listener runs only when the network is down
        // now, not when it returns.
        if (current != null && !isConnected(this.context)) {
            current.run();
        }
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as disconnected.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
