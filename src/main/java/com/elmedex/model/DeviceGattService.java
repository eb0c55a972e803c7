/*
 * Declares the GATT service model named "GattService", with its UUID, the characteristic entities
 * it holds, and the devices that expose it.
 */
package com.elmedex.model;

import d.a.ag;
import d.a.an;
import d.a.g_2;
import d.a.o;
import d.a.q;
import d.a.u;

import java.util.Set;
import java.util.UUID;

@g_2(i = ag.FLUENT_BEAN)
@an(b = "GattService")
public class DeviceGattService {

    @o
    UUID uuid;

    @u
    Set<DeviceGattCharacteristicEntity> gattCharacteristic;

    @q
    Set<DeviceEntity> device;
}
