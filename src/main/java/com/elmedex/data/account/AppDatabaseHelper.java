/*
 * Builds and migrates the app's SQLite schema on top of the superclass d.a.a.b.f_2. onUpgrade runs
 * three stages in order: preUpgrade applies raw SQL for each schema step the upgrade crosses, then
 * the superclass upgrade runs, then postUpgrade copies rows and repairs stored devices through
 * DeviceRepository and the local store. Both onCreate and preUpgrade rebuild the Airport table
 * from the airport.csv asset, so it is refreshed on every create and every upgrade. Steps are
 * picked with crossesVersion and checked in ascending order, so one upgrade from an old version
 * runs the steps between it and the new version. The context field feeds both the asset read and
 * the application-component lookups.
 */
package com.elmedex.data.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elmedex.AntilossApplication;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.DeviceEntity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

class AppDatabaseHelper extends d.a.a.b.f_2 {
    /**
     * Highest schema version handled here; DATABASE_VERSION exposes it and the last Device step in
     * preUpgrade is keyed on it.
     */
    private static final int MAX_VERSION = 39;
    /**
     * Kept from the constructor for the asset read in loadAirportData and for
     * AntilossApplication.from lookups during upgrades.
     */
    private Context context;

    public static final int DATABASE_VERSION = MAX_VERSION;

    /**
     * Version numbers naming the migration steps that crossesVersion checks.
     */
    private static final int VERSION_14 = 14;
    private static final int VERSION_15 = 15;
    private static final int VERSION_16 = 16;
    private static final int VERSION_17 = 17;
    private static final int VERSION_18 = 18;
    private static final int VERSION_19 = 19;
    private static final int VERSION_20 = 20;
    private static final int VERSION_21 = 21;
    private static final int VERSION_22 = 22;
    private static final int VERSION_23 = 23;
    private static final int VERSION_24 = 24;
    private static final int VERSION_25 = 25;
    private static final int VERSION_26 = 26;
    private static final int VERSION_27 = 27;
    private static final int VERSION_28 = 28;
    private static final int VERSION_29 = 29;
    private static final int VERSION_30 = 30;
    private static final int VERSION_31 = 31;
    private static final int VERSION_32 = 32;
    private static final int VERSION_33 = 33;
    private static final int VERSION_34 = 34;
    private static final int VERSION_35 = 35;
    private static final int VERSION_36 = 36;
    private static final int VERSION_37 = 37;
    private static final int VERSION_38 = 38;

    /**
     * Untyped create entry point: it casts to SQLiteDatabase and runs onCreate, so any other
     * argument type throws ClassCastException.
     */
    @Override
    public void a(Object database) {
        onCreate((SQLiteDatabase) database);
    }

    /**
     * Untyped upgrade entry point that casts and forwards to onUpgrade with the same version
     * numbers.
     */
    @Override
    public void a(Object database, int oldVersion, int newVersion) {
        onUpgrade((SQLiteDatabase) database, oldVersion, newVersion);
    }

    /**
     * Hands context, config and version to the superclass and keeps the context for asset and
     * application access.
     */
    AppDatabaseHelper(final Context context, final d.a.e.g_2 config,
                             final int version) {
        super(context, config, version);
        this.context = context;
    }

    /**
     * The superclass creates its schema first; the Airport table is filled afterwards.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        this.loadAirportData(db);
    }

    /**
     * Raw SQL that has to run before the superclass upgrade. Each block has its own transaction
     * and catches every exception, so a failed block is rolled back and logged while the upgrade
     * goes on with the next block.
     */
    private void preUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Only an exact 8-to-10 upgrade renames Device and DeviceLostRecord to *_old; postUpgrade
        // copies their rows back after the superclass upgrade, so these renames must come first.
        if (oldVersion == 8 && newVersion == 10) {
            db.beginTransaction();
            try {
                db.execSQL("DROP TABLE IF EXISTS DeviceGattCharacteristic;");
                db.execSQL("DROP TABLE IF EXISTS LocationDataUsage;");
                db.execSQL("DROP TABLE IF EXISTS FindItDataUsage;");
                db.execSQL("DROP TABLE IF EXISTS BatteryDataUsage;");
                db.execSQL("DROP INDEX IF EXISTS id;");
                db.execSQL("ALTER TABLE Device RENAME TO Device_old;");
                db.execSQL("ALTER TABLE DeviceLostRecord RENAME TO DeviceLostRecord_old;");

                Timber.d("Upgrade database on pre-upgrade successfully");
                // Success is marked only after every statement, so any failure above rolls back
                // all drops and renames of this block.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Timber.e(e, "Failed to upgrade database on pre-upgrade");
            } finally {
                db.endTransaction();
            }
        }

