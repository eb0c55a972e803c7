package com.elmedex.data;

import android.content.Context;

import com.elmedex.AntilossApplication;

/**
 * App-wide constants. The WeChat credentials are not in the sources: placeholders stand in their
 * place, as for BuildConfig.GOOGLE_CLIENT_ID.
 */
public class AppConstants {

    /** Vibration of the alert notifications: off and on times in milliseconds. */
    public static final long[] VIBRATION_PATTERN = {0, 500, 300, 500};

    /** Outline of the accuracy circle on the maps. */
    public static final int GREY_COLOR = 0xFF9E9E9E;

    /** Fill of the accuracy circle on the maps (translucent). */
    public static final int NOTIFICATION_COLOR = 0x330288D1;

    /** Set while a screen other than the device function screens is resumed (BaseActivity). */
    public static boolean inChina = false;

    /**
     * These are private, so callers read them only through the getters below.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static String getWeChatAppId() {
        return WECHAT_APP_ID;
    }

    public static String getWeChatAppSecret() {
        return WECHAT_APP_SECRET;
    }

    /**
     * True when the phone is in China (AppPreferences' flag, by which the repository picks the China
     * servers): its callers then show the web map rather than Google's.
     */
    public static boolean isSessionValid(Context context) {
        // The stored flag is read on each call rather than cached, so the result follows the local
        // store as it changes.
        return AntilossApplication.from(context).getComponent().getLocalStore().getInChina();
    }
}
