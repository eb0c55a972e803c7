package com.elmedex.login;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Settings of the login screen, handed from LoginActivity to LoginFragment through the fragment's
 * arguments. The sources set none, so it carries no values.
 */
public class LoginConfig {

    public Parcelable toParcelable() {
        return new Bundle();
    }

    /**
     * The config a bundle from toParcelable() holds; null when there is no bundle.
     */
    public static LoginConfig fromBundle(Bundle bundle) {
        return bundle != null ? new LoginConfig() : null;
    }

    @Override
    public String toString() {
        return "LoginConfig{}";
    }
}
