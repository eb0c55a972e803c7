package com.elmedex.data.remote;

import android.content.Context;
import android.os.Build;

import com.elmedex.login.model.User2;
import com.elmedex.login.model.WechatUser;

/**
 * Request object for wechat login
 *
 */

public class WechatLoginRequest extends AuthRequest{
    /**
     * Field names are what serialization keys on. phoneModel and platform are fixed when the
     * object is created.
     */
    String accessToken;
    String wechatUserId;
    String phoneModel = Build.MODEL;
    String platform = "android";
    String gender;
    String userName;
    PushService pushService;
    String otherSocialId;

    User2.LoginType otherSocialLogin;

    /** Construct a login request object with the given context and user's social profile
     */
    public WechatLoginRequest(Context context, WechatUser user, String socialId, User2.LoginType type) {
        accessToken = user.accessToken;
        gender = user.gender;
        wechatUserId = user.openId;
        userName = user.nickname;
        pushService = new PushService(context);
        otherSocialId = socialId;
        otherSocialLogin = type;
    }
}
