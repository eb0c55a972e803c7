/*
 * Wraps one database handle, built in the constructor, and offers reactive reads and writes for
 * devices, their GATT services and characteristics, lost-device records, safety zones,
 * advertisements, Wi-Fi connect counts, travel goods history, data usage and airports. Most
 * methods start a query on one entity class, add conditions or an ordering from that entity's
 * static attributes, and return the result wrapped in rx.g_2 or k_2. Lost records are tied to a
 * device only by the name and address copied at report time, and later lookups filter on that MAC
 * address. The two airport proximity lookups are written as raw SQL with the caller's coordinates
 * formatted into the text.
 */
package com.elmedex.data.account;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.location.Location;
import android.support.v4.util.Pair;

import com.elmedex.injection.LocalQualifier;
import com.elmedex.model.AdvertisementEntity;
import com.elmedex.model.AirportEntity;
import com.elmedex.model.AirportRecordEntity;
import com.elmedex.model.DataUsageEntity;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceGattCharacteristicEntity;
import com.elmedex.model.DeviceGattServiceEntity;
import com.elmedex.model.DeviceLostRecord;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.model.Models;
import com.elmedex.model.ReportType;
import com.elmedex.model.SafetyZone;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.model.WifiConnectCountEntity;
import com.elmedex.util.BleDeviceFilter;
import com.elmedex.util.ByteUtils;
import com.g.a.ak;

import d.a.g.an;
import d.a.k.bm;
import d.a.k.l;
import d.a.k.s;
import d.a.x;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.k_2;

import timber.log.Timber;

@Singleton
public class DeviceRepository {

    /**
     * Assigned once in the constructor and shared by every method; getDatabase hands out this same
     * object.
     */
    private d.a.j.f_2<x> database;

    @Inject
    public DeviceRepository(@LocalQualifier Context context) {
        // The creation mode and logging are set on the helper before build(), because the config
        // that build() returns is what the handle is made from.
        AppDatabaseHelper helper = new AppDatabaseHelper(context, Models.DEFAULT, 39);
        helper.setCreateMode(bm.CREATE_NOT_EXISTS);
        helper.setLoggingEnabled(true);
        l config = helper.build();
        this.database = d.a.j.e_2.a(new s<>(config));
    }

    public d.a.j.f_2<x> getDatabase() {
        return database;
    }

    /**
     * Looks up by integer id. findDevice makes the same database.b call but keys it on the
     * device's address string.
     */
    public rx.g_2<DeviceEntity> loadDevice(int id) {
        return database.b(DeviceEntity.class, id).c();
    }

