/*
 * Persists app settings and session values in the default SharedPreferences file of the injected
 * context. Most keys are string resources resolved through the stored context on every call, while
 * a few use fixed string constants. Each getter supplies its own default when its key is absent,
 * so the defaults are scattered across the getters rather than held in one place. Writes mostly
 * use apply(), which updates memory at once and writes to disk in the background, but the password
 * sync setter and setAirplaneMode use commit(), which writes to disk synchronously. setInAirport
 * touches two entries, and the failed-address list is a single comma-joined string that is read,
 * edited and rewritten as a whole.
 */
package com.elmedex.data.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.elmedex.R;
import com.elmedex.injection.LocalQualifier;
import com.elmedex.util.LocaleHelper;
import com.elmedex.view.utils.TextColorHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * With singleton scope, callers injected from the same component share this instance and see each
 * other's writes through the same SharedPreferences object.
 */
@Singleton
public class AppPreferences {
    private final SharedPreferences preferences;
    private final Gson gson;
    /**
     * Kept so resource-based keys can be resolved on each call; initNotificationBarDark resolves
     * its key from this context but detects text color from its own parameter.
     */
    private final Context context;

    private static final String ACCESS_TOKEN_KEY = "PREF_KEY_ACCESS_TOKEN";
    private static final String SIGNED_IN_RIBOT_KEY = "PREF_KEY_SIGNED_IN_RIBOT";
    private static final String VENUES_KEY = "PREF_KEY_VENUES";
    private static final String LATEST_CHECK_IN_KEY = "PREF_KEY_LATEST_CHECK_IN";
    private static final String LATEST_ENCOUNTER_DATE_KEY = "PREF_KEY_LATEST_ENCOUNTER_DATE";
    private static final String LATEST_ENCOUNTER_BEACON_KEY = "PREF_KEY_LATEST_ENCOUNTER_BEACON";
    private static final String LATEST_ENCOUNTER_CHECK_IN_ID_KEY = "PREF_KEY_LATEST_ENCOUNTER_CHECK_IN_ID";

    @Inject
    public AppPreferences(@LocalQualifier Context context) {
        this.context = context;
        // The default preferences file is the one the framework preference screens read and write,
        // so resource keys used here share entries with those screens.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Dates are formatted with milliseconds and a zone suffix after a literal T separator.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz").create();
    }

    /**
     * Removes every entry in the file, both resource-keyed and constant-keyed, so afterwards each
     * getter falls back to its default, e.g. getEnableSafetyZone() gives true and
     * getPhoneBatteryLevel() gives 100.
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }

    public void setAccessToken(String accessToken) {
        preferences.edit().putString(ACCESS_TOKEN_KEY, accessToken).apply();
    }

    public String getAccessToken() {
        // Returns null when no token is stored, unlike most string getters here, which fall back
        // to an empty string.
        return preferences.getString(ACCESS_TOKEN_KEY, null);
    }

    public boolean getEnableSafetyZone() {
        // Defaults to true, so the safety zone reads as enabled until it is explicitly turned off.
        return preferences.getBoolean(context.getString(R.string.pref_key_enable_safety_zone), true);
    }

    public void setEnableSafetyZone(boolean enableSafetyZone) {
        preferences.edit().putBoolean(context.getString(R.string.pref_key_enable_safety_zone), enableSafetyZone).apply();
    }

    public String getRemoteSession() {
        return preferences.getString(context.getString(R.string.pref_key_remote_session), "");
    }

    /**
     * The primitive result is autoboxed into a Boolean, so the returned value is never null.
     */
    public Boolean getVibrationOnly() {
        return preferences.getBoolean(context.getString(R.string.pref_key_vibration_only), false);
    }

    public void setVibrationOnly(boolean isVibrationOnly) {
        preferences.edit().putBoolean(context.getString(R.string.pref_key_vibration_only), isVibrationOnly).apply();
    }

    public void setFirstLaunch(boolean isFirst) {
        preferences.edit().putBoolean(context.getString(R.string.pref_is_first_launch), isFirst).apply();
    }

