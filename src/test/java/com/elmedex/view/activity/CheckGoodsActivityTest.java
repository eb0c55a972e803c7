/*
 * Drives the travel checklist end to end under Robolectric. A result from the goods picker fills
 * the list, tapping each row ticks it, and confirm stores one finished history in the app's
 * repository. The history list and detail screens then read that entry back. Each step idles the
 * main looper, so posted view updates and asynchronous loads finish before the next assertion.
 */
package com.elmedex.view.activity;

import static com.elmedex.view.ScreenTestSupport.assertShown;
import static com.elmedex.view.ScreenTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.model.TravelGood;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.view.ScreenTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The travel checklist as slider1's "list" function opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTestSupport.PHONE)
public class CheckGoodsActivityTest {

    /**
     * Runs every task queued on the main looper. Adapter updates and repository results arrive
     * there, so checks made right after a tap or a result would otherwise see stale views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoGoodsTickedAndConfirmedBecomeOneHistoryShownWithItsGoods() {
        AntilossApplication app = (AntilossApplication) RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first press.
        CheckGoodsActivity check = Robolectric.buildActivity(CheckGoodsActivity.class,
                new Intent(app, CheckGoodsActivity.class)).setup().get();
        idle();

        press(check.findViewById(R.id.add_goods));
        idle();
        // Add goods must start GoodsActivity for a result. The recorded request is kept so the
        // reply below can be matched to its intent.
        ShadowActivity.IntentForResult request = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(GoodsActivity.class.getName(), request.intent.getComponent().getClassName());
        // what GoodsActivity hands back: the picked goods under "data"
        ArrayList<TravelGood> picked = new ArrayList<>();
        picked.add(new TravelGood(1001));
        picked.add(new TravelGood(2001));
        // Delivers the picked goods through onActivityResult as if the picker had finished with
        // RESULT_OK. The two goods must become two rows.
        shadowOf(check).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        idle();

        RecyclerView rows = check.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Each row is tapped once, ticking both goods. Children 0 and 1 are the two laid-out rows.
        for (int i = 0; i < 2; i++) {
            press(rows.getChildAt(i));
            idle();
        }
        // a ticked good shows its tick
        assertTrue(assertShown(rows.getChildAt(0).findViewById(R.id.checkbox)).isSelected());
        press(check.findViewById(R.id.btn_confirm));
        idle();

        // Blocks on the observable to read all histories at once. Exactly one entry means confirm
        // stored a single history for both goods.
        List<TravelGoodsHistoryEntity> histories = app.getComponent().repository()
                .loadTravelGoodsHistoryAll().toList().toBlocking().single();
        assertEquals(1, histories.size());
        assertTrue(histories.get(0).isFinished());
        // The history's data is parsed back into goods, which proves the ticks were saved and not
        // only drawn.
        List<TravelGood> goods = app.getComponent().repository().parseTravelGoods(histories.get(0).getData());
        assertEquals(2, goods.size());
        assertTrue(goods.get(0).isChecked() && goods.get(1).isChecked());

        // the history list, then the entry's detail with its goods
        press(check.findViewById(R.id.history));
        // Robolectric records started activities without launching them, so each next screen is
        // built from the intent the previous one started.
        Intent toHistory = shadowOf(check).getNextStartedActivity();
        TravelGoodsHistoryActivity historyList = Robolectric.buildActivity(TravelGoodsHistoryActivity.class, toHistory).setup().get();
        idle();
        RecyclerView entries = historyList.findViewById(R.id.recycler_view);
        assertEquals(1, entries.getAdapter().getItemCount());
        // The first child of the entry's row takes the tap that opens its detail.
        press(((android.view.ViewGroup) entries.getChildAt(0)).getChildAt(0));
        Intent toDetail = shadowOf(historyList).getNextStartedActivity();
        TravelGoodsHistoryDetailActivity detail = Robolectric.buildActivity(TravelGoodsHistoryDetailActivity.class, toDetail).setup().get();
        idle();
        RecyclerView detailRows = detail.findViewById(R.id.recycler_view);
        assertEquals(2, detailRows.getAdapter().getItemCount());
        // The detail's first row must show the first saved good's name, resolved against the
        // detail screen.
        assertEquals(goods.get(0).getName(detail),
                ((android.widget.TextView) ((android.view.ViewGroup) detailRows.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
