/*
 * Declares the GATT characteristic model named "GattCharacteristic", with a UUID, its owning
 * service, the devices that expose it, and two int fields, properties and permissions. Each
 * is-method passes the properties int to its own static method of f_2, so all six flags derive
 * from that one field.
 */
package com.elmedex.model;

import com.elmedex.beacon.f_2;

import d.a.ag;
import d.a.ai;
import d.a.an;
import d.a.au;
import d.a.g_2;
import d.a.o;
import d.a.q;
import d.a.r;

import java.util.Set;
import java.util.UUID;

@g_2(i = ag.FLUENT_BEAN)
@an(b = "GattCharacteristic")
public class DeviceGattCharacteristic {

    @o
    UUID uuid;

    @r
    DeviceGattServiceEntity gattService;

    @q
    Set<DeviceEntity> device;

    /**
     * Every is-method below reads this int; none of them consults permissions.
     */
    int properties;

    int permissions;

    /**
     * Computed from properties on each call rather than stored.
     */
    @ai
    @au
    public final boolean isNotifiable() {
        return f_2.a(properties);
    }

    @ai
    @au
    public final boolean isReadable() {
        return f_2.b(properties);
    }

    @ai
    @au
    public final boolean isWritable() {
        return f_2.c(properties);
    }

    @ai
    @au
    public final boolean isBroadcastable() {
        return f_2.d(properties);
    }

    @ai
    @au
    public final boolean isExtended() {
        return f_2.e(properties);
    }

    @ai
    @au
    public final boolean isIndictable() {
        return f_2.f(properties);
    }
}
