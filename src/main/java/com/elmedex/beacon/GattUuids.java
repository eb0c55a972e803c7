package com.elmedex.beacon;

import java.util.UUID;

/**
 * The tag's GATT characteristics, as DeviceSyncManager's setupCharacteristic switch names them
 * (0000fe2x-0000-1000-8000-00805f9b34fb) and its log lines tell them apart (OAD is "fe27").
 */
public final class GattUuids {

    /**
     * Holds constants only. The characteristics differ only in the fe2x part. VERSION_UUID is
     * null, so any code that reads it must handle null.
     */
    private GattUuids() {
    }

    // Alarm settings: the anti-loss mode, the scene and the alarm are written here.
    public static final UUID ALARM_UUID = UUID.fromString("0000fe21-0000-1000-8000-00805f9b34fb");
    // Command channel: commands are written here and their answers come back as notifications.
    public static final UUID COMMAND_UUID = UUID.fromString("0000fe22-0000-1000-8000-00805f9b34fb");
    // Key press notification.
    public static final UUID KEY_UUID = UUID.fromString("0000fe23-0000-1000-8000-00805f9b34fb");
    // Battery level notification.
    public static final UUID BATTERY_UUID = UUID.fromString("0000fe25-0000-1000-8000-00805f9b34fb");
    // Firmware update (OAD) key.
    public static final UUID OAD_UUID = UUID.fromString("0000fe27-0000-1000-8000-00805f9b34fb");
    // Alert mode, read and notified.
    public static final UUID ALERT_UUID = UUID.fromString("0000fe28-0000-1000-8000-00805f9b34fb");
    // Device information: batch, hardware, series, model and firmware.
    public static final UUID DEVICE_INFO_UUID = UUID.fromString("0000fe29-0000-1000-8000-00805f9b34fb");
    // Locate test data notification.
    public static final UUID FE30_UUID = UUID.fromString("0000fe30-0000-1000-8000-00805f9b34fb");
    // The sources name no characteristic for the version that readVersion reads, and nothing calls
    // readVersion; it is left unset rather than guessed.
    public static final UUID VERSION_UUID = null;
}
