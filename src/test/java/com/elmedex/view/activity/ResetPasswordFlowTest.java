package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFlowTest {

    @Test
    public void aPasswordSetOnTheWheelsUnlocksAndAWrongOneIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsScreens.tap(settings.findViewById(R.id.row_reset_password));
        Intent verifyIntent = shadowOf(settings).getNextStartedActivity();
        UserVerifyActivity verify = Robolectric.buildActivity(UserVerifyActivity.class, verifyIntent).setup().get();

        // verified with the password the app starts with
        SettingsScreens.tap(verify.findViewById(R.id.btn_password));
        Intent matchIntent = shadowOf(verify).getNextStartedActivityForResult().intent;
        MatchPasswordActivity match = enter(matchIntent, 1, 1, 1, 1);
        assertTrue(match.isFinishing());
        shadowOf(verify).receiveResult(matchIntent, Activity.RESULT_OK, null);
        Intent setIntent = shadowOf(verify).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setIntent.getComponent().getClassName());

        // the new password on the wheels
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, setIntent).setup().get();
        wheel(set, R.id.wheel_picker_1).setSelectedItemPosition(0);
        wheel(set, R.id.wheel_picker_2).setSelectedItemPosition(4);
        wheel(set, R.id.wheel_picker_3).setSelectedItemPosition(2);
        wheel(set, R.id.wheel_picker_4).setSelectedItemPosition(1);
        SettingsScreens.tap(set.findViewById(R.id.confirm));

        assertTrue(enter(matchIntent, 0, 4, 2, 1).isFinishing());
        MatchPasswordActivity wrong = enter(matchIntent, 1, 1, 1, 1);
        assertFalse(wrong.isFinishing());
        assertEquals(wrong.getString(R.string.match_password_wrong),
                ((TextView) wrong.findViewById(R.id.title)).getText().toString());
    }

    private static MatchPasswordActivity enter(Intent intent, int... digits) {
        MatchPasswordActivity match = Robolectric.buildActivity(MatchPasswordActivity.class, intent).setup().get();
        int[] wheels = {R.id.wheel_picker_1, R.id.wheel_picker_2, R.id.wheel_picker_3, R.id.wheel_picker_4};
        for (int i = 0; i < 4; i++) {
            wheel(match, wheels[i]).setSelectedItemPosition(digits[i]);
        }
        SettingsScreens.tap(match.findViewById(R.id.confirm));
        shadowOf(Looper.getMainLooper()).idle();
        return match;
    }

    private static WheelPicker wheel(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