    /**
     * Builds and stores a new device from a scan result, first trying to read a firmware version
     * from the raw scan record. The byte at index 7 is taken as an unsigned length, and that many
     * bytes starting at index 8 form the advertising block. A version is read only when the length
     * is at least 11. For example, length 0x0B gives an 11-byte block, and adv[9]=0x01 with
     * adv[10]=0x2A gives 0x012A = 298.
     */
    public rx.g_2<DeviceEntity> saveScanResultDevice(DeviceScanResult scanResult) {
        Integer firmwareVersion = null;
        // Any failure while parsing, such as a null record or one shorter than 8 plus the stated
        // length, is caught and logged. firmwareVersion then stays null and the device is still
        // saved.
        try {
            byte[] scanRecord = scanResult.getScanRecord();
            int advLength = ByteUtils.toUnsignedInt(scanRecord[7]);
            // Lengths 0 to 7 skip parsing without logging. Lengths 8 to 10 copy the block and log
            // that no version is needed.
            if (advLength > 7) {
                byte[] adv = new byte[advLength];
                System.arraycopy(scanRecord, 8, adv, 0, advLength);
                if (adv.length >= 11) {
                    Timber.d("Need to read firmwareVersion from scanRecord");
                    // Firmware version is stored big-endian in bytes 9 and 10 of the advertising block
                    firmwareVersion = (adv[9] & 0xff) << 8 | (adv[10] & 0xff);
                } else {
                    Timber.d("Do not need to read firmwareVersion from scanRecord");
                }
            }
        } catch (Exception ignored) {
            Timber.e("Failed to read firmwareVersion from scanRecord");
            ignored.printStackTrace();
        }
        ak bleDevice = scanResult.getBleDevice();
        String deviceName = BleDeviceFilter.getBleDeviceAlias(bleDevice);
        // A new device starts with anti-loss enabled, in CONNECTING state, at LONG distance, with
        // a silent alarm and alerts disabled, and with battery level -1. The alias fills both name
        // and brand, and the address comes from bleDevice.d().
        DeviceEntity device = new DeviceEntity()
                .setCreateTime(System.currentTimeMillis())
                .setRssi(scanResult.getRssi())
                .setAddress(bleDevice.d())
                .setName(deviceName)
                .setBrand(deviceName)
                .setAntilostEnabled(true)
                .setConnectionState(Device.ConnectionState.CONNECTING)
                .setDistance(Device.Distance.LONG)
                .setAlarm(Device.Alarm.SILENCE)
                .setAlertMode(Device.AlertMode.DISABLED)
                .setBatteryLevel(-1);
        // Without a parsed version the entity keeps its default firmware value.
        if (firmwareVersion != null) {
            device.setFirmware(firmwareVersion);
        }
        return database.f(device).c();
    }

    /**
     * Saves one GATT service and each of its characteristics, and links both to the device. The
     * service save (followed by adding the device to it) and the per-characteristic saves are
     * combined by rx.g_2.a into Pair.create(service, characteristic). Each pair then has its
     * characteristic tied to the service and saved, and finally the device is added to that
     * characteristic. The result carries the characteristic entities returned by this last step.
     */
    public rx.g_2<DeviceGattCharacteristicEntity> saveGattServices(BluetoothGattService service, DeviceEntity device) {
        return rx.g_2.a(
                saveGattService(service)
                        .d(gattService -> attachDeviceToService(device, gattService)),
                rx.g_2.d(service.getCharacteristics())
                        .d(this::saveGattCharacteristic),
                Pair::create
        ).d(this::saveCharacteristicInService)
                .d(gattCharacteristicEntity -> attachDeviceToCharacteristic(device, gattCharacteristicEntity));
    }

    /**
     * Only reorders the arguments, so the lambda in saveGattServices can pass the device first.
     */
    private rx.g_2<DeviceGattServiceEntity> attachDeviceToService(DeviceEntity device, DeviceGattServiceEntity gattService) {
        return addDeviceToService(gattService, device);
    }

    private rx.g_2<DeviceGattCharacteristicEntity> attachDeviceToCharacteristic(DeviceEntity device, DeviceGattCharacteristicEntity gattCharacteristic) {
        return addDeviceToCharacteristic(gattCharacteristic, device);
    }

    /**
     * Stores a new service entity holding only the UUID. The device link is added afterwards by
     * addDeviceToService.
     */
    private rx.g_2<DeviceGattServiceEntity> saveGattService(BluetoothGattService service) {
        DeviceGattServiceEntity gattService = new DeviceGattServiceEntity();
        gattService.setUuid(service.getUuid());
        return database.i(gattService).c();
    }

    /**
     * Adds the device to the entity's in-memory device collection before passing the entity to
     * database.h, so the relation is part of what gets written.
     */
    private rx.g_2<DeviceGattServiceEntity> addDeviceToService(DeviceGattServiceEntity gattService, DeviceEntity device) {
        gattService.getDevice().add(device);
        return database.h(gattService).c();
    }

