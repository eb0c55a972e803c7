/*
 * Small working replacement for AndroidToggleSwitch's widgets.BaseToggleSwitch (not served) under
 * its obfuscated name `belka.us.androidtoggleswitch.widgets.a_2`: a row of labelled toggles of
 * which one is checked. Tapping one checks it and tells the listener (`a_2.b_2`, the
 * OnToggleSwitchChangeListener, whose a(position, isChecked) is onToggleSwitchChangeListener).
 */
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends LinearLayout {

    /** OnToggleSwitchChangeListener. */
    public interface b_2 {
        void a(int position, boolean isChecked);
    }

    private b_2 listener;
    private int checkedPosition = -1;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void addToggle(CharSequence label) {
        final int position = getChildCount();
        TextView toggle = new TextView(getContext());
        toggle.setText(label);
        toggle.setGravity(Gravity.CENTER);
        toggle.setOnClickListener(v -> {
            if (position != checkedPosition) {
                a(position, true);
            }
        });
        addView(toggle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        paint();
    }

    public void setOnToggleSwitchChangeListener(b_2 listener) {
        this.listener = listener;
    }

    /** setCheckedTogglePosition(position, notify): the listener hears of it only when notify. */
    public void a(int position, boolean notify) {
        checkedPosition = position;
        paint();
        if (notify && listener != null) {
            listener.a(position, true);
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView toggle = (TextView) getChildAt(i);
            toggle.setSelected(i == checkedPosition);
            toggle.setBackgroundColor(i == checkedPosition ? Color.DKGRAY : Color.LTGRAY);
            toggle.setTextColor(i == checkedPosition ? Color.WHITE : Color.BLACK);
        }
    }
}
