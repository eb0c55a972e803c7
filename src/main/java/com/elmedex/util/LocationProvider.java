package com.elmedex.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import timber.log.Timber;

/**
 * The phone's current location, once: the most recent fix that the enabled providers know.
 * Emits null when there is none or the location permission is not granted; callers filter that
 * out.
 */
public final class LocationProvider {

    private LocationProvider() {
    }

    public static rx.g_2<Location> observeLocation(Context context) {
        return rx.g_2.a(() -> rx.g_2.b(lastKnownLocation(context)));
    }

    public static rx.g_2<Location> getLocation(Context context) {
        return observeLocation(context);
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No location service gives null, the same as no fix.
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are asked. The newest fix by time wins, whatever its
            // accuracy.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Timber.e(e, "No location permission");
        }
        return best;
    }
}
