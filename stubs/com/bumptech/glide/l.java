/*
 * Stand-in for Glide 3's com.bumptech.glide.Glide under its obfuscated name
 * `com.bumptech.glide.l`: the two `with` entry points, handing on to the real Glide.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class l {

    private l() {
    }

    /** Glide.with(Activity). */
    public static RequestManager a(Activity activity) {
        return Glide.with(activity);
    }

    /** Glide.with(Context). */
    public static RequestManager c(Context context) {
        return Glide.with(context);
    }
}
