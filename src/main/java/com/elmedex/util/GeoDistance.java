/*
 * Gives the distance in meters between two coordinates. A flat-plane approximation is used when
 * the longitudes are close, and the haversine formula otherwise. isOverThreshold compares that
 * distance with 500 m. Note the argument order: both latitudes first, then both longitudes.
 */
package com.elmedex.util;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class GeoDistance {
    static final double EARTH_RADIUS_M = 6378137.0;
    static final double DEG_TO_RAD = Math.PI / 180.0;
    /**
     * Meters per degree along the equator, 2π·6378137/360, so that 0.01° maps to about 1113 m.
     */
    static final double METERS_PER_DEGREE = 111319.49079327357;
    static final double THRESHOLD_M = 500.0;

    /**
     * Use decarte formula when angular difference is small,
     * else use haversine formula.
     */
    public static double distanceMeters(double lat1, double lat2, double lon1, double lon2) {
        final double midLat = (lat1+lat2)/2;
        double d;

        // Only the longitude gap is tested. 0.016° is about 1781 m at the equator. A large
        // latitude gap with close longitudes still takes the flat branch.
        if (abs(lon1-lon2) < 0.016) {
            // use Decarte formula
            final double dlon = abs(lon1-lon2) * METERS_PER_DEGREE * cos(midLat * DEG_TO_RAD);
            final double dlat = abs(lat1-lat2) * METERS_PER_DEGREE;

            d = sqrt(pow(dlon, 2)+pow(dlat, 2));
        } else {
            // use haversine formula
            final double dLat = (lat2 - lat1) * DEG_TO_RAD;
            final double dLon = (lon2 - lon1) * DEG_TO_RAD;

            double a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(lat1 * DEG_TO_RAD) * cos(lat2 * DEG_TO_RAD) *
                            sin(dLon / 2) * sin(dLon / 2);
            double c = 2 * atan2(sqrt(a), sqrt(1 - a));

            d = EARTH_RADIUS_M * c;
        }

        return d;
    }

    /**
     * Strictly greater: a distance of exactly 500 m returns false, and 600 m returns true.
     */
    public static boolean isOverThreshold(double lat1, double lat2, double lon1, double lon2) {
        final double d = distanceMeters(lat1, lat2, lon1, lon2);
        return d > THRESHOLD_M;
    }

}
