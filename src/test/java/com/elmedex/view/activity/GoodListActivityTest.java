/*
 * Drives the RFID goods list screen under Robolectric: a plain caller activity launches it through
 * GoodListActivity.start, and the test builds the screen from the intent that call produced. Fake
 * tag packets then go straight into the beacon manager taken from the application component. After
 * layout, the test checks the rows, the dialog and the refresh.
 */
package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.view.ScreenTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The RFID goods list as slider2's "list" starts it: the ids the tag reports (type-15 packets,
 * handed to DeviceSyncManager.onRfidRead as its notification handler does) are listed once each;
 * the end packet closes the searching dialog, and the refresh searches again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
public class GoodListActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:09";

    /**
     * Builds a 20-byte packet with type 15 in byte 0 and the id's first 12 ISO-8859-1 bytes in
     * bytes 5 to 16; all other bytes stay zero. An id shorter than 12 characters makes arraycopy
     * throw, and a longer one is cut to 12.
     */
    private static byte[] idPacket(String id) {
        byte[] packet = new byte[20];
        packet[0] = 15;
        System.arraycopy(id.getBytes(StandardCharsets.ISO_8859_1), 0, packet, 5, 12);
        return packet;
    }

    @Test
    public void listsEachReportedIdOnce() {
        AntilossApplication app = (AntilossApplication) RuntimeEnvironment.getApplication();
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GoodListActivity.start(caller, MAC);
        // Reusing the captured intent means the screen gets exactly what start put into it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class, started).setup().get();
        // Runs main-looper work posted during setup, before any packets arrive.
        shadowOf(Looper.getMainLooper()).idle();

        DeviceSyncManager tagLink = app.getComponent().getBeaconManager();
        tagLink.onRfidRead(MAC, idPacket("E2003412AB01"));
        tagLink.onRfidRead(MAC, idPacket("E2003412AB02"));
        // Repeats the first id, so two rows rather than three prove that duplicates are dropped.
        tagLink.onRfidRead(MAC, idPacket("E2003412AB01"));
        // The end packet is type 15 with byte 1 set to 1 and no id bytes.
        byte[] end = new byte[20];
        end[0] = 15;
        end[1] = 1;
        tagLink.onRfidRead(MAC, end);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // step getChildAt(1) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 holds AB02, the second distinct id in reporting order.
        assertEquals("E2003412AB02", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Its word starts the search again, on an emptied list.
        ScreenTestSupport.press(list.findViewById(R.id.refresh));
        // The list is already empty right after the press, with no looper idle in between.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(ScreenTestSupport.dialogTexts().contains(list.getString(R.string.good_list_searching)));
    }
}
