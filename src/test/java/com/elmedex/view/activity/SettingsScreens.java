package com.elmedex.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elmedex.AntilossApplication;
import com.elmedex.beacon.BeaconService;
import com.elmedex.beacon.StandInTag;
import com.elmedex.data.DeviceRepository;
import com.elmedex.di.component.AppComponent;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.model.DeviceEntity;
import com.elmedex.server.ApiServer;
import com.elmedex.view.ScreenTestSupport;

import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the settings and tag-function screen tests share: the app's own component, the API
 * replacement on loopback, a user logged in as LoginActivity leaves one, a saved tag, and waiting
 * for the app's background work while the main looper runs.
 */
final class SettingsScreens {

    private SettingsScreens() {
    }

    /**
     * The app's own dependency graph, so the tests read and write the same repositories and stores
     * the screens use.
     */
    static AppComponent component() {
        return AntilossApplication.from(RuntimeEnvironment.getApplication()).getComponent();
    }

    static ApiServer startServer() throws Exception {
        ApiServer server = new ApiServer();
        // The address server.start() returns reaches NetworkModule only through this system
        // property, which outlives a single test, so stopServer clears it.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        return server;
    }

    static void stopServer(ApiServer server) {
        // Cleared before stopping, so nothing later in the same JVM is pointed at a server that is
        // gone.
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    /** Logs in by e-mail with the code the server issues, and keeps the user as login does. */
    static User2 logIn(ApiServer server, String email) {
        DeviceRepository repository = component().getDeviceRepository();
        repository.registerUser(email, "", User2.LoginType.email).toBlocking().first();
        String code = null;
        Pattern pattern = Pattern.compile("login code for " + Pattern.quote(email) + ": (\\d{6})");
        // The last matching line wins, so a second login for the same address takes the newest
        // code; if no line matches, code stays null and login is still attempted.
        for (String line : server.log()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        User2 user = new User2();
        user.extra = email;
        User2 loggedIn = component().getDeviceStore().login(user, code).toBlocking().first();
        component().userSessionStore().saveUser(loggedIn);
        return loggedIn;
    }

    /** A tag kept on the phone, as pairing leaves one. */
    static DeviceEntity saveTag(DeviceEntity device) {
        // single() fails unless the save emits exactly one item.
        component().getDeviceRepository().getLocalRepository()
                .saveDevices(Collections.singletonList(device)).toBlocking().single();
        return device;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    static void waitFor(BooleanSupplier condition) {
        ScreenTestSupport.waitUntil(condition, 10000);
    }

    /**
     * A tap as a user makes one: on a control shown within the screen, after the app's click
     * throttle (600 ms, static, so across tests too) has passed, and with the main looper run after it.
     */
    static void tap(View view) {
        // by the time a user taps, ButterKnife takes clicks again (an earlier test may have left
        // its re-enable unrun on the main looper)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        try {
            // 650 ms is just over the 600 ms throttle, so a tap straight after another one still
            // counts.
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ScreenTestSupport.press(view);
        // Runs what the click posted to the main looper, so its effect is in place when tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tag saved as a registered one and in range, and the app's service started as the system
     * starts it: its sync manager connects to the tag. Returns once the tag is connected and its
     * information (fe29) is stored.
     */
    static ServiceController<BeaconService> startWithTag(StandInTag tag) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and an enabled adapter are in place before the tag is installed and the
        // service created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        tag.install(app);
        saveTag(new DeviceEntity().setAddress(tag.getAddress()).setName("Suitcase").setRegistered(true));
        ServiceController<BeaconService> service = Robolectric.buildService(BeaconService.class).create();
        // Firmware stays null until the tag's information (fe29) has been read and stored.
        waitFor(() -> tag.isConnected() && storedTag(tag.getAddress()).getFirmware() != null);
        return service;
    }

    static DeviceEntity storedTag(String address) {
        return component().getDeviceRepository().loadDeviceByMac(address).toBlocking().first();
    }
}
