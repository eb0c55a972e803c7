/*
 * Exercises the local device store end to end on Robolectric's SQLite: each test opens a
 * repository through the factory, writes through its Rx methods and reads back with toBlocking(),
 * so every call has finished before the next assertion runs. All tests use the one database file
 * named "default" in the application's database directory, and that file outlives a repository
 * instance. The upgrade test relies on this: it writes with one repository, alters the file
 * directly, then opens a second repository. Devices, GATT services and characteristics, lost
 * records and the airport table are each checked through the repository methods themselves.
 */
package com.elmedex.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.elmedex.model.AirportEntity;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceGattCharacteristicEntity;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.ReportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The local store as the app builds it (DeviceRepositoryFactory over the application context):
 * requery over SQLite, with the schema, the airport table from assets/airport.csv and the
 * upgrade path of AppDatabaseHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceRepositoryTest {

    /**
     * MAC-style key for the device under test; findDeviceByAddress looks devices up by this exact
     * string.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:01";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a new repository on each call; because the data lives in the database file, a later
     * call sees what an earlier one wrote.
     */
    private DeviceRepository openRepository() {
        return new DeviceRepositoryFactory(() -> context).createRepository();
    }

    /**
     * Minimal device with the fields the tests read back: name, create time, distance SHORT and
     * alerts DISABLED. A different address gives a second, unrelated device.
     */
    private static DeviceEntity newDevice(String address) {
        return new DeviceEntity()
                .setAddress(address)
                .setName("Suitcase")
                .setCreateTime(1000L)
                .setDistance(Device.Distance.SHORT)
                .setAlertMode(Device.AlertMode.DISABLED);
    }

    @Test
    public void deviceIsSavedAndReadBackByItsAddress() {
        DeviceRepository repository = openRepository();
        // single() blocks until the save emits once, so the row is written before the lookup.
        repository.saveDevices(Collections.singletonList(newDevice(ADDRESS))).toBlocking().single();

        DeviceEntity found = repository.findDeviceByAddress(ADDRESS).toBlocking().single();
        assertEquals("Suitcase", found.getName());
        assertEquals(Device.Distance.SHORT, found.getDistance());
        assertEquals(Device.AlertMode.DISABLED, found.getAlertMode());
        // An address that was never saved yields an empty stream, not an error or a null item.
        assertTrue(repository.findDeviceByAddress("00:00:00:00:00:00").isEmpty().toBlocking().single());
    }

    /**
     * saveDevice stores what the caller changed (it used to refresh the entity, which took the
     * entity's lock before the connection while update takes them the other way round: the two
     * deadlocked when DeviceSyncManager saved and updated one tag at once).
     */
    @Test
    public void savedDeviceKeepsWhatWasChanged() {
        DeviceRepository repository = openRepository();
        repository.saveDevices(Collections.singletonList(newDevice(ADDRESS))).toBlocking().single();
        DeviceEntity device = repository.findDeviceByAddress(ADDRESS).toBlocking().single();

        // Marks the loaded entity out of range and saves that same instance.
        repository.saveDevice(device.setOutOfRange(true)).toBlocking().single();

        // The caller's object and a copy read through a new repository must both show the change,
        // so the save neither reverts the entity nor skips the write.
        assertTrue(device.isOutOfRange());
        assertTrue(openRepository().findDeviceByAddress(ADDRESS).toBlocking().single().isOutOfRange());
    }

    @Test
    public void gattServiceIsLinkedToTheDeviceWithItsCharacteristics() {
        DeviceRepository repository = openRepository();
        DeviceEntity device = newDevice(ADDRESS);
        repository.saveDevices(Collections.singletonList(device)).toBlocking().single();
        UUID serviceUuid = UUID.randomUUID();
        UUID notifyUuid = UUID.randomUUID();
        // The service gets two characteristics, one notify plus read and one write-only; the loop
        // below tells them apart by UUID.
        BluetoothGattService service = new BluetoothGattService(serviceUuid, 0);
        service.addCharacteristic(new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, 0));

        // The save emits one item per characteristic, so collecting them gives 2.
        assertEquals(2, repository.saveGattServices(service, device).toList().toBlocking().single().size());

        DeviceEntity stored = repository.findDeviceByAddress(ADDRESS).toBlocking().single();
        assertEquals(serviceUuid, stored.getGattService().iterator().next().getUuid());
        assertEquals(2, stored.getGattCharacteristic().size());
        for (DeviceGattCharacteristicEntity characteristic : stored.getGattCharacteristic()) {
            assertEquals(serviceUuid, characteristic.getGattService().getUuid());
            // equals(notifyUuid) is true only for the first characteristic, so it must be the
            // notifiable one, and the write-only one must be the writable one.
            assertEquals(characteristic.getUuid().equals(notifyUuid), characteristic.isNotifiable());
            assertEquals(characteristic.getUuid().equals(notifyUuid), !characteristic.isWritable());
        }
    }

    @Test
    public void lostRecordsAreStoredAndListedForTheirDeviceNewestFirst() {
        DeviceRepository repository = openRepository();
        DeviceEntity device = newDevice(ADDRESS);
        // Two records for ADDRESS at 5000 and 6000 and one for another address at 7000; newest
        // first means the 6000 record comes first and the 7000 one is excluded.
        repository.reportDeviceLost(device, 1.5, 2.5, 10f, ReportType.ble, 5000L).toBlocking().single();
        repository.reportDeviceLost(device, -1.5, -2.5, 20f, ReportType.ble, 6000L).toBlocking().single();
        repository.reportDeviceLost(newDevice("C0:FF:EE:00:00:02"), 3.0, 4.0, 5f, ReportType.ble, 7000L)
                .toBlocking().single();

        List<DeviceLostRecordEntity> records =
                repository.findLostRecordsByMac(ADDRESS).toList().toBlocking().single();
        assertEquals(2, records.size());
        assertEquals(6000L, records.get(0).getLostTime());
        // Negative coordinates come back exactly as given.
        assertEquals(-1.5, records.get(0).getLatitude(), 0);
        assertEquals(ReportType.ble, records.get(0).getReportType());
        assertEquals(5000L, records.get(1).getLostTime());
        // The record carries the device name from the entity passed to reportDeviceLost.
        assertEquals("Suitcase", records.get(1).getDeviceName());
    }

    @Test
    public void lostReportWithoutLocationFailsAndStoresNothing() {
        DeviceRepository repository = openRepository();
        // materialize() turns the error into a notification, so the test reads the throwable
        // instead of having toBlocking() rethrow it.
        Throwable error = repository.reportDeviceLost(newDevice(ADDRESS), (Location) null)
                .materialize().toBlocking().first().getThrowable();

        assertEquals("location is null!", error.getMessage());
        // The failed report wrote no record at all.
        assertTrue(repository.listLostRecords().isEmpty().toBlocking().single());
    }

    @Test
    public void airportFromTheAssetIsFoundNearALocationWhateverTheSigns() {
        DeviceRepository repository = openRepository();

        // Sydney, John F Kennedy and Heathrow, large airports of the OurAirports rows
        AirportEntity south = repository.findNearbyAirports(-33.94, 151.17).toBlocking().single();
        // A south-and-east location must match a row of the asset just as the north-and-west one
        // on the next line does.
        assertEquals(27145, south.getId());
        assertEquals(3000, south.getSize());
        assertEquals(3622, repository.findNearbyAirports(40.64, -73.78).toBlocking().single().getId());
        assertTrue(repository.hasNearbyAirport(51.47, -0.46).toBlocking().single());
        // This point lies about 0.34° north and 0.17° west of the first location, roughly 38 km
        // away in latitude, and must have no airport near it.
        assertFalse(repository.hasNearbyAirport(-33.6, 151.0).toBlocking().single());
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheDevices() {
        // Saves a device at the current schema first, so there is a row that has to survive the
        // upgrade.
        openRepository().saveDevices(Collections.singletonList(newDevice(ADDRESS))).toBlocking().single();
        // Turn the file back into version 36: the columns that steps 37 to 39 add are not there yet.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("default").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // SQLite's DROP COLUMN keeps the other columns and the rows, so the device saved above
        // stays in place.
        db.execSQL("ALTER TABLE Device DROP COLUMN simCardExpiryDate");
        db.execSQL("ALTER TABLE Device DROP COLUMN weight");
        db.execSQL("ALTER TABLE DataUsageProduct DROP COLUMN firmwareVersion");
        db.execSQL("ALTER TABLE DataUsageProduct DROP COLUMN phoneModel");
        db.execSQL("ALTER TABLE DataUsageProduct DROP COLUMN appVersion");
        // Lowering the stored version makes the next open run the upgrade path from 36.
        db.setVersion(36);
        db.close();

        DeviceRepository upgraded = openRepository();
        DeviceEntity device = upgraded.findDeviceByAddress(ADDRESS).toBlocking().single();
        assertEquals("Suitcase", device.getName());
        // The re-added column holds -1 for the existing row.
        assertEquals(-1L, device.getSimCardExpiryDate());
        SQLiteDatabase check = SQLiteDatabase.openDatabase(
                context.getDatabasePath("default").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // After the upgrade the file carries version 39, the version PinUpgradeTest also passes to
        // AppDatabaseHelper.
        assertEquals(39, check.getVersion());
        check.close();
    }
}