    /**
     * Copies the UUID, properties and permissions. The owning service and the device are set in
     * later steps of saveGattServices.
     */
    private rx.g_2<DeviceGattCharacteristicEntity> saveGattCharacteristic(BluetoothGattCharacteristic gattCharacteristic) {
        DeviceGattCharacteristicEntity dbGattCharacteristic = new DeviceGattCharacteristicEntity();
        dbGattCharacteristic.setUuid(gattCharacteristic.getUuid());
        dbGattCharacteristic.setProperties(gattCharacteristic.getProperties());
        dbGattCharacteristic.setPermissions(gattCharacteristic.getPermissions());
        return database.i(dbGattCharacteristic).c();
    }

    /**
     * pair.first is the saved service and pair.second the saved characteristic, in the order
     * Pair::create received them in saveGattServices.
     */
    private rx.g_2<DeviceGattCharacteristicEntity> saveCharacteristicInService(Pair<DeviceGattServiceEntity, DeviceGattCharacteristicEntity> pair) {
        Timber.d("Saving bluetooth gatt characteristic %s in service %s", pair.second.getUuid(), pair.first.getUuid());
        pair.second.setGattService(pair.first);
        return database.h(pair.second).c();
    }

    private rx.g_2<DeviceGattCharacteristicEntity> addDeviceToCharacteristic(DeviceGattCharacteristicEntity gattCharacteristic, DeviceEntity device) {
        gattCharacteristic.getDevice().add(device);
        return database.h(gattCharacteristic).c();
    }

    public rx.g_2<DeviceEntity> saveDevice(DeviceEntity device) {
        return database.i(device).c();
    }

    public rx.g_2<Void> deleteDevice(DeviceEntity device) {
        return database.l(device).c();
    }

    /**
     * Applies a condition on ADDRESS built from the given address. countDevicesByAddress uses the
     * same condition through database.c and returns k_2<Integer> instead of entities.
     */
    public rx.g_2<DeviceEntity> findDeviceByAddress(String address) {
        return database.a(DeviceEntity.class).a_(DeviceEntity.ADDRESS.g(address)).get().f();
    }

    public k_2<Integer> countDevicesByAddress(String address) {
        return database.c(DeviceEntity.class).a_(DeviceEntity.ADDRESS.g(address)).get().a();
    }

    public rx.g_2<Iterable<DeviceEntity>> saveDevices(Collection<DeviceEntity> devices) {
        return database.a(devices).c();
    }

    public rx.g_2<DeviceEntity> findDevice(DeviceEntity device) {
        return database.b(DeviceEntity.class, device.getAddress()).c();
    }

    /**
     * The varargs attribute list is passed unchanged to database.c along with the device.
     */
    public rx.g_2<DeviceEntity> refreshDevice(DeviceEntity device, d.a.e.a_2<?, ?>... attributes) {
        return database.c(device, attributes).c();
    }

    public an<DeviceEntity> queryAllDevices() {
        return database.a(DeviceEntity.class).get();
    }

    public rx.g_2<DeviceEntity> listAllDevices() {
        return database.a(DeviceEntity.class).get().f();
    }

    /**
     * Same query as listAllDevices, with an ordering on CREATE_TIME added through Q().
     */
    public rx.g_2<DeviceEntity> listDevicesByCreateTime() {
        return database.a(DeviceEntity.class).b(DeviceEntity.CREATE_TIME.Q()).get().f();
    }

    /**
     * Unlike the list methods, this query ends in g() and the result comes back wrapped in
     * d.a.j.c_2. The other watch methods end the same way.
     */
    public rx.g_2<d.a.j.c_2<DeviceEntity>> watchAllDevices() {
        return database.a(DeviceEntity.class).get().g();
    }

    /**
     * Uses only the passed device's address; its other fields do not affect the query.
     */
    public rx.g_2<d.a.j.c_2<DeviceEntity>> watchDeviceByAddress(DeviceEntity device) {
        return database.a(DeviceEntity.class).a_(DeviceEntity.ADDRESS.g(device.getAddress()))
                .get().g();
    }

    public rx.g_2<DeviceEntity> updateDevice(DeviceEntity device) {
        return database.h(device).c();
    }

