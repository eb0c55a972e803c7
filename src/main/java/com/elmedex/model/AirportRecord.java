/*
 * Declares an airport record's id, airport id and enter time; only the last two are @Bindable, and
 * AirportRecordEntity implements the interface.
 */
package com.elmedex.model;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.os.Parcelable;

import d.a.g_2;
import d.a.l_2;
import d.a.o;
import d.a.x;

@g_2
public interface AirportRecord extends Observable, Parcelable, x {

    @Bindable
    long getEnterTime();

    @Bindable
    int getAirportId();

    @l_2
    @o
    int getId();

}
