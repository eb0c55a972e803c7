/*
 * Declares a safety zone as an observable, Parcelable fluent-bean interface holding coordinates, a
 * MAC address, an SSID, a count and a home or other type.
 */
package com.elmedex.model;

import android.databinding.Observable;
import android.os.Parcelable;

import d.a.ag;
import d.a.c_2;
import d.a.d_2;
import d.a.g_2;
import d.a.o;
import d.a.x;

@g_2(i = ag.FLUENT_BEAN)
public interface SafetyZone extends Observable, Parcelable, x {
    /**
     * Latitude and longitude are boxed Double, so either may be null.
     */
    Double getLatitude();

    Double getLongitude();

    @c_2(c = true)
    @o
    String getMacAddress();

    String getSsid();

    @c_2(f = "1")
    int getCount();

    @d_2(a = SafetyZoneTypeConverter.class)
    SafetyZoneType getType();

    enum SafetyZoneType {
        home, other
    }
}