    /**
     * A null location yields rx.g_2.a of a Throwable with the message location is null!, and
     * nothing is written. Otherwise the coordinates and accuracy are boxed and reported as
     * ReportType.ble.
     */
    public rx.g_2<DeviceLostRecordEntity> reportDeviceLost(DeviceEntity device, Location location) {
        if (location != null) {
            return reportDeviceLost(device, location.getLatitude(),
                    location.getLongitude(), location.getAccuracy(),
                    ReportType.ble);
        }
        return rx.g_2.a(new Throwable("location is null!"));
    }

    /**
     * Stamps the record with the current wall-clock time in milliseconds.
     */
    public rx.g_2<DeviceLostRecordEntity> reportDeviceLost(DeviceEntity device,
                                                           Double latitude, Double longitude,
                                                           Float accuracy, ReportType reportType) {
        return reportDeviceLost(device, latitude, longitude, accuracy, reportType, System.currentTimeMillis());
    }

    /**
     * Latitude and longitude are stored only as a pair: if either is null, neither is set.
     * Accuracy and report type are each set only when non-null, so missing values leave the
     * entity's defaults. The device's name and address are copied in, and lookups such as
     * findLatestLostRecord match on that MAC address rather than on a device reference.
     */
    public rx.g_2<DeviceLostRecordEntity> reportDeviceLost(DeviceEntity device,
                                                           Double latitude,
                                                           Double longitude,
                                                           Float accuracy,
                                                           ReportType reportType,
                                                           long lostTime) {
        DeviceLostRecordEntity lostRecord = new DeviceLostRecordEntity();
        lostRecord.setLostTime(lostTime);
        if (latitude != null && longitude != null) {
            lostRecord.setLatitude(latitude);
            lostRecord.setLongitude(longitude);
        }
        if (accuracy != null) {
            lostRecord.setAccuracy(accuracy);
        }
        if (reportType != null) {
            lostRecord.setReportType(reportType);
        }
        lostRecord.setDeviceName(device.getName());
        lostRecord.setMacAddress(device.getAddress());
        return database.i(lostRecord).c();
    }

    /**
     * Returns database.l's k_2 directly, as deleteSafetyZone does, while deleteDevice also calls
     * c() on it.
     */
    public k_2<Void> deleteLostRecord(DeviceLostRecord lostRecord) {
        return database.l(lostRecord);
    }

    /**
     * Selects records for one MAC address, ordered on LOST_TIME via Q(), with a(1) applied.
     */
    public rx.g_2<DeviceLostRecordEntity> findLatestLostRecord(String macAddress) {
        return database.a(DeviceLostRecordEntity.class).a_(DeviceLostRecordEntity.MAC_ADDRESS.g(macAddress))
                .b(DeviceLostRecordEntity.LOST_TIME.Q()).a(1).get().f();
    }

    /**
     * The report type in the condition is always ReportType.ble; no parameter selects a different
     * type.
     */
    public rx.g_2<DeviceLostRecordEntity> findLatestLostRecordByType(String macAddress) {
        return database.a(DeviceLostRecordEntity.class).a_(
                DeviceLostRecordEntity.MAC_ADDRESS.g(macAddress).a(
                        DeviceLostRecordEntity.REPORT_TYPE.g(ReportType.ble))
        ).b(DeviceLostRecordEntity.LOST_TIME.Q()).a(1).get().f();
    }

    public rx.g_2<DeviceLostRecordEntity> findLostRecordsByMac(String macAddress) {
        return database.a(DeviceLostRecordEntity.class).a_(DeviceLostRecordEntity.MAC_ADDRESS.g(macAddress))
                .b(DeviceLostRecordEntity.LOST_TIME.Q()).get().f();
    }

