package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elmedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SafetyZoneActivityTest {

    @Test
    public void aZoneAddedFromTheWifiShowsInTheListAndASwipeRemovesIt() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("\"Office\"");
        shadowOf(wifi).setBSSID("12:34:56:78:9a:bc");
        shadowOf(wifi).setNetworkId(3);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
        SafetyZoneActivity activity = Robolectric.buildActivity(SafetyZoneActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_wifi);

        SettingsScreens.tap(activity.findViewById(R.id.row_add_other));
        confirmLatestDialog();
        SettingsScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        View row = list.getChildAt(0);
        assertEquals("Office", ((TextView) row.findViewById(R.id.tv_zone)).getText().toString());

        swipe(list, row);
        confirmLatestDialog();
        SettingsScreens.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    private static void confirmLatestDialog() {
        SettingsScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        SettingsScreens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }

    /** A quick finger stroke to the right across the row. */
    private static void swipe(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, 100 + 150 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 700, y, 0));
    }
}
