/*
 * Small working replacement for AndroidToggleSwitch's widgets.ToggleSwitch (not served): the
 * two-way toggle, labelled from XML (textToggleLeft, textToggleRight); position 0 is the left one.
 */
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elmedex.R;

public class ToggleSwitch extends a_2 {

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray labels = context.obtainStyledAttributes(attrs, R.styleable.ToggleSwitch);
        addToggle(labels.getText(R.styleable.ToggleSwitch_textToggleLeft));
        addToggle(labels.getText(R.styleable.ToggleSwitch_textToggleRight));
        labels.recycle();
    }
}
