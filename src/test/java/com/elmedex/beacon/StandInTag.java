/*
 * Stand-in for a Bluetooth LE anti-loss tag (a device, which is not rebuilt). It plays the tag
 * through Robolectric's Bluetooth shadows, so that the app's own BLE client (RxAndroidBle, under
 * com.g.a) and DeviceSyncManager scan, connect, discover, read, write and get notifications as
 * with a real tag. It is a small in-memory GATT model: one service with the characteristics the
 * app names (fe21 alarm, fe22 commands, fe23 key, fe25 battery, fe27 OAD, fe28 alert mode,
 * fe29 device information, fe30 locate test), a signal strength, and the tag's own events (key
 * press, its alarm, battery level, lock state) sent as notifications in the forms that
 * DeviceSyncManager reads, its battery level also once the phone turns those notifications on.
 * It answers no command of its own: the command bytes are the tag's
 * protocol, which the sources do not hold, so writes are only recorded. The service UUID is the
 * stand-in's own (the app does not name one). It lives with the tests because Robolectric's
 * shadows are test-scope.
 */
package com.elmedex.beacon;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.shadows.ShadowBluetoothGatt;

public class StandInTag {

    /**
     * A name-based UUID, so the service has the same UUID on every run.
     */
    static final UUID SERVICE_UUID = UUID.nameUUIDFromBytes("stand-in tag service".getBytes(StandardCharsets.UTF_8));
    /**
     * The standard client characteristic configuration descriptor. Only notifying characteristics
     * get one, and isSubscribed reads its value.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    private static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE;

    private final String address;
    private final BluetoothGattService service =
            new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    /**
     * Keyed by characteristic UUID. The app's BLE threads add to it while the test thread reads
     * it, so the map and each list are concurrent.
     */
    private final Map<UUID, List<byte[]>> writes = new ConcurrentHashMap<>();
    private volatile BluetoothGatt gatt;
    private volatile int rssi = -55;
    private volatile boolean tagSide = false;
    /**
     * While false, onConnect keeps the new link but never reports it connected.
     */
    private volatile boolean inReach = true;

    /** A tag with every characteristic the app names. */
    public StandInTag(String address) {
        this(address, true);
    }

    /**
     * @param withDeviceInformation false for a tag model without the device information
     *                              characteristic (fe29)
     */
    public StandInTag(String address, boolean withDeviceInformation) {
        this.address = address;
        add(GattUuids.ALARM_UUID, READ | WRITE, new byte[]{0});
        add(GattUuids.COMMAND_UUID, WRITE | NOTIFY, new byte[0]);
        add(GattUuids.KEY_UUID, READ | NOTIFY, new byte[]{0});
        add(GattUuids.BATTERY_UUID, READ | NOTIFY, new byte[]{90});
        add(GattUuids.OAD_UUID, WRITE, new byte[0]);
        add(GattUuids.ALERT_UUID, READ | WRITE | NOTIFY, new byte[]{0});
        if (withDeviceInformation) {
            // Not from the device (byte 0), batch 1, hardware 2, series 3, model 4, ..., firmware 36.
            byte[] info = new byte[19];
            info[2] = 1;
            info[4] = 2;
            info[6] = 3;
            info[8] = 4;
            info[18] = 36;
            // TagSyncTest expects firmware 36 and hardware 2 to be read back from these bytes.
            // Every other byte stays 0.
            add(GattUuids.DEVICE_INFO_UUID, READ, info);
        }
        add(GattUuids.FE30_UUID, NOTIFY, new byte[0]);
    }

