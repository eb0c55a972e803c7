/*
 * Runs the home-screen flows in a phone configuration with ScreenTestSupport, which logs a user in
 * before each test and is stopped in tearDown. Most tests call phoneReady and then set up tags in
 * one of two ways. Either tags are created with standInTag and advertised at a signal strength, or
 * they are saved directly with savedTag. The test then starts DeviceListActivity,
 * AddDeviceActivity or an older pairing screen through Robolectric. Results are read from the
 * screens' views, the intents they start, the device repository and the server's state. waitUntil
 * polls for them, because registration and list updates take more than one looper pass.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.ScreenTestSupport;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen from the app's start, logged in: adding a tag of each model in three steps, the
 * list of several tags (state, rename, the anti-loss swipe), and the location and scan errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
public class HomeScreenTest {
    /**
     * Two tag addresses; the list tests save one tag under each.
     */
    private static final String MAC = "C4:BE:84:01:02:03";
    private static final String MAC2 = "C4:BE:84:01:02:04";
    /**
     * The permissions handed back as denied to onRequestPermissionsResult in the location test.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Created anew for each test. It gives access to the server, the logged-in user, the Bluetooth
     * adapter and the app component that the asserts read.
     */
    private ScreenTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ScreenTestSupport();
        // Every test starts logged in; otherwise home would go on to the login screen, as
        // LoginFlowTest shows.
        support.logIn();
    }

    @After
    public void tearDown() {
        // What the app still posts runs here (ButterKnife re-enables its clicks by a post), and the
        // app's 600 ms ClickThrottle window passes before the next test taps.
        ScreenTestSupport.idle(700);
        support.stop();
    }

    @Test
    public void aTagOfEachModelAddedInThreeStepsOpensTheScreenOfItsProduct() {
        support.phoneReady();
        // The controller is kept so that addFromTheList can take the same home activity through
        // stop and restart between models.
        ActivityController<DeviceListActivity> controller = Robolectric.buildActivity(DeviceListActivity.class).setup();
        DeviceListActivity home = controller.get();
        // The models 1 to 5 the server knows, and the UI and screen of each.
        UiType[] uis = {UiType.row1, UiType.grid1, UiType.grid2, UiType.slider1, UiType.slider2};
        Class<?>[] screens = {DeviceFunctionActivity.class, DeviceFunctionActivity.class,
                DeviceFunctionActivity.class, DeviceFunctionSliderActivity.class, DeviceFunctionSlider2Activity.class};

        // No tag yet: home offers to add one; after that, the list's last row does.
        Intent add = nextStarted(home, 10000);
        for (int model = 1; model <= 5; model++) {
            // Each model gets its own address, ending in the model number as two hex digits: model
            // 5 gives C4:BE:84:01:03:05.
            String mac = String.format("C4:BE:84:01:03:%02X", model);
            BluetoothDevice tag = support.standInTag(mac, "TagWatch", model);
            if (model > 1) {
                // From the second model on, model - 1 tags are already listed, so the add row sits
                // at that position: for model 3 it is position 2.
                add = addFromTheList(controller, model - 1);
            }
            assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
            AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class, add).setup().get();
            // Step 1's next button moves on to step 2, where the screen waits for a tag close by.
            press(adding.findViewById(R.id.btn_step_1_next));
            assertEquals(View.VISIBLE, adding.findViewById(R.id.step_2).getVisibility());
            if (model == 1) {
                // A tag farther than -55 dBm is not taken; the one held at the phone is.
                support.advertise(tag, -70);
                // 300 ms of idling gives the weak advertisement time to be seen. Step 2 still
                // showing afterwards shows it was not taken. This check runs once, for model 1
                // only.
                ScreenTestSupport.idle(300);
                assertEquals(View.VISIBLE, adding.findViewById(R.id.step_2).getVisibility());
            }
            support.advertise(tag, -40);
            // step 3 registers it; its retry shows only after a failure
            waitUntil(() -> adding.findViewById(R.id.step_3).isShown(), 10000);
            assertFalse(adding.findViewById(R.id.btn_failed).isShown());

            // Registration goes through the server, hence the 40000 ms limit. The screen then
            // finishes with RESULT_OK and the tag's address in DATA_MAC_ADDRESS.
            waitUntil(adding::isFinishing, 40000);
            assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
            Intent result = shadowOf(adding).getResultIntent();
            assertEquals(mac, result.getStringExtra("DATA_MAC_ADDRESS"));
            // The server's own list of the user's tags confirms that the registration reached it,
            // not only the phone.
            assertTrue(support.server.state().tagsOf(support.user.userId).contains(mac));

            // Back home with the new tag: it opens the function screen of its product, with the
            // anti-loss distance and the item info among its functions.
            shadowOf(home).receiveResult(add, Activity.RESULT_OK, result);
            Intent function = nextStarted(home, 10000);
            // screens and uis are indexed by model - 1: model 4 expects
            // DeviceFunctionSliderActivity and slider1.
            assertEquals(screens[model - 1].getName(), function.getComponent().getClassName());
            DeviceEntity shown = function.getParcelableExtra("DATA_DEVICE");
            assertEquals(mac, shown.getAddress());
            assertTrue(shown.isRegistered());
            assertEquals(uis[model - 1], shown.getUiType());
            // The functions arrive as a parcelable array list and are turned into FunctionType
            // values. Each assert's message is that list, so a failure shows what was there.
            List<FunctionType> functions = FunctionType.convertFunctionToType(
                    function.getParcelableArrayListExtra(DeviceFunctionActivity.EXTRA_FUNCTION_LIST));
            assertTrue(functions.toString(), functions.contains(FunctionType.itemInfo)
                    && functions.stream().anyMatch(f -> f.name().startsWith("antilossLong")));
            // the suitcase's grid has the List function, which opens the goods list
            assertTrue(functions.toString(), model != 3 || functions.contains(FunctionType.list));
            // its battery level is known once the app has turned the tag's notifications on
            waitUntil(() -> support.component().getDeviceRepository().loadDeviceByMac(mac).toBlocking().first()
                    .getBatteryLevel() > 0, 10000);
        }
    }

    @Test
    public void twoTagsAreListedWithTheirState() {
        support.phoneReady();
        // One tag is saved connected and one disconnected, both grid1. The add row makes a third
        // item, hence the count of 3.
        support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.CONNECTED, "findIt", "battery");
        support.savedTag(MAC2, "Backpack", UiType.grid1, Device.ConnectionState.DISCONNECTED, "findIt", "battery");
        DeviceListActivity home = showList();

        RecyclerView list = home.findViewById(R.id.recycler_stories);
        assertEquals(3, list.getAdapter().getItemCount());
        // texts collects the text shown in the list. The asserts expect each tag's row to read as
        // its name, a comma and its state string.
        String rows = texts(list).toString();
        assertTrue(rows, rows.contains("Suitcase, " + home.getString(R.string.device_connected)));
        assertTrue(rows, rows.contains("Backpack, " + home.getString(R.string.device_disconnected)));
    }

    @Test
    public void renamingATagShowsTheNewName() {
        support.phoneReady();
        support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.CONNECTED, "findIt");
        support.savedTag(MAC2, "Backpack", UiType.grid1, Device.ConnectionState.CONNECTED, "findIt");
        DeviceListActivity home = showList();
        RecyclerView list = home.findViewById(R.id.recycler_stories);

        // The order of the two rows is not relied on, so the address is chosen by the name the
        // first row shows.
        View row = list.getChildAt(0);
        String mac = texts(row).contains("Suitcase") ? MAC : MAC2;
        // A long press on the row's rrl_item opens the rename dialog, which is then taken as the
        // latest dialog.
        assertShown(row.findViewById(R.id.rrl_item)).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Red case");
        press(dialog.findViewById(R.id.confirm));

        // The new name must reach both the list on screen and the stored device of that address.
        waitUntil(() -> texts(list).contains("Red case"), 10000);
        assertEquals("Red case", support.component().getDeviceRepository().loadDeviceByMac(mac)
                .toBlocking().first().getName());
    }

    @Test
    public void swipingATagsStripSwitchesItsAntiLossOff() {
        support.phoneReady();
        support.savedTag(MAC, "Suitcase", UiType.grid1, Device.ConnectionState.CONNECTED, "findIt");
        support.savedTag(MAC2, "Backpack", UiType.grid1, Device.ConnectionState.CONNECTED, "findIt");
        DeviceListActivity home = showList();
        RecyclerView list = home.findViewById(R.id.recycler_stories);

        View row = list.getChildAt(0);
        String mac = texts(row).contains("Suitcase") ? MAC : MAC2;
        String other = mac.equals(MAC) ? MAC2 : MAC;
        ViewPager strip = row.findViewById(R.id.viewpager);
        // With anti-loss on, the row's strip shows page 1; moving it to page 0 is the swipe that
        // switches anti-loss off.
        assertEquals("anti-loss on shows page 1", 1, strip.getCurrentItem());
        strip.setCurrentItem(0);

        // Only the swiped tag's anti-loss turns off. The other tag, checked next, keeps it on.
        waitUntil(() -> !support.component().getDeviceRepository().loadDeviceByMac(mac).toBlocking().first()
                .isAntilostEnabled(), 10000);
        assertTrue(support.component().getDeviceRepository().loadDeviceByMac(other).toBlocking().first()
                .isAntilostEnabled());
    }

    @Test
    public void refusingLocationShowsTheAppsMessage() {
        // Only the adapter is enabled here; the location permissions are answered as denied by
        // hand below.
        support.adapter().enable();
        DeviceListActivity home = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // Home asks for location; the user refuses, and once more on the add screen.
        home.onRequestPermissionsResult(1, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Even after the first refusal, home goes on to start the add screen.
        Intent add = nextStarted(home, 10000);
        AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class, add).setup().get();
        press(adding.findViewById(R.id.btn_step_1_next));
        // The second refusal goes to the add screen, which finishes with a result for home.
        adding.onRequestPermissionsResult(0, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(adding.isFinishing());
        // Handing that result back to home makes it show the location-required message in a
        // dialog, read after 100 ms of idling.
        shadowOf(home).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        ScreenTestSupport.idle(100);
        assertTrue(dialogTexts().toString(),
                dialogTexts().contains(home.getString(R.string.select_device_location_permission_is_required)));
    }

    @Test
    public void scanningWithBluetoothOffAsksToTurnItOn() {
        support.phoneReady();
        // With the adapter off, step 1's next asks in a dialog for Bluetooth to be turned on, and
        // the add screen stays open.
        support.adapter().disable();
        AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class,
                AddDeviceActivity.newIntent(support.app)).setup().get();
        press(adding.findViewById(R.id.btn_step_1_next));

        waitUntil(() -> dialogTexts().contains(adding.getString(R.string.select_device_enable_bluetooth)), 10000);
        assertFalse(adding.isFinishing());
    }

    @Test
    public void aTagFoundInItsBootLoaderGoesBackToTheFirmwareUpdate() {
        support.phoneReady();
        // A tag advertising as ARC BOOT makes the add screen finish and start OADActivity, with
        // the tag's address and EXTRA_IS_OAD_AGAIN set to true.
        BluetoothDevice stuck = support.standInTag(MAC, "ARC BOOT");
        AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class,
                AddDeviceActivity.newIntent(support.app)).setup().get();
        press(adding.findViewById(R.id.btn_step_1_next));

        support.advertise(stuck, -40);
        waitUntil(adding::isFinishing, 10000);
        Intent oad = shadowOf(adding).getNextStartedActivity();
        assertEquals(OADActivity.class.getName(), oad.getComponent().getClassName());
        assertEquals(MAC, oad.getStringExtra(OADActivity.EXTRA_MAC_ADDRESS));
        assertTrue(oad.getBooleanExtra(OADActivity.EXTRA_IS_OAD_AGAIN, false));
    }

    @Test
    public void settingsButtonOpensTheSettings() {
        support.phoneReady();
        DeviceListActivity home = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // With no tag, home first offers to add one.
        assertEquals(AddDeviceActivity.class.getName(), nextStarted(home, 10000).getComponent().getClassName());
        // The add-screen intent was already taken off the started list above, so the next one read
        // is the one the settings button starts.
        press(home.findViewById(R.id.setting));
        Intent next = nextStarted(home, 10000);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOlderPairingScreenReturnsTheTagHeldClose() {
        support.phoneReady();
        BluetoothDevice tag = support.standInTag(MAC, "TagWatch");
        // No step button is pressed on this screen. Advertising a tag at -40 makes it finish with
        // RESULT_OK and the tag as a DeviceEntity under the extra Device.
        Activity selecting = Robolectric.buildActivity(SelectDeviceActivity.class,
                SelectDeviceActivity.createIntent(support.app)).setup().get();

        support.advertise(tag, -40);
        waitUntil(selecting::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(selecting).getResultCode());
        DeviceEntity added = shadowOf(selecting).getResultIntent().getParcelableExtra("Device");
        assertEquals(MAC, added.getAddress());
    }

    @Test
    public void productRegisterScreenRegistersAKnownTag() {
        support.phoneReady();
        support.standInTag(MAC, "TagWatch");
        DeviceEntity tag = new DeviceEntity().setAddress(MAC).setName("TagWatch").setCreateTime(1L);
        // The tag is saved in the local repository only, so the register screen starts with a tag
        // the phone knows.
        support.component().getDeviceRepository().getLocalRepository()
                .saveDevices(java.util.Collections.singletonList(tag)).toBlocking().single();
        Activity registering = Robolectric.buildActivity(ProductRegisterActivity.class,
                ProductRegisterActivity.createIntent(support.app, tag)).setup().get();

        // ll_success is awaited for up to 40000 ms. Then both the server and the local store must
        // show the tag as registered.
        waitUntil(() -> registering.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE, 40000);
        assertTrue(support.server.state().tagsOf(support.user.userId).contains(MAC));
        assertTrue(support.component().getDeviceRepository().loadDeviceByMac(MAC).toBlocking().first().isRegistered());
        // Pressing comfirm sets a result that carries the tag's address in DATA_MAC_ADDRESS.
        registering.findViewById(R.id.comfirm).performClick();
        assertEquals(MAC, shadowOf(registering).getResultIntent().getStringExtra("DATA_MAC_ADDRESS"));
    }

    /** Back home from a tag's screen, the list's last row (add a tag) touched; the add screen it starts. */
    private Intent addFromTheList(ActivityController<DeviceListActivity> controller, int tags) {
        // Pausing, stopping, restarting and resuming takes home back to the foreground as after
        // leaving a tag's screen, and home then shows the list again.
        DeviceListActivity home = controller.pause().stop().restart().resume().get();
        // mLayoutLauncher gone is taken as the sign that the list is showing.
        waitUntil(() -> home.mLayoutLauncher.getVisibility() == View.GONE, 10000);
        RecyclerView list = home.findViewById(R.id.recycler_stories);
        // The list holds the saved tags plus the add row: with 2 tags the count must reach 3, and
        // the add row is position 2.
        waitUntil(() -> list.getAdapter().getItemCount() == tags + 1, 10000);
        // Scrolling brings the add row into view, since a RecyclerView only creates holders for
        // positions it lays out.
        list.scrollToPosition(tags);
        waitUntil(() -> list.findViewHolderForAdapterPosition(tags) != null, 10000);
        // The press goes to the first child of the add row's item view.
        View addRow = ((ViewGroup) list.findViewHolderForAdapterPosition(tags).itemView).getChildAt(0);
        press(addRow);
        return nextStarted(home, 10000);
    }

    /** Home with the tags listed: the launcher overlay slid away. */
    private DeviceListActivity showList() {
        DeviceListActivity home = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        waitUntil(() -> home.mLayoutLauncher.getVisibility() == View.GONE, 10000);
        RecyclerView list = home.findViewById(R.id.recycler_stories);
        // Both the adapter count and the laid-out children must reach 3, two tags plus the add
        // row, so tests can read rows with getChildAt.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, 10000);
        return home;
    }
}
