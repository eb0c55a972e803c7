package com.elmedex.util;

import android.app.Activity;

/**
 * Helpers for the user's session with the app's screens.
 */
public class SessionManager {

    /**
     * Back on the home screen sends the app to the background instead of closing the screen, so
     * the list comes back as it was; the sync service goes on either way.
     */
    public static void handleBackPress(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
