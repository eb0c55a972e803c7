/*
 * Exercises LoginActivity, the logout in SettingActivity and the Facebook, WeChat and Kakao login
 * paths. Each test runs against its own ApiServer, whose address reaches NetworkModule through a
 * system property set in setUp and cleared in tearDown. Email login codes are found in the
 * server's log by waitForCode. Screens are driven with click, which waits out the click throttle,
 * and followed with waitForNextActivity, which polls for the next started intent. Login state is
 * read back from the app's UserSessionStore and the server's state.
 */
package com.elmedex.view.activity;

import static com.elmedex.view.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.data.DeviceRepository;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.model.DeviceEntity;
import com.elmedex.server.ApiServer;
import com.elmedex.server.FacebookService;
import com.elmedex.wxapi.WXEntryActivity;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's checks and errors, the social logins through their stand-ins, and logout
 * from the settings, against the API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * The one account email used by every login and code lookup in this class.
     */
    private static final String EMAIL = "ann@example.org";

    private AntilossApplication app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        // start() returns the address the app's network layer is sent to. tearDown clears it, so
        // no later test reaches a stopped server.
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
    public void emptyEmailShortCodeAndWrongCodeShowTheirErrorsAndStay() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 100 ms of idling lets posted start-up work run before the first click.
        idle(100);
        click(login, R.id.btn_email_click);
        EditText email = login.findViewById(R.id.user_email_edit_text);
        EditText code = login.findViewById(R.id.password_edit_text);

        // With the email field empty, asking for a code sets email_error on the field and sends no
        // request to the server.
        click(login, R.id.get_verify_code);
        assertEquals(login.getText(R.string.email_error).toString(), String.valueOf(email.getError()));
        assertTrue(server.requests().isEmpty());

        email.setText(EMAIL);
        click(login, R.id.get_verify_code);
        // A valid email gets a six-digit code, which is read from the server's log.
        String issued = waitForCode();
        // A three-digit code is refused on the field itself with auth_code_error.
        code.setText("123");
        click(login, R.id.custom_login_button);
        assertEquals(login.getText(R.string.auth_code_error).toString(), String.valueOf(code.getError()));

        // The code sent is six digits but differs from the one issued: 111111 if 000000 was
        // issued, otherwise 000000.
        code.setText(issued.equals("000000") ? "111111" : "000000");
        click(login, R.id.custom_login_button);
        // 1500 ms gives the login request time to come back before the toast text is read.
        idle(1500);
        assertEquals("Wrong login code", ShadowToast.getTextOfLatestToast());
        // A wrong code starts nothing, leaves the screen open and saves no session.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(app.getComponent().userSessionStore().isLoggedIn());
    }

    @Test
    public void logoutFromTheSettingsReturnsToTheLoginScreen() throws Exception {
        UserSessionStore session = app.getComponent().userSessionStore();
        DeviceRepository repository = app.getComponent().getDeviceRepository();
        // The user is registered and logged in through the store directly with the emailed code,
        // and the session is saved, without using the login screen.
        repository.registerUser(EMAIL, "", User2.LoginType.email).toBlocking().first();
        User2 user = new User2();
        user.extra = EMAIL;
        assertTrue(session.saveUser(app.getComponent().getDeviceStore().login(user, waitForCode()).toBlocking().first()));
        // a tag of the account, held on the phone
        DeviceEntity tag = new DeviceEntity().setAddress("C4:BE:84:01:02:03").setName("Suitcase");
        repository.getLocalRepository().saveDevices(Collections.singletonList(tag)).toBlocking().single();
        // The tag is registered to the account on the server, so after logout and a new login the
        // server still lists it for that user.
        repository.registerProduct(session.getSession(), tag).toBlocking().first();

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.row_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent home = waitForNextActivity(settings);
        assertEquals(DeviceListActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(session.isLoggedIn());
        // The server's log shows that the logout request was sent and answered with 200.
        assertTrue(server.log().stream().anyMatch(line -> line.contains("POST /user/logout -> 200")));

        // Started from that intent while logged out, home sends the user on to LoginActivity.
        Activity launcher = Robolectric.buildActivity(DeviceListActivity.class, home).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(launcher).getComponent().getClassName());

        // signed in again, the tag is still the account's
        repository.registerUser(EMAIL, "", User2.LoginType.email).toBlocking().first();
        // The second login takes a fresh code, since waitForCode searches from the newest log
        // line.
        User2 again = app.getComponent().getDeviceStore().login(user, waitForCode()).toBlocking().first();
        assertTrue(server.state().tagsOf(again.userId).contains(tag.getAddress()));
    }

    @Test
    public void facebookLoginThroughTheStandInLandsOnTheHomeScreen() throws Exception {
        // FacebookService is given a user id, name and email and started on the app. The finally
        // block stops it, so it cannot carry over into other tests.
        FacebookService facebook = new FacebookService("4711", "Ann Fb", "ann@fb.example");
        facebook.start(app);
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            idle(100);
            click(login, R.id.login_fb_button);
            Intent hidden = waitForNextActivity(login);
            assertEquals(FbLoginHiddenActivity.class.getName(), hidden.getComponent().getClassName());

            Activity fb = Robolectric.buildActivity(FbLoginHiddenActivity.class, hidden).setup().get();
            // FbLoginHiddenActivity starts com.facebook.FacebookActivity for a result.
            // facebook.signIn builds the answer, which is delivered back with RESULT_OK.
            ShadowActivity.IntentForResult dialog = shadowOf(fb).getNextStartedActivityForResult();
            assertEquals("com.facebook.FacebookActivity", shadowOf(fb).getNextStartedActivity().getComponent().getClassName());
            shadowOf(fb).receiveResult(dialog.intent, Activity.RESULT_OK, facebook.signIn(dialog.intent));

            Intent home = waitForNextActivity(login);
            assertEquals(DeviceListActivity.class.getName(), home.getComponent().getClassName());
            // Once the login is through, the hidden screen finishes and the session records a
            // facebook login.
            assertTrue(fb.isFinishing());
            UserSessionStore session = app.getComponent().userSessionStore();
            assertTrue(session.isLoggedIn());
            assertEquals(User2.LoginType.facebook, session.getUserType());
        } finally {
            facebook.stop();
        }
    }

    @Test
    public void wechatLoginThroughTheStandInLandsOnTheHomeScreen() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(100);
        click(login, R.id.login_wechat_button);
        // The WeChat button starts WXEntryActivity through the application. Building that activity
        // from the intent finishes it at once, and the login screen then starts home.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());

        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        assertEquals(DeviceListActivity.class.getName(), waitForNextActivity(login).getComponent().getClassName());
        assertEquals(User2.LoginType.wechat, app.getComponent().userSessionStore().getUserType());
    }

    @Test
    public void kakaoLoginThroughTheStandInLandsOnTheHomeScreenAsTheSameUserEachTime() throws Exception {
        String[] ids = new String[2];
        // Two full logins in a row; the user id each one saves must match.
        for (int i = 0; i < 2; i++) {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            idle(100);
            click(login, R.id.login_kakao_button);
            assertEquals(DeviceListActivity.class.getName(), waitForNextActivity(login).getComponent().getClassName());
            assertEquals(User2.LoginType.kakao, app.getComponent().userSessionStore().getUserType());
            ids[i] = app.getComponent().userSessionStore().getUserId();
        }
        assertEquals(ids[0], ids[1]);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        // ClickThrottle lets one click through every 600 ms.
        Thread.sleep(650);
        assertTrue(activity.findViewById(id).performClick());
        idle(50);
    }

    private String waitForCode() throws InterruptedException {
        // Matches the server's log line for this email's code and captures its six digits.
        Pattern pattern = Pattern.compile("login code for " + Pattern.quote(EMAIL) + ": (\\d{6})");
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<String> log = server.log();
            // The log is read afresh every 50 ms for up to 10000 ms. The first match found is the
            // newest line.
            Collections.reverse(log); // the latest code
            for (String line : log) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
            idle(50);
        }
        // Reached when no code line shows up within 10 seconds.
        throw new AssertionError("no login code was requested");
    }

    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only an intent with a component counts, so implicit intents are skipped. Reading
            // them still takes them off the started list.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        throw new AssertionError("no activity was started");
    }
}
