/*
 * Exercises a tag's function screens under Robolectric with native graphics. ScreenTestSupport
 * logs in, saves tags, connects a simulated tag, and records what the app writes to it, while each
 * test drives a screen through taps, swipes, drags and dialogs. Results are checked in three
 * places: the views shown, the writes recorded per address under keys such as "fe21", and the
 * device held in the repository or on the server. Tests wait through waitUntil or by moving the
 * main looper's clock, because connecting, server calls and animations all finish asynchronously.
 */
package com.elmedex.view.activity;

import static com.elmedex.view.ScreenTestSupport.assertShown;
import static com.elmedex.view.ScreenTestSupport.dialogTexts;
import static com.elmedex.view.ScreenTestSupport.nextStarted;
import static com.elmedex.view.ScreenTestSupport.press;
import static com.elmedex.view.ScreenTestSupport.texts;
import static com.elmedex.view.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.elmedex.R;
import com.elmedex.beacon.StandInTag;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.ScreenTestSupport;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.leochuan.ViewPagerLayoutManager;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;


/**
 * A tag's function screens, opened as the home screen opens them, with the app's service keeping
 * the stand-in tag connected: the screens of each UI type, find it, the anti-loss distance, the
 * item-info panel, delete, the map screen of last info and locate, locate with an expired plan,
 * the plan's pay reminder, and the lock's password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunctionScreensTest {
    // One address per test: DeviceSyncManager keeps its devices and connections in static maps
    // that outlive a test, and the last test's connection must not be taken over.
    private static int nextTag = 0x10;
    /**
     * Formatted from nextTag in setUp. 0x10 gives C4:BE:84:01:02:10, and the next test gets :11.
     */
    private String MAC;

    private ScreenTestSupport support;

    @Before
    public void setUp() throws Exception {
        MAC = String.format("C4:BE:84:01:02:%02X", nextTag++);
        // Each test gets a fresh support, whose server and tag simulation tearDown stops again.
        support = new ScreenTestSupport();
        support.phoneReady();
        support.logIn();
        // what the home screen keeps on its way to a tag's screen (slider2 sizes its background by it)
        support.component().getAppPreferences().setScreenHeight(support.app.getResources().getDisplayMetrics().heightPixels);
    }

    @After
    public void tearDown() {
        // What the app still posts runs here (ButterKnife re-enables its clicks by a post), and the
        // app's 600 ms ClickThrottle window passes before the next test taps.
        ScreenTestSupport.idle(700);
        // Stopped only after the idle above, so the app's posted work has run before the support
        // shuts down.
        support.stop();
    }

    @Test
    public void eachUiTypeOpensItsScreenWithItsFunctions() throws Exception {
        // Five functions per screen. The check below needs only three rows, which leaves room for
        // screens that show fewer.
        String[] functions = {"findIt", "battery", "lastInfo", "antilossLongMiddle", "alertStatic"};
        Object[][] cases = {
                {UiType.grid1, DeviceFunctionActivity.class},
                {UiType.grid2, DeviceFunctionActivity.class},
                {UiType.row1, DeviceFunctionActivity.class},
                {UiType.slider1, DeviceFunctionSliderActivity.class},
                {UiType.slider2, DeviceFunctionSlider2Activity.class}};
        // Gives each UI type its own address, from C4:BE:84:01:03:00 to :04, apart from the
        // per-test :02 range.
        int n = 0;
        for (Object[] c : cases) {
            DeviceEntity tag = support.savedTag("C4:BE:84:01:03:0" + n++, "Suitcase", (UiType) c[0],
                    Device.ConnectionState.CONNECTED, functions);
            Intent intent = DeviceFunctionActivity.createIntent(support.app, tag);
            // createIntent chooses the class by UI type. grid1, grid2 and row1 open
            // DeviceFunctionActivity, while slider1 and slider2 open their own slider screens.
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) c[1], intent).setup().get();
            ScreenTestSupport.idle(100);
            // A screen that cannot use its device would already be finishing. The message names
            // the UI type.
            assertFalse(c[0] + " closed", screen.isFinishing());
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            assertTrue(c[0] + " shows no functions", list.getAdapter().getItemCount() >= 3);
            // Only the grid and row screens are checked for the banner and the icons.
            if (c[1] == DeviceFunctionActivity.class) {
                // the server's three ads for the tag's model in the banner, the functions' icons
                ViewGroup banner = screen.findViewById(R.id.device_detail_banner);
                // Waits up to 10 seconds for the banner's three children and for at least three
                // Glide-loaded pictures in the function list.
                waitUntil(() -> banner.getChildCount() == 3 && pictures(list) >= 3, 10000);
            }
            // Saves a picture of the whole window, named by UI type.
            ScreenTestSupport.savePng(screen.getWindow().getDecorView(), "screen-function-" + c[0]);
            // Finished before the next UI type, so screens from earlier cases do not stay open.
            screen.finish();
        }
        DeviceEntity tracker = support.savedTag(MAC, "Tracker", UiType.slider2, Device.ConnectionState.CONNECTED,
                "locate", "battery");
        Activity skytrek = Robolectric.buildActivity(DeviceFunctionSkytrekActivity.class,
                new Intent(support.app, DeviceFunctionSkytrekActivity.class).putExtra("DATA_DEVICE", tracker)).setup().get();
        assertFalse(skytrek.isFinishing());
        for (int control : new int[]{R.id.switch_button, R.id.btn_locate, R.id.btn_lock, R.id.btn_weigh}) {
            assertShown(skytrek.findViewById(control));
        }
        press(skytrek.findViewById(R.id.tv_detail));
        // nextStarted waits up to 5 seconds for the detail intent, which is then built into the
        // real detail screen.
        Activity detail = Robolectric.buildActivity(SkytrekDetailActivity.class, nextStarted(skytrek, 5000)).setup().get();
        assertShown(detail.findViewById(R.id.btn_payment));
        assertShown(detail.findViewById(R.id.check_update));
    }

    @Test
    public void slider1PicksAFunctionDraggedOntoItsTargetAndShowsTheItemInfo() throws Exception {
        // The tag is simulated, saved as disconnected and then synced, so the app itself connects
        // it before the screen opens.
        support.standInTag(MAC, "TagWatch");
        support.savedTag(MAC, "Suitcase", UiType.slider1, Device.ConnectionState.DISCONNECTED,
                "findIt", "itemInfo", "battery", "antilossLong");
        support.syncTag(MAC);
        support.waitConnected(MAC);
        DeviceFunctionSliderActivity screen = Robolectric.buildActivity(DeviceFunctionSliderActivity.class,
                DeviceFunctionActivity.createIntent(support.app, stored())).setup().get();
        View window = screen.getWindow().getDecorView();

        /** The user's finger on the phone, and the phone's frames as the test lets its clock go on. */
        class Phone {
            /**
             * Steps the main looper's clock in 16 ms slices, about one frame each. For example,
             * 400 ms is 25 steps (0, 16, … 384).
             */
            void frames(long millis) {
                for (long t = 0; t < millis; t += 16) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                }
            }

            /**
             * Polls for up to 10 seconds of real time. Between checks one frame of screen time
             * passes and the thread sleeps 10 ms, so background threads can deliver.
             */
            void waitFor(java.util.function.BooleanSupplier condition) {
                long end = System.currentTimeMillis() + 10000;
                while (!condition.getAsBoolean()) {
                    assertTrue("timed out waiting", System.currentTimeMillis() < end);
                    frames(16);
                    ScreenTestSupport.sleep(10);
                }
            }

            /**
             * Centre of the view in window coordinates, the same space the decor view's touch
             * events use.
             */
            int[] centre(View view) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
            }

            void touch(int action, long down, long time, int[] at) {
                // Every event of one gesture must carry the same down time. The last argument is
                // the meta state.
                window.dispatchTouchEvent(MotionEvent.obtain(down, time, action, at[0], at[1], 0));
            }

            /** What the phone tells the window of a drag of the carousel's card (its text clip). */
            void drag(int action, int[] at) {
                // The clip holds one plain-text item. Only the drop event carries the clip data,
                // and the result flag is set only on the ended event.
                ClipData clip = new ClipData("TAG", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item("0"));
                // Going through the ViewRootImpl delivers the drag to the views under the point,
                // as the window would receive it. Fifty frames follow, so each step's animation
                // settles.
                window.getViewRootImpl().dispatchDragEvent(DragEvent.obtain(action, at[0], at[1], 0, 0, 0, null,
                        clip.getDescription(), action == DragEvent.ACTION_DROP ? clip : null, null, null,
                        action == DragEvent.ACTION_DRAG_ENDED));
                frames(50);
            }
        }
        Phone phone = new Phone();

        // the first-run guide, read and put away; the carousel takes no hold in its first 600 ms
        press(screen.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button));
        // The frames and the idle let the guide close and the carousel's 600 ms no-hold window
        // pass before the card is held.
        phone.frames(700);
        ScreenTestSupport.idle(700);
        // The targets' arrows move for as long as they show: from here on the frames come only as
        // the test lets the phone's clock go on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));

        // find it in the middle of the carousel, held: its operation shows its one target
        RecyclerView carousel = screen.findViewById(R.id.recycler_view);
        TextView name = screen.findViewById(R.id.function_name);
        assertEquals(screen.getString(R.string.slider_find_it), assertShown(name).getText().toString());
        View card = middleCard(carousel);
        // With nothing held, neither a target nor the item info may show.
        assertFalse("a target or the item info shows with no function held",
                screen.findViewById(R.id.target_img_1).isShown() || screen.findViewById(R.id.tv_device_name).isShown());
        int[] held = phone.centre(assertShown(card.findViewById(R.id.image)));
        // A down with no move or up is a hold on the card's image, and the operation panel must
        // open in answer.
        phone.touch(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), held);
        View operation = screen.findViewById(R.id.layout_operation);
        phone.waitFor(operation::isShown);
        phone.frames(400);
        TextView title = assertShown(screen.findViewById(R.id.function_title));
        assertEquals(screen.getString(R.string.slider_find_it), title.getText().toString());
        assertShown(screen.findViewById(R.id.function_desc));
        View target = assertShown(screen.findViewById(R.id.target_img_1));
        assertShown(screen.findViewById(R.id.target_arrow_1));
        // Find it has one target only, so the second and third targets and the item info must stay
        // hidden.
        assertFalse("find it shows more than its one target, or the item info",
                screen.findViewById(R.id.target_img_2).isShown() || screen.findViewById(R.id.target_img_3).isShown()
                        || screen.findViewById(R.id.tv_device_name).isShown());
        ScreenTestSupport.savePng(window, "screen-slider1-operation");

        // dragged onto the target and let go there: the tag rings, the operation closes
        int before = support.written(MAC, "fe21").size();
        int[] drop = phone.centre(target);
        // The four events play one whole drag in order: started at the held point, moved to the
        // target, dropped there, then ended.
        phone.drag(DragEvent.ACTION_DRAG_STARTED, held);
        phone.drag(DragEvent.ACTION_DRAG_LOCATION, drop);
        phone.drag(DragEvent.ACTION_DROP, drop);
        phone.drag(DragEvent.ACTION_DRAG_ENDED, drop);
        phone.waitFor(() -> support.written(MAC, "fe21").size() > before);
        phone.frames(400);
        assertFalse("the operation stays open", operation.isShown() || title.isShown() || target.isShown());
        // the ringing tag's message, closed: the tag goes quiet
        phone.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        phone.frames(100);
        Dialog ringing = ShadowDialog.getLatestDialog();
        int rung = support.written(MAC, "fe21").size();
        press(ringing.findViewById(R.id.close));
        phone.waitFor(() -> !ringing.isShowing() && support.written(MAC, "fe21").size() > rung);

        // the carousel pulled on by one card: the item info opens with the tag's lines
        swipe(carousel, 1);
        View info = screen.findViewById(R.id.layout_item_info);
        phone.waitFor(info::isShown);
        phone.frames(400);
        assertEquals(screen.getString(R.string.device_function_item_info), assertShown(name).getText().toString());
        assertEquals("Suitcase", assertShown((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());
        for (int line : new int[]{R.id.tv_device_series, R.id.tv_device_version, R.id.tv_device_battery}) {
            assertShown(screen.findViewById(line));
        }
        assertShown(screen.findViewById(R.id.check_update));
        ScreenTestSupport.savePng(window, "screen-slider1-item-info");
        // delete asks first; kept
        press(screen.findViewById(R.id.delete));
        // Delete asks first. The negative button keeps the tag, which the server check at the end
        // confirms.
        phone.waitFor(() -> dialogTexts().contains(screen.getString(R.string.delete_device_title)));
        phone.frames(100);
        press(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE));

        // and pulled back: the item info closes, find it stands in the middle again
        swipe(carousel, -1);
        phone.waitFor(() -> !info.isShown());
        assertFalse("the item info stays open", screen.findViewById(R.id.tv_device_name).isShown()
                || screen.findViewById(R.id.check_update).isShown() || screen.findViewById(R.id.delete).isShown());
        assertEquals(screen.getString(R.string.slider_find_it), assertShown(name).getText().toString());
        // The server still lists the tag for the user, so cancelling left it in place.
        assertTrue(support.server.state().tagsOf(support.user.userId).contains(MAC));
    }

    @Test
    public void findItMakesTheTagRing() {
        // The grid screen of a connected tag, with find it among its functions.
        DeviceFunctionActivity screen = connectedGridScreen("findIt", "battery");
        View findIt = functionRow(screen, screen.getString(R.string.device_function_find_it));
        int before = support.written(MAC, "fe21").size();

        press(findIt);
        // Both a new write and a stored alarm of WARNING are needed, so the ring reached the tag
        // and the store.
        waitUntil(() -> support.written(MAC, "fe21").size() > before, 10000);
        waitUntil(() -> stored().getAlarm() == Device.Alarm.WARNING, 10000);
    }

    @Test
    public void changingTheAntiLossDistanceReachesTheTagAndTheStore() {
        DeviceFunctionActivity screen = connectedGridScreen("antilossLong", "antilossMiddle", "battery");
        View alarm = functionRow(screen, screen.getString(R.string.device_function_alarm));
        int before = support.written(MAC, "fe21").size();

        press(alarm);
        // The alarm row opens a sheet. Its first option row is the one the store check below
        // expects to set LONG.
        Dialog sheet = ShadowDialog.getLatestDialog();
        press(sheet.findViewById(R.id.option_row_1));

        waitUntil(() -> support.written(MAC, "fe21").size() > before, 10000);
        // Distance and the anti-loss flag are both read back from the store after the write to the
        // tag.
        waitUntil(() -> stored().getDistance() == Device.Distance.LONG && stored().isAntilostEnabled(), 10000);
    }

    @Test
    public void anAlertModeChosenOnItsSheetReachesTheStore() {
        DeviceFunctionActivity screen = connectedGridScreen("alertStatic", "alertTransit", "battery");
        press(functionRow(screen, screen.getString(R.string.device_function_alert)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        press(sheet.findViewById(R.id.btn_alert_static_mode));

        // Only the stored alert mode is checked here, with no write to the tag counted.
        waitUntil(() -> stored().getAlertMode() == Device.AlertMode.STATIC, 10000);
    }

    @Test
    public void aTagGoingOutOfReachIsToldOnItsScreen() {
        // Installed directly, so the test keeps a handle with which it can make the tag leave.
        StandInTag tag = new StandInTag(MAC).install(support.app);
        support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.DISCONNECTED, "findIt", "battery");
        support.syncTag(MAC);
        support.waitConnected(MAC);
        DeviceFunctionActivity screen = Robolectric.buildActivity(DeviceFunctionActivity.class,
                DeviceFunctionActivity.createIntent(support.app, stored())).setup().get();

        // Once the tag leaves, the lost reminder's body must show among the texts of the open
        // dialogs.
        tag.leave();
        waitUntil(() -> dialogTexts().contains(screen.getString(R.string.reminding_lost_body)), 10000);
        Dialog lost = ShadowDialog.getLatestDialog();
        press(lost.findViewById(R.id.close));
        assertFalse(lost.isShowing());
    }

    @Test
    public void theItemInfoPanelShowsTheTag() {
        DeviceFunctionActivity screen = connectedGridScreen("itemInfo", "battery");
        press(functionRow(screen, screen.getString(R.string.device_function_item_info)));

        View panel = screen.findViewById(R.id.layout_item_info);
        // Item info on the grid screen shows its panel in place rather than starting another
        // screen.
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Here the MAC line has one space after the colon, while the slider2 item info has two.
        assertTrue(texts(panel).toString(), texts(panel).contains("MAC: " + MAC));
        assertTrue(texts(panel).contains("Suitcase"));
    }

    @Test
    public void deleteRemovesTheTagAndReturnsHome() {
        DeviceFunctionActivity screen = connectedGridScreen("findIt", "battery");
        press(screen.findViewById(R.id.delete));
        // Delete asks in an AlertDialog, whose positive button confirms.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        press(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        waitUntil(screen::isFinishing, 10000);
        // The screen finishes with RESULT_DELETE_DEVICE_OK set to true. The tag must then be gone
        // both from the server and from the local repository.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("RESULT_DELETE_DEVICE_OK", false));
        assertFalse(support.server.state().tagsOf(support.user.userId).contains(MAC));
        assertNull(support.component().getDeviceRepository().getLocalRepository().findDeviceByAddress(MAC)
                .toBlocking().firstOrDefault(null));
    }

    @Test
    @Config(shadows = PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
    public void lastInfoAndLocateOpenTheGoogleMapOutsideChinaAndTheWebMapInChina() {
        DeviceEntity tag = support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.DISCONNECTED,
                "lastInfo", "locate", "battery");
        DeviceFunctionActivity screen = Robolectric.buildActivity(DeviceFunctionActivity.class,
                DeviceFunctionActivity.createIntent(support.app, tag)).setup().get();
        ScreenTestSupport.idle(300);
        String[] titles = {screen.getString(R.string.device_function_last_info), screen.getString(R.string.slider_location)};
        for (String title : titles) {
            press(functionRow(screen, title));
            // Outside China both last info and locate start GoogleMapLineActivity. The 700 ms idle
            // lets the click throttle pass before the next press.
            assertEquals(title, GoogleMapLineActivity.class.getName(), nextStarted(screen, 5000).getComponent().getClassName());
            ScreenTestSupport.idle(700);
        }

        // Switching the preference on the same screen makes both rows start WebMapActivity
        // instead.
        support.component().getAppPreferences().setInChina(true);
        for (String title : titles) {
            press(functionRow(screen, title));
            assertEquals(title, WebMapActivity.class.getName(), nextStarted(screen, 5000).getComponent().getClassName());
            ScreenTestSupport.idle(700);
        }
    }

    /** The phone has Google Play services (Robolectric's phone has none). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        @Implementation
        protected int isGooglePlayServicesAvailable(android.content.Context context) {
            // Every availability check reports SUCCESS, whatever the context.
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void aSlider2TagShowsItsItemInfoAndOperatesAFunctionThroughItsTarget() throws Exception {
        support.standInTag(MAC, "TagWatch", 5);
        support.savedTag(MAC, "Suitcase", UiType.slider2, Device.ConnectionState.DISCONNECTED,
                "findIt", "antilossLong", "itemInfo", "battery");
        support.syncTag(MAC);
        support.waitConnected(MAC);
        // its firmware version, read from the tag once it is connected, for the item info
        waitUntil(() -> stored().getFirmware() != null, 10000);
        DeviceFunctionSlider2Activity screen = Robolectric.buildActivity(DeviceFunctionSlider2Activity.class,
                DeviceFunctionActivity.createIntent(support.app, stored())).setup().get();
        ScreenTestSupport.idle(700);
        RecyclerView carousel = screen.findViewById(R.id.recycler_view);
        View itemInfo = screen.findViewById(R.id.layout_item_info);
        View operation = screen.findViewById(R.id.layout_operation);
        // the first-run guide, closed
        press(screen.findViewById(R.id.showcase_button));
        timePasses(500);

        // find it, anti-loss (in the middle), item info: a swipe brings the item info to the middle
        swipe(carousel, 1);
        assertEquals(View.VISIBLE, itemInfo.getVisibility());
        for (int shown : new int[]{R.id.tv_device_name, R.id.tv_device_battery, R.id.tv_device_macaddress,
                R.id.tv_device_version, R.id.check_update, R.id.delete, R.id.recycler_view}) {
            assertShown(screen.findViewById(shown));
        }
        // The slider2 panel writes two spaces after "MAC:".
        assertTrue(texts(itemInfo).toString(), texts(itemInfo).contains("MAC:  " + MAC));
        ScreenTestSupport.savePng(screen.getWindow().getDecorView(), "screen-slider2-iteminfo");
        // and one back closes it
        swipe(carousel, -1);
        // One swipe back hides the panel entirely: GONE, not just invisible.
        assertEquals(View.GONE, itemInfo.getVisibility());

        // the anti-loss card opens its operation, and its arrow closes it
        press(middleCard(carousel));
        waitUntil(() -> operation.getVisibility() == View.VISIBLE, 5000);
        // its description comes a second later
        waitUntil(() -> screen.findViewById(R.id.function_desc).getVisibility() == View.VISIBLE, 5000);
        timePasses(500);
        for (int shown : new int[]{R.id.function_title, R.id.function_desc, R.id.target_img_1, R.id.target_img_2}) {
            assertShown(screen.findViewById(shown));
        }
        ScreenTestSupport.savePng(screen.getWindow().getDecorView(), "screen-slider2-operation");
        // The back arrow closes the operation. The 500 ms lets its fade finish before the GONE
        // check.
        press(screen.findViewById(R.id.iv_operation_back));
        timePasses(500);
        assertEquals(View.GONE, operation.getVisibility());
        // opened again, its long-distance target reaches the tag and closes it
        press(middleCard(carousel));
        waitUntil(() -> operation.getVisibility() == View.VISIBLE, 5000);
        // Writes are counted before the press, so only the one from the long-distance target is
        // awaited.
        int before = support.written(MAC, "fe21").size();
        press(screen.findViewById(R.id.target_img_2));
        waitUntil(() -> support.written(MAC, "fe21").size() > before, 10000);
        // target_img_2 stores LONG, so it is the long-distance target. After the write the
        // operation closes.
        waitUntil(() -> stored().getDistance() == Device.Distance.LONG, 10000);
        timePasses(500);
        assertEquals(View.GONE, operation.getVisibility());
    }

    @Test
    public void locateWithAnExpiredPlanOpensThePayment() {
        DeviceEntity tracker = support.savedTag(MAC, "Tracker", UiType.slider2, Device.ConnectionState.CONNECTED, "locate");
        // An IMSI and an expiry one day (86,400,000 ms) in the past make the plan expired. The
        // device is saved so the screen reads this state.
        tracker.setImsi("460001234567890");
        tracker.setSimCardExpiryDate(System.currentTimeMillis() - 24 * 3600 * 1000L);
        support.component().getDeviceRepository().saveDevice(tracker).toBlocking().first();
        DeviceFunctionSlider2Activity screen = Robolectric.buildActivity(DeviceFunctionSlider2Activity.class,
                DeviceFunctionActivity.createIntent(support.app, tracker)).setup().get();
        ScreenTestSupport.idle(300);

        // Locate is the only function, so it is the middle card. With the plan expired it starts
        // PaymentActivity.
        press(middleCard(screen.findViewById(R.id.recycler_view)));
        Intent next = nextStarted(screen, 5000);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPlanSevenDaysFromExpiryRemindsToPayOnce() {
        DeviceEntity tracker = support.savedTag(MAC, "Tracker", UiType.row1, Device.ConnectionState.CONNECTED, "locate", "battery");
        tracker.setImsi("460001234567891");
        support.component().getDeviceRepository().saveDevice(tracker).toBlocking().first();
        // Expiry is seven days from now at 23:00. The server reports the plan paid until then for
        // this IMSI, and the reminder must mention 7.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_MONTH, 7);
        expiry.set(Calendar.HOUR_OF_DAY, 23);
        support.server.planPaidUntil("460001234567891", expiry.getTimeInMillis());

        // Only set up, not kept. The reminder comes as a dialog once the plan is checked.
        Robolectric.buildActivity(DeviceFunctionActivity.class, DeviceFunctionActivity.createIntent(support.app, tracker)).setup();
        waitUntil(() -> dialogTexts().contains("7"), 10000);
        Dialog reminder = ShadowDialog.getLatestDialog();
        press(reminder.findViewById(R.id.btn_close));
        assertFalse(reminder.isShowing());

        // A second screen for the same tracker waits until its status reads activated, so its plan
        // check has run.
        DeviceFunctionActivity again = Robolectric.buildActivity(DeviceFunctionActivity.class,
                DeviceFunctionActivity.createIntent(support.app, tracker)).setup().get();
        TextView status = again.findViewById(R.id.tv_status);
        waitUntil(() -> status.getText().toString().equals(again.getString(R.string.payment_subscription_status_activated)), 10000);
        ScreenTestSupport.idle(200);
        // The latest dialog is still the closed reminder, so the second screen showed no new one.
        assertEquals(reminder, ShadowDialog.getLatestDialog());
        assertFalse(reminder.isShowing());
    }

    @Test
    public void theLockOpensWithTheRightPasswordAndRefusesAWrongOne() {
        support.standInTag(MAC, "TagWatch");
        support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.DISCONNECTED, "luggageLock");
        support.syncTag(MAC);
        support.waitConnected(MAC);
        // A locked tag, luggage authentication on and app password 2468 make the password button
        // ask for the password.
        support.component().getDevicePreferences().setLocked(MAC, true);
        support.component().getAppPreferences().setLuggageAuthentication(true);
        support.component().getAppPreferences().setAppPasswordSync("2468");
        LockActivity lock = Robolectric.buildActivity(LockActivity.class,
                LockActivity.newIntent(support.app, stored())).setup().get();

        press(lock.findViewById(R.id.btn_password));
        Intent ask = nextStarted(lock, 5000);
        MatchPasswordActivity password = Robolectric.buildActivity(MatchPasswordActivity.class, ask).setup().get();
        // A wrong last digit, 9, keeps the password screen open with its wrong-password text.
        pick(password, 2, 4, 6, 9);
        press(password.findViewById(R.id.confirm));
        assertFalse(password.isFinishing());
        assertTrue(texts(password.getWindow().getDecorView()).contains(password.getString(R.string.match_password_wrong)));

        // The right digits finish the screen with RESULT_OK.
        pick(password, 2, 4, 6, 8);
        press(password.findViewById(R.id.confirm));
        assertTrue(password.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());

        int before = support.written(MAC, "fe22").size();
        // Handing that result to the lock screen makes it write to the tag, counted under "fe22".
        shadowOf(lock).receiveResult(ask, Activity.RESULT_OK, null);
        waitUntil(() -> support.written(MAC, "fe22").size() > before, 10000);

        // Back from the password screen closes the lock screen too.
        ScreenTestSupport.idle(700);
        press(lock.findViewById(R.id.btn_password));
        Intent again = nextStarted(lock, 5000);
        MatchPasswordActivity leaving = Robolectric.buildActivity(MatchPasswordActivity.class, again).setup().get();
        press(leaving.findViewById(R.id.back));
        assertTrue(leaving.isFinishing());
        // Back finishes the password screen, whose result code is passed on to the lock screen,
        // which must then finish too.
        shadowOf(lock).receiveResult(again, shadowOf(leaving).getResultCode(), null);
        assertTrue(lock.isFinishing());
    }

    // ---- helpers ----

    private DeviceFunctionActivity connectedGridScreen(String... functions) {
        // Simulated, saved as disconnected, synced and awaited, so the app connects the tag before
        // the screen opens. The 300 ms idle lets the list fill.
        support.standInTag(MAC, "TagWatch");
        support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.DISCONNECTED, functions);
        support.syncTag(MAC);
        support.waitConnected(MAC);
        DeviceFunctionActivity screen = Robolectric.buildActivity(DeviceFunctionActivity.class,
                DeviceFunctionActivity.createIntent(support.app, stored())).setup().get();
        ScreenTestSupport.idle(300);
        return screen;
    }

    private DeviceEntity stored() {
        // Blocks for the device as currently stored, so checks see changes the app made after the
        // screen opened.
        return support.component().getDeviceRepository().loadDeviceByMac(MAC).toBlocking().first();
    }

    /** The card in the middle of a slider screen's carousel. */
    private static View middleCard(RecyclerView carousel) {
        return carousel.getLayoutManager().findViewByPosition(((ViewPagerLayoutManager) carousel.getLayoutManager()).r());
    }

    /**
     * A finger drawn slowly across a slider screen's carousel by one card (1: the next card comes
     * to the middle, -1: the one before), held, then lifted.
     */
    private static void swipe(RecyclerView carousel, int cards) {
        View middle = middleCard(carousel);
        int position = carousel.getChildAdapterPosition(middle);
        // One card's stride is the distance between the middle card and its neighbour, signed by
        // cards. For example, a neighbour 300 px away with cards 1 gives step 300, and the finger
        // moves left.
        int step = cards * Math.abs(carousel.getLayoutManager().findViewByPosition(position + cards).getLeft() - middle.getLeft());
        // the finger's first stretch, beyond the touch slop, only starts the drag
        int slop = (ViewConfiguration.get(carousel.getContext()).getScaledTouchSlop() + 2) * cards;
        float x = carousel.getWidth() / 2f;
        float y = carousel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        carousel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x - slop, y, 0));
        // Ten moves 50 ms apart cover the stride in tenths. The lift comes 1000 ms after the down,
        // at the full stride.
        for (int i = 1; i <= 10; i++) {
            carousel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 + 50 * i, MotionEvent.ACTION_MOVE,
                    x - slop - step * i / 10f, y, 0));
        }
        carousel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x - slop - step, y, 0));
        // Half a second of looper time lets the carousel settle on its new middle card.
        timePasses(500);
    }

    /** The phone's time passes: its fades and scrolls run, and the screen is drawn anew. */
    private static void timePasses(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The function in the list (or a bottom button) that shows the title. */
    private static View functionRow(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Only laid-out children are searched, so the row must be on screen. The error lists the
        // visible texts and any dialog texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not among " + texts(list) + " " + dialogTexts());
    }

    /** The pictures Glide has put in a view tree (the functions' icons from the server). */
    private static int pictures(View view) {
        // Counts this view if it is an ImageView whose drawable Glide set, then adds its
        // children's counts recursively.
        int n = view instanceof ImageView && ((ImageView) view).getDrawable() instanceof GlideDrawable ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += pictures(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    private static void pick(Activity screen, int... digits) {
        // Sets wheel i to position digits[i], in order. Fewer than four digits would throw.
        int[] wheels = {R.id.wheel_picker_1, R.id.wheel_picker_2, R.id.wheel_picker_3, R.id.wheel_picker_4};
        for (int i = 0; i < 4; i++) {
            ((WheelPicker) screen.findViewById(wheels[i])).setSelectedItemPosition(digits[i]);
        }
    }
}
