/*
 * Declares the device record as an interface of getters, most marked @Bindable and some with extra
 * annotations naming converters or literal values, plus the enums whose int codes back several of
 * those getters. Beside the getters sit a static SIM-expiry check, brand lookups that fall back to
 * ELMEDEX, and int decoders that map unknown codes to a fixed constant instead of throwing.
 */
package com.elmedex.model;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.os.Parcelable;

import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.model.deviceFunction.UiTypeConverter;

import d.a.ag;
import d.a.c_2;
import d.a.d_2;
import d.a.g_2;
import d.a.n;
import d.a.o;
import d.a.q;
import d.a.u;
import d.a.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@g_2(i = ag.FLUENT_BEAN)
public interface Device extends Observable, Parcelable, x {


    /**
     * Compares against System.currentTimeMillis(), so the expiry must be in the same epoch
     * milliseconds; an expiry equal to now already counts as expired, and 0 is not negative, so it
     * reads as a date long past and gives true.
     */
    static boolean isSimCardExpired(Device device) {
        // a negative date means that no expiry date is set
        if (device.getSimCardExpiryDate() < 0) {
            return false;
        }
        // Example: expiry 5000 and now 4000 give 1000, not expired; at now 5000 the difference is
        // 0 and the SIM counts as expired.
        long duration = device.getSimCardExpiryDate() - System.currentTimeMillis();
        return duration <= 0;
    }

    @Bindable
    @d_2(a = UiTypeConverter.class)
    UiType getUiType();

    @Bindable
    @c_2(f = "0")
    int getWeight();

    String getIcon();
    @n
    @q
    Set<DeviceGattServiceEntity> getGattService();

    @n
    @q
    Set<DeviceGattCharacteristicEntity> getGattCharacteristic();

    @Bindable
    String getName();

    @Bindable
    Integer getFirmware();

    @Bindable
    Integer getHardware();

    @Bindable
    Integer getBatch();

    /**
     * Interface fields are implicitly public, static and final, so these are shared constants.
     */
    int LOW_BATTERY = 15;
    int HIGH_BATTERY = 80;

    enum Brand {

        ELMEDEX("ELMEDEX");

        /**
         * Filled on the first call to names(); the same list object is returned every time after,
         * so a caller that changes it changes what nameOf accepts.
         */
        private static List<String> nameList;
        private String name;

