/*
 * Binds ActivateActivity's layout views to its public fields and attaches click listeners that
 * call onPayClick, onNotPayClick and onBackClick. The constructor does all lookups, and unbind
 * undoes them exactly once.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

/**
 * The back view has no field on the target. It is kept here only so unbind can detach its
 * listener.
 */
public class ActivateActivity_ViewBinding<T extends ActivateActivity> implements Unbinder {
    private View payView;
    private View notPayView;
    private View backView;
    protected T target;

    public ActivateActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // The description string names the field and method, so a failed required lookup reports
        // which binding broke.
        View view2 = Utils.findRequiredView(view, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
        target.btnPay = Utils.castView(view2, R.id.btn_pay, "field 'btnPay'", Button.class);
        payView = view2;
        // The debouncing listener from ButterKnife ignores rapid repeat clicks, which helps avoid
        // launching PaymentActivity twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPayClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_not_pay, "field 'btnNotPay' and method 'onNotPayClick'");
        target.btnNotPay = Utils.castView(view2, R.id.btn_not_pay, "field 'btnNotPay'", Button.class);
        notPayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotPayClick();
            }
        });
        // These two views have no click handlers, so a typed lookup is enough.
        target.llStatus = Utils.findRequiredViewAsType(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.back, "method 'onBackClick'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.btnPay = null;
            target.btnNotPay = null;
            target.llStatus = null;
            target.tvStatus = null;
            // Detaching the listeners drops their references to the target activity, and then the
            // stored views are released.
            payView.setOnClickListener(null);
            payView = null;
            notPayView.setOnClickListener(null);
            notPayView = null;
            backView.setOnClickListener(null);
            backView = null;
            this.target = null;
        }
    }
}
