/*
 * Connects five views of the activity's layout to its click handlers: back, detail, locate, lock
 * and weigh. For each id the constructor keeps the returned view and gives it a listener that
 * calls the matching method on target. unbind removes every listener and drops the views and the
 * target, so it can run only once.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;

import com.elmedex.R;

public class DeviceFunctionSkytrekActivity_ViewBinding<T extends DeviceFunctionSkytrekActivity>
        implements Unbinder {
    protected T target;

    private View backView;
    private View detailView;
    private View locateView;
    private View lockView;
    private View weighView;

    /**
     * target must outlive this object until unbind runs, since every listener calls into it.
     */
    public DeviceFunctionSkytrekActivity_ViewBinding(final T target, View source) {
        this.target = target;

        backView =
                butterknife.a.e_2.a(
                        source, R.id.back, "method 'onBackClick'");
        backView.setOnClickListener(
                new butterknife.a.a_2() {
                    @Override
                    public void a(
                            android.view.View view) {
                        target.onBackClick();
                    }
                });
        detailView =
                butterknife.a.e_2.a(
                        source, R.id.tv_detail, "method 'onDetailClick'");
        detailView.setOnClickListener(
                new butterknife.a.a_2() {
                    @Override
                    public void a(
                            android.view.View view) {
                        target.onDetailClick();
                    }
                });
        locateView =
                butterknife.a.e_2.a(
                        source, R.id.btn_locate, "method 'onLocateClick'");
        locateView.setOnClickListener(
                new butterknife.a.a_2() {
                    @Override
                    public void a(
                            android.view.View view) {
                        target.onLocateClick();
                    }
                });
        lockView =
                butterknife.a.e_2.a(
                        source, R.id.btn_lock, "method 'onLockClick'");
        lockView.setOnClickListener(
                new butterknife.a.a_2() {
                    @Override
                    public void a(
                            android.view.View view) {
                        target.onLockClick();
                    }
                });
        weighView =
                butterknife.a.e_2.a(
                        source, R.id.btn_weigh, "method 'onWeighClick'");
        weighView.setOnClickListener(
                new butterknife.a.a_2() {
                    @Override
                    public void a(
                            android.view.View view) {
                        target.onWeighClick();
                    }
                });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, because the views it would clear are
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        backView.setOnClickListener(null);
        backView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        locateView.setOnClickListener(null);
        locateView = null;
        lockView.setOnClickListener(null);
        lockView = null;
        weighView.setOnClickListener(null);
        weighView = null;

        // Cleared last, so the check above catches repeated calls.
        this.target = null;
    }
}
