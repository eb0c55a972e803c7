package com.elmedex.view.activity;

import android.support.v4.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

/**
 * Holds static helpers for the location permission flow of DeviceListActivity. The private
 * constructor keeps the class from being instantiated.
 */
final class DeviceListPermissions {
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * The result callback must get this same code back, and any other request code is ignored
     * there.
     */
    private static final int REQUEST_LOCATION = 1;

    private DeviceListPermissions() {
    }

    /**
     * If both location permissions are already held, the activity goes straight on via
     * onLoginCancel. Otherwise the system dialog is shown, and the outcome arrives in
     * onLocationPermissionResult.
     */
    static void requestLocationPermission(DeviceListActivity activity) {
        // Check if the Location permission is already available.
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            // Location permission has been granted.
            activity.onLoginCancel();
        } else {
            // Location permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS,
                    REQUEST_LOCATION);
        }
    }

    /**
     * Handles only REQUEST_LOCATION. Every other request code returns without acting.
     */
    static void onLocationPermissionResult(DeviceListActivity activity,
                                           int requestCode, int[] grantResults) {
        // Apps targeting below API 23 get permissions at install time, so grantResults cannot be
        // relied on. The actual permission state is checked instead.
        if (requestCode == REQUEST_LOCATION) {
            // Request for location permission.
            if (PermissionUtils.getTargetSdkVersion(activity) < 23
                    && !PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
                // Targets below API 23 and the permissions are still missing
                activity.reload();
            } else if (PermissionUtils.verifyPermissions(grantResults)) {
                // Location permission has been granted.
                activity.onLoginCancel();
            } else {
                // Permission request was denied.
                activity.reload();
            }
        }
    }
}
