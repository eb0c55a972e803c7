/*
 * Runs the location permission flow for AddDeviceActivity and sends each outcome to one of its
 * callbacks. A grant calls onLoginStart, a denial or a refused rationale calls onLoginCancel, and
 * a blocked request calls finishWithLocationResult. requestLocationPermission starts the flow. The
 * activity must pass its permission result to onLocationPermissionResult for the outcome to reach
 * it.
 */
package com.elmedex.view.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class AddDevicePermissions {
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * The first request and the rationale retry share this code, so both are handled by the same
     * case in onLocationPermissionResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 0;

    private AddDevicePermissions() {
    }


    /**
     * Both coarse and fine location must already be held to skip the request; holding only one
     * still goes on to ask.
     */
    static void requestLocationPermission(AddDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.onLoginStart();
            return;
        }
        // When a rationale is due, the request is left to the callback handed to
        // releaseConnection: its proceed repeats the system request and its cancel reports a
        // cancel.
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.releaseConnection(new AddDevicePermissionCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
        }
    }

    static void onLocationPermissionResult(AddDeviceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                if (PermissionUtils.getTargetSdkVersion(target) < android.os.Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
                    // Pre-M target without the permission counts as denied
                    target.onLoginCancel();
                    return;
                }
                // verifyPermissions needs every entry in grantResults to be granted; if either
                // location permission is denied, the rationale check below decides between a plain
                // cancel and finishing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onLoginStart();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    // Never ask again selected, or device policy prohibits the app from having that permission
                    target.finishWithLocationResult();
                } else {
                    target.onLoginCancel();
                }
                break;
            default:
				break;
        }
    }

    private static final class AddDevicePermissionCallback implements PermissionRequest {
        /**
         * Held weakly so a callback kept past the activity's life does not keep the activity in
         * memory; once it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<AddDeviceActivity> activityRef;

        private AddDevicePermissionCallback(AddDeviceActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AddDeviceActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, AddDevicePermissions.LOCATION_PERMISSION_REQUEST);
        }

        @Override
        public void cancel() {
            AddDeviceActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onLoginCancel();
        }
    }
}
