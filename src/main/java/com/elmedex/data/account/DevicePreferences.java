/*
 * Stores small per-device settings in one private SharedPreferences file, keyed by a device's MAC
 * address plus a DeviceFlag constant. Each public accessor picks one constant and passes it, with
 * the address, to a private typed helper. All helpers build keys through buildFlagKey, so setters,
 * getters, containsHasFe29 and clearFlags reach the same entries. Writes use apply(), and a
 * missing key reads as false for booleans and -1 for ints.
 */
package com.elmedex.data.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmedex.injection.LocalQualifier;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DevicePreferences {

    /**
     * Name of the preferences file. Opening it under another name would give a different, empty
     * file in which none of the stored flags can be found.
     */
    private static final String PREFERENCES_NAME = "DevicePreferences";
    private static final String KEY_PREFIX = "pref_device_";

    private final SharedPreferences preferences;

    /**
     * Constant names, not ordinals, become part of the stored keys through name(). Renaming a
     * constant therefore leaves values saved under the old name unread, and clearFlags would no
     * longer remove them.
     */
    private enum DeviceFlag {
        hasFE29, fe29Read, rgTraceHasGuided, locked, remindPayDay
    }

    private Context context;

    @Inject
    public DevicePreferences(@LocalQualifier Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every flag of one device by walking all DeviceFlag values, so a constant added to
     * the enum is cleared here without further changes.
     */
    public void clearFlags(String macAddress) {
        DeviceFlag[] deviceFlags = DeviceFlag.values();
        for (DeviceFlag flag : deviceFlags) {
            removeFlag(macAddress, flag.name());
        }
    }

    /**
     * Returns true once any value has been stored for the address, including false. isHasFe29
     * alone cannot tell an unset flag from a stored false.
     */
    public boolean containsHasFe29(String macAddress) {
        return containsFlag(macAddress, DeviceFlag.hasFE29.name());
    }

    public void setHasFe29(String macAddress, boolean hasFe29) {
        putBooleanFlag(macAddress, DeviceFlag.hasFE29.name(), hasFe29);
    }

    public boolean isHasFe29(String macAddress) {
        return getBooleanFlag(macAddress, DeviceFlag.hasFE29.name());
    }

    public void setFe29Read(String macAddress, boolean fe29Read) {
        putBooleanFlag(macAddress, DeviceFlag.fe29Read.name(), fe29Read);
    }

    public boolean isFe29Read(String macAddress) {
        return getBooleanFlag(macAddress, DeviceFlag.fe29Read.name());
    }

    public void setRgTraceHasGuided(String macAddress, boolean guided) {
        putBooleanFlag(macAddress, DeviceFlag.rgTraceHasGuided.name(), guided);
    }

    public boolean isRgTraceHasGuided(String macAddress) {
        return getBooleanFlag(macAddress, DeviceFlag.rgTraceHasGuided.name());
    }

    public void setLocked(String macAddress, boolean locked) {
        putBooleanFlag(macAddress, DeviceFlag.locked.name(), locked);
    }

    public boolean isLocked(String macAddress) {
        return getBooleanFlag(macAddress, DeviceFlag.locked.name());
    }

    public void setRemindPayDay(String macAddress, int payDay) {
        putIntFlag(macAddress, DeviceFlag.remindPayDay.name(), payDay);
    }

    /**
     * Returns -1 when nothing is stored, so a stored -1 reads the same as no day set.
     */
    public int getRemindPayDay(String macAddress) {
        return getIntFlag(macAddress, DeviceFlag.remindPayDay.name());
    }

    private void putBooleanFlag(String macAddress, String flag, boolean value) {
        preferences.edit().putBoolean(buildFlagKey(macAddress, flag), value).apply();
    }

    private boolean getBooleanFlag(String macAddress, String flag) {
        return preferences.getBoolean(buildFlagKey(macAddress, flag), false);
    }

    private void putIntFlag(String macAddress, String flag, int value) {
        preferences.edit().putInt(buildFlagKey(macAddress, flag), value).apply();
    }

    private int getIntFlag(String macAddress, String flag) {
        return preferences.getInt(buildFlagKey(macAddress, flag), -1);
    }

    private void putStringFlag(String macAddress, String flag, String value) {
        preferences.edit().putString(buildFlagKey(macAddress, flag), value).apply();
    }

    private String getStringFlag(String macAddress, String flag) {
        return preferences.getString(buildFlagKey(macAddress, flag), "");
    }

    /**
     * Checks for the key before editing, so clearing a flag the device never had opens no editor.
     */
    private void removeFlag(String macAddress, String flag) {
        if (preferences.contains(buildFlagKey(macAddress, flag))) {
            preferences.edit().remove(buildFlagKey(macAddress, flag)).apply();
        }
    }

    private boolean containsFlag(String macAddress, String flag) {
        return preferences.contains(buildFlagKey(macAddress, flag));
    }

    /**
     * For example, address AA:BB:CC:DD:EE:FF with flag locked gives
     * pref_device_AA:BB:CC:DD:EE:FF_locked. A null address becomes the text null inside the key.
     */
    private String buildFlagKey(String macAddress, String flag) {
        return KEY_PREFIX + macAddress + "_" + flag;
    }
}
