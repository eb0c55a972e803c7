/*
 * Tags coordinates as GCJ02 when the coverage check in LocationUtils returns true, otherwise as
 * WGS84.
 */
package com.elmedex.model;

import android.content.Context;

import com.elmedex.util.LocationUtils;

public enum LocationType {
    WGS84,
    GCJ02;

    public static LocationType fromLocation(
            Context context, Double latitude, Double longitude) {
        return LocationUtils.isInAmapCoverage(context, latitude, longitude) ?
                GCJ02 : WGS84;
    }
}
