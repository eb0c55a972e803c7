package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGood;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The goods picker as the checklist opens it: a custom good added, refused when empty, deleted by a long press. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addCustom(GoodsActivity goods, String name) {
        goods.findViewById(R.id.add_goods).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.getWindow().getDecorView().findViewById(R.id.editText)).setText(name);
        dialog.getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        idle();
    }

    @Test
    public void customGoodIsAddedRefusedWhenEmptyAndDeletedByLongPress() {
        AntilossApplication app = (AntilossApplication) RuntimeEnvironment.getApplication();
        DeviceRepository repository = app.getComponent().repository();
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class,
                GoodsActivity.createIntent(app, new ArrayList<TravelGood>())).setup().get();
        idle();

        addCustom(goods, "Travel kite");
        assertEquals(1, repository.loadSavedTravelGoods().size());
        assertEquals("Travel kite", repository.loadSavedTravelGoods().get(0).getName());
        addCustom(goods, "");
        assertEquals(1, repository.loadSavedTravelGoods().size());

        ViewPager pager = goods.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false);
        idle();
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView custom = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            if (page.getAdapter().getItemCount() < 3) custom = page; // the life and trip pages hold the default goods
        }
        assertEquals(1, custom.getAdapter().getItemCount());
        custom.getChildAt(0).performLongClick();
        idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.confirm).performClick();
        idle();
        assertEquals(0, repository.loadSavedTravelGoods().size());
    }
}