        // Example: oldVersion 13 and newVersion 39 give 13 <= 13 and 39 > 13, so this block runs;
        // an upgrade starting at 14 skips it.
        if (this.crossesVersion(oldVersion, newVersion, VERSION_14)) {
            db.beginTransaction();
            try {
                // Moving the old table aside lets the version 15 step below create a fresh
                // DeviceLostRecord.
                db.execSQL("ALTER TABLE DeviceLostRecord RENAME TO DeviceLostRecord_old;");
                db.execSQL("ALTER TABLE Device ADD batch INTEGER;");
                db.execSQL("ALTER TABLE Device ADD series INTEGER;");
                db.execSQL("ALTER TABLE Device ADD model INTEGER;");

                Timber.d("Upgrade database on pre-upgrade successfully");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Timber.e(e, "Failed to upgrade database on pre-upgrade");
            } finally {
                db.endTransaction();
            }
        }

        // All steps from 15 to 39 share one transaction, so one failing statement rolls back every
        // one of them, not just its own step.
        // Device is dropped when crossing 26, so the later Device steps only run when it was kept.
        final boolean deviceKept = oldVersion >= VERSION_26;
        db.beginTransaction();
        try {
            if (this.crossesVersion(oldVersion, newVersion, VERSION_15)) {
                // This DROP has no IF EXISTS, so a missing WifiConnectCount makes the step throw
                // and rolls back the whole shared transaction.
                db.execSQL("DROP TABLE WifiConnectCount;");
                db.execSQL("CREATE TABLE WifiConnectCount (ssid varchar(255) primary key unique, count integer not null, lastConnectTime integer not null, macAddress varchar(255))");
                db.execSQL("DROP TABLE IF EXISTS DeviceLostRecord;");
                // lostTime is unique, so two records with the same lostTime cannot both be stored.
                db.execSQL("CREATE TABLE DeviceLostRecord (id integer primary key autoincrement not null, accuracy float, lostTime integer default CURRENT_TIMESTAMP unique, deviceName varchar(255), latitude real, longitude real, macAddress varchar(255), reportType integer)");
                db.execSQL("ALTER TABLE Device ADD step INTEGER;");

                db.execSQL("ALTER TABLE DataUsageBattery ADD usageAccuracy FLOAT;");
                db.execSQL("ALTER TABLE DataUsageFindIt ADD usageAccuracy FLOAT;");
                db.execSQL("ALTER TABLE DataUsageLocation ADD usageAccuracy FLOAT;");
                Timber.d("Upgrade to database version 15 on pre-upgrade successfully");
            }

            if (this.crossesVersion(oldVersion, newVersion, VERSION_16)) {
                // Steps 16, 17 and 18 each empty Device, so stored devices do not survive an
                // upgrade that crosses any of them.
                db.execSQL("DELETE FROM Device;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_17)) {
                db.execSQL("DELETE FROM Device;");
                db.execSQL("ALTER TABLE Device ADD hardware INTEGER;");
                db.execSQL("ALTER TABLE Device ADD seriesString varchar(255);");
                db.execSQL("ALTER TABLE Device ADD registered BOOLEAN;");
            }

            if (this.crossesVersion(oldVersion, newVersion, VERSION_18)) {
                db.execSQL("DELETE FROM Device;");
                db.execSQL("ALTER TABLE Device ADD firmware INTEGER;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_19)) {
                db.execSQL("ALTER TABLE Device ADD sosEnabled BOOLEAN DEFAULT false;");
                db.execSQL("ALTER TABLE Device ADD arrivalEnabled BOOLEAN DEFAULT false;");
            }

            if (this.crossesVersion(oldVersion, newVersion, VERSION_20)) {
                // The three per-type usage tables that step 15 extended are dropped here.
                db.execSQL("DROP TABLE DataUsageBattery;");
                db.execSQL("DROP TABLE DataUsageFindIt;");
                db.execSQL("DROP TABLE DataUsageLocation;");
                db.execSQL("ALTER TABLE Device ADD brandUrl STRING;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_21)) {
                // Example: oldVersion 20 and newVersion 39 cross both 21 and 26; step 21 drops
                // Device, and step 26 uses IF EXISTS so it is then a no-op instead of an error.
                db.execSQL("DROP TABLE Device;");
            }

            if (this.crossesVersion(oldVersion, newVersion, VERSION_26)) {
                db.execSQL("DROP TABLE IF EXISTS Device;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_27)) {
                db.execSQL("DROP TABLE SosUser;");
            }
            // Example: oldVersion 27 and newVersion 39 give deviceKept true and cross 28, so imsi
            // is added; from oldVersion 20, deviceKept is false because Device was dropped on the
            // way, so the ALTER is skipped.
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_28)) {
                db.execSQL("ALTER TABLE Device ADD imsi STRING;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_29)) {
                // The count column has no declared type and defaults to 1.
                db.execSQL("ALTER TABLE SafetyZone ADD count DEFAULT 1;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_30)) {
                // The one step here that changes stored settings instead of the schema: it sets
                // the app password in the local store through the application component.
                AntilossApplication.from(this.context).getComponent().getLocalStore().setAppPassword("1111");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_31)) {
                db.execSQL("ALTER TABLE Device ADD modelName STRING;");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_32)) {
                db.execSQL("ALTER TABLE Device ADD parameterVersion INTEGER;");
                db.execSQL("ALTER TABLE Device ADD parameterMinLocatePeriod INTEGER;");
                db.execSQL("ALTER TABLE Device ADD parameterMaxLocatePeriod INTEGER;");
                db.execSQL("ALTER TABLE Device ADD parameterFaultyLocatePeriod INTEGER;");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_33)) {
                // Step 33 empties Device for databases that kept it.
                db.execSQL("DELETE FROM Device;");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_34)) {
                db.execSQL("ALTER TABLE Device ADD antilossSensitivity INTEGER;");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_35)) {
                db.execSQL("ALTER TABLE Device ADD locateMode STRING;");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_36)) {
                db.execSQL("ALTER TABLE Device ADD imsiActivated STRING;");
            }
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, VERSION_37)) {
                db.execSQL("ALTER TABLE Device ADD simCardExpiryDate LONG DEFAULT -1;");
            }
            if (this.crossesVersion(oldVersion, newVersion, VERSION_38)) {
                db.execSQL("ALTER TABLE DataUsageProduct ADD firmwareVersion INTEGER;");
                db.execSQL("ALTER TABLE DataUsageProduct ADD phoneModel STRING;");
                db.execSQL("ALTER TABLE DataUsageProduct ADD appVersion STRING;");
            }
            // Keyed on MAX_VERSION (39), so it runs for any upgrade that starts below 39 and ends
            // at 39 or higher.
            if (deviceKept && this.crossesVersion(oldVersion, newVersion, MAX_VERSION)) {
                db.execSQL("ALTER TABLE Device ADD weight INTEGER;");
            }
            // Success is marked only once every crossed step has run, so a failure anywhere rolls
            // back all steps from 15 up; the catch then logs and the upgrade carries on.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e, "Failed to upgrade database on pre-upgrade");
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // Airport is rebuilt on every upgrade, whatever versions are crossed, and before the
        // superclass upgrade runs.
        this.loadAirportData(db);
    }

    // True when the upgrade starts below the target version and ends at or above it.
    private boolean crossesVersion(int oldVersion, int newVersion, int target) {
        // Same as oldVersion < target <= newVersion; for 25 to 39, target 26 passes because 25 <=
        // 25 and 39 > 25, while target 25 fails because 25 <= 24 is false.
        return oldVersion <= target - 1 && newVersion > target - 1;
    }

    /**
     * The order matters: preUpgrade renames and drops tables before the superclass upgrade, and
     * postUpgrade copies rows and loads devices only after the superclass upgrade has run.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Timber.d("Database is upgrading from %d to %d",
                oldVersion, newVersion);
        this.preUpgrade(db, oldVersion, newVersion);
        super.onUpgrade(db, oldVersion, newVersion);
        this.postUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Data fixes after the schema upgrade. The 8-to-10 copy has its own transaction; the later
     * steps go through the application component, outside any transaction opened here.
     */
    private void postUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion == 8 && newVersion == 10) {
            db.beginTransaction();
            try {
                // Copies the renamed tables' rows back, mapping isEnabledAntilost to
                // antilostEnabled; columns not listed take their default values.
                db.execSQL("INSERT INTO Device (address,name,itemInfo,distance,createTime,batteryLevel,antilostEnabled) SELECT address,name,itemInfo,distance,createTime,batteryLevel,isEnabledAntilost FROM Device_old;");
                db.execSQL("INSERT INTO DeviceLostRecord (createTime,deviceName,latitude,longitude,macAddress) SELECT createTime,deviceName,latitude,longitude,macAddress FROM DeviceLostRecord_old;");

                Timber.d("Upgrade database on post-upgrade successfully");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Timber.e(e, "Failed to upgrade database on post-upgrade");
            } finally {
                db.endTransaction();
            }
        }
        // Crossing 15 asks DeviceRepository to update lost records after preUpgrade recreated
        // DeviceLostRecord.
        if (this.crossesVersion(oldVersion, newVersion, VERSION_15)) {
            DeviceRepository deviceRepository = AntilossApplication.from(this.context).getComponent().getDeviceRepository();
            deviceRepository.updateLostRecords();
        }

        if (this.crossesVersion(oldVersion, newVersion, VERSION_18)) {
            // Crossing 18 calls clearAll on the local store, alongside the Device rows deleted in
            // preUpgrade.
            AntilossApplication.from(this.context).getComponent().getLocalStore().clearAll();
        }

        if (this.crossesVersion(oldVersion, newVersion, VERSION_23)) {
            final DeviceRepository deviceRepository = AntilossApplication.from(this.context).getComponent().getDeviceRepository();
            // Chains loadDevices with hasNoStep, resetStep, onStepReset and a Timber error logger;
            // hasNoStep tests for step 0 and resetStep stores step -1.
            deviceRepository
                    .loadDevices()
                    .l(AppDatabaseHelper::hasNoStep)
                    .n(deviceEntity -> resetStep(deviceRepository, deviceEntity))
                    .b(AppDatabaseHelper::onStepReset, (rx.d.c_2<Throwable>) Timber::e);
        }

        if (this.crossesVersion(oldVersion, newVersion, VERSION_31)) {
            final DeviceRepository deviceRepository = AntilossApplication.from(this.context).getComponent().getDeviceRepository();
            // Unlike the version 23 chain, no hasNoStep test comes before copyNameToModelName
            // here.
            deviceRepository
                    .loadDevices()
                    .n(deviceEntity -> copyNameToModelName(deviceRepository, deviceEntity))
                    .b(AppDatabaseHelper::onModelNameCopied, (rx.d.c_2<Throwable>) Timber::e);
        }
    }

    /**
     * True for a device whose step is 0, returned as a boxed Boolean for the chain in postUpgrade.
     */
    private static Boolean hasNoStep(DeviceEntity e) {
        return e.getStep() == 0;
    }

    /**
     * Receives each updated device and does nothing with it, so only errors reach the log.
     */
    private static void onStepReset(DeviceEntity e) {
    }

    /**
     * setStep(-1) yields the DeviceEntity that goes straight into updateDevice, whose result is
     * returned.
     */
    private static rx.g_2<DeviceEntity> resetStep(DeviceRepository deviceRepository, DeviceEntity e) {
        // The changed entity is stored through updateDevice.
        return deviceRepository.updateDevice(e.setStep(-1));
    }

    /**
     * Used by the version 31 chain in postUpgrade.
     */
    private static rx.g_2<DeviceEntity> copyNameToModelName(DeviceRepository repository, DeviceEntity entity) {
        // Copies name into modelName and passes the entity to updateDevice.
        return repository.updateDevice(entity.setModelName(entity.getName()));
    }

    /**
     * Ignores each result, as onStepReset does.
     */
    private static void onModelNameCopied(DeviceEntity entity) {
    }

    /**
     * Rebuilds Airport from the airport.csv asset inside one transaction: the old table is dropped
     * and recreated, then each non-empty line becomes the VALUES list of an insert, so a line must
     * hold id, latitude, longitude and size in that order, such as four comma-separated numbers. A
     * failure outside the per-line inserts, such as a missing asset, skips
     * setTransactionSuccessful, so the drop and create are rolled back as well.
     */
    private void loadAirportData(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("DROP TABLE IF EXISTS Airport;");
            db.execSQL("CREATE TABLE IF NOT EXISTS Airport (id integer primary key not null, latitude real not null, longitude real not null, size integer not null);");
            InputStream is = this.context.getAssets().open("airport.csv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String str;
            while ((str = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.length() > 0) {
                        try {
                            // The per-line catch prints and skips a bad line, so the remaining
                            // lines still load.
                            db.execSQL("insert into Airport (id, latitude, longitude, size) values (" + str + ");");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            reader.close();
            is.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
