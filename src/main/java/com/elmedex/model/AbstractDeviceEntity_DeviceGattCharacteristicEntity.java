/*
 * Pairs a String DeviceId tied to DeviceEntity with a UUID GattCharacteristicId tied to
 * DeviceGattCharacteristicEntity, under the name "Device_GattCharacteristic"; both fields are
 * protected so subclasses can reach them.
 */
package com.elmedex.model;

import d.a.ak;
import d.a.an;
import d.a.g_2;
import d.a.k_2;
import d.a.o;

import java.io.Serializable;
import java.util.UUID;

@an(b = "Device_GattCharacteristic")
@g_2(b = "default", h = false)
public abstract class AbstractDeviceEntity_DeviceGattCharacteristicEntity implements Serializable {

    @o
    @k_2(b = ak.CASCADE, a = ak.CASCADE, d = DeviceEntity.class)
    protected String DeviceId;

    @o
    @k_2(b = ak.CASCADE, a = ak.CASCADE, d = DeviceGattCharacteristicEntity.class)
    protected UUID GattCharacteristicId;
}
