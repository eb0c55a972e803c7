package com.elmedex.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.elmedex.R;

/**
 * Colours the status bar of a screen with the app's theme colour.
 */
public class StatusBarHelper {

    public static void applyStatusBar(Activity activity) {
        // setStatusBarColor exists only from Lollipop (API 21). On older systems the status bar
        // keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme_primary_accent));
        }
    }
}
