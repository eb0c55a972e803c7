/*
 * Checks how BeaconService reacts to phone events, using only broadcasts, system-service shadows
 * and the app's own component graph. setUp starts a loopback ApiServer, takes the service request
 * that the Application queued, and runs that service so its receivers are registered. Each test
 * then sends broadcasts or calls repository methods and polls with waitFor until preferences,
 * stored rows, notifications or recorded server requests change. RxJava hooks, the redirect
 * property and the server are reset after every test.
 */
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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.elmedex.AntilossApplication;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.alert.AlertManager;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.push.PushHandler;
import com.elmedex.push.PushMessage;
import com.elmedex.push.PushReceiver;
import com.elmedex.server.ApiServer;
import com.elmedex.view.ScreenTestSupport;
import com.elmedex.view.activity.RemindAirportModeActivity;
import com.elmedex.view.activity.SosGoogleMapActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The service's reactions to the phone, from the app's start: Robolectric creates
 * AntilossApplication from the manifest, which asks for BeaconService; the service is created
 * from that request and the phone's broadcasts reach the receivers it registers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceReactionsTest {

    private AntilossApplication app;
    private ApiServer server;
    private AppPreferences prefs;
    private DeviceRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        app = (AntilossApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        prefs = app.getComponent().getAppPreferences();
        repository = app.getComponent().getDeviceRepository();
        // This also removes the Application's start request from the queue, so the service-restart
        // test sees only requests made later.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, BeaconService.class), started.getComponent());
        Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // Several tests replace the computation scheduler; resetting here keeps the change from
        // reaching the next test even if that test failed.
        rx.plugins.RxJavaHooks.reset();
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    @Test
    public void phoneBatteryUnder15TurnsVibrationOnlyOnAndBackUnlessSetByHand() {
        // Starting at 80 gives a known level above the threshold. Then 10 (below 15) turns
        // vibration-only on and reconnect off, and 50 undoes both. A value the user set by hand
        // must survive the 60 → 12 → 40 sequence.
        battery(80);
        battery(10);
        assertTrue(prefs.getVibrationOnly());
        assertFalse(prefs.isReconnectEnabled());
        battery(50);
        assertFalse(prefs.getVibrationOnly());
        assertTrue(prefs.isReconnectEnabled());

        prefs.setVibrationOnly(true);
        battery(60);
        battery(12);
        battery(40);
        assertTrue("the user's own vibration-only choice is kept", prefs.getVibrationOnly());
    }

    @Test
    public void seventhWifiConnectionSuggestsAZoneAndItsActionSavesIt() throws Exception {
        login();
        location(35.0, 139.0);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("11:22:33:44:55:66");
        shadowOf(info).setNetworkId(3);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The service registers its Wi-Fi receiver asynchronously, so broadcasts sent before it
        // exists would be lost.
        waitFor(() -> !shadowOf(app).getReceiversForIntent(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)).isEmpty());

        // Each COMPLETED broadcast must raise the stored count for this BSSID by exactly one
        // before the next is sent. The safety_zone notification (tag "safety_zone", id 20) must
        // not appear before the seventh.
        for (int i = 1; i <= 7; i++) {
            final int count = i;
            app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));
            waitFor(() -> wifiCount("11:22:33:44:55:66") == count);
            if (i < 7) {
                assertNull(notification("safety_zone", 20));
            }
        }
        waitFor(() -> notification("safety_zone", 20) != null);

        // Sending the notification's content intent saves a zone from the current Wi-Fi and
        // location: BSSID, SSID and latitude 35.0. It also sends it to the server's safetyZone
        // endpoint.
        notification("safety_zone", 20).getNotification().contentIntent.send();
        waitFor(() -> zones().size() == 1);
        SafetyZoneEntity zone = zones().get(0);
        assertEquals("11:22:33:44:55:66", zone.getMacAddress());
        assertEquals("HomeNet", zone.getSsid());
        assertEquals(35.0, zone.getLatitude(), 1e-6);
        waitFor(() -> requested("safetyZone"));
    }

    @Test
    public void cellChangeNearAnAirportFromTheTableSchedulesTheReminder() {
        // The app's own location-permission-granted broadcast is sent before the cell change.
        location(50.03, 8.56); // Frankfurt Airport
        app.sendBroadcast(new Intent("com.elmedex.antiloss.BroadcastReceiver.location_permission_granted"));
        idle();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(new GsmCellLocation());
        waitFor(prefs::getInAirport);
        Intent remind = waitForActivity();
        assertTrue(remind.getBooleanExtra(RemindAirportModeActivity.LAUNCH_EXTRA_KEY, false));
        // While in the airport, the report interval is 3 × 60 × 1000 = 180 000 ms.
        assertEquals(3 * 60 * 1000, app.getComponent().getBeaconManager().getReportIntervalMillis());
    }

    @Test
    public void sosSendsTheLocationAtOnceAndStopSosEndsIt() throws Exception {
        // The first round has no location: the SOS notification (untagged, id 9) is posted but no
        // "sos" request is made within 500 ms, and tapping it removes it. With a location the body
        // contains "48.0". After a stop, showing it again sends exactly one more request.
        login();
        prefs.setSosUserId("9");
        repository.showSosNotification();
        assertNotNull(notification(null, 9));
        pause(500);
        assertFalse("no location: nothing is sent", requested("sos"));
        notification(null, 9).getNotification().contentIntent.send();
        waitFor(() -> notification(null, 9) == null);

        location(48.0, 11.0);
        repository.showSosNotification();
        waitFor(() -> requested("sos"));
        assertTrue(body("sos").contains("48.0"));
        notification(null, 9).getNotification().contentIntent.send();
        waitFor(() -> notification(null, 9) == null);
        int sent = count("sos");
        repository.showSosNotification();
        waitFor(() -> count("sos") == sent + 1);
    }

    @Test
    public void networkLossDefersTheSyncAndTheStaticReceiverRestartsTheService() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        DeviceSyncManager dsm = app.getComponent().getBeaconManager();
        // With no active network the sync is deferred and the service is not restarted. A
        // CONNECTED mobile network then clears the pending sync and queues a BeaconService start.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(dsm.hasPendingSync());
        assertNull("no network: the service is not restarted", shadowOf(app).getNextStartedService());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(dsm.hasPendingSync());
        Intent restart = shadowOf(app).getNextStartedService();
        assertNotNull(restart);
        assertEquals(BeaconService.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void pushMessageIsParsedAndNotified() {
        // Type 9 posts nothing under id 15; type 4 posts its message as the text of notification
        // 15.
        push("{\"data\":{\"type\":9,\"message\":\"unknown\"}}");
        assertNull("an unknown type is dropped", notification(null, 15));
        push("{\"data\":{\"type\":4,\"message\":\"Signed in elsewhere\",\"locationType\":\"GCJ02\"}}");
        StatusBarNotification posted = notification(null, 15);
        assertNotNull(posted);
        assertEquals("Signed in elsewhere", posted.getNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void sosAndLocatePushesPostNotificationsThatOpenTheMapWithThePosition() throws Exception {
        // A type 0 push posts notification 88, and tapping it opens SosGoogleMapActivity with the
        // parsed PushMessage, including latitude 48.1. A type 1 push posts notification 89.
        push("{\"data\":{\"type\":0,\"message\":\"Ann needs help\",\"latitude\":48.1,\"longitude\":11.5,"
                + "\"locationType\":\"GCJ02\"}}");
        StatusBarNotification sos = notification(null, 88);
        assertNotNull(sos);
        assertEquals("Ann needs help", sos.getNotification().extras.getString(Notification.EXTRA_TEXT));
        sos.getNotification().contentIntent.send();
        Intent map = waitForActivity();
        assertEquals(SosGoogleMapActivity.class.getName(), map.getComponent().getClassName());
        PushMessage shown = (PushMessage) map.getSerializableExtra(PushHandler.SOS_MESSAGE_KEY);
        assertEquals(PushMessage.MessageType.sos, shown.getType());
        assertEquals(48.1, shown.getLatitude(), 1e-9);

        push("{\"data\":{\"type\":1,\"message\":\"Suitcase\",\"locationType\":\"GCJ02\"}}");
        assertNotNull(notification(null, 89));
    }

    @Test
    public void lowPhoneBatteryInAnAirportStopsTheReconnects() {
        DeviceSyncManager tags = app.getComponent().getBeaconManager();
        prefs.setInAirport(true);
        battery(80);
        assertTrue(tags.canReconnect());
        // a connected tag, handed to the sync as AddDeviceActivity hands a new one; the app's
        // timers run 20 times faster
        rx.plugins.RxJavaHooks.setOnComputationScheduler(TagSyncTest.FastClock::new);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        StandInTag tag = new StandInTag("C4:BE:84:0A:0C:01").install(app);
        DeviceEntity device = new DeviceEntity().setAddress(tag.getAddress()).setName("Bag");
        repository.getLocalRepository().saveDevices(java.util.Collections.singletonList(device)).toBlocking().single();
        tags.onDeviceLoaded(device);
        waitFor(tag::isConnected);

        // While in the airport, a level of 10 blocks reconnects; the 2000 ms of real time
        // corresponds to 40 s under FastClock. A level of 45 lifts the block, and the tag
        // reconnects.
        battery(10);
        assertFalse(tags.canReconnect());
        pause(2000); // 40 s of the app's time, longer than a reconnect takes
        assertFalse("the dropped tag stays disconnected", tag.isConnected());
        battery(45);
        assertTrue(tags.canReconnect());
        waitFor(tag::isConnected);
    }

    @Test
    public void alertActionsAntiLostAndAntiThiefStopTheAlert() throws Exception {
        String mac = "AA:BB:CC:DD:EE:01";
        DeviceEntity device = new DeviceEntity().setAddress(mac).setName("Bag");
        repository.getLocalRepository().saveDevices(java.util.Collections.singletonList(device)).toBlocking().single();
        AlertManager alerts = app.getComponent().getSessionManager();
        DeviceSyncManager dsm = app.getComponent().getBeaconManager();

        // Alert notifications use the device address as tag and the alert kind as id. Sending the
        // first action of kind 1, and then of kind 2, removes that notification.
        alerts.notifyAlert(mac, 1);
        waitFor(() -> notification(mac, 1) != null);
        notification(mac, 1).getNotification().actions[0].actionIntent.send();
        waitFor(() -> notification(mac, 1) == null);
        assertTrue("ANTI_LOST starts the location polling", dsm.isLocationPolling());

        alerts.notifyAlert(mac, 2);
        waitFor(() -> notification(mac, 2) != null);
        notification(mac, 2).getNotification().actions[0].actionIntent.send();
        waitFor(() -> notification(mac, 2) == null);
    }

    @Test
    public void usageEventsAreUploadedFromTheTenthWhenLoggedIn() {
        String mac = "AA:BB:CC:DD:EE:02";
        repository.getLocalRepository().saveDevices(java.util.Collections.singletonList(
                new DeviceEntity().setAddress(mac).setName("Case").setFirmware(12))).toBlocking().single();
        // Each of the ten events must be stored before the next is reported, so the row count goes
        // 1, 2, …, 10.
        for (int i = 1; i <= 10; i++) {
            final int stored = i;
            repository.reportUsageForAddress(com.elmedex.model.UsageEvent.locationChange, mac);
            waitFor(() -> repository.getLocalRepository().findAllDataUsage().toList().toBlocking().single().size() == stored);
        }
        pause(300);
        // With nobody logged in, nothing reaches dataUsage within 300 ms. After login(),
        // uploadUsageEvents sends a body that contains the device address.
        assertFalse("nobody is logged in: nothing is uploaded", requested("dataUsage"));

        login();
        repository.uploadUsageEvents();
        waitFor(() -> requested("dataUsage"));
        assertTrue(body("dataUsage").contains(mac));
    }

    @Test
    public void ringerAndAirplaneModeAreFollowed() {
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Silent ringer mode sets vibration-only and normal mode clears it; each change reaches
        // the app only through the RINGER_MODE_CHANGED broadcast.
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        app.sendBroadcast(new Intent(android.media.AudioManager.RINGER_MODE_CHANGED_ACTION));
        idle();
        assertTrue(prefs.getVibrationOnly());
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_NORMAL);
        app.sendBroadcast(new Intent(android.media.AudioManager.RINGER_MODE_CHANGED_ACTION));
        idle();
        assertFalse(prefs.getVibrationOnly());

        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        idle();
        assertTrue(prefs.getAirplaneMode());
        Intent told = null;
        // The last airplane_mode_change broadcast the app sent is kept, and its on/off extra must
        // be true.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change".equals(sent.getAction())) {
                told = sent;
            }
        }
        assertNotNull(told);
        assertTrue(told.getBooleanExtra("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change_onoff", false));
    }

    @Test
    public void keepAliveRenewsTheSessionEveryTenMinutesAndCallsGoOnWithTheRenewedOne() {
        String session = ScreenTestSupport.logIn(server).session;
        // A TestScheduler replaces the computation scheduler, so virtual minutes pass only through
        // advanceTimeBy. At 9 minutes there is no renew; at 10 there is one, and the stored access
        // token no longer equals the login session.
        rx.schedulers.TestScheduler clock = new rx.schedulers.TestScheduler();
        rx.plugins.RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            app.getComponent().getBeaconManager().startKeepAlive();
            clock.advanceTimeBy(9, java.util.concurrent.TimeUnit.MINUTES);
            pause(300);
            assertFalse(requested("user/renew"));
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.MINUTES);
            waitFor(() -> requested("user/renew") && !session.equals(repository.getAccessToken()));
        } finally {
            // Reset inside finally, so a failed wait cannot leave virtual time in place for the
            // rest of the test or the next test.
            rx.plugins.RxJavaHooks.reset();
        }
        // the server ended the old session: Settings > Share data's call goes out with the new one
        assertFalse(repository.updateUser(repository.getAccessToken(), false).toBlocking().first().data);
    }

    // ---- helpers ----

    private void push(String json) {
        // setPackage limits the broadcast to receivers in the app's own package, the way push
        // content is delivered.
        app.sendBroadcast(new Intent(PushReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushReceiver.EXTRA_CONTENT, json));
        idle();
    }

    private void battery(int level) {
        // The scale is 100, so the level is a percentage; for example, 10 means 10 %.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle();
    }

    /**
     * Saves a logged-in e-mail user with session "s-7" directly in the session store, without any
     * server round trip.
     */
    private void login() {
        User2 user = new User2();
        user.userId = "7";
        user.userName = "ann";
        user.session = "s-7";
        user.type = User2.LoginType.email;
        assertTrue(app.getComponent().userSessionStore().saveUser(user));
    }

    private void location(double latitude, double longitude) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before simulateLocation is called, and the fix is stamped
        // with the current time and 20 m accuracy.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
    }

    private int wifiCount(String bssid) {
        com.elmedex.model.WifiConnectCountEntity probe = new com.elmedex.model.WifiConnectCountEntity();
        probe.setMacAddress(bssid);
        List<com.elmedex.model.WifiConnectCountEntity> rows = repository.getLocalRepository()
                .findWifiConnectCount(probe).toList().toBlocking().single();
        // With no row for the BSSID, the count is 0.
        return rows.isEmpty() ? 0 : rows.get(0).getCount();
    }

    private List<SafetyZoneEntity> zones() {
        return repository.getLocalRepository().listSafetyZones().toList().toBlocking().single();
    }

    private StatusBarNotification notification(String tag, int id) {
        for (StatusBarNotification n : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getActiveNotifications()) {
            // A null tag matches only notifications that have no tag; otherwise both the tag and
            // the id must match.
            if (n.getId() == id && (tag == null ? n.getTag() == null : tag.equals(n.getTag()))) {
                return n;
            }
        }
        return null;
    }

    private int count(String path) {
        int n = 0;
        for (ApiServer.RecordedRequest r : server.requests()) {
            // The match is on the path suffix after a slash, so "sos" matches ".../sos" and
            // "user/renew" matches ".../user/renew".
            if (r.target.endsWith("/" + path)) {
                n++;
            }
        }
        return n;
    }

    private String body(String path) {
        for (ApiServer.RecordedRequest r : server.requests()) {
            // Returns the body of the first matching request only, or null if there was none.
            if (r.target.endsWith("/" + path)) {
                return r.body;
            }
        }
        return null;
    }

    private boolean requested(String path) {
        return count(path) > 0;
    }

    private Intent waitForActivity() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Reads from the Application's shadow, so activities started by notifications or by
            // the service are found too.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            pause(50);
        }
        throw new AssertionError("no activity was started");
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The main looper is idled before each check so that posted work runs. The 50 ms
            // sleeps let background threads continue, with a 10 s limit.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause(50);
        }
        throw new AssertionError("condition not met in time");
    }

    private static void idle() {
        // Runs the tasks on the main looper that are already due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }
}
