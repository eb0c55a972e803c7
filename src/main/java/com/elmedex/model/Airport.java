/*
 * Declares getters for an airport's id, latitude, longitude and size; AirportEntity implements
 * them and adds fluent setters.
 */
package com.elmedex.model;

import d.a.ag;
import d.a.c_2;
import d.a.g_2;
import d.a.o;

@g_2(i = ag.FLUENT_BEAN)
public interface Airport {

    @o
    @c_2(c = true)
    int getId();

    double getLatitude();

    double getLongitude();

    int getSize();
}
