/*
 * Runs the location permission flow for SelectDeviceFragment with one request code and a fixed
 * pair of location permissions. requestLocation picks one of three steps: start a scan at once,
 * show a rationale with a callback, or ask for the permissions. handlePermissionResult takes the
 * answer for that request code back to the fragment as a scan start, a denial or a never-ask
 * finish. The rationale callback holds the fragment weakly and does nothing once it has been
 * collected.
 */
package com.elmedex.view.fragment;

import android.content.Context;

import i.a.g_2;
import i.a.h_2;

import java.lang.ref.WeakReference;

/**
 * Helper class for location permission flow.
 */
final class LocationPermissionHelper
{
    private LocationPermissionHelper() {}

    /**
     * The same code is passed to requestPermissions and compared in handlePermissionResult;
     * results that arrive with any other code are ignored.
     */
    private static final int LOCATION_REQUEST_CODE = 3;
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"};

    static void requestLocation(final SelectDeviceFragment fragment)
    {
        // When the first check on the permission list passes, the scan starts right away;
        // otherwise the second check chooses between the rationale and a direct request.
        if (h_2.a((Context) fragment.getActivity(), LOCATION_PERMISSIONS))
        {
            fragment.startScan();
        }
        else if (h_2.a(fragment.getActivity(), LOCATION_PERMISSIONS))
        {
            // The callback receives the fragment so that its a() can repeat the request and its
            // b() can report the denial.
            fragment.showPermissionRationale(new RationaleCallback(fragment));
        }
        else
        {
            // Location permission is not granted.
            fragment.requestPermissions(LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
        }
    }

    private static final class RationaleCallback implements g_2
    {
        /**
         * A weak reference keeps a pending callback from holding a finished fragment; both methods
         * return silently once the reference is cleared.
         */
        private final WeakReference<SelectDeviceFragment> fragmentRef;

        private RationaleCallback(final SelectDeviceFragment fragment)
        {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void a()
        {
            final SelectDeviceFragment fragment = fragmentRef.get();
            if (fragment == null)
            {
                return;
            }

            fragment.requestPermissions(LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
        }

        @Override
        public void b()
        {
            final SelectDeviceFragment fragment = fragmentRef.get();
            if (fragment == null)
            {
                return;
            }

            fragment.onLocationPermissionDenied();
        }
    }

    static void handlePermissionResult(final SelectDeviceFragment fragment, final int requestCode, final int[] grantResults)
    {
        if (requestCode == LOCATION_REQUEST_CODE)
        {
            // If the activity check gives a value below 23 and the permission check fails, the
            // result counts as a denial without looking at grantResults.
            if (h_2.a(fragment.getActivity()) < 23 && !h_2.a((Context) fragment.getActivity(), LOCATION_PERMISSIONS))
            {
                fragment.onLocationPermissionDenied();
            }
            else
            {
                // When grantResults passes the check, the scan starts and the method returns;
                // every other path ends in a denial or a never-ask finish.
                if (h_2.a(grantResults))
                {
                    // Permission has been granted.
                    fragment.startScan();
                    return;
                }
                else
                {
                    // A failed check here after a denied result ends the activity with the
                    // never-ask flag; otherwise the fragment only hears of the denial.
                    if (!h_2.a(fragment.getActivity(), LOCATION_PERMISSIONS))
                    {
                        // Permission has been denied and the user has clicked "Never Ask Again"
                        fragment.finishWithNeverAskResult();
                    }
                    else
                    {
                        // Permission has been denied.
                        fragment.onLocationPermissionDenied();
                    }
                }
            }
        }

    }

}
