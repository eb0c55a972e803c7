/*
 * Wraps the activity_remind_arrival layout, exposing its cancel and confirm Buttons, and offers
 * static helpers that inflate that layout or bind a view already inflated from it. Both fields are
 * final and set by the protected constructor that RemindArrivalBindingImpl calls. Component-less
 * overloads supply DataBindingUtil's default component and defer to the deprecated forms holding
 * the layout id.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public abstract class RemindArrivalBinding extends ViewDataBinding {
    public final Button cancel;
    public final Button confirm;
    /**
     * cancel is the first view argument and confirm the second; the subclass must pass them in
     * that order.
     */
    protected RemindArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancel
        , Button confirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
    }
    /**
     * root supplies layout params when not null; the tree is added to it only if attachToRoot is
     * true.
     */
    public static RemindArrivalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindArrivalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The library creates the binding registered for activity_remind_arrival, so the cast
        // holds.
        return (RemindArrivalBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_remind_arrival, root, attachToRoot, bindingComponent);
    }
    public static RemindArrivalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindArrivalBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Without a parent the returned tree is detached.
        return (RemindArrivalBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_remind_arrival, null, false, bindingComponent);
    }
    public static RemindArrivalBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindArrivalBinding bind(android.view.View view, Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, so the result is cast.
        return (RemindArrivalBinding)bind(bindingComponent, view, com.elmedex.R.layout.activity_remind_arrival);
    }
}
