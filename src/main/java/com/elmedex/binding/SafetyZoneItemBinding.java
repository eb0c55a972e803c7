/*
 * Exposes the root LinearLayout of the item_safety_zone layout and carries one SafetyZoneViewModel
 * as the bindable viewModel variable. The inflate and bind factories without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the overload that hands the layout id
 * to the base and casts the result. A subclass supplies setViewModel to connect the model to the
 * row.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elmedex.R;
import com.elmedex.viewModel.SafetyZoneViewModel;

public abstract class SafetyZoneItemBinding extends ViewDataBinding {

    public final LinearLayout llRoot;
    /**
     * Null until setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected SafetyZoneViewModel viewModel;

    protected SafetyZoneItemBinding(Object bindingComponent, View root, int localFieldCount
                                        , LinearLayout llRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
    }

    public abstract void setViewModel(SafetyZoneViewModel viewModel);

    public SafetyZoneViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Defaults the binding component via DataBindingUtil.getDefaultComponent().
     */
    public static SafetyZoneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafetyZoneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return (SafetyZoneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_safety_zone, root, attachToRoot, bindingComponent);
    }

    public static SafetyZoneItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafetyZoneItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent: the row is inflated unattached and without container layout parameters.
        return (SafetyZoneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_safety_zone, null, false, bindingComponent);
    }

    public static SafetyZoneItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafetyZoneItemBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_safety_zone tree.
        return (SafetyZoneItemBinding) bind(bindingComponent, view, R.layout.item_safety_zone);
    }
}
