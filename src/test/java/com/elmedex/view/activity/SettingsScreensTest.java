/*
 * Robolectric tests that drive the settings screen and the screens reached from it on a phone
 * configuration, against a local ApiServer that setUp starts and logs a user into and tearDown
 * stops. Each test builds activities, taps views through SettingsScreens, and then checks stored
 * preferences, repository rows, the intents a screen started, or what a view shows. A screen
 * opened from another is built from the intent that screen started, so each chain follows the
 * app's own navigation. Native graphics mode makes Bitmap and Canvas draw real pixels, which the
 * QR code test decodes.
 */
package com.elmedex.view.activity;

import static com.elmedex.view.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;
import com.elmedex.server.ApiServer;
import com.elmedex.view.ScreenTestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The settings screen and what hangs off it, as a logged-in user uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {
    private ApiServer server;

    /**
     * logIn is given the running server, so it has to come after startServer.
     */
    @Before
    public void setUp() throws Exception {
        server = SettingsScreens.startServer();
        SettingsScreens.logIn(server, "ann@example.org");
    }

    @After
    public void tearDown() {
        // The hooks are reset before the server stops, so the immediate computation scheduler set
        // by the language test does not carry over into later tests.
        RxJavaHooks.reset();
        SettingsScreens.stopServer(server);
    }

    @Test
    public void eachSwitchTurnedOverIsShownSoWhenTheScreenIsOpenedAgain() {
        // Each of the three switches is tapped once on the first screen instance.
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        // airplane mode starts off, the other two on
        SettingsScreens.tap(first.get().findViewById(R.id.switch_airplane_mode));
        SettingsScreens.tap(first.get().findViewById(R.id.switch_notification_control));
        SettingsScreens.tap(first.get().findViewById(R.id.switch_unlock_to_cancel_alarm));
        // The first screen goes through its whole lifecycle down to destroy, so the second
        // instance can only show the switches from what was kept.
        first.pause().stop().destroy();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsScreens.waitFor(() -> true);

        // Each expected value is its start value flipped: airplane mode from off to on, the other
        // two from on to off; the last line checks the stored preference as well as the switch.
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_airplane_mode)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_notification_control)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_unlock_to_cancel_alarm)).isChecked());
        assertTrue(SettingsScreens.component().getAppPreferences().getAirplaneMode());
    }

    @Test
    public void shareDataTurnedOffStaysOffAsTheServerStoredIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The tap below goes to the row that holds the switch, as a user taps anywhere on the row.
        SwitchCompat share = settings.findViewById(R.id.switch_share_data);
        View row = (View) share.getParent();
        // The switch starts on, so waiting for it first keeps the tap from racing the switch's
        // initial state.
        SettingsScreens.waitFor(() -> share.isChecked());

        SettingsScreens.tap(row);

        SettingsScreens.waitFor(() -> !share.isChecked());
        // The preference is checked as well as the switch, so the change has to have been stored
        // and not only shown.
        assertFalse(SettingsScreens.component().getAppPreferences().getPushEnable());
    }

    @Test
    public void aZoneAddedFromTheWifiShowsInTheListAndASwipeRemovesIt() {
        joinWifi("Office", "12:34:56:78:9a:bc");
        SafetyZoneActivity zones = Robolectric.buildActivity(SafetyZoneActivity.class).setup().get();
        RecyclerView list = zones.findViewById(R.id.recycler_wifi);

        // Adding a zone asks for confirmation, which confirmLatestDialog accepts.
        SettingsScreens.tap(zones.findViewById(R.id.row_add_other));
        confirmLatestDialog();
        SettingsScreens.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The name is shown without the quotes that joinWifi wraps around the SSID.
        assertEquals("Office", ((TextView) row.findViewById(R.id.tv_zone)).getText().toString());

        // a quick finger stroke to the right across the row
        float y = row.getTop() + row.getHeight() / 2f;
        // Worked numbers: the finger goes down at x 100, moves to 250, 400, 550 and 700 at 10 ms
        // steps, and lifts at 700 after 50 ms, so it covers 600 px in 50 ms.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, 100 + 150 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 700, y, 0));
        // The swipe asks before removing the zone; the test accepts.
        confirmLatestDialog();
        // The adapter's item count is checked, so the test waits on the list's data rather than on
        // the row views.
        SettingsScreens.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aNewHomeCancelledKeepsTheHomeZoneSaved() {
        joinWifi("Home", "12:34:56:78:9a:01");
        SafetyZoneActivity zones = Robolectric.buildActivity(SafetyZoneActivity.class).setup().get();
        SettingsScreens.tap(zones.findViewById(R.id.row_add_home));
        confirmLatestDialog();
        // savedZones counts every stored zone, so 1 means the home zone was saved.
        SettingsScreens.waitFor(() -> savedZones() == 1);

        joinWifi("Flat", "12:34:56:78:9a:02");
        SettingsScreens.tap(zones.findViewById(R.id.row_add_home));
        // The second home asks whether to replace the first; the negative button turns the
        // replacement down.
        SettingsScreens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        SettingsScreens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        // A fixed idle is used because the expected outcome is that nothing changes, so there is
        // no condition to wait for.
        ScreenTestSupport.idle(1000);
        assertEquals(1, savedZones());
    }

    private static int savedZones() {
        // Collects every stored safety zone into one list and blocks for it; single fails if the
        // stream yields other than one list.
        return SettingsScreens.component().repository().loadSafetyZones().toList().toBlocking().single().size();
    }

    private static void joinWifi(String ssid, String bssid) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // WifiInfo reports a named SSID in double quotes, so the shadow is given it in the same
        // form.
        shadowOf(wifi).setSSID("\"" + ssid + "\"");
        shadowOf(wifi).setBSSID(bssid);
        shadowOf(wifi).setNetworkId(3);
        // Set as the WifiManager's connection info, so a screen asking for the current network
        // sees this one.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
    }

    @Test
    public void theHomeScreenRestartsInTheLanguageChosen() {
        // The screen reopens home after a short delay; here the delay runs on the main thread.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsScreens.tap(settings.findViewById(R.id.row_language));
        // The language screen is built from the intent that the settings screen started.
        LocaleSettingActivity languages = Robolectric.buildActivity(LocaleSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        SettingsScreens.tap(languages.findViewById(R.id.locale_fr));
        // The home screen's intent is taken straight after the tap, which only works because the
        // delay now runs at once.
        Intent home = shadowOf(languages).getNextStartedActivity();

        assertEquals(DeviceListActivity.class.getName(), home.getComponent().getClassName());
        // setup is not called, so no lifecycle method runs; the check reads only the locale of the
        // context the activity is attached with.
        DeviceListActivity restarted = Robolectric.buildActivity(DeviceListActivity.class, home).get();
        assertEquals("fr", restarted.getBaseContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A new settings screen opened after the change labels its language row in French.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(Collections.singletonList("Langue"), texts(again.findViewById(R.id.row_language)));
    }

    @Test
    public void aQuestionTappedShowsItsAnswer() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsScreens.tap(settings.findViewById(R.id.row_qa));
        QAActivity questions = Robolectric.buildActivity(QAActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(Collections.singletonList("How do I add a tag?"), texts(questions.findViewById(R.id.question_1)));

        SettingsScreens.tap(questions.findViewById(R.id.question_1));
        QAActivity2 answer = Robolectric.buildActivity(QAActivity2.class,
                shadowOf(questions).getNextStartedActivity()).setup().get();
        // The answer screen shows the answer for the question that was tapped.
        View shown = answer.findViewById(R.id.answer_1);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(texts(shown).get(0).startsWith("Tap Add a tag"));

        // The fifth is the MIUI 10 guide: five steps, each followed by its picture.
        SettingsScreens.tap(questions.findViewById(R.id.question_5));
        QAActivity2 guide = Robolectric.buildActivity(QAActivity2.class,
                shadowOf(questions).getNextStartedActivity()).setup().get();
        // Worked layout: in the first child of answer_5, step i's text sits at index 2i−1 and its
        // picture at 2i, so for i = 1 the text is at 1 and miui10_guide1 at 2, and for i = 5 at 9
        // and 10.
        ViewGroup steps = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.answer_5)).getChildAt(0);
        int[] pictures = {R.id.miui10_guide1, R.id.miui10_guide2, R.id.miui10_guide3, R.id.miui10_guide4, R.id.miui10_guide5};
        for (int i = 1; i <= 5; i++) {
            assertTrue(texts(steps.getChildAt(2 * i - 1)).get(0).startsWith(i + ". "));
            ImageView picture = guide.findViewById(pictures[i - 1]);
            assertEquals(picture, steps.getChildAt(2 * i));
            // Each picture's drawable is only checked once it has been set, so the test waits for
            // it instead of expecting it at once.
            SettingsScreens.waitFor(() -> picture.getDrawable() != null);
        }
    }

    @Test
    public void theQrCodeShownDecodesToTheUsersId() throws Exception {
        MyQRCodeActivity screen = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.qrcode);
        // The code image is set after the screen opens, so the test waits for it.
        SettingsScreens.waitFor(() -> code.getDrawable() != null);

        Drawable drawable = code.getDrawable();
        // The drawable is drawn at its intrinsic size into an ARGB bitmap, whose pixels the ZXing
        // reader decodes; decode throws if it finds no QR code, which fails the test.
        Bitmap shown = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, shown.getWidth(), shown.getHeight());
        drawable.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();

        // The payload is JSON; type 0 and the logged-in user's id are what the screen encodes for
        // a user.
        JSONObject payload = new JSONObject(text);
        assertEquals(0, payload.getInt("type"));
        assertEquals(SettingsScreens.component().userSessionStore().getUserId(), payload.getString("id"));
    }

    @Test
    public void aScannedTrackerCodeWithoutImsiAsksForTheImsi() {
        MyQRCodeActivity screen = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        SettingsScreens.tap(screen.findViewById(R.id.scan_qrcode));
        // The scan is started for a result, and that same intent is used to deliver the scanned
        // text back.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());

        // the camera (a device) reads a tracker's code that carries no IMSI
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "{\"type\":1}"));

        assertEquals(InputIMSIActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPasswordSetOnTheWheelsUnlocksAndAWrongOneIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsScreens.tap(settings.findViewById(R.id.row_reset_password));
        UserVerifyActivity verify = Robolectric.buildActivity(UserVerifyActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // verified with the password the app starts with
        SettingsScreens.tap(verify.findViewById(R.id.btn_password));
        // This match intent is reused to build a fresh match screen for each password tried later.
        Intent matchIntent = shadowOf(verify).getNextStartedActivityForResult().intent;
        // The screen finishing means the password was accepted.
        assertTrue(enterPassword(matchIntent, 1, 1, 1, 1).isFinishing());
        // Returning RESULT_OK to the verify screen makes it go on to SetPasswordActivity.
        shadowOf(verify).receiveResult(matchIntent, Activity.RESULT_OK, null);
        Intent setIntent = shadowOf(verify).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setIntent.getComponent().getClassName());

        // the new password on the wheels
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, setIntent).setup().get();
        int[] wheels = {R.id.wheel_picker_1, R.id.wheel_picker_2, R.id.wheel_picker_3, R.id.wheel_picker_4};
        // These are the selected positions of the four wheels, in wheel order.
        int[] digits = {0, 4, 2, 1};
        for (int i = 0; i < 4; i++) {
            ((WheelPicker) set.findViewById(wheels[i])).setSelectedItemPosition(digits[i]);
        }
        SettingsScreens.tap(set.findViewById(R.id.confirm));

        // The new positions are now accepted, and the old 1, 1, 1, 1 is not: that screen stays
        // open with its title unchanged and the wrong-password text shown.
        assertTrue(enterPassword(matchIntent, 0, 4, 2, 1).isFinishing());
        MatchPasswordActivity wrong = enterPassword(matchIntent, 1, 1, 1, 1);
        assertFalse(wrong.isFinishing());
        assertEquals(wrong.getString(R.string.match_password_title),
                ((TextView) wrong.findViewById(R.id.title)).getText().toString());
        assertEquals(wrong.getString(R.string.match_password_wrong),
                ((TextView) wrong.findViewById(R.id.tv_password_input)).getText().toString());
    }

    @Test
    public void theAirportRemindersYesTurnsFlightModeOnAndCloses() {
        // Checking that airplane mode starts off shows that the confirm button is what turns it
        // on.
        assertFalse(SettingsScreens.component().getAppPreferences().getAirplaneMode());
        RemindAirportModeActivity reminder = Robolectric.buildActivity(RemindAirportModeActivity.class).setup().get();

        SettingsScreens.tap(reminder.findViewById(R.id.btn_confirm));

        assertTrue(SettingsScreens.component().getAppPreferences().getAirplaneMode());
        assertTrue(reminder.isFinishing());
    }

    /**
     * Builds a new match screen from the intent, selects the first four values as wheel positions,
     * taps confirm and returns the screen, so the caller can check isFinishing for acceptance or
     * read its texts on refusal; fewer than four values throw an index error and any more are
     * ignored.
     */
    private static MatchPasswordActivity enterPassword(Intent intent, int... digits) {
        MatchPasswordActivity match = Robolectric.buildActivity(MatchPasswordActivity.class, intent).setup().get();
        int[] wheels = {R.id.wheel_picker_1, R.id.wheel_picker_2, R.id.wheel_picker_3, R.id.wheel_picker_4};
        for (int i = 0; i < 4; i++) {
            ((WheelPicker) match.findViewById(wheels[i])).setSelectedItemPosition(digits[i]);
        }
        SettingsScreens.tap(match.findViewById(R.id.confirm));
        return match;
    }

    private static void confirmLatestDialog() {
        // The wait checks the type as well, because the cast below would fail on a dialog that is
        // not a support AlertDialog.
        SettingsScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        SettingsScreens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
