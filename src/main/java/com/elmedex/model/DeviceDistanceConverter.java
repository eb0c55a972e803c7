/*
 * Converts Device.Distance to its Integer code with value() and back with Distance.valueOf(int);
 * null stays null in both directions.
 */
package com.elmedex.model;

import d.a.e_2;

class DeviceDistanceConverter implements e_2<Device.Distance, Integer> {
    @Override
    public Class<Device.Distance> getMappedType() {
        return Device.Distance.class;
    }

    @Override
    public Class<Integer> getPersistedType() {
        return Integer.class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public Integer convertToPersisted(Device.Distance value) {
        return value == null ? null : value.value();
    }

    @Override
    public Device.Distance convertToMapped(Class<? extends Device.Distance> type, Integer value) {
        // An unknown stored code, such as 7, reads back as LONG, so it does not survive a round
        // trip.
        return value == null ? null : Device.Distance.valueOf(value);
    }
}
