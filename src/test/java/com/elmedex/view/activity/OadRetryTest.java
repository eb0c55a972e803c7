package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elmedex.R;
import com.elmedex.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OadRetryTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SettingsScreens.startServer();
        SettingsScreens.logIn(server, "ann@example.org");
    }

    @After
    public void tearDown() {
        SettingsScreens.stopServer(server);
    }

    @Test
    public void afterAFailedUpdateHomeOffersTheRetryWhichALowPhoneBatteryRefuses() {
        // the level BeaconService keeps from the phone's battery broadcasts
        SettingsScreens.component().getAppPreferences().setPhoneBatteryLevel(10);
        ActivityController<DeviceListActivity> home = Robolectric.buildActivity(DeviceListActivity.class).setup();
        // a tag found in its boot loader, with no image downloaded for it
        OADActivity.startAgain(home.get(), "C4:BE:84:00:00:09", true);
        Intent update = shadowOf(home.get()).getNextStartedActivity();
        while (!OADActivity.class.getName().equals(update.getComponent().getClassName())) {
            update = shadowOf(home.get()).getNextStartedActivity();
        }
        OADActivity oad = Robolectric.buildActivity(OADActivity.class, update).setup().get();
        assertEquals(View.VISIBLE, oad.findViewById(R.id.ll_root_2).getVisibility());

        SettingsScreens.tap(oad.findViewById(R.id.ll_root_2_back));
        home.newIntent(shadowOf(oad).getNextStartedActivity());
        SettingsScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        SettingsScreens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        SettingsScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(home.get().getString(R.string.oad_low_battery), ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(home.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(AddDeviceActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