    public boolean getFirstLaunch() {
        // Defaults to false when the key is missing, so callers see true only after
        // setFirstLaunch(true) has been stored.
        return preferences.getBoolean(context.getString(R.string.pref_is_first_launch), false);
    }

    public void setVibrationOnlyWhenNormalBattery(boolean isVibrationOnly) {
        preferences.edit().putBoolean(context.getString(R.string.pref_key_is_vibration_only_when_normal_battery), isVibrationOnly).apply();
    }

    public boolean getVibrationOnlyWhenNormalBattery() {
        return preferences.getBoolean(context.getString(R.string.pref_key_is_vibration_only_when_normal_battery), true);
    }

    public void setPhoneBatteryLevel(int level) {
        preferences.edit().putInt(context.getString(R.string.pref_key_phone_battery_level), level).apply();
    }

    public int getPhoneBatteryLevel() {
        // Falls back to 100 when no level has been stored.
        return preferences.getInt(context.getString(R.string.pref_key_phone_battery_level), 100);
    }

    public void setBaiduPushToken(String token) {
        preferences.edit().putString(context.getString(R.string.pref_baidu_push_token), token).apply();
    }

    public String getBaiduPushToken() {
        return preferences.getString(context.getString(R.string.pref_baidu_push_token), "");
    }

    public void setFirebaseMessagingToken(String token) {
        preferences.edit().putString(context.getString(R.string.pref_firebase_messaging_token), token).apply();
    }

    public String getFirebaseMessagingToken() {
        return preferences.getString(context.getString(R.string.pref_firebase_messaging_token), "");
    }

    public String getGoodCustom() {
        return preferences.getString(context.getString(R.string.pref_good_custom), "");
    }

    public void setGoodCustom(String goodCustom) {
        preferences.edit().putString(context.getString(R.string.pref_good_custom), goodCustom).apply();
    }

    public void setAppPasswordSync(String appPassword) {
        // commit() blocks until the value is on disk, so the code is persisted before this
        // returns; setAppPassword writes the same key with apply() instead.
        preferences.edit().putString(context.getString(R.string.pref_app_password), appPassword).commit();
    }

    public void setAppPassword(String appPassword) {
        preferences.edit().putString(context.getString(R.string.pref_app_password), appPassword).apply();
    }

    public String getAppPassword() {
        // Falls back to a fixed default code when no password has been stored.
        return preferences.getString(context.getString(R.string.pref_app_password), "1111");
    }

    public void setInChina(boolean inChina) {
        preferences.edit().putBoolean(context.getString(R.string.pref_is_in_china), inChina).apply();
    }

    public boolean getInChina() {
        return preferences.getBoolean(context.getString(R.string.pref_is_in_china), false);
    }

    public boolean getCaseViewShown(long userId) {
        // The key is the resource string followed by the user id, so each user keeps a separate
        // flag; for user 42 the key is the resource string with "42" appended.
        return preferences.getBoolean(context.getString(R.string.pref_show_case_view) + userId, false);
    }

    public void setCaseViewShown(long userId) {
        // Only ever stores true; apart from clearAll nothing here resets the flag for a user.
        preferences.edit().putBoolean(context.getString(R.string.pref_show_case_view) + userId, true).apply();
    }

    public void setArcbootAddress(String address) {
        preferences.edit().putString(context.getString(R.string.pref_arcboot_address), address).apply();
    }

    public String getArcbootAddress() {
        return preferences.getString(context.getString(R.string.pref_arcboot_address), "");
    }

    public void setUnlockToCancelAlarm(boolean unlockToCancelAlarm) {
        preferences.edit().putBoolean(context.getString(R.string.pref_unlock_to_cancel_alarm), unlockToCancelAlarm).apply();
    }

    public boolean getUnlockToCancelAlarm() {
        return preferences.getBoolean(context.getString(R.string.pref_unlock_to_cancel_alarm), true);
    }

    public void setLuggageAuthentication(boolean luggageAuthentication) {
        preferences.edit().putBoolean(context.getString(R.string.pref_luggage_authentication), luggageAuthentication).apply();
    }

    public boolean getLuggageAuthentication() {
        return preferences.getBoolean(context.getString(R.string.pref_luggage_authentication), true);
    }

