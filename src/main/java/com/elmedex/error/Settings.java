package com.elmedex.error;

import android.content.Context;

import com.elmedex.data.account.AppPreferences;

/**
 * The app's settings as the component's getSettings() hands them out: the preferences, with the
 * language that LocaleHelper applies.
 */
public class Settings extends AppPreferences {

    public Settings(Context context) {
        super(context);
    }

    /**
     * The language chosen on the language screen (setRgLocale), empty when none was chosen.
     */
    public String getLanguage() {
        // Reads the same stored value as getRgLocale, so a change through either name shows in
        // both.
        return getRgLocale();
    }
}
