/*
 * Runs the app the way a phone would and prints and saves what it shows. start() runs a loopback
 * ApiServer and publishes its URL in the system property that NetworkModule reads. It removes the
 * property and stops the server in a finally block, so nothing after it is redirected. run()
 * starts the service the Application queued, then walks from the launch activity to at most one
 * following activity. For each screen, show() lays out the window, gathers visible text with
 * collectTexts(), and writes a PNG.
 */
package com.elmedex;

import static com.elmedex.view.ScreenTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elmedex.error.NetworkModule;
import com.elmedex.server.ApiServer;
import com.elmedex.view.ScreenTestSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowService;

/**
 * The start command: runs the app in Robolectric as a phone would and does the host's part only.
 * It starts the API server replacement on loopback and points the app at it, lets Robolectric
 * create the Application named in the manifest, starts the service the Application asked for
 * (BeaconService), starts the activity the manifest marks MAIN/LAUNCHER, and prints and saves
 * (target/*.png) each screen the app shows, up to the one the launcher screen goes on to.
 *
 *     mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = ScreenTestSupport.PHONE)
public class Launcher {

    /**
     * Wall-clock limit for waitForNextActivity; after 15 000 ms without a start request, the
     * launcher is taken to stay where it is.
     */
    private static final long WAIT_MS = 15000;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        String url = server.start();
        // Set before run() so that any network setup the app performs while running reads the
        // loopback URL instead of its normal host.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, url);
        try {
            run(url);
        } finally {
            System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
            server.stop();
        }
    }

    /**
     * Both Class.forName results are cast unchecked, because an Intent carries only a class name.
     */
    @SuppressWarnings("unchecked")
    private void run(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("API server replacement: " + url);
        say("Application (from the manifest): " + app.getClass().getName());

        // The service the Application asked for, started as the system would.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        // getNextStartedService takes the first queued start request off the shadow's queue; it is
        // null when the Application started no service.
        if (serviceIntent != null) {
            Class<? extends Service> serviceClass =
                    (Class<? extends Service>) Class.forName(serviceIntent.getComponent().getClassName());
            // create() followed by startCommand(0, 1) (no flags, start id 1) matches the order the
            // system uses: onCreate, then onStartCommand.
            Service service = Robolectric.buildService(serviceClass, serviceIntent).create().startCommand(0, 1).get();
            ShadowService shadow = shadowOf(service);
            Notification notification = shadow.getLastForegroundNotification();
            // The service counts as in the foreground only if it posted a foreground notification
            // and did not stop being foreground afterwards.
            say("Service: " + serviceClass.getSimpleName()
                    + (notification != null && !shadow.isForegroundStopped()
                    ? " in the foreground, notification " + shadow.getLastForegroundNotificationId()
                    + ": \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\""
                    : " (not in the foreground)"));
        } else {
            say("Service: none was started");
        }

        // The user allows location when the launcher asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        // The loop handles two screens at most: screen 1 is the MAIN/LAUNCHER activity and screen
        // 2 is whatever that activity starts. It ends early when no launch intent exists or
        // nothing is started.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 1;
        while (intent != null && screen <= 2) {
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views exist before idle(300) and the capture.
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            idle(300);
            show(activity, "screen-" + screen + "-" + activityClass.getSimpleName());
            // Stops at the second screen so that later navigation is never followed or waited for.
            if (screen == 2) {
                break;
            }
            intent = waitForNextActivity(activity);
            if (intent == null) {
                say("It stays on " + activityClass.getSimpleName() + ".");
            } else {
                say("It goes on to " + intent.getComponent().getShortClassName());
            }
            screen++;
        }
    }

    /**
     * Checks once per idle(50) step for a started activity until WAIT_MS of real time has passed.
     * Intents without a component are taken off the queue and skipped. On timeout it returns null
     * rather than failing.
     */
    private Intent waitForNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured EXACTLY to the display size and laid out at 0,0. This gives
        // every view real bounds, which covers() compares against and savePng renders.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);

        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        say("");
        say("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts) {
            say("  | " + text);
        }

        File file = ScreenTestSupport.savePng(decor, name);
        say("  saved " + file.getPath() + " (" + width + "x" + height + ")");
    }

    /** The texts a user sees: shown text views, and the hints of empty fields. */
    private static void collectTexts(View view, List<String> texts) {
        // isShown() is false if this view or any ancestor is not VISIBLE, so a hidden subtree adds
        // no text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A shown child that fills the group with an opaque background hides the ones before it.
            int first = 0;
            // Children are checked from last (drawn on top) down to index 1, and the topmost
            // covering child sets the start. For example, with children [list, overlay] and an
            // opaque full-size overlay, first = 1 and only the overlay's texts are kept. Index 0
            // is never checked because nothing lies beneath it.
            for (int i = group.getChildCount() - 1; i > 0; i--) {
                if (covers(group, group.getChildAt(i))) {
                    first = i;
                    break;
                }
            }
            for (int i = first; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Only an opaque ColorDrawable counts as covering: alpha 255, no translation, and bounds
     * reaching or passing the group's 0,0 to width,height. Image or gradient backgrounds never
     * count.
     */
    private static boolean covers(ViewGroup group, View child) {
        return child.isShown() && child.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) child.getBackground()).getAlpha() == 255
                && child.getTranslationX() == 0 && child.getTranslationY() == 0
                && child.getLeft() <= 0 && child.getTop() <= 0
                && child.getRight() >= group.getWidth() && child.getBottom() >= group.getHeight();
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
