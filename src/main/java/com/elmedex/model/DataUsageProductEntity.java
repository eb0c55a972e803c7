/*
 * Describes the DataUsageProduct record through static descriptors, one per property, each holding
 * anonymous get/set objects that read and write a private backing field and its matching
 * $..._state field directly. The descriptors are gathered into $TYPE, which also supplies a
 * factory for blank instances and a function returning each instance's $proxy. Public getters and
 * chained setters never touch the backing fields; they hand the matching descriptor to $proxy, and
 * equals, hashCode and toString also defer to $proxy. Order matters: every descriptor must be
 * initialised before $TYPE lists it, and each instance builds its $proxy from the finished $TYPE.
 */
package com.elmedex.model;

import d.a.ak;
import d.a.b_2;
import d.a.e.a_2;
import d.a.e.e_2;
import d.a.e.q;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.p;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

/**
 * The implicit no-argument constructor is the one the factory in $TYPE calls to create blank
 * instances.
 */
public class DataUsageProductEntity implements DataUsageProduct, x {
    /**
     * Shares the name "dataUsage" with DATA_USAGE below but carries no accessor or state objects
     * and no MANY_TO_ONE value; it is the last entry added to $TYPE and the only one added without
     * a cast to a_2.
     */
    public static final q<Integer> DATA_USAGE_ID = new d.a.e.b_2<>("dataUsage", int.class)
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DataUsageEntity.class)
            .c(new d_2<a_2>() {
                @Override
                public a_2 get() {
                    // Wrapped in get() so DataUsageEntity.ID is read only when this supplier runs,
                    // not while this class's static fields are still being initialised.
                    return DataUsageEntity.ID;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .a(new b_2[]{b_2.SAVE})
            .a(new d_2<a_2>() {
                @Override
                public a_2 get() {
                    // Same deferral for DataUsageEntity.PRODUCTS; DATA_USAGE below repeats both
                    // suppliers.
                    return DataUsageEntity.PRODUCTS;
                }
            })
            .K();
    /**
     * Backing fields are written only by the descriptor accessors below; the public getters and
     * setters go through $proxy and never read them directly.
     */
    private DataUsage dataUsage;
    private int id;
    private String macAddress;
    private String status;
    private int batteryLevel;
    private int stepCount;
    private int firmwareVersion;
    private String phoneModel;
    private String appVersion;

    /**
     * Repeats the target class, ID supplier, CASCADE, SAVE and PRODUCTS values of DATA_USAGE_ID,
     * and adds accessors for the dataUsage object and its state plus the MANY_TO_ONE value.
     */
    public static final d.a.e.p<DataUsageProductEntity, DataUsage> DATA_USAGE = new d.a.e.b_2<>("dataUsage", DataUsage.class)
            .b(new y<DataUsageProductEntity, DataUsage>() {
                @Override
                public DataUsage get(DataUsageProductEntity entity) {
                    // An anonymous class inside this class body may reach private fields of the
                    // enclosing class, which is how every accessor here bypasses the public
                    // getters.
                    return entity.dataUsage;
                }

                @Override
                public void set(DataUsageProductEntity entity, DataUsage value) {
                    // Stores the value as given, null included; the accessor does no checks.
                    entity.dataUsage = value;
                }
            })
            .d("getDataUsage")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    // Each state accessor pairs a descriptor with its own $..._state field; those
                    // fields are declared further down, beside the matching getters.
                    return entity.$dataUsage_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$dataUsage_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .a(true)
            .a(DataUsageEntity.class)
            .c(new d_2<a_2>() {
                @Override
                public a_2 get() {
                    return DataUsageEntity.ID;
                }
            })
            .a(ak.CASCADE)
            .b(ak.CASCADE)
            .a(new b_2[]{b_2.SAVE})
            .a(e_2.MANY_TO_ONE)
            .a(new d_2<a_2>() {
                @Override
                public a_2 get() {
                    return DataUsageEntity.PRODUCTS;
                }
            })
            .K();
    /**
     * The only descriptor that calls e(true), and the only one passing true to b and d, where the
     * rest pass false.
     */
    public static final d.a.e.p<DataUsageProductEntity, Integer> ID = new d.a.e.b_2<>("id", int.class)
            .b(new p<DataUsageProductEntity>() {
                @Override
                public Integer get(DataUsageProductEntity entity) {
                    // The boxed get and the primitive getInt read the same int field; get
                    // autoboxes it to Integer.
                    return entity.id;
                }

                @Override
                public void set(DataUsageProductEntity entity, Integer value) {
                    // Unboxes the argument, so a null Integer throws NullPointerException here,
                    // while setInt takes a plain int.
                    entity.id = value;
                }

                @Override
                public int getInt(DataUsageProductEntity entity) {
                    return entity.id;
                }

                @Override
                public void setInt(DataUsageProductEntity entity, int value) {
                    // Writes the same field as set above, so the boxed and primitive paths always
                    // leave one value.
                    entity.id = value;
                }
            })
            .d("getId")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$id_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$id_state = state;
                }
            })
            .e(true)
            .b(true)
            .d(true)
            .f(false)
            .g(false)
            .h(false)
            .K();
    /**
     * String descriptors (macAddress, status, phoneModel, appVersion) pass true to g and the int
     * ones pass false, besides the false they share for b, d, f and h.
     */
    public static final d.a.e.p<DataUsageProductEntity, String> MAC_ADDRESS = new d.a.e.b_2<>("macAddress", String.class)
            .b(new y<DataUsageProductEntity, String>() {
                @Override
                public String get(DataUsageProductEntity entity) {
                    return entity.macAddress;
                }

                @Override
                public void set(DataUsageProductEntity entity, String value) {
                    entity.macAddress = value;
                }
            })
            .d("getMacAddress")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$macAddress_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$macAddress_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .K();
    /**
     * Any String, null included, is accepted; nothing in the descriptor limits the values of
     * status.
     */
    public static final d.a.e.p<DataUsageProductEntity, String> STATUS = new d.a.e.b_2<>("status", String.class)
            .b(new y<DataUsageProductEntity, String>() {
                @Override
                public String get(DataUsageProductEntity entity) {
                    return entity.status;
                }

                @Override
                public void set(DataUsageProductEntity entity, String value) {
                    entity.status = value;
                }
            })
            .d("getStatus")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$status_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$status_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .K();
    /**
     * Int descriptors implement getInt and setInt beside the boxed get and set, while the String
     * descriptors implement only get and set.
     */
    public static final d.a.e.p<DataUsageProductEntity, Integer> BATTERY_LEVEL = new d.a.e.b_2<>("batteryLevel", int.class)
            .b(new p<DataUsageProductEntity>() {
                @Override
                public Integer get(DataUsageProductEntity entity) {
                    return entity.batteryLevel;
                }

                @Override
                public void set(DataUsageProductEntity entity, Integer value) {
                    entity.batteryLevel = value;
                }

                @Override
                public int getInt(DataUsageProductEntity entity) {
                    return entity.batteryLevel;
                }

                @Override
                public void setInt(DataUsageProductEntity entity, int value) {
                    entity.batteryLevel = value;
                }
            })
            .d("getBatteryLevel")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    // Nothing in this class reads the state fields except through these accessor
                    // pairs.
                    return entity.$batteryLevel_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$batteryLevel_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(false)
            .h(false)
            .K();
    public static final d.a.e.p<DataUsageProductEntity, Integer> STEP_COUNT = new d.a.e.b_2<>("stepCount", int.class)
            .b(new p<DataUsageProductEntity>() {
                @Override
                public Integer get(DataUsageProductEntity entity) {
                    return entity.stepCount;
                }

                @Override
                public void set(DataUsageProductEntity entity, Integer value) {
                    entity.stepCount = value;
                }

                @Override
                public int getInt(DataUsageProductEntity entity) {
                    return entity.stepCount;
                }

                @Override
                public void setInt(DataUsageProductEntity entity, int value) {
                    entity.stepCount = value;
                }
            })
            .d("getStepCount")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$stepCount_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$stepCount_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(false)
            .h(false)
            .K();
    /**
     * Held as an int, so a dotted version text cannot be stored here, unlike the String
     * appVersion.
     */
    public static final d.a.e.p<DataUsageProductEntity, Integer> FIRMWARE_VERSION = new d.a.e.b_2<>("firmwareVersion", int.class)
            .b(new p<DataUsageProductEntity>() {
                @Override
                public Integer get(DataUsageProductEntity entity) {
                    return entity.firmwareVersion;
                }

                @Override
                public void set(DataUsageProductEntity entity, Integer value) {
                    entity.firmwareVersion = value;
                }

                @Override
                public int getInt(DataUsageProductEntity entity) {
                    return entity.firmwareVersion;
                }

                @Override
                public void setInt(DataUsageProductEntity entity, int value) {
                    entity.firmwareVersion = value;
                }
            })
            .d("getFirmwareVersion")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$firmwareVersion_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$firmwareVersion_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(false)
            .h(false)
            .K();
    public static final d.a.e.p<DataUsageProductEntity, String> PHONE_MODEL = new d.a.e.b_2<>("phoneModel", String.class)
            .b(new y<DataUsageProductEntity, String>() {
                @Override
                public String get(DataUsageProductEntity entity) {
                    return entity.phoneModel;
                }

                @Override
                public void set(DataUsageProductEntity entity, String value) {
                    entity.phoneModel = value;
                }
            })
            .d("getPhoneModel")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$phoneModel_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$phoneModel_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .K();
    public static final d.a.e.p<DataUsageProductEntity, String> APP_VERSION = new d.a.e.b_2<>("appVersion", String.class)
            .b(new y<DataUsageProductEntity, String>() {
                @Override
                public String get(DataUsageProductEntity entity) {
                    return entity.appVersion;
                }

                @Override
                public void set(DataUsageProductEntity entity, String value) {
                    entity.appVersion = value;
                }
            })
            .d("getAppVersion")
            .c(new y<DataUsageProductEntity, aa>() {
                @Override
                public aa get(DataUsageProductEntity entity) {
                    return entity.$appVersion_state;
                }

                @Override
                public void set(DataUsageProductEntity entity, aa state) {
                    entity.$appVersion_state = state;
                }
            })
            .b(false)
            .d(false)
            .f(false)
            .g(true)
            .h(false)
            .K();
    /**
     * Must stay below every descriptor it lists: static fields initialise in textual order, and
     * naming one by its simple name above its declaration does not compile. Descriptors are added
     * in an order of their own, beginning with STATUS and ending with MAC_ADDRESS and
     * DATA_USAGE_ID.
     */
    public static final t<DataUsageProductEntity> $TYPE = new u<>(DataUsageProductEntity.class, "DataUsageProduct")
            .a(DataUsageProduct.class)
            .a(true)
            .b(false)
            .c(false)
            .d(false)
            .e(false)
            .a(new d_2<DataUsageProductEntity>() {
                @Override
                public DataUsageProductEntity get() {
                    // Factory for blank instances, built on the implicit no-argument constructor;
                    // fields start at null or zero until set.
                    return new DataUsageProductEntity();
                }
            })
            .a(new d.a.l.a.b_2<DataUsageProductEntity, i_2<DataUsageProductEntity>>() {
                @Override
                public i_2<DataUsageProductEntity> apply(final DataUsageProductEntity entity) {
                    // Lets code holding only $TYPE reach an instance's private $proxy.
                    return entity.$proxy;
                }
            })
            .a((a_2) STATUS)
            .a((a_2) FIRMWARE_VERSION)
            .a((a_2) STEP_COUNT)
            .a((a_2) DATA_USAGE)
            .a((a_2) ID)
            .a((a_2) BATTERY_LEVEL)
            .a((a_2) PHONE_MODEL)
            .a((a_2) APP_VERSION)
            .a((a_2) MAC_ADDRESS)
            .a(DATA_USAGE_ID)
            .t();
    /**
     * Built once per instance from the already initialised static $TYPE; final keeps one $proxy
     * for the object's life, and transient leaves it out of Java serialisation.
     */
    private final transient i_2<DataUsageProductEntity> $proxy = new i_2<>(this, $TYPE);

    @Override
    public DataUsage getDataUsage() {
        // Reads through $proxy with the DATA_USAGE descriptor rather than the dataUsage field;
        // every getter below follows the same pattern with its own descriptor.
        return $proxy.a(DATA_USAGE);
    }
    public DataUsageProductEntity setDataUsage(DataUsage dataUsage) {
        // Writes through $proxy rather than the field, then returns this so calls chain, as in
        // setStatus(s).setStepCount(n); every setter below works the same way.
        $proxy.a(DATA_USAGE, dataUsage);
        return this;
    }

    /**
     * State holders, reached only through the descriptors' state accessors; as instance fields
     * without initialisers they start out null.
     */
    private aa $dataUsage_state;
    private aa $id_state;

    @Override
    public int getId() {
        // No setId exists, so outside code cannot assign the id through this class; only the set
        // and setInt accessors of ID write it.
        return $proxy.a(ID);
    }

    @Override
    public String getMacAddress() {
        return $proxy.a(MAC_ADDRESS);
    }
    public DataUsageProductEntity setMacAddress(String macAddress) {
        $proxy.a(MAC_ADDRESS, macAddress);
        return this;
    }

    private aa $macAddress_state;
    @Override
    public String getStatus() {
        return $proxy.a(STATUS);
    }
    public DataUsageProductEntity setStatus(String status) {
        $proxy.a(STATUS, status);
        return this;
    }

    private aa $status_state;
    @Override
    public int getBatteryLevel() {
        return $proxy.a(BATTERY_LEVEL);
    }
    /**
     * The int goes to $proxy unchecked; 150 or -5 is passed on as given, and the same holds for
     * stepCount and firmwareVersion.
     */
    public DataUsageProductEntity setBatteryLevel(int value) {
        $proxy.a(BATTERY_LEVEL, value);
        return this;
    }

    private aa $batteryLevel_state;
    @Override
    public int getStepCount() {
        return $proxy.a(STEP_COUNT);
    }
    public DataUsageProductEntity setStepCount(int value) {
        $proxy.a(STEP_COUNT, value);
        return this;
    }

    private aa $stepCount_state;

    @Override
    public int getFirmwareVersion() {
        return $proxy.a(FIRMWARE_VERSION);
    }
    public DataUsageProductEntity setFirmwareVersion(int value) {
        $proxy.a(FIRMWARE_VERSION, value);
        return this;
    }

    private aa $firmwareVersion_state;
    @Override
    public String getPhoneModel() {
        return $proxy.a(PHONE_MODEL);
    }
    public DataUsageProductEntity setPhoneModel(String phoneModel) {
        $proxy.a(PHONE_MODEL, phoneModel);
        return this;
    }

    private aa $phoneModel_state;
    @Override
    public String getAppVersion() {
        return $proxy.a(APP_VERSION);
    }
    public DataUsageProductEntity setAppVersion(String appVersion) {
        $proxy.a(APP_VERSION, appVersion);
        return this;
    }

    private aa $appVersion_state;

    @Override
    public boolean equals(Object obj) {
        // True only for another DataUsageProductEntity, or subclass, whose $proxy equals this
        // one's; null fails instanceof and gives false.
        return obj instanceof DataUsageProductEntity && ((DataUsageProductEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Derived from the same $proxy that equals compares, so both rest on one object.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // Text comes from $proxy, not from the backing fields.
        return $proxy.toString();
    }

}
