/*
 * Implements Airport as an entity whose four numeric attributes each have a static descriptor.
 * Each descriptor is built from an accessor object that reads and writes the private field in
 * boxed and primitive form, plus an accessor for the attribute's state field. $TYPE names the
 * entity "Airport", ties it to the Airport interface, supplies a factory and a way to reach each
 * instance's $proxy, and lists the four descriptors. Every public getter and setter goes through
 * $proxy rather than the fields, and the setters return this for chaining.
 */
package com.elmedex.model;

import d.a.e.a_2;
import d.a.e.b_2;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.g_2;
import d.a.f.i_2;
import d.a.f.p;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

public class AirportEntity implements Airport, x {

    /**
     * ID stands apart from the other three descriptors through e(true) together with g(true) and
     * h(true); the other three pass false to g and h and do not call e.
     */
    public static final d.a.e.p<AirportEntity, Integer> ID = new b_2<AirportEntity, Integer>("id", int.class).b(new p<AirportEntity>() {
        @Override
        public Integer get(AirportEntity instance) {
            return instance.id;
        }

        // A null Integer is ignored and leaves id unchanged. The boxed setters for latitude,
        // longitude and size unbox at once, so they would throw NullPointerException on null.
        @Override
        public void set(AirportEntity instance, Integer value) {
            if (value != null)
                instance.id = value;
        }
        // The primitive int path avoids boxing. getInt and get read the same field, so for id = 42
        // both yield 42, one as an int and one as an Integer.
        @Override
        public int getInt(AirportEntity instance) {
            return instance.id;
        }
        @Override
        public void setInt(AirportEntity instance, int value) {
            instance.id = value;
        }
    }).d("getId").c(new y<AirportEntity, aa>() {
        @Override
        public aa get(AirportEntity instance) {
            return instance.$id_state;
        }

        @Override
        public void set(AirportEntity instance, aa value) {
            instance.$id_state = value;
        }
    }).e(true).b(false).d(false).f(false).g(true).h(true).K();

    /**
     * LATITUDE and LONGITUDE are identical apart from the field they touch and the getter name
     * passed to d(...).
     */
    public static final d.a.e.p<AirportEntity, Double> LATITUDE = new b_2<AirportEntity, Double>("latitude", double.class).b(new g_2<AirportEntity>() {
        @Override
        public Double get(AirportEntity instance) {
            return instance.latitude;
        }

        @Override
        public void set(AirportEntity instance, Double value) {
            instance.latitude = value;
        }
        @Override
        public double getDouble(AirportEntity instance) {
            return instance.latitude;
        }

        @Override
        public void setDouble(AirportEntity instance, double value) {
            instance.latitude = value;
        }
    }).d("getLatitude").c(new y<AirportEntity, aa>() {
        @Override
        public aa get(AirportEntity instance) {
            return instance.$latitude_state;
        }

        @Override
        public void set(AirportEntity instance, aa value) {
            instance.$latitude_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    public static final d.a.e.p<AirportEntity, Double> LONGITUDE = new b_2<AirportEntity, Double>("longitude", double.class).b(new g_2<AirportEntity>() {
        @Override
        public Double get(AirportEntity instance) {
            return instance.longitude;
        }

        @Override
        public void set(AirportEntity instance, Double value) {
            instance.longitude = value;
        }
        @Override
        public double getDouble(AirportEntity instance) {
            return instance.longitude;
        }

        @Override
        public void setDouble(AirportEntity instance, double value) {
            instance.longitude = value;
        }
    }).d("getLongitude").c(new y<AirportEntity, aa>() {
        @Override
        public aa get(AirportEntity instance) {
            return instance.$longitude_state;
        }

        @Override
        public void set(AirportEntity instance, aa value) {
            instance.$longitude_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    public static final d.a.e.p<AirportEntity, Integer> SIZE = new b_2<AirportEntity, Integer>("size", int.class).b(new p<AirportEntity>() {
        @Override
        public Integer get(AirportEntity instance) {
            return instance.size;
        }

        @Override
        public void set(AirportEntity instance, Integer value) {
            instance.size = value;
        }
        @Override
        public int getInt(AirportEntity instance) {
            return instance.size;
        }
        @Override
        public void setInt(AirportEntity instance, int value) {
            instance.size = value;
        }
    }).d("getSize").c(new y<AirportEntity, aa>() {
        @Override
        public aa get(AirportEntity instance) {
            return instance.$size_state;
        }

        @Override
        public void set(AirportEntity instance, aa value) {
            instance.$size_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    /**
     * Declared after all four descriptors because static fields initialise in source order. The
     * order in which they are passed (longitude, size, id, latitude) differs from both the
     * declaration order and the Airport interface.
     */
    public static final t<AirportEntity> $TYPE =
            new u<AirportEntity>(AirportEntity.class, "Airport").a(Airport.class).a(true).b(false).c(false).d(false).e(false).a(new d_2<AirportEntity>() {
                @Override
                public AirportEntity get() {
                    return new AirportEntity();
                }
            }).a(new d.a.l.a.b_2<AirportEntity, i_2<AirportEntity>>() {
                @Override
                public i_2<AirportEntity> apply(AirportEntity entity) {
                    return entity.$proxy;
                }
            }).a((a_2) LONGITUDE).a((a_2) SIZE).a((a_2) ID).a((a_2) LATITUDE).t();

    /**
     * Built with $TYPE as each instance is created. The factory in $TYPE calls the no-argument
     * constructor, so every entity it makes gets its own $proxy.
     */
    private final transient i_2<AirportEntity> $proxy = new i_2<AirportEntity>(this, $TYPE);

    /**
     * Raw storage that only the descriptor accessors read and write; the public getters never
     * touch these fields directly.
     */
    private int id;

    private double latitude;

    private double longitude;

    private int size;

    /**
     * One state slot per attribute, reached only through the second accessor object of the
     * matching descriptor.
     */
    private aa $id_state;

    private aa $latitude_state;

    private aa $longitude_state;

    private aa $size_state;

    @Override
    public int getId() {
        return $proxy.a(ID);
    }

    /**
     * Passes ID and the new value to $proxy, then returns this so calls chain, as in new
     * AirportEntity().setId(7).setSize(2).
     */
    public AirportEntity setId(int id) {
        $proxy.a(ID, id);
        return this;
    }

    @Override
    public double getLatitude() {
        return $proxy.a(LATITUDE);
    }

    public AirportEntity setLatitude(double latitude) {
        $proxy.a(LATITUDE, latitude);
        return this;
    }

    @Override
    public double getLongitude() {
        return $proxy.a(LONGITUDE);
    }

    public AirportEntity setLongitude(double longitude) {
        $proxy.a(LONGITUDE, longitude);
        return this;
    }

    @Override
    public int getSize() {
        return $proxy.a(SIZE);
    }

    public AirportEntity setSize(int size) {
        $proxy.a(SIZE, size);
        return this;
    }

    /**
     * Equality first requires an AirportEntity argument and then defers to the proxies; hashCode
     * and toString also defer to $proxy.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof AirportEntity && ((AirportEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
