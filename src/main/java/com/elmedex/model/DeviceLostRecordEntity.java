/*
 * Implements DeviceLostRecord as a requery entity that data binding can observe and Android can
 * parcel. The static block builds one descriptor per column, and each descriptor pairs direct
 * field accessors with accessors for that field's PropertyState. The block then assembles $TYPE
 * from the eight descriptors, and PARCELER is built from $TYPE afterwards. Getters and setters go
 * through the per-instance $proxy, and every setter except setLostTime then calls
 * notifyPropertyChanged so that bound views refresh. Equality, hashing and the text form delegate
 * to $proxy, and parceling goes through PARCELER.
 */
package com.elmedex.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import d.a.a.c_2;
import d.a.e.b_2;
import d.a.e.p;
import d.a.e.t;
import d.a.e.u;
import d.a.f.i_2;

import io.requery.Persistable;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Extends BaseObservable to get notifyPropertyChanged. The setters here are extra methods, since
 * DeviceLostRecord declares only getters.
 */
public class DeviceLostRecordEntity extends BaseObservable implements Parcelable, DeviceLostRecord,
        Persistable {
    /**
     * One descriptor per column; all eight are assigned in the static block before $TYPE, which
     * receives them.
     */
    public static final p<DeviceLostRecordEntity, Integer> ID;
    public static final p<DeviceLostRecordEntity, ReportType> REPORT_TYPE;
    public static final p<DeviceLostRecordEntity, Long> LOST_TIME;
    public static final p<DeviceLostRecordEntity, String> DEVICE_NAME;
    public static final p<DeviceLostRecordEntity, String> MAC_ADDRESS;
    public static final p<DeviceLostRecordEntity, Double> LATITUDE;
    public static final p<DeviceLostRecordEntity, Double> LONGITUDE;
    public static final p<DeviceLostRecordEntity, Float> ACCURACY;

    /**
     * Entity type descriptor, assigned at the end of the static block and used both by each $proxy
     * and by PARCELER.
     */
    public static final t<DeviceLostRecordEntity> $TYPE;

    // Attribute and type metadata read by the persistence runtime
    static {
        // IntProperty adds getInt and setInt so the id can be read and written without boxing;
        // both routes touch the same int field.
        ID =
                new b_2<DeviceLostRecordEntity, Integer>("id", int.class)
                        .b(
                                new IntProperty<DeviceLostRecordEntity>() {

                                    @Override
                                    public Integer get(
                                            DeviceLostRecordEntity object) {
                                        return object.id;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            Integer value) {
                                        // Unlike the LOST_TIME setter, this one unboxes with no
                                        // null check, so a null Integer raises
                                        // NullPointerException.
                                        object.id = value;
                                    }

                                    @Override
                                    public int getInt(
                                            DeviceLostRecordEntity object) {
                                        return object.id;
                                    }

                                    @Override
                                    public void setInt(
                                            DeviceLostRecordEntity object,
                                            int value) {
                                        object.id = value;
                                    }
                                })
                        .d("getId")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$id_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$id_state = value;
                                    }
                                })
                        .e(true)
                        .b(true)
                        .d(true)
                        .f(false)
                        .g(false)
                        .h(false)
                        .K();
        // REPORT_TYPE is the only descriptor given a converter instance, ReportTypeConverter,
        // which is the same class named on the interface's getter.
        REPORT_TYPE =
                new b_2<DeviceLostRecordEntity, ReportType>(
                        "reportType", ReportType.class)
                        .b(
                                new Property<DeviceLostRecordEntity, ReportType>() {

                                    @Override
                                    public ReportType get(
                                            DeviceLostRecordEntity object) {
                                        return object.reportType;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            ReportType value) {
                                        object.reportType = value;
                                    }
                                })
                        .d("getReportType")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$reportType_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$reportType_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .a(new ReportTypeConverter())
                        .K();
        // Also given the string "CURRENT_TIMESTAMP", the same text that the interface's
        // getLostTime annotation carries.
        LOST_TIME =
                new b_2<DeviceLostRecordEntity, Long>("lostTime", long.class)
                        .b(
                                new LongProperty<DeviceLostRecordEntity>() {

                                    @Override
                                    public Long get(
                                            DeviceLostRecordEntity object) {
                                        return object.lostTime;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            Long value) {
                                        // lostTime is a primitive long and cannot hold null, so a
                                        // null value is ignored and the old value stays. For
                                        // example, set(obj, null) on a new instance leaves 0,
                                        // while set(obj, 5000L) stores 5000.
                                        if (value != null) {
                                            object.lostTime = value;
                                        }
                                    }

                                    @Override
                                    public long getLong(
                                            DeviceLostRecordEntity object) {
                                        return object.lostTime;
                                    }

                                    @Override
                                    public void setLong(
                                            DeviceLostRecordEntity object,
                                            long value) {
                                        // The primitive path cannot receive null, so it writes
                                        // with no check.
                                        object.lostTime = value;
                                    }
                                })
                        .d("getLostTime")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$lostTime_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$lostTime_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(true)
                        .b("CURRENT_TIMESTAMP")
                        .K();
        // DEVICE_NAME, MAC_ADDRESS, LATITUDE, LONGITUDE and ACCURACY share one chain of settings
        // and differ only in name, Java type and backing field.
        DEVICE_NAME =
                new b_2<DeviceLostRecordEntity, String>(
                        "deviceName", String.class)
                        .b(
                                new Property<DeviceLostRecordEntity, String>() {

                                    @Override
                                    public String get(
                                            DeviceLostRecordEntity object) {
                                        return object.deviceName;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            String value) {
                                        object.deviceName = value;
                                    }
                                })
                        .d("getDeviceName")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$deviceName_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$deviceName_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .K();
        MAC_ADDRESS =
                new b_2<DeviceLostRecordEntity, String>(
                        "macAddress", String.class)
                        .b(
                                new Property<DeviceLostRecordEntity, String>() {

                                    @Override
                                    public String get(
                                            DeviceLostRecordEntity object) {
                                        return object.macAddress;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            String value) {
                                        object.macAddress = value;
                                    }
                                })
                        .d("getMacAddress")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$macAddress_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$macAddress_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .K();
        // Declared as the boxed Double, so the latitude can be null; the same holds for LONGITUDE
        // and ACCURACY.
        LATITUDE =
                new b_2<DeviceLostRecordEntity, Double>(
                        "latitude", Double.class)
                        .b(
                                new Property<DeviceLostRecordEntity, Double>() {

                                    @Override
                                    public Double get(
                                            DeviceLostRecordEntity object) {
                                        return object.latitude;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            Double value) {
                                        object.latitude = value;
                                    }
                                })
                        .d("getLatitude")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$latitude_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$latitude_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .K();
        LONGITUDE =
                new b_2<DeviceLostRecordEntity, Double>(
                        "longitude", Double.class)
                        .b(
                                new Property<DeviceLostRecordEntity, Double>() {

                                    @Override
                                    public Double get(
                                            DeviceLostRecordEntity object) {
                                        return object.longitude;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            Double value) {
                                        object.longitude = value;
                                    }
                                })
                        .d("getLongitude")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$longitude_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$longitude_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .K();
        ACCURACY =
                new b_2<DeviceLostRecordEntity, Float>(
                        "accuracy", Float.class)
                        .b(
                                new Property<DeviceLostRecordEntity, Float>() {

                                    @Override
                                    public Float get(
                                            DeviceLostRecordEntity object) {
                                        return object.accuracy;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object,
                                            Float value) {
                                        object.accuracy = value;
                                    }
                                })
                        .d("getAccuracy")
                        .c(
                                new Property<DeviceLostRecordEntity, PropertyState>() {

                                    @Override
                                    public PropertyState get(
                                            DeviceLostRecordEntity object) {
                                        return object.$accuracy_state;
                                    }

                                    @Override
                                    public void set(
                                            DeviceLostRecordEntity object, PropertyState value) {
                                        object.$accuracy_state = value;
                                    }
                                })
                        .b(false)
                        .d(false)
                        .f(false)
                        .g(true)
                        .h(false)
                        .K();
        // Built after all eight descriptors are assigned; adding one here before its own
        // assignment would pass null.
        $TYPE =
                new u<DeviceLostRecordEntity>(
                        DeviceLostRecordEntity.class, "DeviceLostRecord")
                        .a(DeviceLostRecord.class)
                        .a(true)
                        .b(false)
                        .c(false)
                        .d(false)
                        .e(false)
                        .a(
                                new Supplier<DeviceLostRecordEntity>() {

                                    @Override
                                    public DeviceLostRecordEntity get() {
                                        // Produces blank instances through the no-arg constructor;
                                        // each one builds its own $proxy.
                                        return new DeviceLostRecordEntity();
                                    }
                                })
                        .a(
                                new Function<DeviceLostRecordEntity,
                                        EntityProxy<DeviceLostRecordEntity>>() {

                                    @Override
                                    public EntityProxy<DeviceLostRecordEntity> apply(
                                            DeviceLostRecordEntity entity) {
                                        // Gives code that holds only the entity a way to reach its
                                        // private $proxy.
                                        return entity.$proxy;
                                    }
                                })
                        .a(REPORT_TYPE)
                        .a(LOST_TIME)
                        .a(LONGITUDE)
                        .a(DEVICE_NAME)
                        .a(ID)
                        .a(LATITUDE)
                        .a(MAC_ADDRESS)
                        .a(ACCURACY)
                        .t();
    }

    /**
     * Backing storage for the eight attributes. Only the Property objects in the static block
     * touch these fields directly, and every other method goes through $proxy.
     */
    private int id;

    /**
     * Starts at 0 and, being primitive, is never null; this is why the LOST_TIME boxed setter
     * skips null values.
     */
    private long lostTime;

    private String deviceName;

    private String macAddress;

    /**
     * The boxed types let a record carry no location fix; these three fields start null.
     */
    private Double latitude;

    private Double longitude;

    private Float accuracy;

    private ReportType reportType;

    /**
     * One per instance, built from $TYPE, which the static block has already assigned. It is
     * transient, so Java serialization skips it, while parceling goes through PARCELER instead.
     */
    private final transient i_2<DeviceLostRecordEntity> $proxy =
            new i_2<>(this, $TYPE);
    /**
     * State slots start null and are reached only through the PropertyState pairs in the static
     * block.
     */
    private PropertyState $id_state;
    private PropertyState $lostTime_state;
    private PropertyState $deviceName_state;
    private PropertyState $macAddress_state;
    private PropertyState $latitude_state;
    private PropertyState $longitude_state;
    private PropertyState $accuracy_state;
    private PropertyState $reportType_state;

    /**
     * There is no public setter, so the id changes only through the ID descriptor's Property.
     */
    @Override
    public int getId() {
        return $proxy.a(ID);
    }

    @Override
    @Bindable
    public ReportType getReportType() {
        return $proxy.a(REPORT_TYPE);
    }

    /**
     * Writes through $proxy first and notifies afterwards, so a listener that calls getReportType
     * sees the new value.
     */
    public void setReportType(ReportType reportType) {
        $proxy.a(REPORT_TYPE, reportType);
        notifyPropertyChanged(7);
    }

    @Override
    public long getLostTime() {
        return $proxy.a(LOST_TIME);
    }

    public void setLostTime(long lostTime) {
        $proxy.a(LOST_TIME, lostTime);
    }

    @Override
    @Bindable
    public String getDeviceName() {
        return $proxy.a(DEVICE_NAME);
    }

    /**
     * Follows the same order as setReportType: first the proxy write, then the change
     * notification.
     */
    public void setDeviceName(String name) {
        $proxy.a(DEVICE_NAME, name);
        notifyPropertyChanged(6);
    }

    @Override
    @Bindable
    public String getMacAddress() {
        return $proxy.a(MAC_ADDRESS);
    }

    /**
     * The MAC is stored as given; nothing here checks its format.
     */
    public void setMacAddress(String macAddress) {
        $proxy.a(MAC_ADDRESS, macAddress);
        notifyPropertyChanged(24);
    }

    @Override
    @Bindable
    public Double getLatitude() {
        return $proxy.a(LATITUDE);
    }

    /**
     * Accepts null, since the attribute is a boxed Double.
     */
    public void setLatitude(Double latitude) {
        $proxy.a(LATITUDE, latitude);
        notifyPropertyChanged(32);
    }

    @Override
    @Bindable
    public Double getLongitude() {
        return $proxy.a(LONGITUDE);
    }

    public void setLongitude(Double longitude) {
        $proxy.a(LONGITUDE, longitude);
        notifyPropertyChanged(16);
    }

    @Override
    @Bindable
    public Float getAccuracy() {
        return $proxy.a(ACCURACY);
    }

    /**
     * Accepts null, since the attribute is a boxed Float; the notification follows the write.
     */
    public void setAccuracy(Float accuracy) {
        $proxy.a(ACCURACY, accuracy);
        notifyPropertyChanged(3);
    }

    /**
     * True only when obj is a DeviceLostRecordEntity whose proxy equals this one; null or any
     * other type fails the instanceof check.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DeviceLostRecordEntity
                && ((DeviceLostRecordEntity) obj)
                .$proxy.equals($proxy);
    }

    /**
     * Taken from $proxy so that it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text comes from $proxy, not from the fields.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Hands the entity and dest to PARCELER; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PARCELER.a(this, dest);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel. Its methods
     * read PARCELER only when they are called, so declaring PARCELER below this field causes no
     * problem.
     */
    public static final Creator<DeviceLostRecordEntity> CREATOR =
            new Creator<DeviceLostRecordEntity>() {

                @Override
                public DeviceLostRecordEntity[] newArray(int size) {
                    // Returns an array of the requested size whose elements are all null.
                    return new DeviceLostRecordEntity[size];
                }

                @Override
                public DeviceLostRecordEntity createFromParcel(Parcel source) {
                    // The entity is rebuilt by PARCELER, the same object that writeToParcel uses,
                    // so reading mirrors writing.
                    return PARCELER.a(source);
                }
            };
    /**
     * Static initializers run in textual order, so the static block above has already assigned
     * $TYPE when this runs; moving this declaration above that block would pass null.
     */
    private static final c_2<DeviceLostRecordEntity> PARCELER =
            new c_2<>(
                    $TYPE);
}
