/*
 * A device record that a persistence layer, Android data binding and Parcel transport all work on
 * together. Each static attribute constant pairs one private field with anonymous get/set objects,
 * plus a second pair for that field's $…_state companion. $TYPE gathers all 46 constants with a
 * factory and a proxy lookup. Each instance builds its own $proxy from itself and $TYPE, and every
 * public getter and setter, plus equals, hashCode and toString, goes through it. Static fields
 * initialize in textual order, so the constants must precede $TYPE and $TYPE must precede
 * PARCELER.
 */
package com.elmedex.model;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.model.deviceFunction.UiTypeConverter;

import d.a.a.c_2;
import d.a.b_2;
import d.a.e.e_2;
import d.a.e.l;
import d.a.e.s;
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
import java.util.Set;

/**
 * Extends BaseObservable so the setters can call notifyPropertyChanged, and implements Parcelable
 * through CREATOR, writeToParcel and describeContents. The class has only the implicit no-argument
 * constructor, which is the one the $TYPE factory calls.
 */
public class DeviceEntity extends android.databinding.BaseObservable implements Parcelable, Device, x {

    /**
     * The list of Function rows. It is built from l with List.class as the container and
     * Function.class as the element type, and the chain closes with K(). The getter name handed to
     * d ("getFuntions") matches the public method below spelled as it stands, so keep the two in
     * step if either is renamed.
     */
    public static final d.a.e.a_2<DeviceEntity, List<Function>> FUNTIONS = new l<>("funtions", List.class, Function.class).b(new y<DeviceEntity, List<Function>>() {
        // Reads the field directly, so it does not pass through $proxy; getFuntions reaches this
        // value by handing FUNTIONS to $proxy.
        public List<Function> get(DeviceEntity deviceEntity) {
            return deviceEntity.funtions;
        }

        // Stores the list reference exactly as given, with no copy and no null check.
        public void set(DeviceEntity deviceEntity, List<Function> list) {
            deviceEntity.funtions = list;
        }
    }).d("getFuntions").c(new y<DeviceEntity, aa>() {
        // The second accessor pair on every attribute targets the matching $…_state field rather
        // than the value field; this one reads $funtions_state.
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$funtions_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$funtions_state = attributeState;
        }
    }).b(false).d(true).f(false).g(true).h(false).a(new b_2[]{b_2.SAVE}).a(e_2.ONE_TO_MANY).a(new d_2<d.a.e.a_2>() {
        // The body reads FunctionEntity.DEVICE only when get() runs. By Java's
        // class-initialization rules, this keeps DeviceEntity's static initializer from forcing
        // FunctionEntity to initialize while FUNTIONS is still being built.
        public d.a.e.a_2 get() {
            return FunctionEntity.DEVICE;
        }
    }).K();
    /**
     * A plain String attribute, and the one attribute built with b_2 directly. Its chain differs
     * from the other scalars: it alone adds e(true) and passes true to h.
     */
    public static final d.a.e.p<DeviceEntity, String> ADDRESS = new d.a.e.b_2<>("address", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.address;
        }

        // Assigns without validation; null is stored as is.
        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.address = str;
        }
    }).d("getAddress").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$address_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$address_state = attributeState;
        }
    }).e(true).b(false).d(false).f(false).g(true).h(true).K();
    /**
     * A Set of DeviceGattCharacteristicEntity, built with s rather than l and given Set.class as
     * its container type. Otherwise it follows the FUNTIONS pattern of raw field accessors and
     * state accessors.
     */
    public static final d.a.e.a_2<DeviceEntity, Set<DeviceGattCharacteristicEntity>> GATT_CHARACTERISTIC = new s<>("gattCharacteristic", Set.class, DeviceGattCharacteristicEntity.class).b(new y<DeviceEntity, Set<DeviceGattCharacteristicEntity>>() {
        public Set<DeviceGattCharacteristicEntity> get(DeviceEntity deviceEntity) {
            return deviceEntity.gattCharacteristic;
        }

        // Replaces the whole set reference. Getters handed this set receive the same object, not a
        // copy.
        public void set(DeviceEntity deviceEntity, Set<DeviceGattCharacteristicEntity> set) {
            deviceEntity.gattCharacteristic = set;
        }
    }).d("getGattCharacteristic").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$gattCharacteristic_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$gattCharacteristic_state = attributeState;
        }
    }).b(false).d(true).f(false).g(true).h(false).a(new b_2[]{b_2.SAVE}).a(e_2.MANY_TO_MANY).a(DeviceEntity_DeviceGattCharacteristicEntity.class).a(new d_2<d.a.e.a_2>() {
        // Defers the read of DeviceGattCharacteristicEntity.DEVICE until get() is called, for the
        // same class-initialization reason as the FUNTIONS supplier.
        public d.a.e.a_2 get() {
            return DeviceGattCharacteristicEntity.DEVICE;
        }
    }).K();
    /**
     * Mirrors GATT_CHARACTERISTIC for the set of DeviceGattServiceEntity, with the same flag
     * values, SAVE array and MANY_TO_MANY kind.
     */
    public static final d.a.e.a_2<DeviceEntity, Set<DeviceGattServiceEntity>> GATT_SERVICE = new s<>("gattService", Set.class, DeviceGattServiceEntity.class).b(new y<DeviceEntity, Set<DeviceGattServiceEntity>>() {
        public Set<DeviceGattServiceEntity> get(DeviceEntity deviceEntity) {
            return deviceEntity.gattService;
        }

        public void set(DeviceEntity deviceEntity, Set<DeviceGattServiceEntity> set) {
            deviceEntity.gattService = set;
        }
    }).d("getGattService").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$gattService_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$gattService_state = attributeState;
        }
    }).b(false).d(true).f(false).g(true).h(false).a(new b_2[]{b_2.SAVE}).a(e_2.MANY_TO_MANY).a(DeviceEntity_DeviceGattServiceEntity.class).a(new d_2<d.a.e.a_2>() {
        public d.a.e.a_2 get() {
            return DeviceGattServiceEntity.DEVICE;
        }
    }).K();
    /**
     * Holds a Device.Distance value. Like the other typed attributes it is built from b_2 with the
     * value's class, then gets its raw accessors, then its getter name, then its state accessors.
     */
    public static final d.a.e.p<DeviceEntity, Device.Distance> DISTANCE = new d.a.e.b_2<>("distance", Device.Distance.class).b(new y<DeviceEntity, Device.Distance>() {
        public Device.Distance get(DeviceEntity deviceEntity) {
            return deviceEntity.distance;
        }

        public void set(DeviceEntity deviceEntity, Device.Distance distance) {
            deviceEntity.distance = distance;
        }
    }).d("getDistance").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$distance_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$distance_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(new DeviceDistanceConverter()).K();
    /**
     * Holds the Device.ConnectionState value read by getConnectionState. The raw accessors touch
     * the connectionState field, and the state pair touches $connectionState_state.
     */
    public static final d.a.e.p<DeviceEntity, Device.ConnectionState> CONNECTION_STATE = new d.a.e.b_2<>("connectionState", Device.ConnectionState.class).b(new y<DeviceEntity, Device.ConnectionState>() {
        public Device.ConnectionState get(DeviceEntity deviceEntity) {
            return deviceEntity.connectionState;
        }

        public void set(DeviceEntity deviceEntity, Device.ConnectionState connectionState) {
            deviceEntity.connectionState = connectionState;
        }
    }).d("getConnectionState").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$connectionState_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$connectionState_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(new DeviceConnectionStateConverter()).K();
    /**
     * Holds the Device.Alarm value, converted through DeviceAlarmConverter. Its setter below
     * notifies data-binding listeners after the write.
     */
    public static final d.a.e.p<DeviceEntity, Device.Alarm> ALARM = new d.a.e.b_2<>("alarm", Device.Alarm.class).b(new y<DeviceEntity, Device.Alarm>() {
        public Device.Alarm get(DeviceEntity deviceEntity) {
            return deviceEntity.alarm;
        }

        public void set(DeviceEntity deviceEntity, Device.Alarm alarm) {
            deviceEntity.alarm = alarm;
        }
    }).d("getAlarm").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$alarm_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$alarm_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(new DeviceAlarmConverter()).K();
    /**
     * Holds Device.AlertMode through AlertModeConverter. Apart from the type, converter and field
     * names, the chain is the same as DISTANCE.
     */
    public static final d.a.e.p<DeviceEntity, Device.AlertMode> ALERT_MODE = new d.a.e.b_2<>("alertMode", Device.AlertMode.class).b(new y<DeviceEntity, Device.AlertMode>() {
        public Device.AlertMode get(DeviceEntity deviceEntity) {
            return deviceEntity.alertMode;
        }

        public void set(DeviceEntity deviceEntity, Device.AlertMode alertMode) {
            deviceEntity.alertMode = alertMode;
        }
    }).d("getAlertMode").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$alertMode_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$alertMode_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(new AlertModeConverter()).K();
    /**
     * UiType and its converter come from the deviceFunction package rather than from Device. The
     * flags match the other converted attributes.
     */
    public static final d.a.e.p<DeviceEntity, UiType> UI_TYPE = new d.a.e.b_2<>("uiType", UiType.class).b(new y<DeviceEntity, UiType>() {
        public UiType get(DeviceEntity deviceEntity) {
            return deviceEntity.uiType;
        }

        public void set(DeviceEntity deviceEntity, UiType uiType) {
            deviceEntity.uiType = uiType;
        }
    }).d("getUiType").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$uiType_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$uiType_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(new UiTypeConverter()).K();
    /**
     * Holds Device.LocateMode through LocateModeConverter. It is the last converted attribute; the
     * remaining ones are primitives, Strings or nullable Integers.
     */
    public static final d.a.e.p<DeviceEntity, Device.LocateMode> LOCATE_MODE = new d.a.e.b_2<>("locateMode", Device.LocateMode.class).b(new y<DeviceEntity, Device.LocateMode>() {
        public Device.LocateMode get(DeviceEntity deviceEntity) {
            return deviceEntity.locateMode;
        }

        public void set(DeviceEntity deviceEntity, Device.LocateMode locateMode) {
            deviceEntity.locateMode = locateMode;
        }
    }).d("getLocateMode").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$locateMode_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$locateMode_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).a(new LocateModeConverter()).K();
    /**
     * An int attribute, declared with Integer.TYPE and given a p accessor that offers both a boxed
     * pair (get/set) and an unboxed pair (getInt/setInt). Callers holding a primitive can write
     * the field without allocating an Integer.
     */
    public static final d.a.e.p<DeviceEntity, Integer> RSSI = new d.a.e.b_2<>("rssi", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            // Autoboxing turns the int field into an Integer here. The other int attributes call
            // Integer.valueOf explicitly, which yields the same value.
            return deviceEntity.rssi;
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            // A null Integer is ignored rather than unboxed, so the field keeps its previous
            // value. For example, rssi stays at -60 if it held -60 and set receives null.
            if (num != null) {
                deviceEntity.rssi = num.intValue();
            }
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.rssi;
        }

        // Writes the primitive directly, with no null check needed.
        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.rssi = i;
        }
    }).d("getRssi").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$rssi_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$rssi_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("0").K();
    /**
     * A boolean attribute using the a_2 accessor from d.a.f, which pairs boxed get/set with
     * getBoolean/setBoolean in the same way p does for int.
     */
    public static final d.a.e.p<DeviceEntity, Boolean> REGISTERED = new d.a.e.b_2<>("registered", Boolean.TYPE).b(new d.a.f.a_2<DeviceEntity>() {
        public Boolean get(DeviceEntity deviceEntity) {
            return Boolean.valueOf(deviceEntity.registered);
        }

        public void set(DeviceEntity deviceEntity, Boolean bool) {
            // The same null guard as the int setters: a null Boolean leaves registered unchanged.
            if (bool != null) {
                deviceEntity.registered = bool.booleanValue();
            }
        }

        public boolean getBoolean(DeviceEntity deviceEntity) {
            return deviceEntity.registered;
        }

        public void setBoolean(DeviceEntity deviceEntity, boolean z) {
            deviceEntity.registered = z;
        }
    }).d("isRegistered").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$registered_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$registered_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("false").K();
    /**
     * A long attribute using the q accessor, which adds getLong/setLong beside the boxed pair.
     */
    public static final d.a.e.p<DeviceEntity, Long> CREATE_TIME = new d.a.e.b_2<>("createTime", Long.TYPE).b(new q<DeviceEntity>() {
        public Long get(DeviceEntity deviceEntity) {
            return Long.valueOf(deviceEntity.createTime);
        }

        public void set(DeviceEntity deviceEntity, Long l) {
            // A null Long leaves createTime as it was.
            if (l != null) {
                deviceEntity.createTime = l.longValue();
            }
        }

        public long getLong(DeviceEntity deviceEntity) {
            return deviceEntity.createTime;
        }

        public void setLong(DeviceEntity deviceEntity, long j) {
            deviceEntity.createTime = j;
        }
    }).d("getCreateTime").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$createTime_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$createTime_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("CURRENT_TIMESTAMP").K();
    /**
     * Backs getBatteryLevel and setBatteryLevel; the primitive accessors follow the RSSI pattern
     * exactly.
     */
    public static final d.a.e.p<DeviceEntity, Integer> BATTERY_LEVEL = new d.a.e.b_2<>("batteryLevel", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.batteryLevel);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            if (num != null) {
                deviceEntity.batteryLevel = num.intValue();
            }
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.batteryLevel;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.batteryLevel = i;
        }
    }).d("getBatteryLevel").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$batteryLevel_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$batteryLevel_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("100").K();
    /**
     * An int attribute with "1" as its b string. Its null-guarded set and its getInt/setInt pair
     * work like the others.
     */
    public static final d.a.e.p<DeviceEntity, Integer> CONNECTION_INTERVAL = new d.a.e.b_2<>("connectionInterval", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.connectionInterval);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            if (num != null) {
                deviceEntity.connectionInterval = num.intValue();
            }
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.connectionInterval;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.connectionInterval = i;
        }
    }).d("getConnectionInterval").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$connectionInterval_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$connectionInterval_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("1").K();
    /**
     * A boolean with "false" as its b string, written through setReconnecting, which also notifies
     * bound views.
     */
    public static final d.a.e.p<DeviceEntity, Boolean> RECONNECTING = new d.a.e.b_2<>("reconnecting", Boolean.TYPE).b(new d.a.f.a_2<DeviceEntity>() {
        public Boolean get(DeviceEntity deviceEntity) {
            return Boolean.valueOf(deviceEntity.reconnecting);
        }

        public void set(DeviceEntity deviceEntity, Boolean bool) {
            if (bool != null) {
                deviceEntity.reconnecting = bool.booleanValue();
            }
        }

        public boolean getBoolean(DeviceEntity deviceEntity) {
            return deviceEntity.reconnecting;
        }

        public void setBoolean(DeviceEntity deviceEntity, boolean z) {
            deviceEntity.reconnecting = z;
        }
    }).d("isReconnecting").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$reconnecting_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$reconnecting_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("false").K();
    /**
     * Another null-guarded boolean. Its state is kept in $outOfRange_state by the second accessor
     * pair.
     */
    public static final d.a.e.p<DeviceEntity, Boolean> OUT_OF_RANGE = new d.a.e.b_2<>("outOfRange", Boolean.TYPE).b(new d.a.f.a_2<DeviceEntity>() {
        public Boolean get(DeviceEntity deviceEntity) {
            return Boolean.valueOf(deviceEntity.outOfRange);
        }

        public void set(DeviceEntity deviceEntity, Boolean bool) {
            if (bool != null) {
                deviceEntity.outOfRange = bool.booleanValue();
            }
        }

        public boolean getBoolean(DeviceEntity deviceEntity) {
            return deviceEntity.outOfRange;
        }

        public void setBoolean(DeviceEntity deviceEntity, boolean z) {
            deviceEntity.outOfRange = z;
        }
    }).d("isOutOfRange").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$outOfRange_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$outOfRange_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("false").K();
    /**
     * The only boolean here whose b string is "true"; REGISTERED, RECONNECTING, OUT_OF_RANGE,
     * SOS_ENABLED and ARRIVAL_ENABLED all pass "false".
     */
    public static final d.a.e.p<DeviceEntity, Boolean> ANTILOST_ENABLED = new d.a.e.b_2<>("antilostEnabled", Boolean.TYPE).b(new d.a.f.a_2<DeviceEntity>() {
        public Boolean get(DeviceEntity deviceEntity) {
            return Boolean.valueOf(deviceEntity.antilostEnabled);
        }

        public void set(DeviceEntity deviceEntity, Boolean bool) {
            if (bool != null) {
                deviceEntity.antilostEnabled = bool.booleanValue();
            }
        }

        public boolean getBoolean(DeviceEntity deviceEntity) {
            return deviceEntity.antilostEnabled;
        }

        public void setBoolean(DeviceEntity deviceEntity, boolean z) {
            deviceEntity.antilostEnabled = z;
        }
    }).d("isAntilostEnabled").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$antilostEnabled_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$antilostEnabled_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("true").K();
    /**
     * An int attribute with "20" as its b string. The anonymous set ignores null, while setInt
     * writes any int unchecked.
     */
    public static final d.a.e.p<DeviceEntity, Integer> ANTILOSS_SENSITIVITY = new d.a.e.b_2<>("antilossSensitivity", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.antilossSensitivity);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            if (num != null) {
                deviceEntity.antilossSensitivity = num.intValue();
            }
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.antilossSensitivity;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.antilossSensitivity = i;
        }
    }).d("getAntilossSensitivity").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$antilossSensitivity_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$antilossSensitivity_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("20").K();
    /**
     * An int attribute with "0", the same b string as RSSI.
     */
    public static final d.a.e.p<DeviceEntity, Integer> WEIGHT = new d.a.e.b_2<>("weight", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.weight);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            if (num != null) {
                deviceEntity.weight = num.intValue();
            }
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.weight;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.weight = i;
        }
    }).d("getWeight").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$weight_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$weight_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("0").K();
    /**
     * One of two attributes whose b string is "-1"; the other is the long SIM_CARD_EXPIRY_DATE.
     */
    public static final d.a.e.p<DeviceEntity, Integer> STEP = new d.a.e.b_2<>("step", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.step);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            if (num != null) {
                deviceEntity.step = num.intValue();
            }
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.step;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.step = i;
        }
    }).d("getStep").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$step_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$step_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("-1").K();
    /**
     * A null-guarded boolean with "false", written by setSosEnabled.
     */
    public static final d.a.e.p<DeviceEntity, Boolean> SOS_ENABLED = new d.a.e.b_2<>("sosEnabled", Boolean.TYPE).b(new d.a.f.a_2<DeviceEntity>() {
        public Boolean get(DeviceEntity deviceEntity) {
            return Boolean.valueOf(deviceEntity.sosEnabled);
        }

        public void set(DeviceEntity deviceEntity, Boolean bool) {
            if (bool != null) {
                deviceEntity.sosEnabled = bool.booleanValue();
            }
        }

        public boolean getBoolean(DeviceEntity deviceEntity) {
            return deviceEntity.sosEnabled;
        }

        public void setBoolean(DeviceEntity deviceEntity, boolean z) {
            deviceEntity.sosEnabled = z;
        }
    }).d("isSosEnabled").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$sosEnabled_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$sosEnabled_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("false").K();
    /**
     * A null-guarded boolean with "false", written by setArrivalEnabled.
     */
    public static final d.a.e.p<DeviceEntity, Boolean> ARRIVAL_ENABLED = new d.a.e.b_2<>("arrivalEnabled", Boolean.TYPE).b(new d.a.f.a_2<DeviceEntity>() {
        public Boolean get(DeviceEntity deviceEntity) {
            return Boolean.valueOf(deviceEntity.arrivalEnabled);
        }

        public void set(DeviceEntity deviceEntity, Boolean bool) {
            if (bool != null) {
                deviceEntity.arrivalEnabled = bool.booleanValue();
            }
        }

        public boolean getBoolean(DeviceEntity deviceEntity) {
            return deviceEntity.arrivalEnabled;
        }

        public void setBoolean(DeviceEntity deviceEntity, boolean z) {
            deviceEntity.arrivalEnabled = z;
        }
    }).d("isArrivalEnabled").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$arrivalEnabled_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$arrivalEnabled_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("false").K();
    /**
     * A long attribute like CREATE_TIME, but its b string is "-1" instead of a keyword.
     */
    public static final d.a.e.p<DeviceEntity, Long> SIM_CARD_EXPIRY_DATE = new d.a.e.b_2<>("simCardExpiryDate", Long.TYPE).b(new q<DeviceEntity>() {
        public Long get(DeviceEntity deviceEntity) {
            return Long.valueOf(deviceEntity.simCardExpiryDate);
        }

        public void set(DeviceEntity deviceEntity, Long l) {
            if (l != null) {
                deviceEntity.simCardExpiryDate = l.longValue();
            }
        }

        public long getLong(DeviceEntity deviceEntity) {
            return deviceEntity.simCardExpiryDate;
        }

        public void setLong(DeviceEntity deviceEntity, long j) {
            deviceEntity.simCardExpiryDate = j;
        }
    }).d("getSimCardExpiryDate").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$simCardExpiryDate_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$simCardExpiryDate_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).b("-1").K();
    /**
     * The first of several String attributes (MODEL_NAME, NAME, BRAND, LIST_NAME, ITEM_INFO and
     * more) that share one shape: plain y accessors, no converter, no b string and the common flag
     * chain.
     */
    public static final d.a.e.p<DeviceEntity, String> MODEL_NAME = new d.a.e.b_2<>("modelName", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.modelName;
        }

        // String setters here store null or any text unchanged; any length or format rules are
        // left to the caller.
        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.modelName = str;
        }
    }).d("getModelName").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$modelName_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$modelName_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * Backs getName and setName; setName notifies bound views after writing through $proxy.
     */
    public static final d.a.e.p<DeviceEntity, String> NAME = new d.a.e.b_2<>("name", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.name;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.name = str;
        }
    }).d("getName").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$name_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$name_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> BRAND = new d.a.e.b_2<>("brand", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.brand;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.brand = str;
        }
    }).d("getBrand").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$brand_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$brand_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * Backs listName, a field separate from name; the two are read and written independently.
     */
    public static final d.a.e.p<DeviceEntity, String> LIST_NAME = new d.a.e.b_2<>("listName", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.listName;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.listName = str;
        }
    }).d("getListName").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$listName_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$listName_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> ITEM_INFO = new d.a.e.b_2<>("itemInfo", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.itemInfo;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.itemInfo = str;
        }
    }).d("getItemInfo").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$itemInfo_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$itemInfo_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * Declared with Integer.class rather than Integer.TYPE, so it uses a plain y accessor with no
     * getInt path, and null is a legal stored value. MODEL, BATCH, HARDWARE and FIRMWARE follow
     * the same pattern.
     */
    public static final d.a.e.p<DeviceEntity, Integer> SERIES = new d.a.e.b_2<>("series", Integer.class).b(new y<DeviceEntity, Integer>() {
        public Integer get(DeviceEntity deviceEntity) {
            return deviceEntity.series;
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            // Stores the boxed value as is, null included, because the field is an Integer; there
            // is no null guard like the primitive setters have.
            deviceEntity.series = num;
        }
    }).d("getSeries").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$series_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$series_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * A String attribute kept apart from the Integer SERIES. Both are read and written
     * independently, and nothing here converts one to the other.
     */
    public static final d.a.e.p<DeviceEntity, String> SERIES_STRING = new d.a.e.b_2<>("seriesString", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.seriesString;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.seriesString = str;
        }
    }).d("getSeriesString").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$seriesString_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$seriesString_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * A nullable Integer attribute with the same shape as SERIES.
     */
    public static final d.a.e.p<DeviceEntity, Integer> MODEL = new d.a.e.b_2<>("model", Integer.class).b(new y<DeviceEntity, Integer>() {
        public Integer get(DeviceEntity deviceEntity) {
            return deviceEntity.model;
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.model = num;
        }
    }).d("getModel").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$model_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$model_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * A nullable Integer attribute; getBatch returns the Integer itself, so callers must allow for
     * null.
     */
    public static final d.a.e.p<DeviceEntity, Integer> BATCH = new d.a.e.b_2<>("batch", Integer.class).b(new y<DeviceEntity, Integer>() {
        public Integer get(DeviceEntity deviceEntity) {
            return deviceEntity.batch;
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.batch = num;
        }
    }).d("getBatch").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$batch_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$batch_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, Integer> HARDWARE = new d.a.e.b_2<>("hardware", Integer.class).b(new y<DeviceEntity, Integer>() {
        public Integer get(DeviceEntity deviceEntity) {
            return deviceEntity.hardware;
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.hardware = num;
        }
    }).d("getHardware").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$hardware_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$hardware_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * The last nullable Integer attribute. Its public getter returns Integer, not int.
     */
    public static final d.a.e.p<DeviceEntity, Integer> FIRMWARE = new d.a.e.b_2<>("firmware", Integer.class).b(new y<DeviceEntity, Integer>() {
        public Integer get(DeviceEntity deviceEntity) {
            return deviceEntity.firmware;
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.firmware = num;
        }
    }).d("getFirmware").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$firmware_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$firmware_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> ICON = new d.a.e.b_2<>("icon", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.icon;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.icon = str;
        }
    }).d("getIcon").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$icon_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$icon_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> BRAND_URL = new d.a.e.b_2<>("brandUrl", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.brandUrl;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.brandUrl = str;
        }
    }).d("getBrandUrl").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$brandUrl_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$brandUrl_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> THEME_COLOR = new d.a.e.b_2<>("themeColor", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.themeColor;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.themeColor = str;
        }
    }).d("getThemeColor").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$themeColor_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$themeColor_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> RESOURCE_URL = new d.a.e.b_2<>("resourceUrl", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.resourceUrl;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.resourceUrl = str;
        }
    }).d("getResourceUrl").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$resourceUrl_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$resourceUrl_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * A String attribute with the common shape.
     */
    public static final d.a.e.p<DeviceEntity, String> IMSI = new d.a.e.b_2<>("imsi", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.imsi;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.imsi = str;
        }
    }).d("getImsi").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$imsi_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$imsi_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    public static final d.a.e.p<DeviceEntity, String> IMEI = new d.a.e.b_2<>("imei", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.imei;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.imei = str;
        }
    }).d("getImei").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$imei_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$imei_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * A String attribute, separate from IMSI. Both are stored independently and neither is derived
     * from the other.
     */
    public static final d.a.e.p<DeviceEntity, String> IMSI_ACTIVATED = new d.a.e.b_2<>("imsiActivated", String.class).b(new y<DeviceEntity, String>() {
        public String get(DeviceEntity deviceEntity) {
            return deviceEntity.imsiActivated;
        }

        public void set(DeviceEntity deviceEntity, String str) {
            deviceEntity.imsiActivated = str;
        }
    }).d("getImsiActivated").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$imsiActivated_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$imsiActivated_state = attributeState;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * The first of four PARAMETER_* int attributes. Unlike every other attribute here they pass
     * false to g and hand no string to b.
     */
    public static final d.a.e.p<DeviceEntity, Integer> PARAMETER_VERSION = new d.a.e.b_2<>("parameterVersion", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.parameterVersion);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            // Assigns the Integer straight to the int field, so the value is unboxed on
            // assignment.
            deviceEntity.parameterVersion = num;
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.parameterVersion;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.parameterVersion = i;
        }
    }).d("getParameterVersion").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$parameterVersion_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$parameterVersion_state = attributeState;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();
    /**
     * Same shape as PARAMETER_VERSION, backing getParameterMinLocatePeriod and its setter.
     */
    public static final d.a.e.p<DeviceEntity, Integer> PARAMETER_MIN_LOCATE_PERIOD = new d.a.e.b_2<>("parameterMinLocatePeriod", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.parameterMinLocatePeriod);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.parameterMinLocatePeriod = num;
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.parameterMinLocatePeriod;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.parameterMinLocatePeriod = i;
        }
    }).d("getParameterMinLocatePeriod").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$parameterMinLocatePeriod_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$parameterMinLocatePeriod_state = attributeState;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();
    /**
     * Same shape as PARAMETER_VERSION. Nothing here ties its value to PARAMETER_MIN_LOCATE_PERIOD,
     * so any ordering between the two must be enforced by callers.
     */
    public static final d.a.e.p<DeviceEntity, Integer> PARAMETER_MAX_LOCATE_PERIOD = new d.a.e.b_2<>("parameterMaxLocatePeriod", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.parameterMaxLocatePeriod);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.parameterMaxLocatePeriod = num;
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.parameterMaxLocatePeriod;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.parameterMaxLocatePeriod = i;
        }
    }).d("getParameterMaxLocatePeriod").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$parameterMaxLocatePeriod_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$parameterMaxLocatePeriod_state = attributeState;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();
    /**
     * The last PARAMETER_* attribute. Its setter notifies bound views, just as the other three do.
     */
    public static final d.a.e.p<DeviceEntity, Integer> PARAMETER_FAULTY_LOCATE_PERIOD = new d.a.e.b_2<>("parameterFaultyLocatePeriod", Integer.TYPE).b(new p<DeviceEntity>() {
        public Integer get(DeviceEntity deviceEntity) {
            return Integer.valueOf(deviceEntity.parameterFaultyLocatePeriod);
        }

        public void set(DeviceEntity deviceEntity, Integer num) {
            deviceEntity.parameterFaultyLocatePeriod = num;
        }

        public int getInt(DeviceEntity deviceEntity) {
            return deviceEntity.parameterFaultyLocatePeriod;
        }

        public void setInt(DeviceEntity deviceEntity, int i) {
            deviceEntity.parameterFaultyLocatePeriod = i;
        }
    }).d("getParameterFaultyLocatePeriod").c(new y<DeviceEntity, aa>() {
        public aa get(DeviceEntity deviceEntity) {
            return deviceEntity.$parameterFaultyLocatePeriod_state;
        }

        public void set(DeviceEntity deviceEntity, aa attributeState) {
            deviceEntity.$parameterFaultyLocatePeriod_state = attributeState;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();
    /**
     * The type descriptor, built from u with DeviceEntity.class, the name "Device" and
     * Device.class, then a factory, a proxy lookup and all 46 attribute constants, and closed with
     * t(). It must be declared after every constant it lists, or the static initializer would pass
     * null. A new attribute needs its own constant above this line and an a(...) entry in the
     * chain.
     */
    public static final t<DeviceEntity> $TYPE = new u<>(DeviceEntity.class, "Device").a(Device.class).a(true).b(false).c(false).d(false).e(false).a(new d_2<DeviceEntity>() {
        // Returns a brand-new instance on each call, using the implicit no-argument constructor.
        public DeviceEntity get() {
            return new DeviceEntity();
        }
    }).a(new d.a.l.a.b_2<DeviceEntity, i_2<DeviceEntity>>() {
        // Gives the descriptor each entity's own $proxy, the same object the instance getters and
        // setters use.
        public i_2<DeviceEntity> apply(DeviceEntity deviceEntity) {
            return deviceEntity.$proxy;
        }
    }).a(SERIES_STRING).a(ALARM).a(SIM_CARD_EXPIRY_DATE).a(OUT_OF_RANGE).a(BRAND_URL).a(GATT_CHARACTERISTIC).a(PARAMETER_VERSION).a(RECONNECTING).a(IMSI_ACTIVATED).a(RESOURCE_URL).a(IMSI).a(ALERT_MODE).a(BATCH).a(CREATE_TIME).a(ICON).a(WEIGHT).a(BATTERY_LEVEL).a(ANTILOSS_SENSITIVITY).a(FUNTIONS).a(UI_TYPE).a(PARAMETER_MAX_LOCATE_PERIOD).a(PARAMETER_FAULTY_LOCATE_PERIOD).a(DISTANCE).a(CONNECTION_STATE).a(MODEL_NAME).a(SERIES).a(CONNECTION_INTERVAL).a(STEP).a(IMEI).a(MODEL).a(ITEM_INFO).a(ANTILOST_ENABLED).a(ARRIVAL_ENABLED).a(LIST_NAME).a(NAME).a(BRAND).a(RSSI).a(GATT_SERVICE).a(PARAMETER_MIN_LOCATE_PERIOD).a(SOS_ENABLED).a(THEME_COLOR).a(HARDWARE).a(ADDRESS).a(REGISTERED).a(FIRMWARE).a(LOCATE_MODE).t();
    /**
     * The public static CREATOR field that Android's Parcelable contract requires for rebuilding
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<DeviceEntity> CREATOR = new Parcelable.Creator<DeviceEntity>() {
        public DeviceEntity createFromParcel(Parcel parcel) {
            // Reads PARCELER only when a Parcel is unpacked. By then the class's static
            // initialization, which follows CREATOR's declaration and creates PARCELER, has
            // finished.
            return (DeviceEntity) DeviceEntity.PARCELER.a(parcel);
        }

        public DeviceEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as
            // Parcelable.Creator expects.
            return new DeviceEntity[size];
        }
    };
    /**
     * Built from $TYPE, so it must stay below $TYPE in the file. It serves both createFromParcel
     * and writeToParcel, which keeps the two directions on the same descriptor.
     */
    private static final c_2<DeviceEntity> PARCELER = new c_2<>($TYPE);
    /**
     * The value fields below are private, and the anonymous accessor classes in the constants
     * above read and write them directly. Code in the same top-level class may access them, which
     * is how the descriptors reach the data.
     */
    private String address;
    private Alarm alarm;
    private AlertMode alertMode;
    /**
     * Primitive fields (int, boolean, long) cannot be null, which is why their anonymous set
     * methods check for a null box first.
     */
    private int antilossSensitivity;
    private boolean antilostEnabled;
    private boolean arrivalEnabled;
    /**
     * Boxed Integer fields such as batch, firmware, hardware, model and series may hold null;
     * their getters return the box unchanged.
     */
    private Integer batch;
    private int batteryLevel;
    private String brand;
    private String brandUrl;
    private int connectionInterval;
    private ConnectionState connectionState;
    private long createTime;
    private Distance distance;
    private Integer firmware;
    /**
     * The field name funtions matches the "funtions" string given to FUNTIONS and the getFuntions
     * method; renaming one without the others breaks the match.
     */
    private List<Function> funtions;
    private Set<DeviceGattCharacteristicEntity> gattCharacteristic;
    private Set<DeviceGattServiceEntity> gattService;
    private Integer hardware;
    private String icon;
    private String imei;
    private String imsi;
    private String imsiActivated;
    private String itemInfo;
    private String listName;
    private LocateMode locateMode;
    private Integer model;
    private String modelName;
    private String name;
    private boolean outOfRange;
    private int parameterFaultyLocatePeriod;
    private int parameterMaxLocatePeriod;
    private int parameterMinLocatePeriod;
    private int parameterVersion;
    private boolean reconnecting;
    private boolean registered;
    private String resourceUrl;
    private int rssi;
    /**
     * Each attribute has one companion field of type aa, reached only through the second accessor
     * pair in its constant. Nothing else in this class reads or writes these fields.
     */
    private aa $address_state;
    private aa $alarm_state;
    private aa $alertMode_state;
    private aa $antilossSensitivity_state;
    private aa $antilostEnabled_state;
    private aa $arrivalEnabled_state;
    private aa $batch_state;
    private aa $batteryLevel_state;
    private aa $brandUrl_state;
    private aa $brand_state;
    private aa $connectionInterval_state;
    private aa $connectionState_state;
    private aa $createTime_state;
    private aa $distance_state;
    private aa $firmware_state;
    private aa $funtions_state;
    private aa $gattCharacteristic_state;
    private aa $gattService_state;
    private aa $hardware_state;
    private aa $icon_state;
    private aa $imei_state;
    private aa $imsiActivated_state;
    private aa $imsi_state;
    private aa $itemInfo_state;
    private aa $listName_state;
    private aa $locateMode_state;
    private aa $modelName_state;
    private aa $model_state;
    private aa $name_state;
    private aa $outOfRange_state;
    private aa $parameterFaultyLocatePeriod_state;
    private aa $parameterMaxLocatePeriod_state;
    private aa $parameterMinLocatePeriod_state;
    private aa $parameterVersion_state;
    private aa $reconnecting_state;
    private aa $registered_state;
    private aa $resourceUrl_state;
    private aa $rssi_state;
    private aa $seriesString_state;
    private aa $series_state;
    private aa $simCardExpiryDate_state;
    private aa $sosEnabled_state;
    private aa $step_state;
    private aa $themeColor_state;
    private aa $uiType_state;
    private aa $weight_state;
    private Integer series;
    private String seriesString;
    private long simCardExpiryDate;
    private boolean sosEnabled;
    private int step;
    private String themeColor;
    private UiType uiType;
    private int weight;
    /**
     * Created once per instance from the instance itself and $TYPE. Statics are fully set before
     * any instance exists, so $TYPE is not null here. Being transient, it is skipped by Java's
     * built-in serialization.
     */
    private final transient i_2<DeviceEntity> $proxy = new i_2<>(this, $TYPE);

    public List<Function> getFuntions() {
        return this.$proxy.a(FUNTIONS);
    }

    public String getAddress() {
        return this.$proxy.a(ADDRESS);
    }

    /**
     * Writes through $proxy and returns this so calls can chain. It is one of three setters (with
     * setCreateTime and setIcon) that skip notifyPropertyChanged.
     */
    public DeviceEntity setAddress(String str) {
        this.$proxy.a(ADDRESS, str);
        return this;
    }

    /**
     * Returns the set that $proxy gives back for GATT_CHARACTERISTIC; there is no public setter
     * for it.
     */
    public Set<DeviceGattCharacteristicEntity> getGattCharacteristic() {
        return this.$proxy.a(GATT_CHARACTERISTIC);
    }

    /**
     * Like getGattCharacteristic, a read-only route through $proxy for the GATT service set.
     */
    public Set<DeviceGattServiceEntity> getGattService() {
        return this.$proxy.a(GATT_SERVICE);
    }

    @Bindable
    public Distance getDistance() {
        return this.$proxy.a(DISTANCE);
    }

    /**
     * The value is written through $proxy before notifyPropertyChanged runs, so listeners that
     * react by calling getDistance already see the new value. The int passed is the property id
     * that BaseObservable hands to registered callbacks.
     */
    public DeviceEntity setDistance(Distance distance) {
        this.$proxy.a(DISTANCE, distance);
        notifyPropertyChanged(31);
        return this;
    }

    @Bindable
    public ConnectionState getConnectionState() {
        return this.$proxy.a(CONNECTION_STATE);
    }

    /**
     * Same write-then-notify order as setDistance, with its own property id.
     */
    public DeviceEntity setConnectionState(ConnectionState connectionState) {
        this.$proxy.a(CONNECTION_STATE, connectionState);
        notifyPropertyChanged(18);
        return this;
    }

    @Bindable
    public Alarm getAlarm() {
        return this.$proxy.a(ALARM);
    }

    /**
     * Writes through $proxy, then notifies with the id for this property and returns this.
     */
    public DeviceEntity setAlarm(Alarm alarm) {
        this.$proxy.a(ALARM, alarm);
        notifyPropertyChanged(42);
        return this;
    }

    @Bindable
    public AlertMode getAlertMode() {
        return this.$proxy.a(ALERT_MODE);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setAlertMode(AlertMode alertMode) {
        this.$proxy.a(ALERT_MODE, alertMode);
        notifyPropertyChanged(38);
        return this;
    }

    @Bindable
    public UiType getUiType() {
        return this.$proxy.a(UI_TYPE);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setUiType(UiType uiType) {
        this.$proxy.a(UI_TYPE, uiType);
        notifyPropertyChanged(53);
        return this;
    }

    @Bindable
    public LocateMode getLocateMode() {
        return this.$proxy.a(LOCATE_MODE);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setLocateMode(LocateMode locateMode) {
        this.$proxy.a(LOCATE_MODE, locateMode);
        notifyPropertyChanged(5);
        return this;
    }

    @Bindable
    public int getRssi() {
        // Unboxes the Integer that $proxy returns for RSSI; the result is whatever int the field
        // holds.
        return this.$proxy.a(RSSI).intValue();
    }

    /**
     * Boxes the int with Integer.valueOf before handing it to $proxy, then notifies bound views.
     */
    public DeviceEntity setRssi(int i) {
        this.$proxy.a(RSSI, Integer.valueOf(i));
        notifyPropertyChanged(46);
        return this;
    }

    /**
     * Unboxes the Boolean that $proxy returns for REGISTERED.
     */
    @Bindable
    public boolean isRegistered() {
        return this.$proxy.a(REGISTERED).booleanValue();
    }

    /**
     * Boxes with Boolean.valueOf, writes through $proxy, then notifies bound views.
     */
    public DeviceEntity setRegistered(boolean z) {
        this.$proxy.a(REGISTERED, Boolean.valueOf(z));
        notifyPropertyChanged(2);
        return this;
    }

    public long getCreateTime() {
        return this.$proxy.a(CREATE_TIME).longValue();
    }

    /**
     * Boxes the long and writes through $proxy. It sends no change notification and returns this
     * for chaining.
     */
    public DeviceEntity setCreateTime(long j) {
        this.$proxy.a(CREATE_TIME, Long.valueOf(j));
        return this;
    }

    @Bindable
    public int getBatteryLevel() {
        // Unboxes the Integer from $proxy. Because the value sits in a primitive field, the result
        // is a plain int.
        return this.$proxy.a(BATTERY_LEVEL).intValue();
    }

    /**
     * Stores any int given, with no clamping to a percentage range, then notifies bound views.
     */
    public DeviceEntity setBatteryLevel(int i) {
        this.$proxy.a(BATTERY_LEVEL, Integer.valueOf(i));
        notifyPropertyChanged(45);
        return this;
    }

    @Bindable
    public int getConnectionInterval() {
        return this.$proxy.a(CONNECTION_INTERVAL).intValue();
    }

    /**
     * Stores the int as given, with no range check, then notifies bound views.
     */
    public DeviceEntity setConnectionInterval(int i) {
        this.$proxy.a(CONNECTION_INTERVAL, Integer.valueOf(i));
        notifyPropertyChanged(43);
        return this;
    }

    @Bindable
    public boolean isReconnecting() {
        return this.$proxy.a(RECONNECTING).booleanValue();
    }

    /**
     * Writes through $proxy and notifies bound views, so a layout bound to isReconnecting re-reads
     * it.
     */
    public DeviceEntity setReconnecting(boolean z) {
        this.$proxy.a(RECONNECTING, Boolean.valueOf(z));
        notifyPropertyChanged(23);
        return this;
    }

    @Bindable
    public boolean isOutOfRange() {
        return this.$proxy.a(OUT_OF_RANGE).booleanValue();
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setOutOfRange(boolean z) {
        this.$proxy.a(OUT_OF_RANGE, Boolean.valueOf(z));
        notifyPropertyChanged(4);
        return this;
    }

    @Bindable
    public boolean isAntilostEnabled() {
        return this.$proxy.a(ANTILOST_ENABLED).booleanValue();
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setAntilostEnabled(boolean z) {
        this.$proxy.a(ANTILOST_ENABLED, Boolean.valueOf(z));
        notifyPropertyChanged(40);
        return this;
    }

    @Bindable
    public int getAntilossSensitivity() {
        return this.$proxy.a(ANTILOSS_SENSITIVITY).intValue();
    }

    /**
     * Stores any int with no bounds check, then notifies bound views.
     */
    public DeviceEntity setAntilossSensitivity(int i) {
        this.$proxy.a(ANTILOSS_SENSITIVITY, Integer.valueOf(i));
        notifyPropertyChanged(19);
        return this;
    }

    @Bindable
    public int getWeight() {
        return this.$proxy.a(WEIGHT).intValue();
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setWeight(int i) {
        this.$proxy.a(WEIGHT, Integer.valueOf(i));
        notifyPropertyChanged(21);
        return this;
    }

    @Bindable
    public int getStep() {
        return this.$proxy.a(STEP).intValue();
    }

    /**
     * Accepts any int, negatives included, then notifies bound views.
     */
    public DeviceEntity setStep(int i) {
        this.$proxy.a(STEP, Integer.valueOf(i));
        notifyPropertyChanged(55);
        return this;
    }

    @Bindable
    public boolean isSosEnabled() {
        return this.$proxy.a(SOS_ENABLED).booleanValue();
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setSosEnabled(boolean z) {
        this.$proxy.a(SOS_ENABLED, Boolean.valueOf(z));
        notifyPropertyChanged(25);
        return this;
    }

    @Bindable
    public boolean isArrivalEnabled() {
        return this.$proxy.a(ARRIVAL_ENABLED).booleanValue();
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setArrivalEnabled(boolean z) {
        this.$proxy.a(ARRIVAL_ENABLED, Boolean.valueOf(z));
        notifyPropertyChanged(39);
        return this;
    }

    @Bindable
    public long getSimCardExpiryDate() {
        // Unboxes the Long that $proxy returns for SIM_CARD_EXPIRY_DATE.
        return this.$proxy.a(SIM_CARD_EXPIRY_DATE).longValue();
    }

    /**
     * Boxes the long, writes through $proxy, then notifies bound views.
     */
    public DeviceEntity setSimCardExpiryDate(long j) {
        this.$proxy.a(SIM_CARD_EXPIRY_DATE, Long.valueOf(j));
        notifyPropertyChanged(30);
        return this;
    }

    @Bindable
    public String getModelName() {
        return this.$proxy.a(MODEL_NAME);
    }

    /**
     * Accepts null like the other String setters, then notifies bound views.
     */
    public DeviceEntity setModelName(String str) {
        this.$proxy.a(MODEL_NAME, str);
        notifyPropertyChanged(51);
        return this;
    }

    @Bindable
    public String getName() {
        return this.$proxy.a(NAME);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setName(String str) {
        this.$proxy.a(NAME, str);
        notifyPropertyChanged(27);
        return this;
    }

    @Bindable
    public String getBrand() {
        return this.$proxy.a(BRAND);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setBrand(String str) {
        this.$proxy.a(BRAND, str);
        notifyPropertyChanged(13);
        return this;
    }

    @Bindable
    public String getListName() {
        return this.$proxy.a(LIST_NAME);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setListName(String str) {
        this.$proxy.a(LIST_NAME, str);
        notifyPropertyChanged(56);
        return this;
    }

    @Bindable
    public String getItemInfo() {
        return this.$proxy.a(ITEM_INFO);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setItemInfo(String str) {
        this.$proxy.a(ITEM_INFO, str);
        notifyPropertyChanged(34);
        return this;
    }

    /**
     * Returns the boxed Integer, which may be null, so callers must not unbox it without a check.
     */
    @Bindable
    public Integer getSeries() {
        return this.$proxy.a(SERIES);
    }

    /**
     * Passes the Integer through unchanged, null included, then notifies bound views.
     */
    public DeviceEntity setSeries(Integer num) {
        this.$proxy.a(SERIES, num);
        notifyPropertyChanged(52);
        return this;
    }

    @Bindable
    public String getSeriesString() {
        return this.$proxy.a(SERIES_STRING);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setSeriesString(String str) {
        this.$proxy.a(SERIES_STRING, str);
        notifyPropertyChanged(17);
        return this;
    }

    @Bindable
    public Integer getModel() {
        return this.$proxy.a(MODEL);
    }

    /**
     * Stores the box as given, then notifies bound views.
     */
    public DeviceEntity setModel(Integer num) {
        this.$proxy.a(MODEL, num);
        notifyPropertyChanged(11);
        return this;
    }

    @Bindable
    public Integer getBatch() {
        return this.$proxy.a(BATCH);
    }

    /**
     * Stores the box as given, then notifies bound views.
     */
    public DeviceEntity setBatch(Integer num) {
        this.$proxy.a(BATCH, num);
        notifyPropertyChanged(20);
        return this;
    }

    @Bindable
    public Integer getHardware() {
        return this.$proxy.a(HARDWARE);
    }

    /**
     * Stores the box as given, then notifies bound views.
     */
    public DeviceEntity setHardware(Integer num) {
        this.$proxy.a(HARDWARE, num);
        notifyPropertyChanged(15);
        return this;
    }

    @Bindable
    public Integer getFirmware() {
        return this.$proxy.a(FIRMWARE);
    }

    /**
     * Stores the box as given, then notifies bound views.
     */
    public DeviceEntity setFirmware(Integer num) {
        this.$proxy.a(FIRMWARE, num);
        notifyPropertyChanged(44);
        return this;
    }

    public String getIcon() {
        return this.$proxy.a(ICON);
    }

    /**
     * Writes through $proxy and returns this. It sends no notification, matching the non-bindable
     * getIcon.
     */
    public DeviceEntity setIcon(String str) {
        this.$proxy.a(ICON, str);
        return this;
    }

    @Bindable
    public String getBrandUrl() {
        return this.$proxy.a(BRAND_URL);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setBrandUrl(String str) {
        this.$proxy.a(BRAND_URL, str);
        notifyPropertyChanged(8);
        return this;
    }

    @Bindable
    public String getThemeColor() {
        return this.$proxy.a(THEME_COLOR);
    }

    /**
     * Stores the text unparsed, then notifies bound views.
     */
    public DeviceEntity setThemeColor(String str) {
        this.$proxy.a(THEME_COLOR, str);
        notifyPropertyChanged(26);
        return this;
    }

    @Bindable
    public String getResourceUrl() {
        return this.$proxy.a(RESOURCE_URL);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setResourceUrl(String str) {
        this.$proxy.a(RESOURCE_URL, str);
        notifyPropertyChanged(9);
        return this;
    }

    @Bindable
    public String getImsi() {
        return this.$proxy.a(IMSI);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setImsi(String str) {
        this.$proxy.a(IMSI, str);
        notifyPropertyChanged(35);
        return this;
    }

    @Bindable
    public String getImei() {
        return this.$proxy.a(IMEI);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setImei(String str) {
        this.$proxy.a(IMEI, str);
        notifyPropertyChanged(54);
        return this;
    }

    @Bindable
    public String getImsiActivated() {
        return this.$proxy.a(IMSI_ACTIVATED);
    }

    /**
     * Writes through $proxy, then notifies bound views and returns this.
     */
    public DeviceEntity setImsiActivated(String str) {
        this.$proxy.a(IMSI_ACTIVATED, str);
        notifyPropertyChanged(22);
        return this;
    }

    @Bindable
    public int getParameterVersion() {
        return this.$proxy.a(PARAMETER_VERSION).intValue();
    }

    /**
     * Boxes the int for $proxy, then notifies bound views.
     */
    public DeviceEntity setParameterVersion(int i) {
        this.$proxy.a(PARAMETER_VERSION, Integer.valueOf(i));
        notifyPropertyChanged(10);
        return this;
    }

    @Bindable
    public int getParameterMinLocatePeriod() {
        return this.$proxy.a(PARAMETER_MIN_LOCATE_PERIOD).intValue();
    }

    /**
     * Stores the value with no comparison against the max period, then notifies bound views.
     */
    public DeviceEntity setParameterMinLocatePeriod(int i) {
        this.$proxy.a(PARAMETER_MIN_LOCATE_PERIOD, Integer.valueOf(i));
        notifyPropertyChanged(48);
        return this;
    }

    @Bindable
    public int getParameterMaxLocatePeriod() {
        return this.$proxy.a(PARAMETER_MAX_LOCATE_PERIOD).intValue();
    }

    /**
     * Stores the value with no comparison against the min period, then notifies bound views.
     */
    public DeviceEntity setParameterMaxLocatePeriod(int i) {
        this.$proxy.a(PARAMETER_MAX_LOCATE_PERIOD, Integer.valueOf(i));
        notifyPropertyChanged(36);
        return this;
    }

    @Bindable
    public int getParameterFaultyLocatePeriod() {
        return this.$proxy.a(PARAMETER_FAULTY_LOCATE_PERIOD).intValue();
    }

    /**
     * Boxes the int for $proxy, then notifies bound views.
     */
    public DeviceEntity setParameterFaultyLocatePeriod(int i) {
        this.$proxy.a(PARAMETER_FAULTY_LOCATE_PERIOD, Integer.valueOf(i));
        notifyPropertyChanged(50);
        return this;
    }

    public boolean equals(Object obj) {
        // instanceof returns false for null and for other classes. Two entities are equal exactly
        // when their proxies report equality, so this and hashCode must both keep delegating to
        // $proxy.
        return (obj instanceof DeviceEntity) && ((DeviceEntity) obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        // Delegates to $proxy, consistent with equals, so equal entities give equal hash codes as
        // long as their proxies keep that contract.
        return this.$proxy.hashCode();
    }

    public String toString() {
        // Whatever text $proxy produces is returned unchanged.
        return this.$proxy.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // All writing is handed to PARCELER; the flags argument is ignored.
        PARCELER.a(this, parcel);
    }

    public int describeContents() {
        // Returns 0, which under the Parcelable contract means the parcel carries no file
        // descriptors.
        return 0;
    }
}
