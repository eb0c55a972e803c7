/*
 * Defines the link row between a device and a GATT service, registered under the name
 * "Device_GattService". DeviceId is a String that refers to DeviceEntity.ADDRESS, and
 * GattServiceId is a UUID that refers to DeviceGattServiceEntity.UUID. Each column is a static
 * attribute made of a field accessor and a state accessor. $TYPE combines both attributes with an
 * instance factory and a proxy lookup. The public accessors and the Object overrides all work
 * through the per-instance $proxy built from this and $TYPE.
 */
package com.elmedex.model;

import d.a.ak;
import d.a.e.a_2;
import d.a.e.b_2;
import d.a.e.p;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

import java.util.UUID;

/**
 * Mirrors DeviceEntity_DeviceGattCharacteristicEntity column for column; only the second reference
 * points at the service class instead of the characteristic class.
 */
public class DeviceEntity_DeviceGattServiceEntity extends AbstractDeviceEntity_DeviceGattServiceEntity implements x {

    /**
     * {@link p} of {@link #DeviceId}
     */
    public static final p<DeviceEntity_DeviceGattServiceEntity, String> DEVICE_ID =
        new b_2<DeviceEntity_DeviceGattServiceEntity, String>("DeviceId", String.class)
            .b(new y<DeviceEntity_DeviceGattServiceEntity, String>() {
                // Reads and writes the inherited DeviceId field directly; the public getter and
                // setter take the $proxy path instead.
                @Override
                public String get(final DeviceEntity_DeviceGattServiceEntity entity) {
                    return entity.DeviceId;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattServiceEntity entity, final String deviceId) {
                    entity.DeviceId = deviceId;
                }
            })
            .d("DeviceId")
            .c(new y<DeviceEntity_DeviceGattServiceEntity, aa>() {
                // Keeps this column's aa state in $DeviceId_state.
                @Override
                public aa get(final DeviceEntity_DeviceGattServiceEntity entity) {
                    return entity.$DeviceId_state;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattServiceEntity entity, final aa state) {
                    entity.$DeviceId_state = state;
                }
            })
            .e(true)
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DeviceEntity.class)
            .c(new d_2<a_2>() {
                // DeviceEntity.ADDRESS is fetched lazily inside get(), so the other class's static
                // is not read during this class's initialization.
                @Override
                public a_2 get() {
                    return DeviceEntity.ADDRESS;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .K();

    /**
     * {@link p} of {@link #GattServiceId}
     */
    public static final p<DeviceEntity_DeviceGattServiceEntity, UUID> GATT_SERVICE_ID =
        new b_2<DeviceEntity_DeviceGattServiceEntity, UUID>("GattServiceId", UUID.class)
            .b(new y<DeviceEntity_DeviceGattServiceEntity, UUID>() {
                // Direct access to the inherited GattServiceId field, bypassing $proxy.
                @Override
                public UUID get(final DeviceEntity_DeviceGattServiceEntity entity) {
                    return entity.GattServiceId;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattServiceEntity entity, final UUID gattServiceId) {
                    entity.GattServiceId = gattServiceId;
                }
            })
            .d("GattServiceId")
            .c(new y<DeviceEntity_DeviceGattServiceEntity, aa>() {
                // Slot for the GattServiceId state value.
                @Override
                public aa get(final DeviceEntity_DeviceGattServiceEntity entity) {
                    return entity.$GattServiceId_state;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattServiceEntity entity, final aa state) {
                    entity.$GattServiceId_state = state;
                }
            })
            .e(true)
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DeviceGattServiceEntity.class)
            .c(new d_2<a_2>() {
                // Deferred read of DeviceGattServiceEntity.UUID, in the same way as the DeviceId
                // reference.
                @Override
                public a_2 get() {
                    return DeviceGattServiceEntity.UUID;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .K();

    /**
     * Entity type describing the attributes of this class.
     */
    public static final t<DeviceEntity_DeviceGattServiceEntity> $TYPE =
        new u<DeviceEntity_DeviceGattServiceEntity>(DeviceEntity_DeviceGattServiceEntity.class, "Device_GattService")
            .a(AbstractDeviceEntity_DeviceGattServiceEntity.class)
            .a(true)
            .b(false)
            .c(false)
            .d(false)
            .e(false)
            .a(new d_2<DeviceEntity_DeviceGattServiceEntity>() {
                // GATT_SERVICE_ID and DEVICE_ID are declared above, so static initialization has
                // already set them when this chain uses them. The factory builds a new instance
                // whose constructor creates its $proxy.
                @Override
                public DeviceEntity_DeviceGattServiceEntity get() {
                    return new DeviceEntity_DeviceGattServiceEntity();
                }
            })
            .a(new d.a.l.a.b_2<DeviceEntity_DeviceGattServiceEntity, i_2<DeviceEntity_DeviceGattServiceEntity>>() {
                // Exposes the private $proxy to whatever holds $TYPE.
                @Override
                public i_2<DeviceEntity_DeviceGattServiceEntity> apply(final DeviceEntity_DeviceGattServiceEntity entity) {
                    return entity.$proxy;
                }
            })
            .a((a_2) GATT_SERVICE_ID)
            .a((a_2) DEVICE_ID)
            .t();

    /**
     * Only the DEVICE_ID state accessor touches this field.
     */
    private aa $DeviceId_state;

    /**
     * Only the GATT_SERVICE_ID state accessor touches this field.
     */
    private aa $GattServiceId_state;

    /**
     * Proxy for the bean.
     */
    private final transient i_2<DeviceEntity_DeviceGattServiceEntity> $proxy =
        new i_2<>(this, $TYPE);

    /**
     * @return value of {@link #DeviceId}
     */
    public String getDeviceId() {
        // Value comes from $proxy keyed by DEVICE_ID, not from the inherited field.
        return $proxy.a(DEVICE_ID);
    }

    /**
     * Sets the value of {@link #DeviceId}
     *
     * @param deviceId new value
     */
    public void setDeviceId(final String deviceId) {
        // Write is routed through $proxy with DEVICE_ID.
        $proxy.a(DEVICE_ID, deviceId);
    }

    /**
     * @return value of {@link #GattServiceId}
     */
    public UUID getGattServiceId() {
        // Proxied read keyed by GATT_SERVICE_ID.
        return $proxy.a(GATT_SERVICE_ID);
    }

    /**
     * Sets the value of {@link #GattServiceId}
     *
     * @param gattServiceId new value
     */
    public void setGattServiceId(final UUID gattServiceId) {
        // Proxied write keyed by GATT_SERVICE_ID.
        $proxy.a(GATT_SERVICE_ID, gattServiceId);
    }

    /**
     * Compares {@link d.a.f.i_2} instances which wrap entities.
     *
     * @param obj other instance
     * @return {@code true} if the specified object is equal to this one
     */
    @Override
    public boolean equals(final Object obj) {
        // False for null or any other type; for two instances of this class, the proxies' equals
        // gives the answer.
        return obj instanceof DeviceEntity_DeviceGattServiceEntity && ((DeviceEntity_DeviceGattServiceEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Generates a hash code for the associated {@link d.a.f.i_2} instance.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Uses the proxy's hash, matching the proxy-based equals.
        return $proxy.hashCode();
    }

    /**
     * Returns a string representation of this entity.
     *
     * @return string representation
     */
    @Override
    public String toString() {
        // Delegates the text entirely to the proxy.
        return $proxy.toString();
    }
}
