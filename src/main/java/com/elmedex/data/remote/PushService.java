package com.elmedex.data.remote;

import android.content.Context;

import com.elmedex.data.account.AppPreferences;

/**
 * The push tokens of this phone, sent with login and user updates so the server can reach it.
 */
public class PushService {
    String platform = "android";
    String baiduPushToken;
    String firebaseMessagingToken;

    public PushService(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        baiduPushToken = preferences.getBaiduPushToken();
        firebaseMessagingToken = preferences.getFirebaseMessagingToken();
    }
}
