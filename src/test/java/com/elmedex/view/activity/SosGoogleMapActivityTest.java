/*
 * Checks that SosGoogleMapActivity, started with an intent carrying a PushMessage under the
 * "SosMessage" extra, puts that message on its map. Each test builds the activity through
 * Robolectric, runs the main looper's pending tasks, and then reads the markers and circles that
 * StandInMapFragment records. The sos helper fixes latitude, accuracy and text, so only the
 * longitude tells the two tests' markers apart.
 */
package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elmedex.R;
import com.elmedex.push.PushMessage;

import maps.standin.StandInMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An SOS push shown on the map: a marker at its place and a circle of 0.65 of its accuracy. */
@RunWith(RobolectricTestRunner.class)
public class SosGoogleMapActivityTest {

    @Test
    public void sosMessageIsShownAsMarkerWithAccuracyCircle() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the activity is built, so its setup runs
        // with them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        SosGoogleMapActivity activity = Robolectric.buildActivity(SosGoogleMapActivity.class, sos(114.07)).setup().get();
        // Runs the tasks queued on the main looper during setup before the map's contents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        StandInMapFragment map = (StandInMapFragment) activity.getFragmentManager().findFragmentById(R.id.map);
        assertEquals(1, map.markers.size());
        assertEquals(114.07, map.markers.get(0).getPosition().longitude, 1e-9);
        assertEquals(1, map.circles.size());
        // sos() sets accuracy 100, so the expected radius is 100 × 0.65 = 65.0.
        assertEquals(65.0, map.circles.get(0).getRadius(), 1e-9);
    }

    /** Without the location permission the map still shows where the SOS came from. */
    @Test
    public void withoutLocationPermissionTheSosIsStillShown() {
        // Only the coarse permission is denied here; the fine one is not touched by this test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SosGoogleMapActivity activity = Robolectric.buildActivity(SosGoogleMapActivity.class, sos(113.26)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        StandInMapFragment map = (StandInMapFragment) activity.getFragmentManager().findFragmentById(R.id.map);
        assertEquals(1, map.markers.size());
        assertEquals(113.26, map.markers.get(0).getPosition().longitude, 1e-9);
    }

    /**
     * Builds the SOS intent; the extra key must match the one the activity reads its message from.
     */
    private static Intent sos(double longitude) {
        PushMessage message = new PushMessage();
        message.setType(PushMessage.MessageType.sos);
        message.setLatitude(22.56);
        message.setLongitude(longitude);
        message.setAccuracy(100);
        message.setMessage("Help");
        return SosGoogleMapActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("SosMessage", message);
    }
}
