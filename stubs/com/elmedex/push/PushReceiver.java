/*
 * Stand-in for the push delivery (Firebase Cloud Messaging / Baidu push are not rebuilt): a push
 * message arrives as a broadcast to this receiver, with the message's JSON in the "content" extra
 * (as the push service would hand it over), and goes to PushHandler.handleMessage as a message
 * from the push service would.
 */
package com.elmedex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.elmedex.push.MESSAGE";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction()) && intent.hasExtra(EXTRA_CONTENT)) {
            PushHandler.handleMessage(context, intent.getStringExtra(EXTRA_CONTENT));
        }
    }
}
