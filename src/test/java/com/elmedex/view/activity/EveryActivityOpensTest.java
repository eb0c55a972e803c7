/*
 * Opens every activity the manifest declares and checks that its content is laid out. The package
 * manager lists the activities, and each is built from the intent its callers would use, or from a
 * plain intent, then set up under Robolectric. setUp stores a logged-in user and one saved device,
 * and it points the network module at a local ApiServer, so screens that load data on start can
 * find it. An ErrorCollector gathers the failures, so one broken activity does not hide the
 * others.
 */
package com.elmedex.view.activity;

import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.CoreMatchers.notNullValue;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.AntilossApplication;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.TravelGood;
import com.elmedex.server.ApiServer;
import com.elmedex.server.FacebookService;
import com.elmedex.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity the manifest declares opens, for a logged-in user with one saved tag, from the
 * intent its callers build, and lays out its content view.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryActivityOpensTest {
    /**
     * Address of the one saved device. Builders that take only an address use the same value, so
     * they point at that device.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:01";

    /** Activity → the intent its callers give; those not listed are started with a plain intent. */
    private static final Map<String, Function<Application, Intent>> INTENTS = new HashMap<>();

    static {
        put(ActivateActivity.class, a -> ActivateActivity.createIntent(a, device()));
        put(AddDeviceActivity.class, AddDeviceActivity::newIntent);
        // createIntent picks the activity class by the device's UI type. setClass therefore forces
        // each function screen to be opened with the same extras.
        put(DeviceFunctionActivity.class, a -> DeviceFunctionActivity.createIntent(a, device()).setClass(a, DeviceFunctionActivity.class));
        put(DeviceFunctionSkytrekActivity.class, a -> DeviceFunctionActivity.createIntent(a, device()).setClass(a, DeviceFunctionSkytrekActivity.class));
        put(DeviceFunctionSlider2Activity.class, a -> DeviceFunctionActivity.createIntent(a, device()).setClass(a, DeviceFunctionSlider2Activity.class));
        put(DeviceFunctionSliderActivity.class, a -> DeviceFunctionActivity.createIntent(a, device()).setClass(a, DeviceFunctionSliderActivity.class));
        put(GoogleLoginHiddenActivity.class, a -> new Intent(a, GoogleLoginHiddenActivity.class).putExtra(GoogleLoginHiddenActivity.extraClientId, "standin-client"));
        // Screens reachable only through a static start method get the intent that method actually
        // starts, which started() captures.
        put(GoodListActivity.class, a -> started(c -> GoodListActivity.start(c, ADDRESS)));
        put(GoodsActivity.class, a -> GoodsActivity.createIntent(a, new ArrayList<>(Collections.singletonList(new TravelGood("Passport")))));
        put(GoogleMapLineActivity.class, a -> GoogleMapLineActivity.newIntent(a, device(), false));
        put(LockActivity.class, a -> LockActivity.newIntent(a, device()));
        put(LostRecordActivity.class, a -> LostRecordActivity.newIntent(a, ADDRESS));
        put(OADActivity.class, a -> started(c -> OADActivity.start(c, ADDRESS, "firmware.bin", false)));
        put(OadPrepareActivity.class, a -> started(c -> OADActivity.startPrepare(c, ADDRESS, "firmware.bin", false)));
        put(PaymentActivity.class, a -> PaymentActivity.newIntent(a, device()));
        put(ProductRegisterActivity.class, a -> ProductRegisterActivity.createIntent(a, device()));
        put(QAActivity2.class, a -> started(c -> QAActivity2.start(c, 1)));
        put(SIMGuideActivity.class, a -> SIMGuideActivity.createIntent(a, device()));
        put(SkytrekDetailActivity.class, a -> SkytrekDetailActivity.createIntent(a, device(), null));
        // The history detail is given id 1 as its history extra.
        put(TravelGoodsHistoryDetailActivity.class, a -> new Intent(a, TravelGoodsHistoryDetailActivity.class).putExtra(TravelGoodsHistoryDetailActivity.EXTRA_HISTORY_ID, 1));
        put(WebMapActivity.class, a -> WebMapActivity.newIntent(a, device(), false));
        put(WeighActivity.class, a -> WeighActivity.createIntent(a, device()));
        put(WeighGuide1Activity.class, a -> WeighGuide1Activity.createIntent(a, device()));
        put(WeighGuide2Activity.class, a -> WeighGuide2Activity.createIntent(a, device()));
    }

    /** Invisible steps of a sign-in: they hand on to the service's screen or finish, with no content. */
    private static final Set<String> HIDDEN = new HashSet<>(Arrays.asList(FbLoginHiddenActivity.class.getName(),
            GoogleLoginHiddenActivity.class.getName(), WXEntryActivity.class.getName()));

    /**
     * Records each failed check and reports them all when the test ends, instead of stopping at
     * the first.
     */
    @Rule
    public final ErrorCollector collector = new ErrorCollector();

    private ApiServer server;
    private FacebookService facebook;

    @Before
    public void setUp() throws Exception {
        // Started against the application for the sign-in screens, and stopped again in tearDown.
        facebook = new FacebookService("4711", "Ann Fb", "ann@fb.example");
        facebook.start(RuntimeEnvironment.getApplication());
        server = new ApiServer();
        // The server's address goes into the system property that NetworkModule reads, so the
        // app's requests reach this server.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        AntilossApplication app = (AntilossApplication) RuntimeEnvironment.getApplication();
        // Location permissions are granted up front, so map and locate screens do not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        User2 user = new User2();
        user.userId = "7";
        user.userName = "ann";
        user.session = "s-7";
        user.type = User2.LoginType.email;
        // The save must succeed. Screens that need a logged-in user would otherwise react to a
        // missing session rather than open normally.
        assertTrue(app.getComponent().userSessionStore().saveUser(user));
        // Blocks until the single device is stored, so every screen built afterwards sees it.
        app.getComponent().getAccountStore().saveDevices(Collections.singletonList(device())).toBlocking().single();
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so nothing read later points at a
        // stopped server.
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
        facebook.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpensAndLaysOutItsContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills the activities array with one ActivityInfo per declared activity.
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            String name = info.name;
            // Any failure from here, from loading the class to checking the layout, is caught
            // below and recorded under the activity's name.
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
                Function<Application, Intent> builder = INTENTS.get(name);
                // A registered builder wins. LockActivity, for example, gets newIntent with the
                // saved device, while an unlisted screen gets only its component.
                Intent intent = builder != null ? builder.apply(app) : new Intent(app, type);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Lets work posted during setup, such as first data loads, run before the screen
                // is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (HIDDEN.contains(name)) {
                    // Passes if the screen is finishing or has started another activity.
                    collector.checkThat(name + " hands on or finishes", activity.isFinishing()
                            || shadowOf(activity).getNextStartedActivity() != null, is(true));
                    continue;
                }
                // The first child of android.R.id.content is the view the activity set as its
                // content.
                View first = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                collector.checkThat(name + " has a content view", first, notNullValue());
                // A positive width and height show that measure and layout ran. A view never laid
                // out keeps zero size.
                collector.checkThat(name + " is laid out", first != null && first.getWidth() > 0 && first.getHeight() > 0, is(true));
            } catch (Throwable e) {
                // Wrapping keeps the cause and lets the loop go on to the next activity.
                collector.addError(new AssertionError(name + " does not open", e));
            }
        }
    }

    /**
     * Builds a new entity on each call: the shared address, a name, create time 1000, firmware 36,
     * short distance and alerts disabled.
     */
    private static DeviceEntity device() {
        return new DeviceEntity().setAddress(ADDRESS).setName("Suitcase").setCreateTime(1000L).setFirmware(36)
                .setDistance(Device.Distance.SHORT).setAlertMode(Device.AlertMode.DISABLED);
    }

    /** The intent that a static start(Context, ...) starts from a caller's screen. */
    private static Intent started(Consumer<Activity> start) {
        // A plain set-up Activity acts as the caller, since the static start methods need a
        // context to start from. Its next started intent is returned, or null if it started none.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static void put(Class<? extends Activity> type, Function<Application, Intent> builder) {
        // Stored under getName, the same form as the manifest names the loop looks up.
        INTENTS.put(type.getName(), builder);
    }
}
