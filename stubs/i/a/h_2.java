/*
 * Stand-in for PermissionsDispatcher's PermissionUtils under its obfuscated name `i.a.h_2`:
 * hands each call on to the replacement permissions.dispatcher.PermissionUtils.
 */
package i.a;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class h_2 {

    private h_2() {
    }

    /** hasSelfPermissions(context, permissions). */
    public static boolean a(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /** shouldShowRequestPermissionRationale(activity, permissions). */
    public static boolean a(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    /** getTargetSdkVersion(context). */
    public static int a(Context context) {
        return PermissionUtils.getTargetSdkVersion(context);
    }

    /** verifyPermissions(grantResults). */
    public static boolean a(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
