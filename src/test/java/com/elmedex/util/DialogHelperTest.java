/*
 * Shows DialogHelper's dialogs over a bare AppCompatActivity and works them as a user would:
 * reading texts by view id, typing into the input field and clicking confirm. Answers reach the
 * test through callbacks that append to a list, so the list's size shows how often a callback
 * fired and its entries what it received.
 */
package com.elmedex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.elmedex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** DialogHelper's dialogs: their layouts through the data binding classes, and their buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogHelperTest {

    /**
     * A new activity for each test, so dialogs never carry over from one test to another.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, giving the dialog a resumed window to show over.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void twoButtonDialogShowsItsTextAndConfirmAnswersYes() {
        List<Boolean> answers = new ArrayList<>();
        AlertDialog dialog = DialogHelper.showTwoButtonDialogCancelable(activity, "Remove this tag?",
                "It will no longer warn you.", "Cancel", "Remove", true, answers::add);
        // Runs pending main-looper work so the dialog is laid out and showing before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals("Remove this tag?", text(dialog, R.id.title));
        assertEquals("It will no longer warn you.", text(dialog, R.id.content));
        assertEquals("Remove", text(dialog, R.id.confirm));

        dialog.findViewById(R.id.confirm).performClick();

        // Confirm delivers exactly one answer, true, and closes the dialog.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogConfirmsTrimmedTextAndIgnoresBlankText() {
        List<String> names = new ArrayList<>();
        // Input made only of spaces trims to empty: confirm closes the dialog without calling
        // back.
        AlertDialog blank = DialogHelper.showInputDialog(activity, "Rename tag", "Cancel", "Save", "Tag name", names::add);
        ((EditText) blank.findViewById(R.id.editText)).setText("   ");
        blank.findViewById(R.id.confirm).performClick();

        assertTrue(names.isEmpty());
        assertFalse(blank.isShowing());

        // The list is shared between both dialogs, so a size of 1 below also proves the blank case
        // added nothing.
        AlertDialog named = DialogHelper.showInputDialog(activity, "Rename tag", "Cancel", "Save", "Tag name", names::add);
        ((EditText) named.findViewById(R.id.editText)).setText("  Blue bag ");
        named.findViewById(R.id.confirm).performClick();

        assertEquals(1, names.size());
        // Leading and trailing spaces are trimmed and inner spaces kept.
        assertEquals("Blue bag", names.get(0));
    }

    /**
     * The id must name a TextView in the dialog's layout, or the cast or the getText call fails.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
