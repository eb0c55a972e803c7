/*
 * Converts Device.AlertMode to and from its Integer value() for storage, passing null through
 * unchanged in both directions; getPersistedSize returns null, and convertToMapped ignores its
 * type argument.
 */
package com.elmedex.model;

import d.a.e_2;

/**
 * AlertMode enum converter
 */
class AlertModeConverter implements e_2<Device.AlertMode, Integer> {

    @Override
    public Class<Device.AlertMode> getMappedType() {
        return Device.AlertMode.class;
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
    public Integer convertToPersisted(Device.AlertMode value) {
        return value == null ? null : value.value();
    }

    @Override
    public Device.AlertMode convertToMapped(Class<? extends Device.AlertMode> type, Integer value) {
        return value == null ? null : Device.AlertMode.valueOf(value);
    }
}
