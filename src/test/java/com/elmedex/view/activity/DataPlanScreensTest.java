package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.model.DeviceEntity;
import com.elmedex.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataPlanScreensTest {
    private static final String IMSI = "460001234567890";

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
    public void anExpiredPlanPaidThroughTheStandInStaysUnpaidAndSaysSo() {
        DeviceEntity tracker = SettingsScreens.saveTag(new DeviceEntity().setAddress("C4:BE:84:00:00:07")
                .setName("Tracker").setImsi(IMSI).setImsiActivated(IMSI));
        ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class,
                ActivateActivity.createIntent(RuntimeEnvironment.getApplication(), tracker)).setup().get();
        TextView status = activate.findViewById(R.id.tv_status);
        SettingsScreens.waitFor(() -> status.getText().length() > 0);
        assertEquals(activate.getString(R.string.payment_subscription_status_expired), status.getText().toString());

        SettingsScreens.tap(activate.findViewById(R.id.btn_pay));
        Intent plansIntent = shadowOf(activate).getNextStartedActivity();
        PaymentActivity plans = Robolectric.buildActivity(PaymentActivity.class, plansIntent).setup().get();
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // the Alipay header, its plan, the PayPal header, its plan
        assertEquals(4, list.getAdapter().getItemCount());
        SettingsScreens.tap(list.findViewHolderForAdapterPosition(1).itemView);

        SettingsScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(plans.getString(R.string.payment_subscribe_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0L, SettingsScreens.component().getDeviceRepository().getDataInfo(IMSI).toBlocking().first().expiryDate);
    }
}
