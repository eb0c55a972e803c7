package com.elmedex.data.remote;

import android.content.Context;

import com.elmedex.model.LocationType;

/**
 * Wire form of a position; the coordinate system is worked out from where it lies.
 */
public class UsageLocation {
    public Double latitude;
    public Double longitude;
    public Float accuracy;
    public LocationType locationType;

    /**
     * Without accuracy; that field stays null.
     */
    public UsageLocation(Context context, Double latitude, Double longitude) {
        this(context, latitude, longitude, null);
    }

    /**
     * A position without coordinates (a zone saved with no fix) is sent without a type.
     */
    public UsageLocation(Context context, Double latitude, Double longitude, Float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        // Both coordinates are needed to work out the type. With either one null, locationType
        // stays null, and the other values are still sent.
        if (latitude != null && longitude != null) {
            this.locationType = LocationType.fromLocation(context, latitude, longitude);
        }
    }
}
