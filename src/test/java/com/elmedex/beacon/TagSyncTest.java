package com.elmedex.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.remote.RssiDetail;
import com.elmedex.di.component.AppComponent;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.server.ApiServer;
import com.g.a.an;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;

/**
 * The tag jobs from the app's start: the Application (from the manifest) builds its graph, a user
 * is logged in and one tag is saved, BeaconService starts and its DeviceSyncManager talks to the
 * stand-in tag over the app's own BLE client. The app's timers run 20 times faster than the wall
 * clock (RSSI every 67 ms instead of 1.334 s), and its io work runs on the thread that asks for
 * it (see setUp).
 */
@RunWith(RobolectricTestRunner.class)
public class TagSyncTest {

    // One address per test: DeviceSyncManager keeps its devices and connections in static maps,
    // and a stopped service's reconnect timers still run.
    private static int nextTag = 0x10;
    private static final long WAIT_MS = 30000;

    private ApiServer server;
    private AntilossApplication app;
    private AppComponent graph;
    private String mac;
    private ServiceController<BeaconService> service;

    @Before
    public void setUp() throws Exception {
        mac = String.format("C4:BE:84:0A:0B:%02X", nextTag++);
        server = new ApiServer();
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        RxJavaHooks.setOnComputationScheduler(FastClock::new);
        app = (AntilossApplication) RuntimeEnvironment.getApplication();
        graph = app.getComponent();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // What the app's threads still post to the main thread (a toast) runs in this test.
        for (int i = 0; i < 30; i++) {
            idle(10);
        }
        RxJavaHooks.reset();
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    @Test
    public void theServiceConnectsToTheSavedTagAndShowsItConnected() {
        StandInTag tag = new StandInTag(mac).install(app);
        startAppWithOneSavedTag(tag);

        Notification connected = awaitNotification(6);
        assertEquals("Tag connected", connected.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(tag.isConnected());
        awaitStored(d -> d.getConnectionState() == Device.ConnectionState.CONNECTED);
        // its information read from fe29 and kept, and its alarm and scene written to fe21
        DeviceEntity informed = awaitStored(d -> Integer.valueOf(36).equals(d.getFirmware()));
        assertEquals(Integer.valueOf(2), informed.getHardware());
        assertFalse(tag.writes(GattUuids.ALARM_UUID).isEmpty());
    }

    @Test
    public void whenTheTagsSignalFallsAwayTheAppRaisesTheLossAlertAndStoresALostRecord() {
        // a tag model without the device information characteristic: onDeviceLost raises no
        // alert for a tag whose information was read unless it is locked
        StandInTag tag = new StandInTag(mac, false).install(app);
        tag.setRssi(-60);
        startAppWithOneSavedTag(tag);
        awaitNotification(6);

        int rssi = -60;
        RssiDetail seen = null;
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (notification(1) == null && System.currentTimeMillis() < deadline) {
            RssiDetail latest = repository().getRssiDetail(mac);
            if (latest != null && latest != seen) {
                seen = latest;
                rssi = Math.max(rssi - 3, -99);
                tag.setRssi(rssi);
            }
            idle(5);
        }
        Notification lost = notification(1);
        assertNotNull("no loss notification; last RSSI " + rssi, lost);
        assertEquals("Tag out of range", lost.extras.getString(Notification.EXTRA_TITLE));
        await(() -> !lostRecords().isEmpty());
        assertEquals(48.8566, lostRecords().get(0).getLatitude(), 1e-6);
    }

    @Test
    public void aTagThatDropsItsLinkIsLostAndReconnectedWhenBackInReach() {
        StandInTag tag = new StandInTag(mac, false).install(app);
        startAppWithOneSavedTag(tag);
        awaitNotification(6);

        tag.leave();

        awaitNotification(1);
        awaitStored(d -> d.getConnectionState() == Device.ConnectionState.DISCONNECTED);
        await(() -> !lostRecords().isEmpty());
        assertFalse(tag.isConnected());

        tag.comeBack();

        await(tag::isConnected);
        awaitStored(d -> d.getConnectionState() == Device.ConnectionState.CONNECTED);
    }

    @Test
    public void aKeyPressOnTheTagMakesTheFindPhoneAlert() {
        StandInTag tag = new StandInTag(mac).install(app);
        startAppWithOneSavedTag(tag);
        awaitNotification(6);
        await(() -> tag.isSubscribed(GattUuids.KEY_UUID));

        // The tag cannot see when the app starts listening after turning its notifications on,
        // so a press that comes before that is lost, as on a real tag: press again until heard.
        sendUntilHeard(tag::pressKey, () -> notification(4) != null);
        Notification findIt = notification(4);
        assertEquals("Find your phone", findIt.extras.getString(Notification.EXTRA_TITLE));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        await(() -> shadowOf(vibrator).isVibrating());
    }

    @Test
    public void aLockReplyFromTheTagIsBroadcastAsLockedAndNotAsAWeight() {
        StandInTag tag = new StandInTag(mac).install(app);
        startAppWithOneSavedTag(tag);
        awaitNotification(6);
        await(() -> tag.isSubscribed(GattUuids.COMMAND_UUID));

        // As with a key press, a reply sent before the app listens is lost: send again until heard.
        sendUntilHeard(() -> tag.reportLocked(true),
                () -> !broadcasts("com.elmedex.antiloss.BroadcastReceiver.unlock").isEmpty());
        assertTrue(broadcasts("com.elmedex.antiloss.BroadcastReceiver.unlock").get(0)
                .getBooleanExtra("success", false));
        idle(200);
        assertTrue(broadcasts("com.elmedex.antiloss.BroadcastReceiver.weigh").isEmpty());
    }

    @Test
    public void aLowBatteryThatDropsIsWarnedOfAndOneThatRisesIsNot() {
        StandInTag tag = new StandInTag(mac).install(app);
        startAppWithOneSavedTag(tag);
        awaitNotification(6);
        // the level the tag sends once the app turns its battery notifications on
        awaitStored(d -> d.getBatteryLevel() == 90);

        tag.reportBattery(10);
        awaitStored(d -> d.getBatteryLevel() == 10);
        tag.reportBattery(12);
        awaitStored(d -> d.getBatteryLevel() == 12);
        assertNull(notification(17));

        tag.reportBattery(5);
        Notification low = awaitNotification(17);
        DeviceEntity stored = awaitStored(d -> d.getBatteryLevel() == 5);
        assertEquals(app.getString(R.string.battery_low_warning, stored.getName()),
                low.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aFirstSignalReadingOutOfBoundsIsSkippedAndTheReadingGoesOn() {
        StandInTag tag = new StandInTag(mac, false).install(app);
        tag.setRssi(0);
        startAppWithOneSavedTag(tag);
        awaitNotification(6);
        // the RSSI reading starts once the scene is written; give it several readings (67 ms each)
        await(() -> !tag.writes(GattUuids.ALARM_UUID).isEmpty());
        idle(600);
        assertNull(repository().getRssiDetail(mac));

        tag.setRssi(-60);

        await(() -> repository().getRssiDetail(mac) != null);
        assertEquals(-60, repository().getRssiDetail(mac).rawRssi);
    }

    /**
     * A user logged in and the tag saved as the app adds one (found by its scan, stored from the
     * scan result, registered), then the service started as the system starts it.
     */
    private void startAppWithOneSavedTag(StandInTag tag) {
        User2 user = new User2();
        user.userId = "1";
        user.userName = "tester@example.org";
        user.session = "session-1";
        user.type = User2.LoginType.email;
        graph.userSessionStore().saveUser(user);

        TestSubscriber<an> scan = new TestSubscriber<>();
        graph.getDeviceSyncManager().scanForDevices(new UUID[0]).subscribe(scan);
        await(() -> tag.advertise(app));
        scan.awaitValueCount(1, WAIT_MS, TimeUnit.MILLISECONDS);
        scan.unsubscribe();
        DeviceEntity saved = graph.getDeviceSyncManager()
                .addScanResult(new DeviceScanResult(scan.getOnNextEvents().get(0), false))
                .toBlocking().first();
        saved.setRegistered(true).setDistance(Device.Distance.MIDDLE);
        // stored as AddDeviceActivity stores a registered tag (the repository's updateDevice
        // updates the row, see its comment)
        repository().updateDevice(saved).toBlocking().first();

        service = Robolectric.buildService(BeaconService.class).create();
    }

    private DeviceRepository repository() {
        return graph.getDeviceRepository();
    }

    private List<DeviceLostRecordEntity> lostRecords() {
        return repository().loadLostRecord(mac).toList().toBlocking().first();
    }

    private List<Intent> broadcasts(String action) {
        List<Intent> sent = new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents());
        sent.removeIf(intent -> !action.equals(intent.getAction()));
        return sent;
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(mac, id);
    }

    private Notification awaitNotification(int id) {
        await(() -> notification(id) != null);
        return notification(id);
    }

    private DeviceEntity awaitStored(java.util.function.Predicate<DeviceEntity> condition) {
        await(() -> condition.test(repository().loadDeviceByMac(mac).toBlocking().first()));
        return repository().loadDeviceByMac(mac).toBlocking().first();
    }

    /** Waits for the app's threads, letting the main looper run meanwhile. */
    /** Sends again every half second until the app has heard it. */
    private static void sendUntilHeard(Runnable send, BooleanSupplier heard) {
        await(() -> {
            send.run();
            long until = System.currentTimeMillis() + 500;
            while (!heard.getAsBoolean() && System.currentTimeMillis() < until) {
                idle(10);
            }
            return heard.getAsBoolean();
        });
    }

    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            idle(10);
        }
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The computation scheduler with its clock running 20 times faster. */
    static final class FastClock extends Scheduler {
        private static final long FACTOR = 20;
        private final Scheduler real;
        private final long start;

        FastClock(Scheduler real) {
            this.real = real;
            this.start = real.now();
        }

        @Override
        public long now() {
            return start + (real.now() - start) * FACTOR;
        }

        @Override
        public Worker createWorker() {
            Worker worker = real.createWorker();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return worker.schedule(action);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    return worker.schedule(action, unit.toNanos(delay) / FACTOR, TimeUnit.NANOSECONDS);
                }

                @Override
                public long now() {
                    return FastClock.this.now();
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    }
}
