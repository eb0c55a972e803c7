package com.elmedex.preference;

/**
 * The store the component hands out as getPreferences(). The app's settings, the PIN among them,
 * live in AppPreferences; this one holds nothing of its own.
 */
public class PreferenceStore {
}