        Brand(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        public static List<String> names() {
            if (nameList == null) {
                synchronized (Brand.class) {
                    // Checked again inside the lock so two threads racing on the first call do not
                    // both build the list.
                    if (nameList == null) {
                        nameList = new ArrayList<>();
                        for (Brand brand : values()) {
                            nameList.add(brand.name);
                        }
                    }
                }
            }
            return nameList;
        }

        /**
         * Unknown or null names fall back to ELMEDEX rather than failing, so every string maps to
         * some brand.
         */
        public static Brand nameOf(String name) {
            // Matching uses equals, so it is exact and case-sensitive: "elmedex" is unrecognised;
            // a null name fails contains and skips the loop.
            if (names().contains(name)) {
                for (Brand brand : values()) {
                    if (brand.name.equals(name)) {
                        return brand;
                    }
                }
            }
            return ELMEDEX;
        }

        /**
         * Because unknown names map to ELMEDEX, passing ELMEDEX here is true for any unrecognised
         * name.
         */
        public static boolean isBrand(String name, Brand... brands) {
            // An empty brands array returns false; otherwise the first match wins.
            for (Brand brand : brands) {
                if (nameOf(name) == brand) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Inverse of isBrand: false on the first match, true for an empty array, and false for any
         * unrecognised name when ELMEDEX is listed.
         */
        public static boolean isNotBrand(String name, Brand... brands) {
            for (Brand brand : brands) {
                if (nameOf(name) == brand) {
                    return false;
                }
            }
            return true;
        }

        public static boolean isLuggage(Device dbDevice) {
            // Strictly above 1004: hardware 1004 gives false and 1005 true; a null device or null
            // hardware gives false before any unboxing.
            return dbDevice != null && dbDevice.getHardware() != null && dbDevice.getHardware() > 1004;
        }
    }

    enum LocateMode {
        notAvailable,
        onLocationChange,
        maxFrequency
    }

    @Bindable
    @d_2(a = LocateModeConverter.class)
    LocateMode getLocateMode();

    @Bindable
    @c_2(f = "1")
    int getConnectionInterval();

    @Bindable
    @d_2(a = AlertModeConverter.class)
    AlertMode getAlertMode();

    @Bindable
    @c_2(f = "20")
    int getAntilossSensitivity();

    @Bindable
    String getResourceUrl();

    @Bindable
    String getItemInfo();

    @Bindable
    String getListName();

    @Bindable
    @c_2(f = "false")
    boolean isOutOfRange();

    @Bindable
    int getParameterMinLocatePeriod();

    @Bindable
    int getParameterMaxLocatePeriod();

    @Bindable
    int getParameterFaultyLocatePeriod();

    @Bindable
    @c_2(f = "false")
    boolean isArrivalEnabled();

    @Bindable
    @c_2(f = "true")
    boolean isAntilostEnabled();

    @Bindable
    @c_2(f = "false")
    boolean isSosEnabled();

    @Bindable
    int getParameterVersion();

    @Bindable
    @d_2(a = DeviceConnectionStateConverter.class)
    ConnectionState getConnectionState();

    /**
     * Stored through DeviceDistanceConverter, which writes value() and reads back with
     * Distance.valueOf(int).
     */
    @Bindable
    @d_2(a = DeviceDistanceConverter.class)
    Distance getDistance();

    @Bindable
    @d_2(a = DeviceAlarmConverter.class)
    Alarm getAlarm();

    @Bindable
    @c_2(f = "100")
    int getBatteryLevel();

    @Bindable
    @c_2(f = "-1")
    int getStep();

    @Bindable
    Integer getSeries();

    @Bindable
    Integer getModel();

    @Bindable
    String getBrand();

    @Bindable
    String getBrandUrl();

    @Bindable
    String getSeriesString();

    @Bindable
    String getModelName();

    @Bindable
    String getImsi();
    @Bindable
    String getImei();

    @Bindable
    String getImsiActivated();

    @Bindable
    String getThemeColor();

    @Bindable
    @c_2(f = "0")
    int getRssi();

    @c_2(c = true)
    @o
    String getAddress();

    /**
     * The -1 here is negative, the case isSimCardExpired treats as no expiry set.
     */
    @Bindable
    @c_2(f = "-1")
    long getSimCardExpiryDate();

    @c_2(f = "CURRENT_TIMESTAMP")
    long getCreateTime();

    @Bindable
    @c_2(f = "false")
    boolean isReconnecting();

    @Bindable
    @c_2(f = "false")
    boolean isRegistered();

    @u
    List<Function> getFuntions();

    enum ConnectionState {
        DISCONNECTED,
        DISCONNECTING,
        CONNECTED,
        CONNECTING
    }

    enum AlertMode {
        DISABLED(0),
        STATIC(1),
        TRANSIT(2);

        private int value;

        AlertMode(int v) {
            value = v;
        }

        public int value() {
            return value;
        }

        /**
         * Int overload beside the enum's built-in valueOf(String); any code other than 1 or 2,
         * such as 7 or -1, gives DISABLED.
         */
        static public AlertMode valueOf(int i) {
            switch (i) {
                case 1:
                    return STATIC;
                case 2:
                    return TRANSIT;
                case 0:
                default:
                    return DISABLED;
            }
        }
    }


    enum Alarm {
        SILENCE(0),
        REMINDER(1),
        WARNING(2),
        EMERGENCY(3),
        NONE(255);

        private int value;


        Alarm(int v) {
            value = v;
        }

        public int value() {
            return value;
        }

        /**
         * Codes 1 to 3 and 255 map directly; anything else, such as 4 or 254, gives SILENCE, not
         * NONE.
         */
        static public Alarm valueOf(int i) {
            switch (i) {
                case 1:
                    return REMINDER;
                case 2:
                    return WARNING;
                case 3:
                    return EMERGENCY;
                case 255:
                    return NONE;
                case 0:
                default:
                    return SILENCE;
            }
        }

    }

    enum Distance {
        SHORT(-1),
        MIDDLE(0),
        LONG(1),
        PASSIVE(2),
        NONE(3);

        private int value;


        Distance(int v) {
            value = v;
        }

        public int value() {
            return value;
        }

        /**
         * Codes -1 to 3 map to their constants; any other code, such as 5, gives LONG rather than
         * NONE, so an unknown code never reads as NONE.
         */
        static public Distance valueOf(int i) {
            switch (i) {
                case -1:
                    return SHORT;
                case 1:
                    return LONG;
                case 2:
                    return PASSIVE;
                case 0:
                    return MIDDLE;
                case 3:
                    return NONE;
                default:
                    return LONG;
            }
        }
    }

}
