package com.elmedex.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.AntilossApplication;
import com.elmedex.di.component.AppComponent;
import com.elmedex.error.NetworkModule;
import com.elmedex.login.model.User2;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: the API replacement on loopback with the app pointed at it, a user
 * logged in as LoginActivity does it, the phone's side (permissions, Bluetooth, location) and a
 * stand-in tag played by Robolectric's Bluetooth shadows.
 */
public final class ScreenTestSupport {

    public static final String EMAIL = "ann@example.org";

    /** The phone the screens are laid out on, as the start runs them: 360 x 640 dp. */
    public static final String PHONE = "w360dp-h640dp-xhdpi";

    public final Application app = RuntimeEnvironment.getApplication();
    public final ApiServer server = new ApiServer();
    public User2 user;

    public ScreenTestSupport() throws Exception {
        // The redirect is set before the component is used, so the app's clients reach the
        // loopback server.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        // The app's files outlive a test in Robolectric's sandbox: each test starts with no tag.
        for (DeviceEntity tag : component().getDeviceRepository().getLocalRepository().listDevicesByCreateTime()
                .toList().toBlocking().single()) {
            // lastOrDefault(null) waits for the delete to finish even if it emits no item.
            component().getDeviceRepository().getLocalRepository().deleteDevice(tag).toBlocking().lastOrDefault(null);
        }
    }

    public void stop() {
        // Clearing the property keeps the next test from sending to this stopped server.
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    public AppComponent component() {
        return AntilossApplication.from(app).getComponent();
    }

    /** Location allowed, Bluetooth and location on. */
    public void phoneReady() {
        // The location permissions and the Bluetooth scan and connect permissions are all granted.
        // This covers whichever of them the SDK level under test asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        adapter().enable();
    }

    public BluetoothAdapter adapter() {
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Logs in by e-mail with the code the server mails (its log), and keeps the user as LoginActivity does. */
    public User2 logIn() {
        return user = logIn(server);
    }

    /** The same, against the given API replacement. */
    public static User2 logIn(ApiServer server) {
        AppComponent component = AntilossApplication.from(RuntimeEnvironment.getApplication()).getComponent();
        // Registering by e-mail with an empty password makes the server log a login code.
        component.getDeviceRepository().registerUser(EMAIL, "", User2.LoginType.email).toBlocking().first();
        String code = null;
        Pattern pattern = Pattern.compile("login code for " + Pattern.quote(EMAIL) + ": (\\d{6})");
        // The last matching line wins, so a code from an earlier login in the same log is
        // overridden.
        for (String line : server.log()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        User2 request = new User2();
        request.extra = EMAIL;
        User2 user = component.getDeviceStore().login(request, code).toBlocking().first();
        // The user is saved as LoginActivity keeps it. A failed save fails the test.
        assertTrue(component.userSessionStore().saveUser(user));
        return user;
    }

    /**
     * A tag registered earlier, as the add screen saves it from the server's product data, kept
     * on this phone (and registered to the user at the server when one is logged in).
     */
    public DeviceEntity savedTag(String mac, String name, UiType ui, Device.ConnectionState state, String... functions) {
        // The resource URL points at the loopback server, so the screens load the product's files
        // from it.
        DeviceEntity tag = new DeviceEntity()
                .setAddress(mac)
                .setCreateTime(System.currentTimeMillis())
                .setRegistered(true)
                .setName(name)
                .setModelName("TagWatch Tag")
                .setListName("Tag")
                .setBrand("TagWatch")
                .setThemeColor("#1E88E5")
                .setResourceUrl(server.url() + "files/products/tag")
                .setUiType(ui)
                .setAntilostEnabled(true)
                .setDistance(Device.Distance.MIDDLE)
                .setAlertMode(Device.AlertMode.DISABLED)
                .setAlarm(Device.Alarm.SILENCE)
                .setBatteryLevel(80)
                .setConnectionState(state);
        // The functions are added before the save, so they are stored with the tag.
        tag.getFuntions().addAll(FunctionType.convertRemoteFunction(ui, Arrays.asList(functions)));
        component().getDeviceRepository().getLocalRepository().saveDevices(Collections.singletonList(tag))
                .toBlocking().single();
        // With no one logged in, the tag exists only on this phone.
        if (user != null) {
            component().getDeviceRepository().registerLegacyProduct(user.session, tag).toBlocking().first();
        }
        return tag;
    }

    // ---- the stand-in tag ----

    public static UUID uuid16(String hex) {
        // This fills a 16-bit id into the Bluetooth base UUID. For example, "fe20" becomes
        // 0000fe20-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + hex + "-0000-1000-8000-00805f9b34fb");
    }

    /** A tag of the plain model (2) near the phone. */
    public BluetoothDevice standInTag(String mac, String name) {
        return standInTag(mac, name, 2);
    }

    /**
     * A tag near the phone: it accepts a GATT connection and offers the tag's service (0xfe20)
     * with its characteristics; its device information (fe29) tells its model, and the newest
     * firmware (300).
     */
    public BluetoothDevice standInTag(String mac, String name, int model) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        BluetoothGattService service = new BluetoothGattService(uuid16("fe20"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
        // not from the device (byte 0), batch 1, hardware 1, series 1, the model, ..., firmware 300
        byte[] info = {0, 0, 1, 0, 1, 0, 1, 0, (byte) model, 0, 0, 0, 0, 0, 0, 0, 0, 1, 44};
        // This is an array so the lambdas can share the connection. The interceptor sets it before
        // the descriptor's thread reads it.
        BluetoothGatt[] connected = new BluetoothGatt[1];
        for (String id : new String[]{"fe21", "fe22", "fe23", "fe25", "fe28", "fe29"}) {
            BluetoothGattCharacteristic characteristic = new TagCharacteristic(uuid16(id), written(mac, id),
                    id.equals("fe29") ? info : new byte[]{(byte) (id.equals("fe25") ? 90 : 0)});
            characteristic.addDescriptor(new BluetoothGattDescriptor(uuid16("2902"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] config) {
                    // Its battery's notifications turned on, the tag notifies its level (90 %) a moment later.
                    if (id.equals("fe25") && Arrays.equals(config, ENABLE_NOTIFICATION_VALUE)) {
                        // The notification comes from another thread 100 ms later, after the
                        // descriptor write has returned.
                        new Thread(() -> {
                            sleep(100);
                            shadowOf(connected[0]).getGattCallback().onCharacteristicChanged(connected[0], characteristic);
                        }).start();
                    }
                    return super.setValue(config);
                }
            });
            service.addCharacteristic(characteristic);
            characteristics.add(characteristic);
        }
        // This runs when the app connects. The service, the notifications and the RSSI of -45 are
        // in place before the connection is reported 50 ms later from another thread.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            connected[0] = gatt;
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                shadowGatt.allowCharacteristicNotification(characteristic);
            }
            shadowGatt.setRssi(-45);
            new Thread(() -> {
                sleep(50);
                shadowGatt.notifyConnection(mac);
            }).start();
        });
        return device;
    }

