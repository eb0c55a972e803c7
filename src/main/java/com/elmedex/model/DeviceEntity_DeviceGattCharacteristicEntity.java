/*
 * Defines the link row between a device and a GATT characteristic, registered under the name
 * "Device_GattCharacteristic". It has two columns: DeviceId, a String that refers to
 * DeviceEntity.class and DeviceEntity.ADDRESS, and GattCharacteristicId, a UUID that refers to
 * DeviceGattCharacteristicEntity.class and its UUID attribute. Each column is a static attribute
 * built from two accessor pairs: one for the inherited field and one for its own state slot. $TYPE
 * gathers both attributes together with a factory and a proxy lookup. The getters, setters,
 * equals, hashCode and toString all go through the per-instance $proxy, which is built from this
 * and $TYPE.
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
 * DeviceGattCharacteristicEntity.DEVICE names this class as the join class for its MANY_TO_MANY
 * device set. Instances come from new or from the factory in $TYPE, and both paths run the $proxy
 * field initializer.
 */
public class DeviceEntity_DeviceGattCharacteristicEntity extends AbstractDeviceEntity_DeviceGattCharacteristicEntity implements x {

    /**
     * {@link p} of {@link #DeviceId}
     */
    public static final p<DeviceEntity_DeviceGattCharacteristicEntity, String> DEVICE_ID =
        new b_2<DeviceEntity_DeviceGattCharacteristicEntity, String>("DeviceId", String.class)
            .b(new y<DeviceEntity_DeviceGattCharacteristicEntity, String>() {
                // Field accessor for DeviceId; it reads and writes the inherited field directly,
                // without $proxy, while getDeviceId and setDeviceId below go through $proxy.
                @Override
                public String get(final DeviceEntity_DeviceGattCharacteristicEntity entity) {
                    return entity.DeviceId;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattCharacteristicEntity entity, final String deviceId) {
                    entity.DeviceId = deviceId;
                }
            })
            .d("DeviceId")
            .c(new y<DeviceEntity_DeviceGattCharacteristicEntity, aa>() {
                // State accessor pair that keeps the aa value for this column in $DeviceId_state,
                // separate from the column value itself.
                @Override
                public aa get(final DeviceEntity_DeviceGattCharacteristicEntity entity) {
                    return entity.$DeviceId_state;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattCharacteristicEntity entity, final aa state) {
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
                // DeviceEntity.ADDRESS is read inside get(), so that static field is looked up
                // only when the supplier is called, not while this class's statics are being set
                // up; a cycle of class initialization therefore cannot capture a still-null field
                // here.
                @Override
                public a_2 get() {
                    return DeviceEntity.ADDRESS;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .K();

    /**
     * {@link p} of {@link #GattCharacteristicId}
     */
    public static final p<DeviceEntity_DeviceGattCharacteristicEntity, UUID> GATT_CHARACTERISTIC_ID =
        new b_2<DeviceEntity_DeviceGattCharacteristicEntity, UUID>("GattCharacteristicId", UUID.class)
            .b(new y<DeviceEntity_DeviceGattCharacteristicEntity, UUID>() {
                // Same direct field access as the DeviceId accessor, here for the inherited
                // GattCharacteristicId field.
                @Override
                public UUID get(final DeviceEntity_DeviceGattCharacteristicEntity entity) {
                    return entity.GattCharacteristicId;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattCharacteristicEntity entity, final UUID gattCharacteristicId) {
                    entity.GattCharacteristicId = gattCharacteristicId;
                }
            })
            .d("GattCharacteristicId")
            .c(new y<DeviceEntity_DeviceGattCharacteristicEntity, aa>() {
                // Keeps the state for GattCharacteristicId in its own slot,
                // $GattCharacteristicId_state.
                @Override
                public aa get(final DeviceEntity_DeviceGattCharacteristicEntity entity) {
                    return entity.$GattCharacteristicId_state;
                }

                @Override
                public void set(final DeviceEntity_DeviceGattCharacteristicEntity entity, final aa state) {
                    entity.$GattCharacteristicId_state = state;
                }
            })
            .e(true)
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DeviceGattCharacteristicEntity.class)
            .c(new d_2<a_2>() {
                // Deferred in the same way as the DeviceId reference, so
                // DeviceGattCharacteristicEntity.UUID is read only when get() runs.
                @Override
                public a_2 get() {
                    return DeviceGattCharacteristicEntity.UUID;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .K();

    /**
     * Entity type describing the attributes of this class.
     */
    public static final t<DeviceEntity_DeviceGattCharacteristicEntity> $TYPE =
        new u<DeviceEntity_DeviceGattCharacteristicEntity>(DeviceEntity_DeviceGattCharacteristicEntity.class, "Device_GattCharacteristic")
            .a(AbstractDeviceEntity_DeviceGattCharacteristicEntity.class)
            .a(true)
            .b(false)
            .c(false)
            .d(false)
            .e(false)
            .a(new d_2<DeviceEntity_DeviceGattCharacteristicEntity>() {
                // Java runs these static initializers top to bottom, so DEVICE_ID and
                // GATT_CHARACTERISTIC_ID are already assigned when this chain passes them below;
                // declaring $TYPE above them would pass nulls. This factory returns a fresh
                // instance, which carries its own new $proxy.
                @Override
                public DeviceEntity_DeviceGattCharacteristicEntity get() {
                    return new DeviceEntity_DeviceGattCharacteristicEntity();
                }
            })
            .a(new d.a.l.a.b_2<DeviceEntity_DeviceGattCharacteristicEntity, i_2<DeviceEntity_DeviceGattCharacteristicEntity>>() {
                // Hands out the entity's private $proxy, the same object the public accessors and
                // equals use.
                @Override
                public i_2<DeviceEntity_DeviceGattCharacteristicEntity> apply(final DeviceEntity_DeviceGattCharacteristicEntity entity) {
                    return entity.$proxy;
                }
            })
            .a((a_2) GATT_CHARACTERISTIC_ID)
            .a((a_2) DEVICE_ID)
            .t();

    /**
     * Reached only through the state accessor in DEVICE_ID; no method in this class reads it by
     * name.
     */
    private aa $DeviceId_state;

    /**
     * Counterpart slot for GattCharacteristicId, reached through GATT_CHARACTERISTIC_ID.
     */
    private aa $GattCharacteristicId_state;

    /**
     * Proxy for the bean.
     */
    private final transient i_2<DeviceEntity_DeviceGattCharacteristicEntity> $proxy =
        new i_2<>(this, $TYPE);

    /**
     * @return value of {@link #DeviceId}
     */
    public String getDeviceId() {
        // Asks $proxy for the value keyed by DEVICE_ID instead of reading the inherited field.
        return $proxy.a(DEVICE_ID);
    }

    /**
     * Sets the value of {@link #DeviceId}
     *
     * @param deviceId new value
     */
    public void setDeviceId(final String deviceId) {
        // Passes the value to $proxy with DEVICE_ID rather than assigning the field here.
        $proxy.a(DEVICE_ID, deviceId);
    }

    /**
     * @return value of {@link #GattCharacteristicId}
     */
    public UUID getGattCharacteristicId() {
        // Same proxied read as getDeviceId, keyed by GATT_CHARACTERISTIC_ID.
        return $proxy.a(GATT_CHARACTERISTIC_ID);
    }

    /**
     * Sets the value of {@link #GattCharacteristicId}
     *
     * @param gattCharacteristicId new value
     */
    public void setGattCharacteristicId(final UUID gattCharacteristicId) {
        // Proxied write keyed by GATT_CHARACTERISTIC_ID.
        $proxy.a(GATT_CHARACTERISTIC_ID, gattCharacteristicId);
    }

    /**
     * Compares {@link d.a.f.i_2} instances which wrap entities.
     *
     * @param obj other instance
     * @return {@code true} if the specified object is equal to this one
     */
    @Override
    public boolean equals(final Object obj) {
        // A null argument or any other class fails instanceof and yields false; otherwise the
        // proxies' equals decides the whole result.
        return obj instanceof DeviceEntity_DeviceGattCharacteristicEntity && ((DeviceEntity_DeviceGattCharacteristicEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Generates a hash code for the associated {@link d.a.f.i_2} instance.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Hashes the same proxy that equals compares, so the two stay in step as far as the
        // proxy's own methods agree.
        return $proxy.hashCode();
    }

    /**
     * Returns a string representation of this entity.
     *
     * @return string representation
     */
    @Override
    public String toString() {
        // The text comes entirely from the proxy, not from the fields.
        return $proxy.toString();
    }
}