    /**
     * Combines three conditions: the MAC address, one on LOST_TIME built from from, and one on
     * LOST_TIME built from to. It then orders and applies a(1) like findLatestLostRecord.
     */
    public rx.g_2<DeviceLostRecordEntity> findLostRecordsBetween(String macAddress, long from, long to) {
        return database.a(DeviceLostRecordEntity.class).a_(
                DeviceLostRecordEntity.MAC_ADDRESS.g(macAddress).a(
                        DeviceLostRecordEntity.LOST_TIME.j(from)).a(DeviceLostRecordEntity.LOST_TIME.i(to))
        ).b(DeviceLostRecordEntity.LOST_TIME.Q()).a(1).get().f();
    }

    /**
     * Same as findLostRecordsBetween, but without the second LOST_TIME condition built from to.
     */
    public rx.g_2<DeviceLostRecordEntity> findLostRecordsSince(String macAddress, long timeInMillis) {
        return database.a(DeviceLostRecordEntity.class).a_(
                DeviceLostRecordEntity.MAC_ADDRESS.g(macAddress).a(
                        DeviceLostRecordEntity.LOST_TIME.j(timeInMillis)
                )
        ).b(DeviceLostRecordEntity.LOST_TIME.Q()).a(1).get().f();
    }

    public rx.g_2<DeviceLostRecordEntity> listLostRecords() {
        return database.a(DeviceLostRecordEntity.class).b(DeviceLostRecordEntity.LOST_TIME.Q()).get().f();
    }

    public rx.g_2<DeviceLostRecordEntity> saveLostRecord(DeviceLostRecordEntity lostRecord) {
        return database.h(lostRecord).c();
    }

    /**
     * Filters on the MAC address and ReportType.ble like findLatestLostRecordByType, but has no
     * a(1) step and ends in g() like the other watch methods.
     */
    public rx.g_2<d.a.j.c_2<DeviceLostRecordEntity>> watchLostRecords(String macAddress) {
        return database.a(DeviceLostRecordEntity.class).a_(
                DeviceLostRecordEntity.MAC_ADDRESS.g(macAddress).a(
                        DeviceLostRecordEntity.REPORT_TYPE.g(ReportType.ble))
        ).b(DeviceLostRecordEntity.LOST_TIME.Q()).get().g();
    }

    public rx.g_2<SafetyZoneEntity> saveSafetyZoneEntity(SafetyZoneEntity safetyZoneEntity) {
        return database.i(safetyZoneEntity).c();
    }

    public k_2<Void> deleteSafetyZone(SafetyZone safetyZone) {
        return database.l(safetyZone);
    }

    public rx.g_2<SafetyZoneEntity> findSafetyZonesByType(SafetyZone.SafetyZoneType safetyZoneType) {
        return database.a(SafetyZoneEntity.class).a_(SafetyZoneEntity.TYPE.g(safetyZoneType)).get().f();
    }

    public rx.g_2<SafetyZoneEntity> listSafetyZones() {
        return database.a(SafetyZoneEntity.class).get().f();
    }

    /**
     * Ordered on COUNT via Q() with a(2) applied; this is the same shape the latest-record queries
     * use with a(1).
     */
    public rx.g_2<SafetyZoneEntity> findRecentSafetyZones() {
        return database.a(SafetyZoneEntity.class).b(SafetyZoneEntity.COUNT.Q())
                .a(2).get().f();
    }

    public rx.g_2<SafetyZoneEntity> findSafetyZoneByMac(String macAddress) {
        return database.a(SafetyZoneEntity.class).a_(SafetyZoneEntity.MAC_ADDRESS.g(macAddress))
                .get().f();
    }

    public rx.g_2<d.a.j.c_2<SafetyZoneEntity>> watchSafetyZones() {
        return database.a(SafetyZoneEntity.class).get().g();
    }

    public rx.g_2<AdvertisementEntity> findAdvertisementByBrand(String brand) {
        return database.a(AdvertisementEntity.class).a_(AdvertisementEntity.BRAND.g(brand))
                .get().f();
    }

