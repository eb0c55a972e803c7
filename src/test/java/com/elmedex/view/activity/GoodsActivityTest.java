/*
 * Drives GoodsActivity through its add dialog, its pager of goods pages and its long-press delete
 * dialog, starting from an empty list of picked goods. Each result is checked in the app's
 * DeviceRepository rather than on screen. The helpers idle() and addCustom() flush the main looper
 * after each press, so the dialog exists and the save has been made before the next step reads
 * them.
 */
package com.elmedex.view.activity;

import static com.elmedex.view.ScreenTestSupport.assertShown;
import static com.elmedex.view.ScreenTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.TravelGood;
import com.elmedex.view.ScreenTestSupport;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The goods picker as the checklist opens it: a custom good added, refused when empty, deleted by a long press. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
public class GoodsActivityTest {

    /**
     * Runs every task queued on the main looper, so posted UI work and callbacks finish before the
     * test looks at the outcome.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addCustom(GoodsActivity goods, String name) {
        press(goods.findViewById(R.id.add_goods));
        idle();
        // The add press opens a dialog, and the latest dialog is taken to be that one. Its
        // EditText and confirm button are found through its window's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.getWindow().getDecorView().findViewById(R.id.editText)).setText(name);
        press(dialog.getWindow().getDecorView().findViewById(R.id.confirm));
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
        // After the first add there is one saved good. The empty-name add that follows leaves the
        // count at 1, which is how the refusal is checked.
        assertEquals(1, repository.loadSavedTravelGoods().size());
        assertEquals("Travel kite", repository.loadSavedTravelGoods().get(0).getName());
        addCustom(goods, "");
        assertEquals(1, repository.loadSavedTravelGoods().size());

        ViewPager pager = goods.findViewById(R.id.viewpager);
        // Page index 2 is selected without animation, so the pager creates and attaches that page
        // as a child.
        pager.setCurrentItem(2, false);
        idle();
        RecyclerView custom = null;
        // The custom page is picked by item count rather than by child index: it is the page with
        // fewer than 3 rows. If no page matches, custom stays null and the assert below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            if (page.getAdapter().getItemCount() < 3) custom = page; // the life and trip pages hold the default goods
        }
        assertEquals(1, custom.getAdapter().getItemCount());
        assertShown(custom.getChildAt(0)).performLongClick();
        idle();
        // The long press opens a confirmation dialog. Pressing its confirm button deletes the
        // good, which leaves zero saved.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.confirm));
        idle();
        assertEquals(0, repository.loadSavedTravelGoods().size());
    }
}
