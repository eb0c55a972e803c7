/*
 * Drives the SIM data plan, weighing and firmware update flows through their activities against an
 * ApiServer started and logged into before each test. A test builds each activity with
 * Robolectric, often from the intent the previous screen started, taps its views, and polls with
 * SettingsScreens.waitFor until the asynchronous result appears. Tests that need a tag start
 * BeaconService through startWithTag, which first makes the io scheduler immediate. The server and
 * service fields are shared with tearDown, which destroys the service when one was started, resets
 * the global Rx hooks and stops the server.
 */
package com.elmedex.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.beacon.BeaconService;
import com.elmedex.beacon.GattUuids;
import com.elmedex.beacon.StandInTag;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.server.ApiServer;
import com.elmedex.view.ScreenTestSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The SIM data plan, weighing and firmware update, through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
public class TagServicesScreensTest {
    /**
     * Used both as the tag's IMSI and as its activated IMSI, and as the key for the stored data
     * plan.
     */
    private static final String IMSI = "460001234567890";
    /**
     * Identifies the tag both in the device store and at the Bluetooth adapter.
     */
    private static final String MAC = "C4:BE:84:00:00:07";

    /**
     * Started anew for each test; requests() later shows which calls the app made to it.
     */
    private ApiServer server;
    /**
     * Set only by tests that start a tag, so it stays null otherwise and tearDown checks it.
     */
    private ServiceController<BeaconService> service;

    @Before
    public void setUp() throws Exception {
        server = SettingsScreens.startServer();
        SettingsScreens.logIn(server, "ann@example.org");
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // The hooks are global, so without this reset the next test would inherit the immediate io
        // scheduler.
        RxJavaHooks.reset();
        SettingsScreens.stopServer(server);
    }

    @Test
    public void anExpiredPlanPaidThroughTheStandInStaysUnpaidAndSaysSo() {
        DeviceEntity tracker = SettingsScreens.saveTag(new DeviceEntity().setAddress(MAC)
                .setName("Tracker").setImsi(IMSI).setImsiActivated(IMSI));
        ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class,
                ActivateActivity.createIntent(RuntimeEnvironment.getApplication(), tracker)).setup().get();
        TextView status = activate.findViewById(R.id.tv_status);
        // The status text is filled in asynchronously, so the test waits until it is no longer
        // empty.
        SettingsScreens.waitFor(() -> status.getText().length() > 0);
        assertEquals(activate.getString(R.string.payment_subscription_status_expired), status.getText().toString());

        SettingsScreens.tap(activate.findViewById(R.id.btn_pay));
        // Tapping pay starts the plans screen; its intent is taken here and used to build that
        // screen.
        Intent plansIntent = shadowOf(activate).getNextStartedActivity();
        PaymentActivity plans = Robolectric.buildActivity(PaymentActivity.class, plansIntent).setup().get();
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        // the Alipay header, its plan, the PayPal header, its plan
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1 is the first plan; its view holder exists only once the list has been laid out.
        SettingsScreens.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        SettingsScreens.tap(list.findViewHolderForAdapterPosition(1).itemView);

        SettingsScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(plans.getString(R.string.payment_subscribe_failed), ShadowToast.getTextOfLatestToast());
        // After the failed payment, the stored data info still has expiry date 0.
        assertEquals(0L, SettingsScreens.component().getDeviceRepository().getDataInfo(IMSI).toBlocking().first().expiryDate);
    }

    @Test
    public void theWeighScreenShowsTheWeightTheTagSendsAndWeighsAgain() {
        StandInTag tag = new StandInTag(MAC);
        service = startWithTag(tag);
        WeighActivity weigh = Robolectric.buildActivity(WeighActivity.class,
                WeighActivity.createIntent(RuntimeEnvironment.getApplication(), SettingsScreens.storedTag(MAC))).setup().get();
        // Waits for the first command written to the tag; asked keeps that count so the later wait
        // can spot a new write.
        SettingsScreens.waitFor(() -> tag.writes(GattUuids.COMMAND_UUID).size() > 0);
        int asked = tag.writes(GattUuids.COMMAND_UUID).size();

        // 12500 is shown as "12.5 kg", that is, divided by 1000.
        tag.reportWeight(12500);
        SettingsScreens.waitFor(() -> weigh.btnWeighAgain.getVisibility() == View.VISIBLE);
        assertEquals("12.5 kg", weigh.tvWeight.getText().toString());

        SettingsScreens.tap(weigh.btnWeighAgain);
        // The status changes to weighing as soon as the button is tapped, before the tag is asked
        // again.
        assertEquals(weigh.getString(R.string.weigh_weighing), weigh.tvStatus.getText().toString());
        SettingsScreens.waitFor(() -> tag.writes(GattUuids.COMMAND_UUID).size() > asked);
    }

    @Test
    public void firmwareOfferedByTheServerIsDownloadedAndWrittenToTheTag() throws Exception {
        StandInTag tag = new StandInTag(MAC);
        service = startWithTag(tag);
        DeviceFunctionActivity functions = acceptTheUpdateOffer();
        DeviceEntity stored = SettingsScreens.storedTag(MAC);
        SettingsScreens.waitFor(() -> shadowOf(functions).peekNextStartedActivity() != null);
        // The update check must have sent the stored firmware version to the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.target.contains("version=" + stored.getFirmware())));
        Intent prepareIntent = shadowOf(functions).getNextStartedActivity();
        // The image is read before the update runs, because the update deletes it once written.
        byte[] firmware = Files.readAllBytes(new File(prepareIntent.getStringExtra("FilePath")).toPath());
        OadPrepareActivity prepare = Robolectric.buildActivity(OadPrepareActivity.class, prepareIntent).setup().get();
        SettingsScreens.tap(prepare.findViewById(R.id.btn_start));

        OADActivity oad = Robolectric.buildActivity(OADActivity.class, shadowOf(prepare).getNextStartedActivity()).setup().get();
        SettingsScreens.waitFor(() -> oad.findViewById(R.id.ll_root_3).getVisibility() == View.VISIBLE);

        assertEquals("100%", ((TextView) oad.findViewById(R.id.tv_progress)).getText().toString());
        List<byte[]> written = tag.writes(GattUuids.OAD_UUID);
        // The first write to the OAD characteristic must be 16 bytes, each 0x55.
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 0x55);
        assertArrayEquals(key, written.get(0));
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Every later block carries 2 leading bytes that are not image data; the rest of each
        // block is joined in order.
        for (byte[] block : written.subList(1, written.size())) {
            received.write(block, 2, block.length - 2);
        }
        // Compared only up to the image's length, so bytes past its end in the last block do not
        // count.
        assertArrayEquals(firmware, Arrays.copyOf(received.toByteArray(), firmware.length));
        // The tag, restarted, is found again and its GATT table refreshed over a connection then closed.
        ShadowBluetoothDevice device = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        // The count before advertising gives the index at which the new connection will appear.
        int gatts = device.getBluetoothGatts().size();
        assertTrue(tag.advertise(oad));
        SettingsScreens.waitFor(() -> device.getBluetoothGatts().size() > gatts
                && shadowOf(device.getBluetoothGatts().get(gatts)).isClosed());

        // The image is deleted once written (OADActivity): each later update downloads it whole again.
        assertEquals(4096, firmware.length);
        // A null hook restores the default io scheduler, which undoes what startWithTag set.
        RxJavaHooks.setOnIOScheduler(null); // the download on the io thread, as in the app
        String[] urls = SettingsScreens.component().getFirmwareUpdater().checkFirmwareUpdate(stored).toBlocking().first();
        // Five downloads in a row must each return the whole image; deleting each one means the
        // next cannot reuse a file left on disk.
        for (int i = 0; i < 5; i++) {
            File again = SettingsScreens.component().getFirmwareUpdater().downloadFirmware(MAC, urls).toBlocking().first();
            assertArrayEquals(firmware, Files.readAllBytes(again.toPath()));
            assertTrue(again.delete());
        }
    }

    @Test
    public void afterAFailedUpdateHomeOffersTheRetryWhichALowPhoneBatteryRefuses() {
        // the level BeaconService keeps from the phone's battery broadcasts
        SettingsScreens.component().getAppPreferences().setPhoneBatteryLevel(10);
        ActivityController<DeviceListActivity> home = Robolectric.buildActivity(DeviceListActivity.class).setup();
        // a tag found in its boot loader, with no image downloaded for it
        OADActivity.startAgain(home.get(), "C4:BE:84:00:00:09", true);
        Intent update = shadowOf(home.get()).getNextStartedActivity();
        // Skips the other activities home started until it reaches the one for OADActivity.
        while (!OADActivity.class.getName().equals(update.getComponent().getClassName())) {
            update = shadowOf(home.get()).getNextStartedActivity();
        }
        OADActivity oad = Robolectric.buildActivity(OADActivity.class, update).setup().get();
        // ll_root_2 is the view shown for this failed-update case.
        assertEquals(View.VISIBLE, oad.findViewById(R.id.ll_root_2).getVisibility());

        SettingsScreens.tap(oad.findViewById(R.id.ll_root_2_back));
        // The intent that OADActivity starts when the user goes back is handed to home as a new
        // intent.
        home.newIntent(shadowOf(oad).getNextStartedActivity());
        SettingsScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        SettingsScreens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        SettingsScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(home.get().getString(R.string.oad_low_battery), ShadowToast.getTextOfLatestToast());
        // Drains every remaining started intent; none may open AddDeviceActivity, and an intent
        // with no component counts as null.
        for (Intent started; (started = shadowOf(home.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(AddDeviceActivity.class.getName(),
                    started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void aTagWithALowBatteryIsRefusedTheFirmwareUpdate() {
        StandInTag tag = new StandInTag(MAC);
        service = startWithTag(tag);
        // Waits for the first sync (level 90) so that the next wait sees the reported change and
        // not the initial value.
        SettingsScreens.waitFor(() -> SettingsScreens.storedTag(MAC).getBatteryLevel() == 90);
        tag.reportBattery(10);
        SettingsScreens.waitFor(() -> SettingsScreens.storedTag(MAC).getBatteryLevel() == 10);
        DeviceFunctionActivity functions = acceptTheUpdateOffer();

        assertEquals(functions.getString(R.string.oad_low_battery), ShadowToast.getTextOfLatestToast());
        // peek leaves the queue as it is; null means no update screen was started.
        assertNull(shadowOf(functions).peekNextStartedActivity());
    }

    @Test
    public void leavingTheUpdateWhileTheKeyIsWrittenOpensNoConnectionAfterwards() throws Exception {
        StandInTag tag = new StandInTag(MAC);
        service = startWithTag(tag);
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tag.bin");
        // A 16-byte image, so the update has a file to start from.
        Files.write(image.toPath(), new byte[16]);
        ShadowBluetoothDevice device = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        int gatts = device.getBluetoothGatts().size();
        // Only create runs, so the activity can be destroyed while it is still writing the key.
        ActivityController<OADActivity> oad = Robolectric.buildActivity(OADActivity.class,
                new Intent().putExtra(OADActivity.EXTRA_MAC_ADDRESS, MAC).putExtra(OADActivity.EXTRA_FILE_PATH, image.getPath())).create();
        // the key is at the tag, its answer not yet taken on the main thread, when the user leaves
        for (long end = System.currentTimeMillis() + 10000; tag.writes(GattUuids.OAD_UUID).isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        oad.destroy();
        // Gives the tag's answer time to arrive; the idle then runs whatever it posted to the main
        // looper after destroy.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tag.writes(GattUuids.OAD_UUID).size());
        // The same connection count means nothing connected to the tag after the screen was left.
        assertEquals(gatts, device.getBluetoothGatts().size());
    }

    /** The function screen of a row-UI tag (as its registration stores it), its firmware update offer accepted. */
    private static DeviceFunctionActivity acceptTheUpdateOffer() {
        // The stored tag is updated with a row UI type and theme color, and the entity the
        // repository returns is the one passed to the screen.
        DeviceEntity stored = SettingsScreens.component().getDeviceRepository()
                .updateDevice(SettingsScreens.storedTag(MAC).setUiType(UiType.row1).setThemeColor("#00796B")).toBlocking().first();
        DeviceFunctionActivity functions = Robolectric.buildActivity(DeviceFunctionActivity.class,
                DeviceFunctionActivity.createIntent(RuntimeEnvironment.getApplication(), stored)).setup().get();
        // The offer appears as an AlertDialog; its positive button accepts the update.
        SettingsScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        SettingsScreens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return functions;
    }

    private static ServiceController<BeaconService> startWithTag(StandInTag tag) {
        // The app's io work runs on the thread that asks for it, so that the tag's sync has settled
        // in the store by the time each step of a test looks at it.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // The hook is set before the service starts, so the service's io work from startup already
        // runs immediately; it stays until tearDown resets it.
        return SettingsScreens.startWithTag(tag);
    }
}
