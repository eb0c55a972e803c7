/*
 * Registers a GATT service record with requery. The static block builds one attribute descriptor
 * for each persisted field: the set of characteristics, the UUID and the set of devices. It then
 * builds the entity type that lists them. Each descriptor carries two Property pairs: one reads
 * and writes the inherited field directly, and the other reads and writes that field's
 * PropertyState slot. Every instance owns a $proxy built from $TYPE, and the public getters,
 * setUuid, equals, hashCode and toString all go through it rather than through the fields.
 */
package com.elmedex.model;

import d.a.b_2;
import d.a.e.a_2;
import d.a.e.e_2;
import d.a.e.p;
import d.a.e.s;
import d.a.e.t;
import d.a.e.u;
import d.a.f.i_2;

import io.requery.Persistable;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Set;
import java.util.UUID;

public class DeviceGattServiceEntity extends DeviceGattService implements Persistable {
    /**
     * Descriptor for the characteristic collection; the static block pairs it with
     * DeviceGattCharacteristicEntity.GATT_SERVICE as the matching attribute on the other entity.
     */
    public static final a_2<DeviceGattServiceEntity, Set<DeviceGattCharacteristicEntity>>
            GATT_CHARACTERISTIC;
    /**
     * Descriptor for the device collection, paired in the static block with
     * DeviceEntity.GATT_SERVICE on the other entity.
     */
    public static final a_2<DeviceGattServiceEntity, Set<DeviceEntity>> DEVICE;
    public static final p<DeviceGattServiceEntity, UUID> UUID;

    /**
     * Entity type descriptor; it is assigned last in the static block because it is handed the
     * three attribute descriptors, which would still be null if it were built first.
     */
    public static final t<DeviceGattServiceEntity> $TYPE;