    /**
     * Every characteristic gets read and write permission, so its properties alone say what the
     * phone may do. The initial value is set tag-side, so writes() starts empty.
     */
    private void add(UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] written) {
                // The phone's writes land here; the tag's own changes (notify) are not writes.
                if (!tagSide) {
                    // Cloned so that a buffer the caller reuses cannot change the recorded bytes.
                    writes.computeIfAbsent(getUuid(), k -> new CopyOnWriteArrayList<>()).add(written.clone());
                }
                return super.setValue(written);
            }
        };
        tagSide = true;
        characteristic.setValue(value);
        tagSide = false;
        if ((properties & NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] config) {
                    // Its battery's notifications turned on, the tag notifies its level a moment later.
                    if (uuid.equals(GattUuids.BATTERY_UUID) && Arrays.equals(config, ENABLE_NOTIFICATION_VALUE)) {
                        // This runs on its own thread, 100 ms later, so the app gets the
                        // notification after its descriptor write has returned, not inside it.
                        new Thread(() -> {
                            sleep(100);
                            // Qualified because inside the descriptor subclass a bare notify names
                            // Object's, which takes no arguments.
                            StandInTag.this.notify(uuid, characteristic.getValue());
                        }).start();
                    }
                    return super.setValue(config);
                }
            });
        }
        service.addCharacteristic(characteristic);
    }

    /** Puts the tag in range of the phone: a connection to its address reaches this tag. */
    public StandInTag install(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("Stand-in tag");
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        return this;
    }

    /**
     * Each connection brings a new BluetoothGatt, so the service and its notifications are set up
     * again on every one.
     */
    private void onConnect(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if ((characteristic.getProperties() & NOTIFY) != 0) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        shadow.setRssi(rssi);
        // Kept even when out of reach, so isConnected and leave look at the latest request rather
        // than an older link.
        gatt = newGatt;
        if (!inReach) {
            // Out of reach: the phone's request gets no answer.
            return;
        }
        // The link comes up a moment after the phone asks, as over the air.
        new Thread(() -> {
            // On its own thread, so the connection callback does not run inside the app's connect
            // call.
            sleep(20);
            shadow.notifyConnection(address);
        }).start();
    }

    /** Advertises once to the phone's running LE scans; false while no scan is running. */
    public boolean advertise(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Copied so that a scan stopped from inside onLeScan does not change the list being
        // walked.
        List<BluetoothAdapter.LeScanCallback> scans = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            // A plain advertisement: its flags only.
            scan.onLeScan(adapter.getRemoteDevice(address), rssi, new byte[]{2, 1, 6});
        }
        // False lets a caller retry until the app's scan is running.
        return !scans.isEmpty();
    }

    public String getAddress() {
        return address;
    }

    public boolean isConnected() {
        // Null until the first connection request.
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The phone has turned the characteristic's notifications on (its client configuration). */
    public boolean isSubscribed(UUID uuid) {
        // A characteristic without notify has no descriptor and reads as not subscribed.
        BluetoothGattDescriptor config = service.getCharacteristic(uuid).getDescriptor(CLIENT_CONFIG);
        return config != null && Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** The signal strength that the phone reads from now on. */
    public void setRssi(int rssi) {
        this.rssi = rssi;
        // Later links take the new value in onConnect, and advertisements use it too.
        if (gatt != null) {
            shadowOf(gatt).setRssi(rssi);
        }
    }

    /** The tag goes out of reach: its link drops and it answers no connection until it comes back. */
    public void leave() {
        // Cleared before the drop, so a reconnect that the app starts on the disconnection is not
        // answered.
        inReach = false;
        BluetoothGatt current = gatt;
        // Only a connected link is dropped. An unanswered request stays as it is.
        if (current != null && shadowOf(current).isConnected()) {
            shadowOf(current).notifyDisconnection(address);
        }
    }

    /** Back in reach: the phone's next connection request is answered. */
    public void comeBack() {
        // This connects nothing by itself. It waits for the app's next request.
        inReach = true;
    }

    /** The tag's key pressed down (fe23: 1 is down). */
    public void pressKey() {
        notify(GattUuids.KEY_UUID, new byte[]{1});
    }

    /** The tag's own alarm rings (fe28: above 0) or stops (0). */
    public void ringAlarm(boolean ringing) {
        notify(GattUuids.ALERT_UUID, new byte[]{(byte) (ringing ? 1 : 0)});
    }

    /** The tag's battery level (fe25). */
    public void reportBattery(int level) {
        // Cast to a byte, so levels above 127 arrive negative: 200 arrives as -56.
        notify(GattUuids.BATTERY_UUID, new byte[]{(byte) level});
    }

    /** The tag's lock state, as its answer on the command channel (fe22: 1, then 1 locked / 0 open). */
    public void reportLocked(boolean locked) {
        // Bytes 2 to 7 stay 0.
        byte[] message = new byte[8];
        message[0] = 1;
        message[1] = (byte) (locked ? 1 : 0);
        notify(GattUuids.COMMAND_UUID, message);
    }

    private void notify(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        BluetoothGatt current = gatt;
        // A tag-side event needs a connected link. Otherwise it throws instead of being dropped.
        if (current == null || !shadowOf(current).isConnected()) {
            throw new IllegalStateException("The tag is not connected");
        }
        // Set tag-side, so the value is not recorded as a write.
        tagSide = true;
        characteristic.setValue(value);
        tagSide = false;
        // The app's callback runs on the caller's thread, whether that is the test thread or the
        // battery thread.
        shadowOf(current).getGattCallback().onCharacteristicChanged(current, characteristic);
    }

    /** The bytes written to a characteristic, oldest first. */
    public List<byte[]> writes(UUID uuid) {
        List<byte[]> written = writes.get(uuid);
        // A copy, so later writes do not change the caller's list. The arrays inside are the
        // recorded ones.
        return written == null ? Collections.emptyList() : new ArrayList<>(written);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, and the caller then goes on early.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public String toString() {
        // Lists which characteristics were written, not the bytes.
        return "StandInTag " + address + " " + Arrays.toString(writes.keySet().toArray());
    }

    /** The weight the tag's scale measured, in grams, as its answer on the command channel (fe22: 2, 1, then the weight, high byte first). */
    public void reportWeight(int grams) {
        byte[] message = new byte[8];
        message[0] = 2;
        message[1] = 1;
        // Only the low 16 bits are sent. 1234 g (0x04D2) gives 4, then (byte) 0xD2, which is -46;
        // 65536 g arrives as 0.
        message[2] = (byte) (grams >> 8);
        message[3] = (byte) grams;
        notify(GattUuids.COMMAND_UUID, message);
    }
}
