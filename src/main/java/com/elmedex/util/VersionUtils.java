/*
 * Reports the running platform's SDK level from Build.VERSION.SDK_INT. The private constructor
 * blocks instances.
 */
package com.elmedex.util;

import android.os.Build;

public class VersionUtils {

    private static final boolean ENABLED = false;

    private VersionUtils() {

    }

    public static int getSdkVersion(int defaultVersion) {
        return Build.VERSION.SDK_INT;
    }

}
