/*
 * Binds OadPrepareActivity's layout. Three views are assigned straight into the activity's
 * package-visible fields, and the back and start buttons get debouncing listeners that call
 * onBackClick and onStartClick. unbind nulls the activity fields, detaches both listeners and
 * clears the target; a second unbind throws.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class OadPrepareActivity_ViewBinding<T extends OadPrepareActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View startView;

    public OadPrepareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Field lookups also check the view's class; a wrong class or a missing id stops binding
        // with an error naming the field.
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.tvNeedBeRed1 = Utils.findRequiredViewAsType(source, R.id.tv_need_be_red_1, "field 'tvNeedBeRed1'", TextView.class);
        target.tvNeedBeRed2 = Utils.findRequiredViewAsType(source, R.id.tv_need_be_red_2, "field 'tvNeedBeRed2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onStartClick'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be reached through it while
        // this.target is cleared at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields stops the activity from holding views once it is
        // unbound.
        target.ivGif = null;
        target.tvNeedBeRed1 = null;
        target.tvNeedBeRed2 = null;

        backView.setOnClickListener(null);
        backView = null;

        startView.setOnClickListener(null);
        startView = null;

        this.target = null;
    }
}
