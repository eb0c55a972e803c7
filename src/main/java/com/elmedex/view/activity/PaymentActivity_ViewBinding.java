/*
 * Binds the payment screen. Nine views are looked up by id, checked against their expected class
 * and written into PaymentActivity's package-visible fields, and the back button gets a debouncing
 * listener that calls onBackClick. unbind nulls all nine fields, detaches the back listener and
 * clears the target; it throws if it runs a second time.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
    protected T target;

    /**
     * Only the back button is kept here, because it is the only view whose listener must be
     * removed.
     */
    private View backView;

    public PaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class stops binding with an
        // error naming the field. After ButterKnife.bind the activity can therefore rely on these
        // fields being set.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
        target.tvIsPrepaid = Utils.findRequiredViewAsType(source, R.id.tv_is_prepaid, "field 'tvIsPrepaid'", TextView.class);
        target.tvPrepaidDuration = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_duration, "field 'tvPrepaidDuration'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.llPrepaid1 = Utils.findRequiredViewAsType(source, R.id.ll_prepaid_1, "field 'llPrepaid1'", LinearLayout.class);
        target.llPrepaid2 = Utils.findRequiredViewAsType(source, R.id.ll_prepaid_2, "field 'llPrepaid2'", LinearLayout.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        // The debouncing listener keeps rapid repeated taps from calling onBackClick several times
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields drops its hold on the views, so they must not be used
        // after unbinding.
        target.tvStatus = null;
        target.tvExpiryDate = null;
        target.tvIsPrepaid = null;
        target.tvPrepaidDuration = null;
        target.mRecyclerView = null;
        target.mWebView = null;
        target.llPrepaid1 = null;
        target.llPrepaid2 = null;
        target.rlInfo = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
