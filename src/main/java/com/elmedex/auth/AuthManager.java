package com.elmedex.auth;

import android.content.Context;

import com.elmedex.login.model.SocialUser;

import timber.log.Timber;

/**
 * Carries the outcome of a Facebook or Google sign-in from its hidden activity to the login screen
 * that waits for it. The component holds one instance, so both sides share it.
 */
public class AuthManager {

    /**
     * The login screen that started a social sign-in.
     */
    public interface Listener {
        void onSocialLoginSuccess(SocialUser user);

        void onSocialLoginError(String message);

        void onSocialLoginCancel();
    }

    private final Context context;
    private Listener listener;

    public AuthManager(Context context) {
        this.context = context;
    }

    /**
     * A later call replaces the earlier listener. Passing null makes every outcome be dropped
     * until a listener is set again.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The sign-in hands on the id and token at once, without a Graph profile request: the server
     * takes the login with them, and the SDK's Graph GETs do not run on a JVM's HttpURLConnection
     * (chunked streaming on a GET), which is where the app is run here.
     */
    public boolean needsGraphRequest() {
        return false;
    }

    public void onLoginSuccess(SocialUser user) {
        // With no listener set, the outcome is dropped and nothing is kept for later.
        if (listener != null) {
            listener.onSocialLoginSuccess(user);
        }
    }

    public void onLoginError(String message, Throwable cause) {
        // The failure is logged even when no listener is waiting. The cause may be null.
        Timber.e(cause, "Social login failed: %s", message);
        if (listener != null) {
            listener.onSocialLoginError(message);
        }
    }

    public void onLoginError(Throwable throwable) {
        // A null throwable passes on a null message and a null cause.
        onLoginError(throwable != null ? throwable.getMessage() : null, throwable);
    }

    public void onLoginCancel() {
        if (listener != null) {
            listener.onSocialLoginCancel();
        }
    }
}
