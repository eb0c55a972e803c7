/*
 * Converts java.util.UUID values to and from their string form so they can be stored as String
 * columns; null passes through unchanged in both directions.
 */
package com.elmedex.model;

import io.requery.Converter;

import java.util.UUID;

@Deprecated
public class DeviceGattUuidConverter implements Converter<UUID, String> {

    @Override
    public Class<UUID> getMappedType() {
        return UUID.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public Integer getPersistedSize() {
        // A UUID string from toString is 32 hex digits plus four hyphens, which makes 36
        // characters.
        return 36;
    }

    @Override
    public String convertToPersisted(UUID value) {
        return value == null ? null : value.toString();
    }

    @Override
    public UUID convertToMapped(Class<? extends UUID> type, String value) {
        return value == null ? null : UUID.fromString(value);
    }
}
