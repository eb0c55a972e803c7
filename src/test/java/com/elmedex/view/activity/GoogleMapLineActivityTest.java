/*
 * Tests GoogleMapLineActivity against loss reports written into the app's account store before
 * each screen starts. What the map shows is read from the markers list of StandInMapFragment.
 * setUp grants the location permissions and saves one device, and lostAt adds reports for that
 * device. The first and last tests only idle the main looper. The wheel test starts an ApiServer
 * and points NetworkModule at it through a system property. It then polls with waitUntil, since
 * its loads are not done after a single idle.
 */
package com.elmedex.view.activity;

import static com.elmedex.view.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.account.DeviceRepository;
import com.elmedex.error.NetworkModule;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.ReportType;
import com.elmedex.server.ApiServer;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Calendar;
import java.util.List;

import maps.standin.StandInMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map screen as a tag's function screen starts it (newIntent(device, false)), over the
 * app's own graph and local store.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapLineActivityTest {
    /**
     * Address of the single device saved in setUp, to which every report in this class is tied.
     */
    private static final String MAC = "C0:FF:EE:00:00:07";

    private AntilossApplication app;
    private DeviceRepository store;
    private DeviceEntity device;

    @Before
    public void setUp() {
        app = (AntilossApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        store = app.getComponent().getAccountStore();
        // saveDevice returns an observable; toBlocking().single() waits for the one saved entity.
        // lostAt reports against that returned entity.
        device = store.saveDevice(new DeviceEntity().setAddress(MAC).setName("Suitcase").setCreateTime(1000L))
                .toBlocking().single();
    }

    private void lostAt(long time, double lat, double lng) {
        // Adds a loss report for the saved device at the given time and position, with a fixed 20f
        // value and type ble. It blocks until the store has written it.
        store.reportDeviceLost(device, lat, lng, 20f, ReportType.ble, time).toBlocking().single();
    }

    private static List<MarkerOptions> markers(Activity activity) {
        // The main looper is idled first, so markers the activity posts are added before the
        // fragment's list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((StandInMapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).markers;
    }

    @Test
    public void showsTheNewestRecordAndTheListReturnsThePickedOne() {
        lostAt(1_000_000L, 22.54, 114.05);
        lostAt(2_000_000L, 22.55, 114.06);
        lostAt(3_000_000L, 22.56, 114.07);
        GoogleMapLineActivity map = Robolectric.buildActivity(GoogleMapLineActivity.class,
                GoogleMapLineActivity.newIntent(app, device, false)).setup().get();

        // Of the three reports, only the newest is shown, as one marker: time 3_000_000, latitude
        // 22.56.
        List<MarkerOptions> shown = markers(map);
        assertEquals(1, shown.size());
        assertEquals(22.56, shown.get(0).getPosition().latitude, 1e-9);

        map.findViewById(R.id.btnLostRecords).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The records button starts LostRecordActivity for a result. The request is kept so its
        // intent can be handed back together with the result.
        ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(LostRecordActivity.class.getName(), request.intent.getComponent().getClassName());

        LostRecordActivity list = Robolectric.buildActivity(LostRecordActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recycler_stories);
        // The list is measured and laid out at 1080 by 1920 by hand, so the RecyclerView binds its
        // rows and getChildAt(2) exists.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // the row's action area; the oldest record is the last row (the list is newest first)
        ((android.view.ViewGroup) rows.getChildAt(2)).getChildAt(0).performClick();

        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        // Delivering the list's result code and intent back to the map makes it show the picked
        // record. The oldest report, latitude 22.54, replaces the newest as the single marker.
        shadowOf(map).receiveResult(request.intent, shadowOf(list).getResultCode(), picked);
        shown = markers(map);
        assertEquals(1, shown.size());
        assertEquals(22.54, shown.get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void thePeriodPickedOnTheWheelsShowsItsRecord() throws Exception {
        // One report is made now and one yesterday at minute 30 of the current hour. Turning the
        // day wheel back one day therefore lands on the older one.
        long now = System.currentTimeMillis();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.MINUTE, 30);
        lostAt(yesterday.getTimeInMillis(), 22.51, 114.01);
        lostAt(now, 22.52, 114.02);
        ApiServer server = new ApiServer();
        // start() returns the address that NetworkModule reads from REDIRECT_PROPERTY. The finally
        // block clears it and stops the server, so later tests are not sent to a stopped server.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        try {
            GoogleMapLineActivity map = Robolectric.buildActivity(GoogleMapLineActivity.class,
                    GoogleMapLineActivity.newIntent(app, device, true)).setup().get();
            // newIntent with true starts a load shown by a progress dialog, and waitForLoad(null)
            // waits for that dialog to close. liveLoad keeps it, so the dialog of the load that
            // follows the mode change can be told apart.
            waitForLoad(null);
            Dialog liveLoad = ShadowDialog.getLatestDialog();
            map.findViewById(R.id.btnModeChange).performClick();
            // the week loaded, the wheels are set to this hour and its record is shown
            waitForLoad(liveLoad);
            waitForLastMarker(map, 22.52);

            // the day wheel turned one day back, to yesterday at the hour it shows
            View days = map.findViewById(R.id.wheelDay);
            // One wheel item is taken as 36 scaled pixels. A drag of that height turns the day
            // wheel one step back, to yesterday.
            float item = 36 * map.getResources().getDisplayMetrics().scaledDensity;
            // The down, move and up events make a single drag of exactly one item height at x 10,
            // all stamped with the same time.
            days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 + item, 0));
            days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10 + item, 0));
            // The last marker then becomes yesterday's report, at latitude 22.51.
            waitForLastMarker(map, 22.51);
        } finally {
            System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
            server.stop();
        }
    }

    /** Runs the main looper until a load's progress dialog, newer than the one given, has closed. */
    private static void waitForLoad(Dialog before) {
        // Comparing with before skips a dialog that has already closed, so a newer load's dialog
        // must appear and then close. The wait is limited to 30000 ms.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing(), 30000);
    }

    private static void waitForLastMarker(Activity map, double latitude) {
        waitUntil(() -> {
            List<MarkerOptions> shown = markers(map);
            // Only the last marker is compared. The latitude is compared exactly, since it is the
            // same double value lostAt stored.
            return !shown.isEmpty() && shown.get(shown.size() - 1).getPosition().latitude == latitude;
        }, 30000);
    }

    @Test
    public void withNoRecordTheListIsNotOpened() {
        GoogleMapLineActivity map = Robolectric.buildActivity(GoogleMapLineActivity.class,
                GoogleMapLineActivity.newIntent(app, device, false)).setup().get();
        // With no report, the map shows no marker.
        assertEquals(0, markers(map).size());

        map.findViewById(R.id.btnLostRecords).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the records button then starts no activity for a result.
        assertNull(shadowOf(map).getNextStartedActivityForResult());
    }
}
