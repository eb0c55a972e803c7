/*
 * Connects three views of the OAD screen to OADActivity click handlers: a back control for each of
 * two layouts and a "click here" text. The constructor finds each required view, keeps it so it
 * can be released, and installs a debouncing listener. unbind clears the listeners and references
 * and must be called at most once.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class OADActivity_ViewBinding<T extends OADActivity> implements Unbinder {
    protected T target;

    /**
     * These views are held only so unbind can detach their listeners.
     */
    private View layout2BackView;

    private View layout3BackView;

    private View clickHereView;

    public OADActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if its id is absent, so a layout missing any of the three ids
        // cannot be bound.
        view = Utils.findRequiredView(source, R.id.ll_root_2_back, "method 'onLayout2BackClick'");
        layout2BackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayout2BackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_root_3_back, "method 'onLayout3BackClick'");
        layout3BackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayout3BackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_here, "method 'onClickHereClick'");
        clickHereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHereClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        layout2BackView.setOnClickListener(null);
        layout2BackView = null;

        layout3BackView.setOnClickListener(null);
        layout3BackView = null;

        clickHereView.setOnClickListener(null);
        clickHereView = null;

        // Clearing target last keeps the guard above valid for any later call.
        target = null;
    }
}