    // Attribute and type metadata read by the persistence runtime
    static {
        // None of the three attribute descriptors refers to another directly, so their order among
        // themselves is free; only $TYPE has to follow them.
        GATT_CHARACTERISTIC =
                new s<DeviceGattServiceEntity, Set<DeviceGattCharacteristicEntity>>(
                        "gattCharacteristic", Set.class, DeviceGattCharacteristicEntity.class)
                        .b(
                                new Property<DeviceGattServiceEntity,
                                        Set<DeviceGattCharacteristicEntity>>() {

                                    @Override
                                    public Set<DeviceGattCharacteristicEntity> get(
                                            DeviceGattServiceEntity object) {
                                        // Reads the field directly and bypasses $proxy; the public
                                        // getters below go through $proxy instead.
                                        return object.gattCharacteristic;
                                    }

                                    @Override
                                    public void set(
                                            DeviceGattServiceEntity object,
                                            Set<DeviceGattCharacteristicEntity> value) {
                                        object.gattCharacteristic = value;
                                    }
                                })
                        .d("gattCharacteristic")
                        .c(
                                new Property<DeviceGattServiceEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceGattServiceEntity object) {
                                        // The anonymous class can reach the private state field of
                                        // the enclosing class, so this pair is how the static
                                        // descriptor gets at $gattCharacteristic_state.
                                        return object.$gattCharacteristic_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceGattServiceEntity object, PropertyState value) {
                                        object.$gattCharacteristic_state = value;
                                    }
                                })
                        .b(false)
                        .d(true)
                        .f(false)
                        .g(true)
                        .h(false)
                        .a(new b_2[] {b_2.SAVE})
                        .a(e_2.ONE_TO_MANY)
                        .a(
                                new Supplier<a_2>() {

                                    @Override
                                    public a_2 get() {
                                        // Read only when get() is called, not while this static
                                        // block runs, so building this descriptor does not need
                                        // DeviceGattCharacteristicEntity's static fields to be
                                        // assigned first.
                                        return DeviceGattCharacteristicEntity.GATT_SERVICE;
                                    }
                                })
                        .K();
        // The fully qualified d.a.e.b_2 is needed here because the simple name b_2 is imported as
        // d.a.b_2 in this file.
        UUID =
                new d.a.e.b_2<DeviceGattServiceEntity, UUID>("uuid", java.util.UUID.class)
                        .b(
                                new Property<DeviceGattServiceEntity, UUID>() {

                                    @Override
                                    public UUID get(DeviceGattServiceEntity object) {
                                        return object.uuid;
                                    }

                                    @Override
                                    public void set(DeviceGattServiceEntity object, UUID value) {
                                        object.uuid = value;
                                    }
                                })
                        .d("uuid")
                        .c(
                                new Property<DeviceGattServiceEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(DeviceGattServiceEntity object) {
                                        return object.$uuid_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceGattServiceEntity object, PropertyState value) {
                                        object.$uuid_state = value;
                                    }
                                })
                        .e(true)
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .K();
        // Built like GATT_CHARACTERISTIC, but with MANY_TO_MANY in place of ONE_TO_MANY and with
        // DeviceEntity_DeviceGattServiceEntity.class passed as an extra argument.
        DEVICE =
                new s<DeviceGattServiceEntity, Set<DeviceEntity>>(
                        "device", Set.class, DeviceEntity.class)
                        .b(
                                new Property<DeviceGattServiceEntity, Set<DeviceEntity>>() {

                                    @Override
                                    public Set<DeviceEntity> get(
                                            DeviceGattServiceEntity object) {
                                        return object.device;
                                    }

                                    @Override
                                    public void set(
                                            DeviceGattServiceEntity object,
                                            Set<DeviceEntity> value) {
                                        object.device = value;
                                    }
                                })
                        .d("device")
                        .c(
                                new Property<DeviceGattServiceEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceGattServiceEntity object) {
                                        return object.$device_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceGattServiceEntity object, PropertyState value) {
                                        object.$device_state = value;
                                    }
                                })
                        .b(false)
                        .d(true)
                        .f(false)
                        .g(true)
                        .h(false)
                        .a(new b_2[] {b_2.SAVE})
                        .a(e_2.MANY_TO_MANY)
                        .a(DeviceEntity_DeviceGattServiceEntity.class)
                        .a(
                                new Supplier<a_2>() {

                                    @Override
                                    public a_2 get() {
                                        // Deferred in the same way as the GATT_SERVICE lookup
                                        // above, so DeviceEntity is read only when the supplier is
                                        // called.
                                        return DeviceEntity.GATT_SERVICE;
                                    }
                                })
                        .K();
        // Built after DEVICE, GATT_CHARACTERISTIC and UUID are assigned so that the final .a(...)
        // calls receive real descriptors; DeviceGattService.class is registered alongside this
        // class.
        $TYPE =
                new u<DeviceGattServiceEntity>(
                        DeviceGattServiceEntity.class,
                        "GattService")
                        .a(DeviceGattService.class)
                        .a(true)
                        .b(false)
                        .c(false)
                        .d(false)
                        .e(false)
                        .a(
                                new Supplier<DeviceGattServiceEntity>() {

                                    @Override
                                    public DeviceGattServiceEntity get() {
                                        // Produces blank instances through the no-arg constructor;
                                        // each one gets its own $proxy from the field initializer.
                                        return new DeviceGattServiceEntity();
                                    }
                                })
                        .a(
                                new Function<DeviceGattServiceEntity,
                                        EntityProxy<DeviceGattServiceEntity>>() {

                                    @Override
                                    public EntityProxy<DeviceGattServiceEntity> apply(
                                            DeviceGattServiceEntity entity) {
                                        // Gives code that holds only the entity a way to reach its
                                        // private $proxy.
                                        return entity.$proxy;
                                    }
                                })
                        .a(DEVICE)
                        .a(GATT_CHARACTERISTIC)
                        .a(UUID)
                        .t();
    }

    /**
     * One per instance, and transient, so Java serialization skips it; $TYPE is already set
     * because the static block finishes before instances are created outside it.
     */
    private final transient i_2<DeviceGattServiceEntity> $proxy =
            new i_2<>(this, $TYPE);
    /**
     * State slots start null and are read and written only through the PropertyState pairs in the
     * static block.
     */
    private PropertyState $gattCharacteristic_state;
    private PropertyState $device_state;
    private PropertyState $uuid_state;

    /**
     * Neither collection has a setter; callers receive the set that $proxy returns for
     * GATT_CHARACTERISTIC.
     */
    public Set<DeviceGattCharacteristicEntity> getGattCharacteristic() {
        return $proxy.a(GATT_CHARACTERISTIC);
    }

    public UUID getUuid() {
        return $proxy.a(UUID);
    }

    /**
     * Stores the value through $proxy rather than by writing uuid, and returns this so calls can
     * be chained.
     */
    public DeviceGattServiceEntity setUuid(UUID uuid) {
        $proxy.a(UUID, uuid);
        return this;
    }

    public Set<DeviceEntity> getDevice() {
        return $proxy.a(DEVICE);
    }

    @Override
    public boolean equals(Object obj) {
        // True only when obj is a DeviceGattServiceEntity whose proxy equals this one; null or any
        // other type fails the instanceof check and yields false.
        return obj instanceof DeviceGattServiceEntity
                && ((DeviceGattServiceEntity) obj)
                .$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Taken from $proxy so that it stays consistent with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes from $proxy, not from the fields.
        return $proxy.toString();
    }
}
