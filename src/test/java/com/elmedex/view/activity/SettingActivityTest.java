package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.SwitchCompat;

import com.elmedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachSwitchTurnedOverIsShownSoWhenTheScreenIsOpenedAgain() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // airplane mode starts off, the other two on
        SettingsScreens.tap(switchOf(first.get(), R.id.switch_airplane_mode));
        SettingsScreens.tap(switchOf(first.get(), R.id.switch_notification_control));
        SettingsScreens.tap(switchOf(first.get(), R.id.switch_unlock_to_cancel_alarm));
        first.pause().stop().destroy();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(switchOf(again, R.id.switch_airplane_mode).isChecked());
        assertFalse(switchOf(again, R.id.switch_notification_control).isChecked());
        assertFalse(switchOf(again, R.id.switch_unlock_to_cancel_alarm).isChecked());
        assertEquals(true, SettingsScreens.component().getAppPreferences().getAirplaneMode());
    }

    private static SwitchCompat switchOf(SettingActivity activity, int id) {
        return activity.findViewById(id);
    }
}
