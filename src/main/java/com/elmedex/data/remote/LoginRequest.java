package com.elmedex.data.remote;

import android.content.Context;
import android.os.Build;

import com.elmedex.login.model.User2;

/**
 * Request object for e-mail login: the address and the code the server mailed to it.
 */
public class LoginRequest extends AuthRequest {
    String email;
    String password;
    /**
     * Every login sends the current phone's model and the platform android.
     */
    String phoneModel = Build.MODEL;
    String platform = "android";
    PushService pushService;

    /**
     * user must not be null. Only its extra field is read.
     */
    public LoginRequest(Context context, User2 user, String password) {
        // The login screen keeps the typed e-mail address in extra.
        this.email = user.extra;
        this.password = password;
        this.pushService = new PushService(context);
    }
}
