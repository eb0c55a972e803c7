package com.elmedex.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to pixels for the screen of the given context, rounded to whole pixels.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel. For example, 10dp at density 1.5 gives 15px, and 3dp gives
        // 4.5, so 5px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The same as dpToPx. */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Unlike dp, this also applies the user's font scale.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
