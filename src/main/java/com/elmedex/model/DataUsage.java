/*
 * Declares getters for a usage entry's id, time, safety zone, position, location type, event and
 * products; LocationType and UsageEvent are mapped through the named converter classes.
 */
package com.elmedex.model;

import d.a.ag;
import d.a.d_2;
import d.a.g_2;
import d.a.l_2;
import d.a.o;
import d.a.u;

import java.util.List;

@g_2(i = ag.FLUENT_BEAN)
public interface DataUsage {

    @l_2
    @o
    int getId();

    long getUsageTime();

    String getSafetyZone();

    /**
     * These are boxed types, so latitude, longitude and accuracy can be null, unlike the primitive
     * usageTime.
     */
    Double getLatitude();

    Double getLongitude();

    Float getAccuracy();

    @d_2(a = LocationTypeConverter.class)
    LocationType getLocationType();

    @d_2(a = UsageEventConverter.class)
    UsageEvent getUsageEvent();

    @u
    List<DataUsageProduct> getProducts();
}
