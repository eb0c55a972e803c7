package com.elmedex.login;

import android.os.Bundle;

/**
 * What a login screen hands to its LoginFragment (and binds as the login layouts' handler). It
 * travels in the fragment's arguments as a Bundle; the callers read no settings from it.
 */
public class LoginConfig {

    /** The config as a Bundle, for the fragment's arguments. */
    public Bundle toParcelable() {
        // An empty Bundle: the config has no fields, so it stores nothing.
        return new Bundle();
    }

    /** The config stored by toParcelable, or null when there is none. */
    public static LoginConfig fromBundle(Bundle bundle) {
        // Any non-null bundle gives a fresh config, even one that toParcelable did not make.
        return bundle == null ? null : new LoginConfig();
    }
}
