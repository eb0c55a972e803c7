/*
 * Uses Robolectric's application, built from the manifest, to check the start-up chain in one
 * test. The test confirms that the object graph exists and that the first service the application
 * started is BeaconService. It then runs that service's start command and checks that the service
 * is left in the foreground with its notification.
 */
package com.elmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;

import com.elmedex.beacon.BeaconService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

/**
 * The app as a phone starts it: the Application named in the manifest builds the graph and asks
 * for BeaconService in the foreground; the service, started from that request, shows its ongoing
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsBeaconServiceInTheForeground() {
        AntilossApplication app = (AntilossApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent().getDeviceRepository());

        // getNextStartedService takes the earliest recorded start request. A null here means the
        // application started no service.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the Application asks for no service", started);
        assertEquals(new ComponentName(app, BeaconService.class), started.getComponent());

        // Creates the service from the recorded intent and runs onStartCommand with flags 0 and
        // start id 1, as for a first start.
        BeaconService service = Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        assertTrue(shadow.isForegroundStopped() == false);
        // The notification must be posted under id 100 and must be ongoing, with the app name as
        // its title.
        assertEquals(100, shadow.getLastForegroundNotificationId());
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
