package com.elmedex.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemindAirportModeActivityTest {

    @Test
    public void yesTurnsFlightModeOnAndCloses() {
        assertFalse(SettingsScreens.component().getAppPreferences().getAirplaneMode());
        RemindAirportModeActivity reminder = Robolectric.buildActivity(RemindAirportModeActivity.class).setup().get();

        SettingsScreens.tap(reminder.findViewById(R.id.btn_confirm));

        assertTrue(SettingsScreens.component().getAppPreferences().getAirplaneMode());
        assertTrue(reminder.isFinishing());
    }
}
