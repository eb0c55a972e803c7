package com.elmedex.data.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elmedex.R;

/**
 * The push tokens of this phone, sent with login and user updates so the server can reach it. They
 * are read from the preferences under the keys AppPreferences stores them with.
 */
public class PushService {
    String platform = "android";
    String baiduPushToken;
    String firebaseMessagingToken;

    public PushService(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A token never stored reads as an empty string, not null. Both tokens are read once,
        // here; a later change needs a new PushService.
        baiduPushToken = preferences.getString(context.getString(R.string.pref_baidu_push_token), "");
        firebaseMessagingToken = preferences.getString(context.getString(R.string.pref_firebase_messaging_token), "");
    }
}
