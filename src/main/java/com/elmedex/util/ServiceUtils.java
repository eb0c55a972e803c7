package com.elmedex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import timber.log.Timber;

/**
 * Starting and finding the app's services.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From O on, this reports only the app's own services, which is enough to find its own
        // classes.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matched by class name only.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the service (in the foreground from O on when asked); a start that the system refuses,
     * as from the background, is logged and dropped.
     */
    public static void startServiceSafely(Context context, Class<?> serviceClass, boolean foreground) {
        Intent intent = new Intent(context, serviceClass);
        try {
            if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A foreground start requires the service to call startForeground soon afterwards,
                // or the system stops the app.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (IllegalStateException | SecurityException e) {
            // From O on, IllegalStateException covers a start refused from the background; the
            // failure is only logged.
            Timber.e(e, "Could not start %s", serviceClass.getName());
        }
    }
}
