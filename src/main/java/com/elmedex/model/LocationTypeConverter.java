/*
 * Converter for LocationType, giving the enum class to its superclass.
 */
package com.elmedex.model;

import d.a.d.c_2;

public class LocationTypeConverter extends c_2<LocationType> {
    public LocationTypeConverter() {
        super(LocationType.class);
    }
}
