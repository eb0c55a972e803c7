package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elmedex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LocaleSettingActivityTest {

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void theHomeScreenRestartsInTheLanguageChosen() {
        // The screen reopens home after a short delay; here the delay runs on the main thread.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        LocaleSettingActivity screen = Robolectric.buildActivity(LocaleSettingActivity.class).setup().get();

        SettingsScreens.tap(screen.findViewById(R.id.locale_de));
        Intent home = shadowOf(screen).getNextStartedActivity();

        assertEquals(DeviceListActivity.class.getName(), home.getComponent().getClassName());
        DeviceListActivity restarted = Robolectric.buildActivity(DeviceListActivity.class, home).get();
        assertEquals("de", restarted.getBaseContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
