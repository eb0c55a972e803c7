/*
 * Implements Function as a persistable entity registered as "DeviceFunction", with a device
 * attribute tagged MANY_TO_ONE against DeviceEntity, an int id, and a FunctionType paired with
 * FunctionTypeConverter. Static attributes describe each property, and $TYPE gathers them and
 * supplies instances and their $proxy. Every getter and setter goes through $proxy, and setters
 * return this so calls can be chained. equals, hashCode, toString and parceling delegate to $proxy
 * or PARCELER.
 */
package com.elmedex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.FunctionTypeConverter;

import d.a.a.c_2;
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

public class FunctionEntity implements Parcelable, Function, x {
    /**
     * DEVICE_ID shares the name "device" with DEVICE but is String-typed and has no field
     * accessors; it points at DeviceEntity.ADDRESS and DeviceEntity.FUNTIONS, with CASCADE passed
     * twice and SAVE.
     */
    public final static q<String> DEVICE_ID = new d.a.e.b_2<>("device", String.class).b(false).d(false).f(false).g(true).h(false).a(true)
            .a(DeviceEntity.class).c(new d_2<a_2>() {
                // Reading DeviceEntity fields inside a supplier defers the read until get is
                // called, so they need not be initialized while this class's statics are being
                // built.
                @Override public a_2 get() {
                    return DeviceEntity.ADDRESS;
                }
            }).a(ak.CASCADE).b(ak.CASCADE).a(new b_2[] {b_2.SAVE}).a(new d_2<a_2>() {
                @Override public a_2 get() {
                    return DeviceEntity.FUNTIONS;
                }
            }).K();
    /**
     * DEVICE repeats DEVICE_ID's settings and adds the MANY_TO_ONE value plus accessors over the
     * device field and $device_state; the names given to d here are getter names, unlike the field
     * names used in DevicePanelEntity.
     */
    public final static d.a.e.p<FunctionEntity, Device> DEVICE = new d.a.e.b_2<>("device", Device.class).b(new y<FunctionEntity, Device>() {
        @Override public Device get(FunctionEntity object) {
            return object.device;
        }

        @Override public void set(FunctionEntity object, Device value) {
            object.device = value;
        }
    }).d("getDevice").c(new y<FunctionEntity, aa>() {
        @Override public aa get(FunctionEntity object) {
            return object.$device_state;
        }

        @Override public void set(FunctionEntity object, aa value) {
            object.$device_state = value;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(true).a(DeviceEntity.class).c(new d_2<a_2>() {
        @Override public a_2 get() {
            return DeviceEntity.ADDRESS;
        }
    }).a(ak.CASCADE).b(ak.CASCADE).a(new b_2[] {b_2.SAVE}).a(e_2.MANY_TO_ONE).a(new d_2<a_2>() {
        @Override public a_2 get() {
            return DeviceEntity.FUNTIONS;
        }
    }).K();
    /**
     * ID is the only attribute here with e(true) and true passed to b and d; there is no setId.
     */
    public final static d.a.e.p<FunctionEntity, Integer> ID = new d.a.e.b_2<>("id", int.class).b(new p<FunctionEntity>() {
        @Override public Integer get(FunctionEntity object) {
            return object.id;
        }

        @Override public void set(FunctionEntity object, Integer value) {
            // Unboxes into int, so a null value throws NullPointerException.
            object.id = value;
        }

        @Override public int getInt(FunctionEntity object) {
            return object.id;
        }

        @Override public void setInt(FunctionEntity object, int value) {
            object.id = value;
        }
    }).d("getId").c(new y<FunctionEntity, aa>() {
        @Override public aa get(FunctionEntity object) {
            return object.$id_state;
        }

        @Override public void set(FunctionEntity object, aa value) {
            object.$id_state = value;
        }
    }).e(true).b(true).d(true).f(false).g(false).h(false).K();
    /**
     * A new FunctionTypeConverter instance is attached to this attribute, the same converter class
     * named on Function.getFunctionType.
     */
    public final static d.a.e.p<FunctionEntity, FunctionType> FUNCTION_TYPE = new d.a.e.b_2<>("functionType", FunctionType.class)
            .b(new y<FunctionEntity, FunctionType>() {
                @Override public FunctionType get(FunctionEntity object) {
                    return object.functionType;
                }

                @Override public void set(FunctionEntity object, FunctionType value) {
                    object.functionType = value;
                }
            }).d("getFunctionType").c(new y<FunctionEntity, aa>() {
                @Override public aa get(FunctionEntity object) {
                    return object.$functionType_state;
                }

                @Override public void set(FunctionEntity object, aa value) {
                    object.$functionType_state = value;
                }
            }).b(false).d(false).f(false).g(true).h(false).a(new FunctionTypeConverter()).K();

    /** The entity {@link t} as a singleton. */
    public final static t<FunctionEntity> $TYPE = new u<FunctionEntity>(FunctionEntity.class, "DeviceFunction").a(Function.class).a(true).b(false).c(false)
            .d(false).e(false).a(new d_2<FunctionEntity>() {
        // Returns a new entity with default fields on each call.
        @Override public FunctionEntity get() {
            return new FunctionEntity();
        }
    }).a(new d.a.l.a.b_2<FunctionEntity, i_2<FunctionEntity>>() {
        @Override public i_2<FunctionEntity> apply(FunctionEntity entity) {
            return entity.$proxy;
        }
    }).a((a_2) DEVICE).a((a_2) FUNCTION_TYPE).a((a_2) ID).a(DEVICE_ID).t();

    /* Transient, internal state holder. */
    private final transient i_2<FunctionEntity> $proxy = new i_2<FunctionEntity>(this, $TYPE);

    /**
     * Fields declared here, each beside its $..._state field; they are read and written through
     * the attribute accessors.
     */
    private Device device;
    private aa $device_state;

    private int id;
    private aa $id_state;

    private FunctionType functionType;
    private aa $functionType_state;

    /**
     * Reads through $proxy, not the device field directly.
     */
    @Override public Device getDevice() {
        return $proxy.a(DEVICE);
    }

    /**
     * Stores through $proxy and returns this so setFunctionType can follow in one chain.
     */
    public FunctionEntity setDevice(Device device) {
        $proxy.a(DEVICE, device);
        return this;
    }

    @Override public int getId() {
        return $proxy.a(ID);
    }

    @Override public FunctionType getFunctionType() {
        return $proxy.a(FUNCTION_TYPE);
    }

    public FunctionEntity setFunctionType(FunctionType functionType) {
        $proxy.a(FUNCTION_TYPE, functionType);
        return this;
    }

    @Override public boolean equals(Object obj) {
        // Instances are equal iff their backing proxy instances are.
        return obj instanceof FunctionEntity && ((FunctionEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Same $proxy as equals, so equal entities hash alike.
     */
    @Override public int hashCode() {
        return $proxy.hashCode();
    }

    @Override public String toString() {
        return $proxy.toString();
    }

    /* Parcelable */
    public final static Parcelable.Creator<FunctionEntity> CREATOR = new Parcelable.Creator<FunctionEntity>() {
        @Override public FunctionEntity createFromParcel(Parcel in) {
            return PARCELER.a(in);
        }

        @Override public FunctionEntity[] newArray(int size) {
            return new FunctionEntity[size];
        }
    };

    /**
     * Placed after $TYPE since static fields initialize in order and this reads $TYPE; CREATOR
     * reads it only when called.
     */
    private final static c_2<FunctionEntity> PARCELER = new c_2<FunctionEntity>($TYPE);

    @Override public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; PARCELER handles both writing and createFromParcel, keeping the two
     * paired.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        PARCELER.a(this, dest);
    }
}