    /**
     * Keys are mac + "/" + id. The map is concurrent and the lists synchronized because the app
     * writes from its own threads while the test reads.
     */
    private final java.util.Map<String, List<byte[]>> writes = new java.util.concurrent.ConcurrentHashMap<>();

    /** What the app wrote to a characteristic of the stand-in tag (e.g. "fe21", the alarm). */
    public List<byte[]> written(String mac, String characteristic) {
        // computeIfAbsent hands the tag's characteristic and the test the same list, whichever of
        // them asks first.
        return writes.computeIfAbsent(mac + "/" + characteristic, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A characteristic of the stand-in tag that keeps what the app writes to it. */
    private static final class TagCharacteristic extends BluetoothGattCharacteristic {
        private final List<byte[]> written;

        TagCharacteristic(UUID uuid, List<byte[]> written, byte[] value) {
            // All three properties are set, so the app may read, write and enable notifications.
            super(uuid, PROPERTY_READ | PROPERTY_WRITE | PROPERTY_NOTIFY, PERMISSION_READ | PERMISSION_WRITE);
            this.written = written;
            // super.setValue keeps the initial value out of the recorded writes.
            super.setValue(value);
        }

        @Override
        public boolean setValue(byte[] value) {
            // Every write is kept, in order, repeats included.
            written.add(value);
            return super.setValue(value);
        }
    }

    /**
     * The app's sync takes up a saved tag and connects to it, as it does for each tag that
     * BeaconService loads.
     */
    public void syncTag(String mac) {
        // loadDeviceByMac must find the tag, so the tag has to be saved first.
        component().getDeviceSyncManager().onDeviceLoaded(
                component().getDeviceRepository().loadDeviceByMac(mac).toBlocking().first());
    }

    /** Waits until the app holds the saved tag as connected. */
    public void waitConnected(String mac) {
        // The 20 s covers the 50 ms connection delay plus the app's discovery and setup.
        waitUntil(() -> component().getDeviceRepository().loadDeviceByMac(mac).toBlocking().first()
                .getConnectionState() == Device.ConnectionState.CONNECTED, 20000);
    }

    /** The tag's advertisement: flags, then the tag's service among the 16-bit service UUIDs. */
    public static final byte[] TAG_ADVERTISEMENT = java.util.Arrays.copyOf(new byte[]{2, 1, 6, 3, 3, 0x20, (byte) 0xfe}, 31);

    /** The tag, held at the phone, is seen by the scan the app runs. */
    public void advertise(BluetoothDevice device, int rssi) {
        // This waits for the app's scan to register. Every registered callback then gets the tag.
        waitUntil(() -> !shadowOf(adapter()).getLeScanCallbacks().isEmpty(), 10000);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, TAG_ADVERTISEMENT);
        }
    }

