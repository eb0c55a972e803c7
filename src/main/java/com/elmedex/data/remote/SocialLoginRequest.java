/*
 * Holds the fields sent for a social login, copied from a SocialUser along with the device model,
 * a fixed android platform and push details built from the context.
 */
package com.elmedex.data.remote;

import android.content.Context;
import android.os.Build;

import com.elmedex.login.model.SocialUser;
import com.elmedex.login.model.User2;

/**
 * Request object for facebook login
 */

public class SocialLoginRequest extends AuthRequest {
    String accessToken;
    String facebookUserId;
    /**
     * Read once per object, when it is created.
     */
    String phoneModel = Build.MODEL;
    String platform = "android";
    String email;
    String gender;
    String userBirthday;
    PushService pushService;
    String userName;
    String password;
    String otherSocialId;

    User2.LoginType otherSocialLogin;

    /** Construct a login request object with the given context and user's social profile
     */
    public SocialLoginRequest(Context context, SocialUser user, String socialId, User2.LoginType type) {
        accessToken = user.accessToken;
        facebookUserId = user.userId;
        email = user.email;
        gender = user.gender;
        userBirthday = user.userBirthday;
        pushService = new PushService(context);
        userName = user.userName;
        // socialId and type are stored as given, separately from the social user's own id held in
        // facebookUserId.
        otherSocialId = socialId;
        otherSocialLogin = type;
    }

}