    public void setShowControlInNotification(boolean showControlInNotification) {
        preferences.edit().putBoolean(context.getString(R.string.pref_show_control_in_notification), showControlInNotification).apply();
    }

    public boolean getShowControlInNotification() {
        return preferences.getBoolean(context.getString(R.string.pref_show_control_in_notification), true);
    }

    public void setClearImgCacheTime(long time) {
        preferences.edit().putLong(context.getString(R.string.pref_clear_img_cache_time), time).apply();
    }

    public long getClearImgCacheTime() {
        // Returns 0 when no clear time has been recorded.
        return preferences.getLong(context.getString(R.string.pref_clear_img_cache_time), 0);
    }

    public void setInAirport(boolean inAirport) {
        // Leaving the airport also turns airplane mode off; because setAirplaneMode commits
        // synchronously, that flag is on disk before the airport flag's apply() is queued.
        if (!inAirport) {
            setAirplaneMode(false);
        }
        // Entering the airport leaves the airplane flag unchanged.
        preferences.edit().putBoolean(context.getString(R.string.pref_is_in_airport), inAirport).apply();
    }

    public boolean getInAirport() {
        return preferences.getBoolean(context.getString(R.string.pref_is_in_airport), false);
    }

    public void setShouldShowChargePhoneWithLuggage(boolean showChargePhoneWithLuggage) {
        preferences.edit().putBoolean(context.getString(R.string.pref_should_show_charge_phone_with_luggage), showChargePhoneWithLuggage).apply();
    }

    public boolean getShouldShowChargePhoneWithLuggage() {
        return preferences.getBoolean(context.getString(R.string.pref_should_show_charge_phone_with_luggage), true);
    }

    public boolean getNotificationBarDark() {
        return preferences.getBoolean(context.getString(R.string.pref_is_notification_bar_dark), false);
    }

