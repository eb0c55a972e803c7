/*
 * Stand-in for ButterKnife 8.8.1's internal.DebouncingOnClickListener under its obfuscated name
 * `butterknife.a.a_2`: the real listener, whose doClick is the a(View) the app's bindings
 * override.
 */
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {

    /** doClick(view). */
    public abstract void a(View view);

    @Override
    public void doClick(View view) {
        a(view);
    }
}
