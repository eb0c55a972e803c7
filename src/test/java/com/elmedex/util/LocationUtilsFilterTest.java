/*
 * Feeds three lost records, newest first, into LocationUtils.filterLostRecords and checks the path
 * it returns. The two close records must fuse into one point and the distant one must stay
 * separate. The record helper fills the MAC, time, position and accuracy of each record.
 */
package com.elmedex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.LostRecordFiltered;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map's path: records newest first in, filtered points oldest first out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationUtilsFilterTest {

    /**
     * Every record gets the same MAC, so all of them belong to one tag.
     */
    private static DeviceLostRecordEntity record(long time, double lat, double lng, float accuracy) {
        DeviceLostRecordEntity r = new DeviceLostRecordEntity();
        r.setMacAddress("AA:BB:CC:DD:EE:01");
        r.setLostTime(time);
        r.setLatitude(lat);
        r.setLongitude(lng);
        r.setAccuracy(accuracy);
        return r;
    }

    @Test
    public void nearRecordsAreFusedAndFarOnesKept() {
        // newest first, as the repository gives them: a far record, then two about 11 m apart
        List<DeviceLostRecordEntity> records = Arrays.asList(
                record(3000, 22.5500, 114.0600, 20f),
                record(2000, 22.5400, 114.0500, 20f),
                record(1000, 22.5401, 114.0500, 20f));

        List<LostRecordFiltered> path = LocationUtils.filterLostRecords(records);

        // Three records become two points: the pair 0.0001° of latitude apart (about 11 m) is
        // fused, and the one about 0.01° away in both latitude and longitude stays alone.
        assertEquals(2, path.size());
        LostRecordFiltered fused = path.get(0);
        // The fused point spans both records, taking 1000 as its start and 2000 as its end, and it
        // comes first because the output is oldest first.
        assertEquals(1000L, (long) fused.getStartTime());
        assertEquals(2000L, (long) fused.getEndTime());
        // Its latitude lies strictly between those of the two records, so it is neither record's
        // position taken as is.
        assertTrue(fused.getLatitude() > 22.5400 && fused.getLatitude() < 22.5401);
        // An accuracy below 20 shows that fusing two readings of 20 gives a tighter estimate.
        assertTrue(fused.getAccuracy() < 20);
        assertEquals(3000L, (long) path.get(1).getEndTime());
        // The lone newest record keeps its time 3000 as the end and has start 0.
        assertEquals(0L, (long) path.get(1).getStartTime());
    }
}
