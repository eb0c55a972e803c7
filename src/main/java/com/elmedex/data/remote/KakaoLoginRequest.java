/*
 * Login body built from a Kakao access token. It adds the phone model, the platform and push
 * registration details, plus the id and type of another social account.
 */
package com.elmedex.data.remote;

import android.content.Context;
import android.os.Build;

import com.elmedex.login.model.User2;

/**
 * Request object for kakao login
 */
public class KakaoLoginRequest extends AuthRequest {
    String accessToken;
    String phoneModel = Build.MODEL;
    String platform = "android";
    PushService pushService;
    String otherSocialId;

    User2.LoginType otherSocialLogin;

    public KakaoLoginRequest(Context context, String accessToken, String socialId, User2.LoginType type) {
        this.accessToken = accessToken;
        // PushService is created from the context at construction, so the request carries the push
        // details current at that moment.
        this.pushService = new PushService(context);
        this.otherSocialId = socialId;
        this.otherSocialLogin = type;
    }
}
