/*
 * Reads the user's language code from the app settings and makes it the default Locale and the
 * locale of a context's resources. The codes tw and cn map to Chinese with region TW or CN. Any
 * other code is used directly as a language code. wrapWithLanguage returns a new configuration
 * context on Android N and later, and updates the existing resources in place on older versions.
 * applyLanguage always updates in place. An empty setting leaves everything unchanged.
 */
package com.elmedex.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.elmedex.AntilossApplication;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Only tw and cn are matched by name, through name(). The other constants are never compared,
     * because their stored strings pass straight to new Locale.
     */
    public enum Language {
        cn,
        tw,
        en,
        ja,
        ko,
        de,
        fr,
        es;
    }

    public static Context wrapWithLanguage(Context context) {
        String userLocale =  AntilossApplication.from(context).getComponent().getSettings().getLanguage();
        // A null or empty setting returns the context untouched and leaves the default Locale
        // unchanged.
        if (!TextUtils.isEmpty(userLocale)) {
            Locale locale;
            if (userLocale.equals(Language.tw.name())) {
                locale = new Locale("zh", "TW");
            } else if (userLocale.equals(Language.cn.name())) {
                locale = new Locale("zh", "CN");
            } else {
                // Any other string, including one outside the enum, becomes the language code. For
                // example, "de" gives German with no region.
                locale = new Locale(userLocale);
            }
            // Changes the process-wide default, so number and date formatting elsewhere in the app
            // follows the chosen language too.
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The caller must use the returned context. The one passed in keeps its old
                // resources on this branch.
                return createLocalizedContext(context, locale);
            } else {
                return updateResourcesLocale(context, locale);
            }
        } else {
            return context;
        }
    }

    /**
     * Same locale choice as wrapWithLanguage, but it always takes the in-place path, whatever the
     * Android version.
     */
    public static Context applyLanguage(Context context) {
        String userLocale =  AntilossApplication.from(context).getComponent().getSettings().getLanguage();
        if (!TextUtils.isEmpty(userLocale)) {
            Locale locale;
            if (userLocale.equals(Language.tw.name())) {
                locale = new Locale("zh", "TW");
            } else if (userLocale.equals(Language.cn.name())) {
                locale = new Locale("zh", "CN");
            } else {
                locale = new Locale(userLocale);
            }
            Locale.setDefault(locale);
            return updateResourcesLocale(context, locale);
        } else {
            return context;
        }
    }

    /**
     * Sets the locale on the configuration, then builds a separate context whose resources resolve
     * strings for that locale.
     */
    private static Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Writes the locale into the context's own Resources configuration. Every user of those
     * Resources sees the change, and the same context object is returned.
     */
    private static Context updateResourcesLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
