/*
 * Checks where the launch activity goes and runs the e-mail code login from start to finish. Each
 * test gets a new loopback ApiServer, whose URL is passed through NetworkModule's system property
 * and removed in tearDown, and location permissions are granted. The tests press views and then
 * poll the activity's shadow for its next start request. The login test takes the one-time code
 * from the server's log, as a user would take it from a mail.
 */
package com.elmedex;

import static com.elmedex.view.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elmedex.auth.UserSessionStore;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.server.ApiServer;
import com.elmedex.view.activity.AddDeviceActivity;
import com.elmedex.view.activity.DeviceListActivity;
import com.elmedex.view.activity.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the launcher screen on, with the app built from its manifest and pointed at the API
 * replacement: where the launcher goes, and the e-mail login that LoginActivity carries out for
 * LoginFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The address is typed into the form and also searched for in the server log by waitForCode.
     */
    private static final String EMAIL = "ann@example.org";

    private AntilossApplication app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        app = (AntilossApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    @Test
    public void launcherGoesToLoginWhenNobodyIsLoggedIn() throws Exception {
        // No user is saved here, so the launcher must send the user to LoginActivity and finish
        // itself.
        Activity launcher = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        Intent next = waitForNextActivity(launcher);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launcherGoesToAddDeviceForALoggedInUserWithoutTags() throws Exception {
        User2 user = new User2();
        user.userId = "7";
        user.userName = "ann";
        user.session = "s-7";
        user.type = User2.LoginType.email;
        // saveUser must report success; otherwise the launcher's choice would be checked against a
        // store with nobody logged in.
        assertTrue(app.getComponent().userSessionStore().saveUser(user));

        Activity launcher = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        Intent next = waitForNextActivity(launcher);
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emailCodeLoginSavesTheUserAndGoesHome() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(100);
        // The steps are: switch to e-mail mode, enter the address, ask for a code, read the code
        // from the server log, enter it, submit.
        click(login, R.id.btn_email_click);
        ((EditText) login.findViewById(R.id.user_email_edit_text)).setText(EMAIL);
        click(login, R.id.get_verify_code);
        String code = waitForCode();
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(code);
        click(login, R.id.custom_login_button);

        Intent next = waitForNextActivity(login);
        // After a successful login the app returns to DeviceListActivity, and the store holds the
        // user name that the server sent back.
        assertEquals(DeviceListActivity.class.getName(), next.getComponent().getClassName());
        UserSessionStore session = app.getComponent().userSessionStore();
        assertTrue(session.isLoggedIn());
        assertEquals("ann", session.getUserName());
    }

    private void click(Activity activity, int id) throws InterruptedException {
        // ClickThrottle lets one click through every 600 ms.
        Thread.sleep(650);
        assertTrue(activity.findViewById(id).performClick());
        idle(50);
    }

    /**
     * Scans the whole server log every 50 ms for up to 10 s and returns the six digits after
     * "login code for <EMAIL>: ". It fails the test if no such line appears.
     */
    private String waitForCode() throws InterruptedException {
        Pattern pattern = Pattern.compile("login code for " + EMAIL + ": (\\d{6})");
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (String line : server.log()) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
            idle(50);
        }
        throw new AssertionError("no login code was requested");
    }

    /**
     * Same polling as Launcher's version, but with a 10 s limit, and it fails the test instead of
     * returning null.
     */
    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        throw new AssertionError("no activity was started");
    }
}
