package com.elmedex.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.elmedex.R;

/**
 * The status bar of the home screen, in the app's accent colour.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme_primary_accent));
    }
}
