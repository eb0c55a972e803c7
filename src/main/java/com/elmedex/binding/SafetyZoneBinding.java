/*
 * Gives typed access to the activity_safety_zone layout's root LinearLayout, a RecyclerView and an
 * empty-state TextView, and holds a bindable SafetyZoneViewModel2. Static helpers inflate that
 * layout or bind a view already built from it; overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated forms that name the layout id. The
 * protected constructor sets each final view field once, and setViewModel is left abstract for a
 * subclass.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SafetyZoneViewModel2;

public abstract class SafetyZoneBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    @android.databinding.Bindable
    protected SafetyZoneViewModel2 mViewModel;
    /**
     * Unlike the other bindings here, the root LinearLayout is exposed as a public field.
     */
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    /**
     * Arguments fill rootLayout, recyclerView and emptyText in that order.
     */
    protected SafetyZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView recyclerView
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    /**
     * A subclass decides whether storing the model marks bindings dirty.
     */
    public abstract void setViewModel(SafetyZoneViewModel2 viewModel);
    public SafetyZoneViewModel2 getViewModel() {
        return mViewModel;
    }
    /**
     * root, if not null, provides layout params; the tree joins it only when attachToRoot is true.
     */
    public static SafetyZoneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SafetyZoneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal creates the binding registered for activity_safety_zone, so the cast
        // holds.
        return (SafetyZoneBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_safety_zone, root, attachToRoot, bindingComponent);
    }
    public static SafetyZoneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SafetyZoneBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent the returned tree is detached.
        return (SafetyZoneBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_safety_zone, null, false, bindingComponent);
    }
    public static SafetyZoneBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SafetyZoneBinding bind(android.view.View view, Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, so the result is cast.
        return (SafetyZoneBinding)bind(bindingComponent, view, R.layout.activity_safety_zone);
    }
}
