package com.elmedex.util;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.format.DateFormat;
import android.view.View;

import com.elmedex.R;

import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Small helpers of the core: Wi-Fi state, subscriptions and receivers cleanup, byte arrays, files
 * and versions; and of the screens: lock screen, network, battery, dates and texts.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** A Wi-Fi network is joined: the info names an access point. */
    public static boolean isWifiConnected(WifiInfo info) {
        // A network id of -1 means no configured network; a null BSSID means no associated access
        // point.
        return info != null && info.getNetworkId() != -1 && info.getBSSID() != null;
    }

    /** The SSID without the quotes that the platform wraps it in. */
    public static String getWifiSsid(WifiInfo info) {
        // Removes every quote, including any inside the name. info must not be null.
        return info.getSSID().replace("\"", "");
    }

    /** The tag's battery level as a percentage. */
    public static int getBatteryPercent(DeviceEntity device) {
        // Clamped to 0..100, e.g. a reading of 120 shows as 100 and -5 shows as 0.
        return Math.max(0, Math.min(100, device.getBatteryLevel()));
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        try {
            // A receiver that was never registered, or was already removed, throws
            // IllegalArgumentException; that case is only logged.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Timber.d("Receiver was not registered");
        }
    }

    public static void unsubscribe(rx.Subscription subscription) {
        // A null or already-unsubscribed subscription is a no-op.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void unsubscribeSafely(rx.Subscription subscription) {
        try {
            // Any runtime failure while unsubscribing is logged and never rethrown.
            unsubscribe(subscription);
        } catch (RuntimeException e) {
            Timber.e(e, "Unsubscribe failed");
        }
    }

    /** The payload in an array of the given length, filled up with zeros. */
    public static byte[] padBytes(byte[] payload, int length) {
        // Also truncates a longer payload. For example, 3 bytes padded to length 5 get 2 trailing
        // zeros.
        return Arrays.copyOf(payload, length);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        // Neither array may be null; the result is always a new array.
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static void appendToFile(File file, String text) {
        // Append mode with the platform's default charset. On failure the error is logged and the
        // text is lost.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            Timber.e(e, "Could not write %s", file);
        }
    }

    /** The text whose UTF-8 bytes the hex string spells, two digits per byte. */
    public static String hexStringToString(String hex) {
        // An odd trailing hex digit is ignored, and invalid UTF-8 becomes replacement characters.
        return new String(HexUtils.hexToBytes(hex), StandardCharsets.UTF_8);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string rather than null when the package lookup fails.
            return "";
        }
    }

    // ---- helpers of the screens ----

    /** The phone has a secure lock screen (PIN, pattern, password or fingerprint). */
    public static boolean isDeviceSecure(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as not secure.
        return keyguard != null && keyguard.isDeviceSecure();
    }

    /** True when a network is connected; otherwise the user is told so. */
    public static boolean checkNetworkAvailable(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            return true;
        }
        // Shows a toast as a side effect, even when the caller only wants to test connectivity.
        ToastUtils.show(context, context.getString(R.string.dialog_no_network));
        return false;
    }

    public static boolean isGooglePlayServicesAvailable2(Context context) {
        // Only SUCCESS counts; an outdated, disabled or missing Play services install gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** The tag's battery level as a percentage. */
    public static int estimateBatteryPercent(DeviceEntity device) {
        return getBatteryPercent(device);
    }

    /** The tag's battery level for display, e.g. "80%". */
    public static String formatBatteryLevel(DeviceEntity device) {
        return estimateBatteryPercent(device) + "%";
    }

    /** The battery level for display, or "--" while the tag is not connected. */
    public static String formatBatteryStatus(Context context, DeviceEntity device) {
        // Any state other than CONNECTED shows "--", whatever level is stored.
        return device.getConnectionState() == Device.ConnectionState.CONNECTED ? formatBatteryLevel(device) : "--";
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate() keeps the tint off other drawables that share the same constant state.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /** The name of a new travel list. */
    public static String getTravelListName(Context context) {
        return context.getString(R.string.travel_list_default_name);
    }

    /** The name of the travel list that follows the list with the given id. */
    public static String getTravelListNameAt(Context context, int previousId) {
        // For example, previousId 3 gives the default name followed by "_4".
        return getTravelListName(context) + "_" + (previousId + 1);
    }

    public static String formatDateTime(long time) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. time is in
        // epoch milliseconds, shown in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** The text in red, for Html.fromHtml. */
    public static String toRedText(String text) {
        // text is inserted unescaped, so any markup in it is interpreted too.
        return "<font color='#FF0000'>" + text + "</font>";
    }

    /** Draws the view in software (the wheel pickers need it for their effects). */
    public static void setSoftwareLayer(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /** The phone's date format puts the month before the day. */
    public static boolean isMonthBeforeDay(Context context) {
        // Whichever of 'M' or 'd' comes first in the order decides.
        char[] order = DateFormat.getDateFormatOrder(context);
        for (char c : order) {
            if (c == 'M') {
                return true;
            }
            if (c == 'd') {
                return false;
            }
        }
        // Month first when the order contains neither.
        return true;
    }

    public static boolean isChineseLocale(Context context) {
        // Compares only the language code, so every Chinese region and script counts.
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }
}
