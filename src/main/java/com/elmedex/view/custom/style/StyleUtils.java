package com.elmedex.view.custom.style;

import android.content.res.Resources;

/**
 * The conversions StyleBuilder runs its colours and sizes through.
 */
final class StyleUtils {

    private StyleUtils() {
    }

    /**
     * Colours are kept as the ARGB values given.
     */
    static int resolveColor(int color) {
        return color;
    }

    /**
     * Sizes are given in dp and kept in pixels of the screen.
     */
    static int resolveSize(int dp) {
        // Uses the system display's density, not a context's. 10 dp at density 2.75 is 27.5,
        // rounded to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
