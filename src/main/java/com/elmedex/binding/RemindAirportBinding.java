/*
 * Wraps the activity_remind_airport layout, whose only exposed view is the confirm Button, and
 * supplies static helpers to inflate that layout or bind a view already built from it. The final
 * field is set once by the protected constructor that RemindAirportBindingImpl calls. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated forms
 * holding the layout id.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public abstract class RemindAirportBinding extends ViewDataBinding {
    public final Button confirm;
    protected RemindAirportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
    }
    /**
     * If attachToRoot is false the tree is not added to root, and the caller adds getRoot() to a
     * parent itself.
     */
    public static RemindAirportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindAirportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal creates the binding registered for this layout, so the cast to
        // RemindAirportBinding holds.
        return (RemindAirportBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_remind_airport, root, attachToRoot, bindingComponent);
    }
    public static RemindAirportBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindAirportBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, returning a detached tree.
        return (RemindAirportBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_remind_airport, null, false, bindingComponent);
    }
    public static RemindAirportBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindAirportBinding bind(android.view.View view, Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, hence the cast.
        return (RemindAirportBinding)bind(bindingComponent, view, com.elmedex.R.layout.activity_remind_airport);
    }
}