    /**
     * Each call builds a new entity from brand and url alone and stores it through database.f, the
     * same call saveScanResultDevice uses for new devices.
     */
    public rx.g_2<AdvertisementEntity> saveAdvertisement(String brand, String url) {
        AdvertisementEntity advertisementEntity = new AdvertisementEntity()
                .setBrand(brand).setUrl(url);
        return database.f(advertisementEntity).c();
    }

    /**
     * Uses database.d, whereas countAdvertisementsByBrand uses database.c with the same condition
     * on BRAND.
     */
    public k_2<Integer> countAdvertisementsForBrand(String brand) {
        return database.d(AdvertisementEntity.class).a_(AdvertisementEntity.BRAND.g(brand)).get().a();
    }

    public k_2<Integer> countAdvertisementsByBrand(String brand) {
        return database.c(AdvertisementEntity.class).a_(AdvertisementEntity.BRAND.g(brand)).get().a();
    }

    public k_2<Integer> countAllAdvertisements() {
        return database.c(AdvertisementEntity.class).get().a();
    }

    /**
     * Only the MAC address of the passed entity goes into the condition; its other fields are
     * ignored.
     */
    public rx.g_2<WifiConnectCountEntity> findWifiConnectCount(WifiConnectCountEntity wifiConnectCountEntity) {
        return database.a(WifiConnectCountEntity.class)
                .a_(WifiConnectCountEntity.MAC_ADDRESS.g(wifiConnectCountEntity.getMacAddress())).get().f();
    }

    public rx.g_2<WifiConnectCountEntity> saveWifiConnectCount(WifiConnectCountEntity wifiConnectCountEntity) {
        return database.i(wifiConnectCountEntity).c();
    }

    /**
     * Matches FINISHED against false, ordered on ID via Q(), with a(1) applied.
     * findFinishedTravelGoods uses true and has no a(1), and findLatestTravelGoods drops the
     * FINISHED condition.
     */
    public rx.g_2<TravelGoodsHistoryEntity> findUnfinishedTravelGoods() {
        return database.a(TravelGoodsHistoryEntity.class)
                .a_(TravelGoodsHistoryEntity.FINISHED.g(false))
                .b(TravelGoodsHistoryEntity.ID.Q()).a(1).get().f();
    }

    public rx.g_2<TravelGoodsHistoryEntity> findFinishedTravelGoods() {
        return database.a(TravelGoodsHistoryEntity.class)
                .a_(TravelGoodsHistoryEntity.FINISHED.g(true))
                .b(TravelGoodsHistoryEntity.ID.Q()).get().f();
    }

    public rx.g_2<TravelGoodsHistoryEntity> findLatestTravelGoods() {
        return database.a(TravelGoodsHistoryEntity.class)
                .b(TravelGoodsHistoryEntity.ID.Q()).a(1).get().f();
    }

    public rx.g_2<TravelGoodsHistoryEntity> listAllTravelGoods() {
        return database.a(TravelGoodsHistoryEntity.class)
                .b(TravelGoodsHistoryEntity.ID.Q()).get().f();
    }

    public rx.g_2<TravelGoodsHistoryEntity> findTravelGoodsById(int id) {
        return database.a(TravelGoodsHistoryEntity.class)
                .a_(TravelGoodsHistoryEntity.ID.g(id)).get().f();
    }

    public rx.g_2<TravelGoodsHistoryEntity> saveTravelGoods(TravelGoodsHistoryEntity historyEntity) {
        return database.i(historyEntity).c();
    }

    public k_2<Integer> countTravelGoodsById(int id) {
        return database.c(TravelGoodsHistoryEntity.class)
                .a_(TravelGoodsHistoryEntity.ID.g(id)).get().a();
    }

