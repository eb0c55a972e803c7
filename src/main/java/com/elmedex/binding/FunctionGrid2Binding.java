/*
 * Abstract binding type for the item_function_grid2 layout. Unlike the grid1 type it exposes no
 * views, only the FunctionViewModel slot that a subclass fills in setFunction. Static inflate and
 * bind methods create a binding for that layout or attach one to an existing view. The overloads
 * without a component pass DataBindingUtil's default component, and each method casts the
 * library's result to this type.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.viewModel.function.FunctionViewModel;

public abstract  class FunctionGrid2Binding extends ViewDataBinding {


    /**
     * Holds the last model passed to setFunction; it is null until then.
     */
    @Bindable
    protected FunctionViewModel function;

    protected FunctionGrid2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public FunctionViewModel getFunction() {
        return function;
    }

    public abstract void setFunction(FunctionViewModel function);

    public static FunctionGrid2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionGrid2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FunctionGrid2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_grid2, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to add the root view.
     */
    public static FunctionGrid2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionGrid2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FunctionGrid2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_grid2, null, false, bindingComponent);
    }

    /**
     * Meant for a view already inflated from item_function_grid2.
     */
    public static FunctionGrid2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionGrid2Binding bind(View view, Object bindingComponent) {
        return (FunctionGrid2Binding)bind(bindingComponent, view, R.layout.item_function_grid2);
    }
}