    // ---- waiting, as the phone's main thread runs ----

    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The loop idles at least once. The final idle runs what was posted during the last sleep.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is tested before each idle. Once the time is up, an AssertionError ends
        // the wait.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen starts (not the system's permission request), waited for. */
    public static Intent nextStarted(Activity activity, long millis) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            // Permission requests are passed over. Each check takes an intent off the activity's
            // queue, so a skipped one is gone.
            return next[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction());
        }, millis);
        return next[0];
    }

    /** The texts of a view tree that are shown. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Checks that a user sees the control, once the screen is drawn: shown, the whole of it inside
     * its window and the phone's screen, with its picture (an image's, or its background, as the
     * carousels set their cards' icons), its word (a button or text), a word in it or beside it in
     * its row (a row, a switch), or a picture in it (a card).
     */
    public static <V extends View> V assertShown(V view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        Rect rect = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // getGlobalVisibleRect gives the clipped rectangle. A full width and height therefore
        // means no part of the view is clipped.
        assertTrue(name + " is not within the screen: " + rect + " of " + view.getWidth() + "x" + view.getHeight(),
                view.getGlobalVisibleRect(rect) && rect.width() == view.getWidth() && rect.height() == view.getHeight()
                        && rect.left >= 0 && rect.top >= 0
                        && rect.right <= screen.widthPixels && rect.bottom <= screen.heightPixels);
        // A switch's word may be beside it, so compound buttons fall through to the check of the
        // texts in the parent's row.
        assertTrue(name + " shows no word or picture", view instanceof ImageView
                ? hasPicture(view)
                : view instanceof TextView && !(view instanceof CompoundButton)
                ? ((TextView) view).getText().length() > 0
                : !texts(view).isEmpty() || !texts((View) view.getParent()).isEmpty() || hasPicture(view));
        return view;
    }

    /** Whether a shown image in the view tree shows a picture, its own or as its background. */
    private static boolean hasPicture(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A background counts as a picture, as the carousels set their card icons that way.
        if (view instanceof ImageView && (((ImageView) view).getDrawable() != null || view.getBackground() != null)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** A user's tap: on a control shown within the screen. */
    public static void press(View view) {
        assertShown(view).performClick();
    }

    /** Draws a laid-out view (a screen's or a dialog's window) to target/&lt;name&gt;.png. */
    public static File savePng(View view, String name) throws IOException {
        // Drawn as at this moment: a fade that has run shows as it ended (the window's drawing time,
        // which a view's animation reads, is left at 0 as Robolectric draws no frame).
        try {
            // A renamed hidden field fails the test here rather than letting it draw a frame from
            // a stale time.
            java.lang.reflect.Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(view);
            if (info != null) {
                java.lang.reflect.Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                // With the current uptime as the drawing time, animations that have run draw at
                // their end.
                drawingTime.setLong(info, android.os.SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The view must be laid out: createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts of the dialog that shows last. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This gives an empty list when no dialog was shown or the latest one is dismissed.
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the callers' wait loops go on.
            Thread.currentThread().interrupt();
        }
    }
}
