package com.elmedex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elmedex.AntilossApplication;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.data.DeviceRepository;
import com.elmedex.view.activity.DeviceListActivity;

/**
 * The user's session as the home and settings screens end it: back from home, logout.
 */
public final class SessionManager {

    private SessionManager() {
    }

    /**
     * Back on the home screen sends the app to the background; the service keeps the tags.
     */
    public static void handleBackPress(Activity activity) {
        // true moves the task back even when this activity is not its root, and nothing is
        // finished.
        activity.moveTaskToBack(true);
    }

    /**
     * Logs out at the server (with every stored tag) and then forgets the user on this phone;
     * emits true once the user is cleared.
     */
    public static rx.g_2<Boolean> clearSession(Context context) {
        DeviceRepository repository = AntilossApplication.from(context).getComponent().getDeviceRepository();
        UserSessionStore session = AntilossApplication.from(context).getComponent().userSessionStore();
        // clearUser runs in map, so only after logoutDevices emits. An error leaves the local user
        // in place.
        return rx.g_2.from(repository.logoutDevices(session.getSession())
                .map(response -> session.clearUser()));
    }

    /**
     * Back to the home screen, which goes on to login when nobody is logged in.
     */
    public static void startDeviceListActivity(Context context) {
        Intent intent = DeviceListActivity.createIntent(context);
        // NEW_TASK is needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
