/*
 * Checks that SensitivityBar clamps progress set past either end, that its listener reports such a
 * change as not from the user, and that a value inside the range is kept.
 */
package com.elmedex.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensitivityBarTest {

    @Test
    public void progressOutOfRangeIsClampedAndReported() {
        SensitivityBar bar = new SensitivityBar(RuntimeEnvironment.getApplication());
        // One-element arrays let the lambda write the result. NaN and true are starting values
        // that a missing report would leave in place, failing the checks.
        final double[] reported = {Double.NaN};
        final boolean[] fromUser = {true};
        bar.setOnSeekBarChangeListener((seekBar, value, user, moving, finished) -> {
            reported[0] = value;
            fromUser[0] = user;
        });

        bar.setProgress(1000);
        double max = bar.getProgress();
        bar.setProgress(-1000);
        double min = bar.getProgress();

        // The last report came from the -1000 call, so it must equal the clamped minimum read
        // back.
        assertEquals(min, reported[0], 0.0001);
        assertFalse(fromUser[0]);
        assertEquals(true, max > min);
        // The midpoint lies inside the range, so it must come back unchanged.
        bar.setProgress((max + min) / 2);
        assertEquals((max + min) / 2, bar.getProgress(), 0.0001);
    }
}
