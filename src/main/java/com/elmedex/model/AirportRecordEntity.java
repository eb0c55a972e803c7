/*
 * Implements AirportRecord as an entity that can also be observed through data binding and written
 * to a Parcel. The ID, AIRPORT_ID and ENTER_TIME descriptors pair boxed and primitive field
 * accessors with accessors for state fields. $TYPE registers all three with a factory and a way to
 * reach each instance's $proxy. Getters read through $proxy, while the two setters write through
 * it and then call notifyPropertyChanged so that observers registered via BaseObservable are told.
 * writeToParcel and CREATOR both do their parcelling through PARCELER, which is built from $TYPE.
 */
package com.elmedex.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import d.a.a.c_2;
import d.a.e.b_2;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.p;
import d.a.f.q;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

public class AirportRecordEntity extends BaseObservable implements Parcelable, AirportRecord, x {

    /**
     * ID is the only descriptor here built with e(true), b(true) and d(true); the other two pass
     * false to b and d and do not call e. The class has no public setter for id.
     */
    public static final d.a.e.p<AirportRecordEntity, Integer> ID = new b_2<AirportRecordEntity, Integer>("id", int.class).b(new p<AirportRecordEntity>() {
        @Override
        public Integer get(AirportRecordEntity instance) {
            return instance.id;
        }

        @Override
        public void set(AirportRecordEntity instance, Integer value) {
            // Unboxes directly, so a null Integer here throws NullPointerException, whereas the ID
            // setter in AirportEntity ignores null.
            instance.id = value;
        }
        @Override
        public int getInt(AirportRecordEntity instance) {
            return instance.id;
        }
        @Override
        public void setInt(AirportRecordEntity instance, int value) {
            instance.id = value;
        }
    }).d("getId").c(new y<AirportRecordEntity, aa>() {
        @Override
        public aa get(AirportRecordEntity instance) {
            return instance.$id_state;
        }

        @Override
        public void set(AirportRecordEntity instance, aa value) {
            instance.$id_state = value;
        }
    }).e(true).b(true).d(true).f(false).g(false).h(false).K();

    public static final d.a.e.p<AirportRecordEntity, Integer> AIRPORT_ID = new b_2<AirportRecordEntity, Integer>("airportId", int.class).b(new p<AirportRecordEntity>() {
        @Override
        public Integer get(AirportRecordEntity instance) {
            return instance.airportId;
        }

        @Override
        public void set(AirportRecordEntity instance, Integer value) {
            instance.airportId = value;
        }
        @Override
        public int getInt(AirportRecordEntity instance) {
            return instance.airportId;
        }
        @Override
        public void setInt(AirportRecordEntity instance, int value) {
            instance.airportId = value;
        }
    }).d("getAirportId").c(new y<AirportRecordEntity, aa>() {
        @Override
        public aa get(AirportRecordEntity instance) {
            return instance.$airportId_state;
        }

        @Override
        public void set(AirportRecordEntity instance, aa value) {
            instance.$airportId_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    /**
     * ENTER_TIME uses the long accessor variant, with getLong and setLong next to the boxed pair,
     * to match the long enterTime field.
     */
    public static final d.a.e.p<AirportRecordEntity, Long> ENTER_TIME = new b_2<AirportRecordEntity, Long>("enterTime", long.class).b(new q<AirportRecordEntity>() {
        @Override
        public Long get(AirportRecordEntity instance) {
            return instance.enterTime;
        }

        @Override
        public void set(AirportRecordEntity instance, Long value) {
            instance.enterTime = value;
        }
        @Override
        public long getLong(AirportRecordEntity instance) {
            return instance.enterTime;
        }
        @Override
        public void setLong(AirportRecordEntity instance, long value) {
            instance.enterTime = value;
        }
    }).d("getEnterTime").c(new y<AirportRecordEntity, aa>() {
        @Override
        public aa get(AirportRecordEntity instance) {
            return instance.$enterTime_state;
        }

        @Override
        public void set(AirportRecordEntity instance, aa value) {
            instance.$enterTime_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    /**
     * Must come after the three descriptors, since static fields initialise from top to bottom.
     * PARCELER, declared further down, in turn depends on $TYPE already being set.
     */
    public static final t<AirportRecordEntity> $TYPE =
            new u<AirportRecordEntity>(AirportRecordEntity.class, "AirportRecord").a(AirportRecord.class).a(true).b(false).c(false).d(false).e(false).a(new d_2<AirportRecordEntity>() {
                @Override
                public AirportRecordEntity get() {
                    return new AirportRecordEntity();
                }
            }).a(new d.a.l.a.b_2<AirportRecordEntity, i_2<AirportRecordEntity>>() {
                @Override
                public i_2<AirportRecordEntity> apply(AirportRecordEntity entity) {
                    return entity.$proxy;
                }
            }).a((d.a.e.a_2) ENTER_TIME).a((d.a.e.a_2) AIRPORT_ID).a((d.a.e.a_2) ID).t();

    /**
     * CREATOR only reads PARCELER when createFromParcel runs, and static initialisation has
     * finished by then, so PARCELER being declared below does not leave it null here. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AirportRecordEntity> CREATOR = new Creator<AirportRecordEntity>() {
        @Override
        public AirportRecordEntity createFromParcel(Parcel source) {
            return PARCELER.a(source);
        }

        @Override
        public AirportRecordEntity[] newArray(int size) {
            return new AirportRecordEntity[size];
        }
    };

    /**
     * Shared by writeToParcel and CREATOR, so writing and reading follow the same $TYPE
     * description.
     */
    private static final c_2<AirportRecordEntity> PARCELER = new c_2<AirportRecordEntity>($TYPE);

    private final transient i_2<AirportRecordEntity> $proxy = new i_2<AirportRecordEntity>(this, $TYPE);

    private int id;

    private int airportId;

    private long enterTime;

    private aa $id_state;

    private aa $airportId_state;

    private aa $enterTime_state;

    @Override
    public int getId() {
        return $proxy.a(ID);
    }

    @Override
    @Bindable
    public int getAirportId() {
        return $proxy.a(AIRPORT_ID);
    }

    /**
     * The change is announced only after $proxy holds the new value, so a listener that calls
     * getAirportId sees the updated value.
     */
    public void setAirportId(int airportId) {
        $proxy.a(AIRPORT_ID, airportId);
        // generated binding id of airportId
        notifyPropertyChanged(1);
    }

    @Override
    @Bindable
    public long getEnterTime() {
        return $proxy.a(ENTER_TIME);
    }

    /**
     * Uses the same write-then-notify order as setAirportId, with its own binding id. Both setters
     * return void, unlike the fluent setters in AirportEntity.
     */
    public void setEnterTime(long enterTime) {
        $proxy.a(ENTER_TIME, enterTime);
        // generated binding id of enterTime
        notifyPropertyChanged(14);
    }

    /**
     * Equality, hashing and toString all defer to $proxy once the type check passes.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof AirportRecordEntity && ((AirportRecordEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Hands the whole write to PARCELER and ignores flags; describeContents returns 0, meaning the
     * parcel has no special contents.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PARCELER.a(this, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
