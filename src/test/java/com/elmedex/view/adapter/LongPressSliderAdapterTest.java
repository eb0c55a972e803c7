/*
 * Tests that holding a LongPressSliderAdapter row's icon sends one long-click broadcast, and that
 * when the handler fails, Timber gets the error and nothing is sent. Each test binds row 0, waits
 * out the start-up pause and dispatches only ACTION_DOWN. It then repeatedly sleeps and idles the
 * main looper so the timer's work is delivered, and reads the broadcasts Robolectric recorded on
 * the application's shadow.
 */
package com.elmedex.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.elmedex.model.deviceFunction.FunctionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/** The slider's long press: an rx.g_2 timer chain observed on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LongPressSliderAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void uproot() {
        // Removes any tree a test planted so it cannot collect logs from later tests.
        Timber.uprootAll();
    }

    @Test
    public void holdingTheIconSendsTheLongClickBroadcast() throws Exception {
        // A mutable list, since the second test clears it after the press.
        press(new ArrayList<>(Collections.singletonList(FunctionType.locate)), null);

        List<Intent> sent = waitForBroadcasts();
        assertEquals(1, sent.size());
        assertEquals("com.elmedex.antiloss.BroadcastReceiver.long_click_slider", sent.get(0).getAction());
    }

    @Test
    public void aFailingLongPressIsLoggedThroughTimber() throws Exception {
        List<Throwable> logged = new ArrayList<>();
        // Each log call adds one entry, null when it has no throwable, so a size of 1 also shows
        // nothing else was logged.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(t);
            }
        });
        List<FunctionType> functions = new ArrayList<>(Collections.singletonList(FunctionType.locate));
        // The row's function is gone by the time the timer fires, so the handler throws.
        press(functions, functions::clear);

        waitForBroadcasts();
        assertEquals(1, logged.size());
        assertTrue(logged.get(0) instanceof IndexOutOfBoundsException);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    /** Binds row 0 and presses its icon once the adapter's 600 ms start-up pause is over. */
    private void press(List<FunctionType> functions, Runnable beforeTimer) throws InterruptedException {
        LongPressSliderAdapter adapter = new LongPressSliderAdapter(functions);
        LongPressSliderAdapter.LongPressViewHolder holder =
                (LongPressSliderAdapter.LongPressViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        // Real time, not the looper clock: 650 ms passes the 600 ms pause with a margin.
        Thread.sleep(650);
        long now = SystemClock.uptimeMillis();
        // No ACTION_UP follows, so the press stays held while the timer runs.
        holder.icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        if (beforeTimer != null) {
            beforeTimer.run();
        }
    }

    /** Runs the main looper until the 200 ms timer has had its turn. */
    private List<Intent> waitForBroadcasts() throws InterruptedException {
        // 20 rounds of 50 ms give about one second, well past the timer. Idling each round runs
        // whatever it posted to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(app).getBroadcastIntents();
    }
}
