/*
 * Sends DeviceFunctionSlider2Activity's need for write access to external storage through the
 * system permission dialog. There is no rationale step: a missing permission is requested at once.
 * The activity must pass its permission result to onStoragePermissionResult for the answer to come
 * back.
 */
package com.elmedex.view.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission flow for DeviceFunctionSlider2Activity. A grant, whether existing or new,
 * calls onSelectClick, and a denial calls onClickToBack.
 */
final class DeviceFunctionSlider2Permissions {
    private static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The activity must hand back this same code; any other code falls to the default branch and
     * is ignored.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 2;

    private DeviceFunctionSlider2Permissions() {
    }

    static void requestStoragePermission(DeviceFunctionSlider2Activity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.onSelectClick();
            return;
        }

        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST);
    }

    static void onStoragePermissionResult(DeviceFunctionSlider2Activity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST:
                // This check runs before grantResults is read, so on such targets a missing
                // permission ends the flow here whatever the array holds.
                if (PermissionUtils.getTargetSdkVersion(target) < android.os.Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
                    // Pre-M target without the permission counts as denied
                    target.onClickToBack();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onSelectClick();
                } else {
                    target.onClickToBack();
                }
                break;
            default:
				break;
        }
    }
}
