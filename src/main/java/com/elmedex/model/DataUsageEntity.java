/*
 * Holds one usage record as private fields, with one static descriptor per field, and sends every
 * public read and write through a per-instance proxy instead of touching the fields. Each
 * descriptor is built by a call chain that receives a getter/setter pair over the value field and
 * a second pair over a matching state field, and the chain ends with K(). The $TYPE descriptor
 * collects all nine field descriptors, a factory for new instances and a function that returns an
 * instance's proxy. Each instance builds its proxy from itself and $TYPE, and equality, hash code
 * and text form all come from that proxy.
 */
package com.elmedex.model;

import d.a.b_2;
import d.a.e.a_2;
import d.a.e.e_2;
import d.a.e.l;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.p;
import d.a.f.q;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

import java.util.List;

/**
 * The getters override the DataUsage contract, while the setters are extra and each returns this
 * so calls can be chained. Products and id have getters only, so no public method here writes
 * those two fields.
 */
public class DataUsageEntity implements DataUsage, x {

    // Foreign Key relationship to child entity(DataUsageProduct)
    public static final a_2<DataUsageEntity, List<DataUsageProduct>> PRODUCTS =
            new l<>("products", List.class, DataUsageProduct.class)
                    .b(new y<DataUsageEntity, List<DataUsageProduct>>() {

                        @Override
                        public List<DataUsageProduct> get(DataUsageEntity source) {
                            // This is raw field access used by the descriptor, while getProducts
                            // reads through the proxy instead.
                            return source.products;
                        }

                        @Override
                        public void set(DataUsageEntity source, List<DataUsageProduct> value) {
                            source.products = value;
                        }
                    })
                    .d("getProducts")
                    .c(new y<DataUsageEntity, aa>() {

                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.productsState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.productsState = value;
                        }
                    })
                    .b(false)
                    .d(true)
                    .f(false)
                    .g(true)
                    .h(false)
                    .a(new b_2[] {b_2.SAVE})
                    .a(e_2.ONE_TO_MANY)
                    .a(new d_2<a_2>() {

                        // Because the reference sits inside get(),
                        // DataUsageProductEntity.DATA_USAGE is read only when the supplier is
                        // called. Building PRODUCTS therefore does not trigger that class's static
                        // initialization or depend on it.
                        @Override
                        public a_2 get() {
                            return DataUsageProductEntity.DATA_USAGE;
                        }
                    }).K();


    /**
     * The accessor offers both boxed get/set and primitive getInt/setInt over the int field, so
     * callers of the primitive pair avoid boxing.
     */
    public static final d.a.e.p<DataUsageEntity, Integer> ID =
            new d.a.e.b_2<>("id", int.class)
                    .b(new p<DataUsageEntity>() {

                        @Override
                        public Integer get(DataUsageEntity source) {
                            return source.id;
                        }

                        @Override
                        public void set(DataUsageEntity source, Integer value) {
                            // Assigning an Integer to an int unboxes it, so a null value throws
                            // NullPointerException and nothing is stored.
                            source.id = value;
                        }

                        @Override
                        public int getInt(DataUsageEntity source) {
                            return source.id;
                        }

                        @Override
                        public void setInt(DataUsageEntity source, int value) {
                            source.id = value;
                        }
                    })
                    .d("getId")
                    .c(new y<DataUsageEntity, aa>() {

                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.idState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.idState = value;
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
     * This is built like the other scalar descriptors but is also handed a new
     * UsageEventConverter. The field itself holds the UsageEvent object.
     */
    public static final d.a.e.p<DataUsageEntity, UsageEvent> USAGE_EVENT =
            new d.a.e.b_2<>("usageEvent", UsageEvent.class)
                    .b(new y<DataUsageEntity, UsageEvent>() {
                        @Override
                        public UsageEvent get(DataUsageEntity source) {
                            return source.usageEvent;
                        }

                        @Override
                        public void set(DataUsageEntity source, UsageEvent value) {
                            source.usageEvent = value;
                        }
                    })
                    .d("getUsageEvent")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.usageEventState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.usageEventState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(true)
                    .h(false)
                    .a(new UsageEventConverter())
                    .K();

    /**
     * It mirrors USAGE_EVENT, with a LocationTypeConverter passed at the same point in the chain.
     */
    public static final d.a.e.p<DataUsageEntity, LocationType> LOCATION_TYPE =
            new d.a.e.b_2<>("locationType", LocationType.class)
                    .b(new y<DataUsageEntity, LocationType>() {
                        @Override
                        public LocationType get(DataUsageEntity source) {
                            return source.locationType;
                        }

                        @Override
                        public void set(DataUsageEntity source, LocationType value) {
                            source.locationType = value;
                        }
                    })
                    .d("getLocationType")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.locationTypeState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.locationTypeState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(true)
                    .h(false)
                    .a(new LocationTypeConverter())
                    .K();

    /**
     * As with ID, the accessor adds getLong/setLong so the primitive long can be read and written
     * without boxing. Like ID, and unlike every nullable field, this descriptor passes false to g
     * where the others pass true.
     */
    public static final d.a.e.p<DataUsageEntity, Long> USAGE_TIME =
            new d.a.e.b_2<>("usageTime", long.class)
                    .b(new q<DataUsageEntity>() {
                        @Override
                        public Long get(DataUsageEntity source) {
                            return source.usageTime;
                        }

                        @Override
                        public void set(DataUsageEntity source, Long value) {
                            // Unboxing into the long field means a null value throws
                            // NullPointerException.
                            source.usageTime = value;
                        }

                        @Override
                        public long getLong(DataUsageEntity source) {
                            return source.usageTime;
                        }

                        @Override
                        public void setLong(DataUsageEntity source, long value) {
                            source.usageTime = value;
                        }
                    })
                    .d("getUsageTime")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.usageTimeState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.usageTimeState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(false)
                    .h(false)
                    .K();

    /**
     * The field is a boxed Double, so unlike usageTime it can hold null, and the accessor works
     * with the boxed value only, with no primitive get/set pair.
     */
    public static final d.a.e.p<DataUsageEntity, Double> LATITUDE =
            new d.a.e.b_2<>("latitude", Double.class)
                    .b(new y<DataUsageEntity, Double>() {
                        @Override
                        public Double get(DataUsageEntity source) {
                            return source.latitude;
                        }

                        @Override
                        public void set(DataUsageEntity source, Double value) {
                            source.latitude = value;
                        }
                    })
                    .d("getLatitude")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.latitudeState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.latitudeState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(true)
                    .h(false)
                    .K();

    /**
     * It has the same shape as LATITUDE, and the two are independent nullable Doubles, so either
     * can be set without the other.
     */
    public static final d.a.e.p<DataUsageEntity, Double> LONGITUDE =
            new d.a.e.b_2<>("longitude", Double.class)
                    .b(new y<DataUsageEntity, Double>() {
                        @Override
                        public Double get(DataUsageEntity source) {
                            return source.longitude;
                        }

                        @Override
                        public void set(DataUsageEntity source, Double value) {
                            source.longitude = value;
                        }
                    })
                    .d("getLongitude")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.longitudeState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.longitudeState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(true)
                    .h(false)
                    .K();

    /**
     * The field is a boxed Float, so null can be stored, which is why the getter returns Float
     * rather than float.
     */
    public static final d.a.e.p<DataUsageEntity, Float> ACCURACY =
            new d.a.e.b_2<>("accuracy", Float.class)
                    .b(new y<DataUsageEntity, Float>() {
                        @Override
                        public Float get(DataUsageEntity source) {
                            return source.accuracy;
                        }

                        @Override
                        public void set(DataUsageEntity source, Float value) {
                            source.accuracy = value;
                        }
                    })
                    .d("getAccuracy")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.accuracyState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.accuracyState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(true)
                    .h(false)
                    .K();

    /**
     * It stores a plain String with no converter, unlike USAGE_EVENT and LOCATION_TYPE.
     */
    public static final d.a.e.p<DataUsageEntity, String> SAFETY_ZONE =
            new d.a.e.b_2<>("safetyZone", String.class)
                    .b(new y<DataUsageEntity, String>() {
                        @Override
                        public String get(DataUsageEntity source) {
                            return source.safetyZone;
                        }

                        @Override
                        public void set(DataUsageEntity source, String value) {
                            source.safetyZone = value;
                        }
                    })
                    .d("getSafetyZone")
                    .c(new y<DataUsageEntity, aa>() {
                        @Override
                        public aa get(DataUsageEntity source) {
                            return source.safetyZoneState;
                        }

                        @Override
                        public void set(DataUsageEntity source, aa value) {
                            source.safetyZoneState = value;
                        }
                    })
                    .b(false)
                    .d(false)
                    .f(false)
                    .g(true)
                    .h(false)
                    .K();


    /**
     * This must stay below every field descriptor, because static initializers run in textual
     * order and a descriptor declared further down would still be null when passed to a(). The
     * registration order differs from the declaration order, but each of the nine descriptors is
     * added exactly once.
     */
    public static final t<DataUsageEntity> $TYPE =
            new u<>(DataUsageEntity.class, "DataUsage")
                    .a(DataUsage.class)
                    .a(true)
                    .b(false)
                    .c(false)
                    .d(false)
                    .e(false)
                    .a(new d_2<DataUsageEntity>() {
                        @Override
                        public DataUsageEntity get() {
                            // This factory is handed to $TYPE, and each call yields a fresh
                            // instance whose own proxy is built in its field initializer.
                            return new DataUsageEntity();
                        }
                    })
                    .a(new d.a.l.a.b_2<DataUsageEntity, i_2<DataUsageEntity>>() {

                        @Override
                        public i_2<DataUsageEntity> apply(DataUsageEntity source) {
                            // This gives holders of $TYPE access to an instance's proxy even
                            // though the field is private.
                            return source.proxy;
                        }
                    })
                    .a(USAGE_TIME)
                    .a(PRODUCTS)
                    .a(LONGITUDE)
                    .a(ID)
                    .a(SAFETY_ZONE)
                    .a(USAGE_EVENT)
                    .a(LATITUDE)
                    .a(LOCATION_TYPE)
                    .a(ACCURACY)
                    .t();

    /**
     * $TYPE is static, so it is finished before any instance is constructed from outside this
     * class, and each proxy sees the full descriptor set. The transient modifier keeps the proxy
     * out of Java serialization, and final binds each instance to one proxy for life.
     */
    private transient final i_2<DataUsageEntity> proxy = new i_2<>(this, $TYPE);
    /**
     * These are the raw values, read and written in this class only by the descriptor accessors
     * above. The public methods never touch them directly.
     */
    private List<DataUsageProduct> products;
    private int id;
    private UsageEvent usageEvent;
    private LocationType locationType;
    private long usageTime;
    private Double latitude;
    private Double longitude;
    private Float accuracy;
    private String safetyZone;

    /**
     * There is one state slot per value field, paired by name and reached only through each
     * descriptor's second accessor. This class never reads them itself.
     */
    private aa productsState;
    private aa idState;
    private aa usageEventState;
    private aa locationTypeState;
    private aa usageTimeState;
    private aa latitudeState;
    private aa longitudeState;
    private aa accuracyState;
    private aa safetyZoneState;

    /**
     * The value is fetched through the proxy with the PRODUCTS descriptor rather than read from
     * the field, and there is no matching setter.
     */
    @Override
    public List<DataUsageProduct> getProducts() {
        return proxy.a(PRODUCTS);
    }

    /**
     * It reads through the proxy like the other getters, and id has no public setter here.
     */
    @Override
    public int getId() {
        return proxy.a(ID);
    }

    @Override
    public UsageEvent getUsageEvent() {
        return proxy.a(USAGE_EVENT);
    }

    /**
     * It writes through the proxy and returns this, so setters chain, as in new
     * DataUsageEntity().setUsageTime(1000L).setAccuracy(5.0f).
     */
    public DataUsageEntity setUsageEvent(UsageEvent value) {
        proxy.a(USAGE_EVENT, value);
        return this;
    }

    @Override
    public LocationType getLocationType() {
        return proxy.a(LOCATION_TYPE);
    }

    public DataUsageEntity setLocationType(LocationType value) {
        proxy.a(LOCATION_TYPE, value);
        return this;
    }

    @Override
    public long getUsageTime() {
        return proxy.a(USAGE_TIME);
    }

    /**
     * It takes a primitive long, so a null time cannot be passed here, which matches the non-null
     * usageTime field.
     */
    public DataUsageEntity setUsageTime(long value) {
        proxy.a(USAGE_TIME, value);
        return this;
    }

    @Override
    public Double getLatitude() {
        return proxy.a(LATITUDE);
    }

    /**
     * It accepts null, since latitude is a boxed Double.
     */
    public DataUsageEntity setLatitude(Double value) {
        proxy.a(LATITUDE, value);
        return this;
    }

    @Override
    public Double getLongitude() {
        return proxy.a(LONGITUDE);
    }

    public DataUsageEntity setLongitude(Double value) {
        proxy.a(LONGITUDE, value);
        return this;
    }

    @Override
    public Float getAccuracy() {
        return proxy.a(ACCURACY);
    }

    public DataUsageEntity setAccuracy(Float value) {
        proxy.a(ACCURACY, value);
        return this;
    }

    @Override
    public String getSafetyZone() {
        return proxy.a(SAFETY_ZONE);
    }

    public DataUsageEntity setSafetyZone(String value) {
        proxy.a(SAFETY_ZONE, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Two entities are equal when their proxies are equal, and the instanceof check returns
        // false for null or any other type before the cast.
        return o instanceof DataUsageEntity && ((DataUsageEntity) o).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        // It comes from the same proxy as equals, so equal entities hash alike as long as the
        // proxy's own equals and hashCode agree.
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text form is whatever the proxy produces, and no field is formatted here.
        return proxy.toString();
    }
}