    /**
     * Acts only when the key is absent, so the value is decided once and kept until clearAll
     * removes it. Below API 24 it is true when TextColorHelper reports light text for the given
     * context; an exception there is printed and leaves false. On API 24 and above false is always
     * stored.
     */
    public void initNotificationBarDark(Context context) {
        if (!preferences.contains(this.context.getString(R.string.pref_is_notification_bar_dark))) {
            boolean isDark = false;
            if (Build.VERSION.SDK_INT < 24) {
                try {
                    isDark = TextColorHelper.isLightTextColor(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            preferences.edit().putBoolean(this.context.getString(R.string.pref_is_notification_bar_dark), isDark).apply();
        }
    }

    public void setAirplaneMode(boolean isAirplaneMode) {
        // Written with commit(), so the change is on disk before this returns; setInAirport
        // depends on this when it forces the flag off.
        preferences.edit().putBoolean(context.getString(R.string.pref_airplane_mode), isAirplaneMode).commit();
    }

    public boolean getAirplaneMode() {
        return preferences.getBoolean(context.getString(R.string.pref_airplane_mode), false);
    }

    public void setSosUserId(String userId) {
        preferences.edit().putString(context.getString(R.string.pref_sos_user_id), userId).apply();
    }

    public String getSosUserId() {
        return preferences.getString(context.getString(R.string.pref_sos_user_id), "");
    }

    public void setPushEnable(boolean isEnable) {
        preferences.edit().putBoolean(context.getString(R.string.pref_push_enable), isEnable).apply();
    }

    public boolean getPushEnable() {
        return preferences.getBoolean(context.getString(R.string.pref_push_enable), false);
    }

    public void setBetaUser(boolean isBetaUser) {
        preferences.edit().putBoolean(context.getString(R.string.pref_beta_user), isBetaUser).apply();
    }

    public boolean getBetaUser() {
        return preferences.getBoolean(context.getString(R.string.pref_beta_user), false);
    }

    /**
     * Appends to a comma-separated list. For stored "a", adding "b" gives "a,b", and for an empty
     * list it gives "b". A null or empty address leaves the list as it was, but the value is still
     * rewritten. Duplicates are not checked, so the same address can appear more than once.
     */
    public void addFailedArcbootAddress(String address) {
        String addresses = getFailedArcbootAddresses();
        if (!TextUtils.isEmpty(addresses)) {
            if (!TextUtils.isEmpty(address)) {
                addresses += "," + address;
            }
        } else {
            if (!TextUtils.isEmpty(address)) {
                addresses = address;
            }
        }
        preferences.edit().putString(context.getString(R.string.pref_failed_arcboot_addresses), addresses).apply();
    }

    /**
     * Rebuilds the list without any entry equal to address, which removes all duplicates at once;
     * e.g. "a,b,a" minus "a" gives "b". When the stored list is empty, nothing is written.
     */
    public void removeFailedArcbootAddress(String address) {
        String addresses = getFailedArcbootAddresses();
        if (!TextUtils.isEmpty(addresses)) {
            String[] addressArray = addresses.split(",");
            String newAddresses = "";
            for (String item : addressArray) {
                if (!item.equals(address)) {
                    // The first kept item is added without a leading comma, and later items are
                    // prefixed by one, so the result never starts with a comma.
                    if (TextUtils.isEmpty(newAddresses)) {
                        newAddresses += item;
                    } else {
                        newAddresses += "," + item;
                    }
                }
            }
            preferences.edit().putString(context.getString(R.string.pref_failed_arcboot_addresses), newAddresses).apply();
        }
    }

    public void clearFailedArcbootAddresses() {
        // Stores an empty string rather than removing the key; getFailedArcbootAddresses returns
        // "" in both cases.
        preferences.edit().putString(context.getString(R.string.pref_failed_arcboot_addresses), "").apply();
    }

    public String getFailedArcbootAddresses() {
        return preferences.getString(context.getString(R.string.pref_failed_arcboot_addresses), "");
    }

    public void setFirstRemindAirport(boolean isFirstRemind) {
        preferences.edit().putBoolean(context.getString(R.string.pref_first_remind_airport), isFirstRemind).apply();
    }

    public boolean getFirstRemindAirport() {
        return preferences.getBoolean(context.getString(R.string.pref_first_remind_airport), false);
    }

    public void setRgLocale(LocaleHelper.Language language) {
        // Stores the enum constant's name; getRgLocale returns that name, or an empty string when
        // none is stored.
        preferences.edit().putString(context.getString(R.string.pref_rg_locale), language.name()).apply();
    }

    public String getRgLocale() {
        return preferences.getString(context.getString(R.string.pref_rg_locale), "");
    }

    public void setScreenHeight(int height) {
        preferences.edit().putInt(context.getString(R.string.pref_screen_height), height).apply();
    }

    public int getScreenHeight() {
        // Returns 0 when no height has been stored.
        return preferences.getInt(context.getString(R.string.pref_screen_height), 0);
    }

    // ---- Members that beacon/ calls and that had no counterpart here ----

    private static final String AIRPORT_MODE_ON_KEY = "PREF_KEY_AIRPORT_MODE_ON";
    /**
     * These keys are fixed strings rather than resources, so they are stored apart from the
     * resource-keyed entries above.
     */
    private static final String MORSE_CODE_KEY = "PREF_KEY_MORSE_CODE";
    private static final String RECONNECT_ENABLED_KEY = "PREF_KEY_RECONNECT_ENABLED";

    /**
     * Uses its own constant key, separate from the resource key behind setInAirport, so the two
     * flags do not change each other.
     */
    public void setAirportModeOn(boolean airportModeOn) {
        preferences.edit().putBoolean(AIRPORT_MODE_ON_KEY, airportModeOn).apply();
    }

    // Empty while no Morse code has been stored.
    public String getMorseCode() {
        return preferences.getString(MORSE_CODE_KEY, "");
    }

    public boolean isReconnectEnabled() {
        // Defaults to true, so reconnecting reads as enabled until it is explicitly turned off.
        return preferences.getBoolean(RECONNECT_ENABLED_KEY, true);
    }

    public void setReconnectEnabled(boolean reconnectEnabled) {
        preferences.edit().putBoolean(RECONNECT_ENABLED_KEY, reconnectEnabled).apply();
    }
}
