/*
 * Describes a GATT characteristic registered as "GattCharacteristic" on top of
 * DeviceGattCharacteristic. Each of its five fields is exposed as a static attribute with direct
 * field accessors and an aa state slot. gattService appears twice: GATT_SERVICE carries the
 * DeviceGattServiceEntity object, is marked MANY_TO_ONE and is paired with
 * DeviceGattServiceEntity.GATT_CHARACTERISTIC, while GATT_SERVICE_ID carries only a UUID. DEVICE
 * is a MANY_TO_MANY set of DeviceEntity joined through
 * DeviceEntity_DeviceGattCharacteristicEntity. $TYPE collects all six attributes, and the getters
 * and fluent setters go through the per-instance $proxy built from it.
 */
package com.elmedex.model;

import d.a.ak;
import d.a.b_2;
import d.a.e.a_2;
import d.a.e.e_2;
import d.a.e.q;
import d.a.e.s;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.p;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

import java.util.Set;
import java.util.UUID;

/**
 * The is-methods inherited from DeviceGattCharacteristic read the properties field directly, not
 * through $proxy. A value set through setProperties therefore shows up there only once it has
 * reached that field.
 */
public class DeviceGattCharacteristicEntity extends DeviceGattCharacteristic implements x {

    /**
     * {@link q} of {@link #gattService}
     */
    public static final q<UUID> GATT_SERVICE_ID =
        new d.a.e.b_2<DeviceGattCharacteristicEntity, UUID>("gattService", UUID.class)
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DeviceGattServiceEntity.class)
            .c(new d_2<a_2>() {
                // Unlike GATT_SERVICE, this attribute gets no field or state accessor. It is built
                // as a q<UUID> under the same name, "gattService", so it describes the UUID value
                // of the service reference rather than a field of this class.
                @Override
                public a_2 get() {
                    return DeviceGattServiceEntity.UUID;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .a(new b_2[]{b_2.SAVE})
            .a(new d_2<a_2>() {
                // The same GATT_CHARACTERISTIC pairing that GATT_SERVICE uses, read lazily through
                // the supplier.
                @Override
                public a_2 get() {
                    return DeviceGattServiceEntity.GATT_CHARACTERISTIC;
                }
            })
            .K();

    /**
     * {@link d.a.e.p} of {@link #gattService}
     */
    public static final d.a.e.p<DeviceGattCharacteristicEntity, DeviceGattServiceEntity> GATT_SERVICE =
        new d.a.e.b_2<DeviceGattCharacteristicEntity, DeviceGattServiceEntity>("gattService", DeviceGattServiceEntity.class)
            .b(new y<DeviceGattCharacteristicEntity, DeviceGattServiceEntity>() {
                // Reads the inherited gattService field directly; getGattService below is the
                // proxied path.
                @Override
                public DeviceGattServiceEntity get(final DeviceGattCharacteristicEntity entity) {
                    return entity.gattService;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final DeviceGattServiceEntity gattService) {
                    entity.gattService = gattService;
                }
            })
            .d("gattService")
            .c(new y<DeviceGattCharacteristicEntity, aa>() {
                // State slot for the service link, separate from the linked object itself.
                @Override
                public aa get(final DeviceGattCharacteristicEntity entity) {
                    return entity.$gattService_state;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final aa state) {
                    entity.$gattService_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DeviceGattServiceEntity.class)
            .c(new d_2<a_2>() {
                // The referenced attribute is DeviceGattServiceEntity.UUID, fetched only when
                // get() is called, so this class's static setup does not read it.
                @Override
                public a_2 get() {
                    return DeviceGattServiceEntity.UUID;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .a(new b_2[]{b_2.SAVE})
            .a(e_2.MANY_TO_ONE)
            .a(new d_2<a_2>() {
                @Override
                public a_2 get() {
                    return DeviceGattServiceEntity.GATT_CHARACTERISTIC;
                }
            })
            .K();

    /**
     * {@link d.a.e.p} of {@link #uuid}
     */
    public static final d.a.e.p<DeviceGattCharacteristicEntity, UUID> UUID =
        new d.a.e.b_2<DeviceGattCharacteristicEntity, UUID>("uuid", UUID.class)
            .b(new y<DeviceGattCharacteristicEntity, UUID>() {
                // Inside this class, a bare UUID in an expression such as $proxy.a(UUID) means
                // this static attribute. In type positions and in UUID.class, it still means
                // java.util.UUID.
                @Override
                public UUID get(final DeviceGattCharacteristicEntity entity) {
                    return entity.uuid;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final UUID uuid) {
                    entity.uuid = uuid;
                }
            })
            .d("uuid")
            .c(new y<DeviceGattCharacteristicEntity, aa>() {
                // Holds the aa state for uuid.
                @Override
                public aa get(final DeviceGattCharacteristicEntity entity) {
                    return entity.$uuid_state;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final aa state) {
                    entity.$uuid_state = state;
                }
            })
            .e(true)
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .K();

    /**
     * {@link a_2} of {@link #device}
     */
    public static final a_2<DeviceGattCharacteristicEntity, Set<DeviceEntity>> DEVICE =
        new s<DeviceGattCharacteristicEntity, Set<DeviceEntity>>("device", Set.class, DeviceEntity.class)
            .b(new y<DeviceGattCharacteristicEntity, Set<DeviceEntity>>() {
                // Returns the set reference stored in the device field, not a copy.
                @Override
                public Set<DeviceEntity> get(final DeviceGattCharacteristicEntity entity) {
                    return entity.device;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final Set<DeviceEntity> device) {
                    entity.device = device;
                }
            })
            .d("device")
            .c(new y<DeviceGattCharacteristicEntity, aa>() {
                // State slot for the device set.
                @Override
                public aa get(final DeviceGattCharacteristicEntity entity) {
                    return entity.$device_state;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final aa state) {
                    entity.$device_state = state;
                }
            })
            .b(false)
            .d(true)
            .f(false)
            .g(true)
            .h(false)
            .a(new b_2[]{b_2.SAVE})
            .a(e_2.MANY_TO_MANY)
            .a(DeviceEntity_DeviceGattCharacteristicEntity.class)
            .a(new d_2<a_2>() {
                // The opposite side is DeviceEntity.GATT_CHARACTERISTIC.
                // DeviceEntity_DeviceGattCharacteristicEntity, passed just above as the join
                // class, has columns that refer to DeviceEntity.ADDRESS and to this class's UUID.
                @Override
                public a_2 get() {
                    return DeviceEntity.GATT_CHARACTERISTIC;
                }
            })
            .K();

    /**
     * {@link d.a.e.p} of {@link #properties}
     */
    public static final d.a.e.p<DeviceGattCharacteristicEntity, Integer> PROPERTIES =
        new d.a.e.b_2<DeviceGattCharacteristicEntity, Integer>("properties", Integer.TYPE)
            .b(new p<DeviceGattCharacteristicEntity>() {
                // Boxes the primitive field to Integer; getInt below reads the same field without
                // boxing.
                @Override
                public Integer get(final DeviceGattCharacteristicEntity entity) {
                    return entity.properties;
                }

                // Unboxes value into the int field, so a null Integer throws NullPointerException
                // here.
                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final Integer value) {
                    entity.properties = value;
                }

                // Unboxed path over the same properties field as get.
                @Override
                public int getInt(final DeviceGattCharacteristicEntity entity) {
                    return entity.properties;
                }

                // Assigns the primitive directly, with no null case to meet.
                @Override
                public void setInt(final DeviceGattCharacteristicEntity entity, final int value) {
                    entity.properties = value;
                }
            })
            .d("properties")
            .c(new y<DeviceGattCharacteristicEntity, aa>() {
                // Keeps the state for properties.
                @Override
                public aa get(final DeviceGattCharacteristicEntity entity) {
                    return entity.$properties_state;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final aa state) {
                    entity.$properties_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(false)
            .h(false)
            .K();

    /**
     * {@link d.a.e.p} of {@link #permissions}
     */
    public static final d.a.e.p<DeviceGattCharacteristicEntity, Integer> PERMISSIONS =
        new d.a.e.b_2<DeviceGattCharacteristicEntity, Integer>("permissions", Integer.TYPE)
            .b(new p<DeviceGattCharacteristicEntity>() {
                // Boxed read of permissions; it matches getInt below.
                @Override
                public Integer get(final DeviceGattCharacteristicEntity entity) {
                    return entity.permissions;
                }

                // A null value fails on unboxing, as in PROPERTIES.
                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final Integer value) {
                    entity.permissions = value;
                }

                // Primitive read of the same field.
                @Override
                public int getInt(final DeviceGattCharacteristicEntity entity) {
                    return entity.permissions;
                }

                // Primitive write without boxing.
                @Override
                public void setInt(final DeviceGattCharacteristicEntity entity, final int value) {
                    entity.permissions = value;
                }
            })
            .d("permissions")
            .c(new y<DeviceGattCharacteristicEntity, aa>() {
                // State slot for permissions.
                @Override
                public aa get(final DeviceGattCharacteristicEntity entity) {
                    return entity.$permissions_state;
                }

                @Override
                public void set(final DeviceGattCharacteristicEntity entity, final aa state) {
                    entity.$permissions_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(false)
            .h(false)
            .K();

    /**
     * Entity type describing the attributes of this class.
     */
    public static final t<DeviceGattCharacteristicEntity> $TYPE =
        new u<DeviceGattCharacteristicEntity>(DeviceGattCharacteristicEntity.class, "GattCharacteristic")
            .a(DeviceGattCharacteristic.class)
            .a(true)
            .b(false)
            .c(false)
            .d(false)
            .e(false)
            .a(new d_2<DeviceGattCharacteristicEntity>() {
                // All six attributes are assigned by static initializers above this one, so none
                // of them is null when it is added below. The factory returns a new instance,
                // which builds its own $proxy.
                @Override
                public DeviceGattCharacteristicEntity get() {
                    return new DeviceGattCharacteristicEntity();
                }
            })
            .a(new d.a.l.a.b_2<DeviceGattCharacteristicEntity, i_2<DeviceGattCharacteristicEntity>>() {
                // Gives the holder of $TYPE the instance's private $proxy.
                @Override
                public i_2<DeviceGattCharacteristicEntity> apply(final DeviceGattCharacteristicEntity entity) {
                    return entity.$proxy;
                }
            })
            .a((a_2) GATT_SERVICE)
            .a((a_2) PERMISSIONS)
            .a((a_2) PROPERTIES)
            .a(DEVICE)
            .a((a_2) UUID)
            .a(GATT_SERVICE_ID)
            .t();

    /**
     * One state slot for each attribute except GATT_SERVICE_ID, which has no state accessor; that
     * makes five slots in all.
     */
    private aa $device_state;

    private aa $gattService_state;

    private aa $permissions_state;

    private aa $properties_state;

    private aa $uuid_state;

    /**
     * Proxy for the bean.
     */
    private final transient i_2<DeviceGattCharacteristicEntity> $proxy =
        new i_2<DeviceGattCharacteristicEntity>(this, $TYPE);

    /**
     * @return value of {@link #gattService}
     */
    public DeviceGattServiceEntity getGattService() {
        // Read through $proxy with the object-typed GATT_SERVICE.
        return $proxy.a(GATT_SERVICE);
    }

    /**
     * Sets the value of {@link #gattService}
     *
     * @param gattService new value
     */
    public DeviceGattCharacteristicEntity setGattService(final DeviceGattServiceEntity gattService) {
        // Writes through GATT_SERVICE, not GATT_SERVICE_ID.
        $proxy.a(GATT_SERVICE, gattService);
        // Returning this allows chains such as new
        // DeviceGattCharacteristicEntity().setUuid(id).setGattService(service).
        return this;
    }

    /**
     * @return value of {@link #uuid}
     */
    public UUID getUuid() {
        // UUID here is the static attribute declared above.
        return $proxy.a(UUID);
    }

    /**
     * Sets the value of {@link #uuid}
     *
     * @param uuid new value
     */
    public DeviceGattCharacteristicEntity setUuid(final UUID uuid) {
        // Proxied write keyed by the UUID attribute, then the same chaining return.
        $proxy.a(UUID, uuid);
        return this;
    }

    /**
     * @return value of {@link #device}
     */
    public Set<DeviceEntity> getDevice() {
        // This is the only accessor for device; the class declares no setDevice.
        return $proxy.a(DEVICE);
    }

    /**
     * @return value of {@link #properties}
     */
    public int getProperties() {
        // The proxy's result is unboxed to int on return.
        return $proxy.a(PROPERTIES);
    }

    /**
     * Sets the value of {@link #properties}
     *
     * @param properties new value
     */
    public DeviceGattCharacteristicEntity setProperties(final int properties) {
        // The int is boxed to Integer when it is passed with PROPERTIES.
        $proxy.a(PROPERTIES, properties);
        return this;
    }

    /**
     * @return value of {@link #permissions}
     */
    public int getPermissions() {
        // Unboxes the proxied value, as getProperties does.
        return $proxy.a(PERMISSIONS);
    }

    /**
     * Sets the value of {@link #permissions}
     *
     * @param permissions new value
     */
    public DeviceGattCharacteristicEntity setPermissions(final int permissions) {
        // Boxes the argument for the proxied write.
        $proxy.a(PERMISSIONS, permissions);
        return this;
    }

    /**
     * Compares {@link d.a.f.i_2} instances which wrap entities.
     *
     * @param obj other instance
     * @return {@code true} if the specified object is equal to this one
     */
    @Override
    public boolean equals(final Object obj) {
        // Null or another class fails instanceof; otherwise the two proxies decide equality.
        return obj instanceof DeviceGattCharacteristicEntity && ((DeviceGattCharacteristicEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Generates a hash code for the associated {@link d.a.f.i_2} instance.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Hashes the proxy, consistent with the proxy-based equals.
        return $proxy.hashCode();
    }

    /**
     * Returns a string representation of this entity.
     *
     * @return string representation
     */
    @Override
    public String toString() {
        // All text comes from the proxy.
        return $proxy.toString();
    }
}