    /**
     * Runs the same database.c query on FINISHED against false that the count methods use, then
     * carries it through c() and R() and returns it as rx.g_2<List<Integer>>.
     */
    public rx.g_2<List<Integer>> listUnfinishedTravelGoodsIds() {
        return database.c(TravelGoodsHistoryEntity.class)
                .a_(TravelGoodsHistoryEntity.FINISHED.g(false))
                .get().a()
                .c().R();
    }

    public rx.g_2<DataUsageEntity> saveDataUsage(DataUsageEntity dataUsageEntity) {
        return database.i(dataUsageEntity).c();
    }

    public k_2<Integer> countDataUsageById(int id) {
        return database.c(DataUsageEntity.class).a_(DataUsageEntity.ID.g(id)).get().a();
    }

    public rx.g_2<DataUsageEntity> findAllDataUsage() {
        return database.a(DataUsageEntity.class).get().f();
    }

    // Approximates the distance in metres (111190 m per degree, longitude scaled by latitude)
    // and compares it with the airport's size.
    public rx.g_2<AirportEntity> findNearbyAirports(double latitude, double longitude) {
        // Each coordinate is written into the SQL with its sign flipped, so the expression becomes
        // the column minus the query value. For example, latitude -33.9 gives the text
        // abs(latitude+33.9), and latitude 12.5 gives abs(latitude-12.5). Both distances are
        // compared with each row's size column, and limit 1 returns at most one airport.
        String sql = String.format("SELECT * FROM Airport WHERE \n" +
                        "abs(latitude%s)*111190 < size AND\n" +
                        "abs(longitude%s)*111190*\n" +
                        "(1-(latitude*latitude*0.000152308709719811" +
                        "+latitude*latitude*latitude*latitude*0.00000000386632384275227))\n" +
                        " < size limit 1;",
                (latitude >= 0 ? "-" : "+") + String.valueOf(Math.abs(latitude)),
                (longitude >= 0 ? "-" : "+") + String.valueOf(Math.abs(longitude))
        );
        return database.b(AirportEntity.class, sql).f();
    }

    /**
     * Same SQL as findNearbyAirports, but with a fixed 5000 in place of each row's size.
     */
    public rx.g_2<Boolean> hasNearbyAirport(double latitude, double longitude) {
        String sql = String.format("SELECT * FROM Airport WHERE \n" +
                "abs(latitude%s)*111190 < 5000 AND\n" +
                "abs(longitude%s)*111190*\n" +
                "(1-(latitude*latitude*0.000152308709719811" +
                "+latitude*latitude*latitude*latitude*0.00000000386632384275227))\n" +
                " < 5000 limit 1;",
                (latitude >= 0 ? "-" : "+") + String.valueOf(Math.abs(latitude)),
                (longitude >= 0 ? "-" : "+") + String.valueOf(Math.abs(longitude))
        );
        // The lambda receives a List, and isNotEmpty turns it into true when the list holds at
        // least one row.
        return database.b(AirportEntity.class, sql).f().R().t(list -> isNotEmpty(list));
    }

    private static Boolean isNotEmpty(List list) {
        return list.size() > 0;
    }

    public rx.g_2<AirportRecordEntity> saveAirportRecord(AirportRecordEntity airportRecordEntity) {
        return database.i(airportRecordEntity).c();
    }

    /**
     * The cutoff is now minus 24*60*60*1000 = 86,400,000 ms, which is one day. This product fits
     * in an int, so it does not overflow before being subtracted from the long time.
     */
    public rx.g_2<AirportRecordEntity> findRecentAirportRecords() {
        return database.a(AirportRecordEntity.class).a_(
                AirportRecordEntity.ENTER_TIME.j(System.currentTimeMillis() - 24 * 60 * 60 * 1000))
                .b(AirportRecordEntity.ID.Q()).get().f();
    }

    /**
     * Uses a condition on ID rather than the keyed database.b lookup that loadDevice uses.
     */
    public rx.g_2<AirportEntity> findAirportById(int id) {
        return database.a(AirportEntity.class).a_(AirportEntity.ID.g(id))
                .get().f();
    }
}
