/*
 * Abstract binding type for the item_function_row1 layout. It exposes the layout's root
 * LinearLayout, icon and divider views and the FunctionViewModel slot that a subclass fills in
 * setFunction. The static inflate and bind methods create a binding for that layout or attach one
 * to an existing view. Overloads without a component use DataBindingUtil's default component and
 * cast the library's result to this type.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;
import com.elmedex.viewModel.function.FunctionViewModel;

public abstract  class FunctionRow1Binding extends ViewDataBinding {

    public final LinearLayout mRootLayout;
    public final ImageView icon;
    public final View divider;
    /**
     * Holds the last model set through setFunction; it is null before the first call.
     */
    @Bindable
    protected FunctionViewModel function;

    /**
     * _localFieldCount is how many observable slots the subclass registers; the three views come
     * from the subclass's mapped view array.
     */
    protected FunctionRow1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mRootLayout, ImageView icon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = mRootLayout;
        this.icon = icon;
        this.divider = divider;
    }

    public FunctionViewModel getFunction() {
        return function;
    }

    public abstract void setFunction(FunctionViewModel function);

    public static FunctionRow1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionRow1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FunctionRow1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_row1, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false.
     */
    public static FunctionRow1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionRow1Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FunctionRow1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_row1, null, false, bindingComponent);
    }

    /**
     * Meant for a view already inflated from item_function_row1.
     */
    public static FunctionRow1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionRow1Binding bind(View view, Object bindingComponent) {
        return (FunctionRow1Binding)bind(bindingComponent, view, R.layout.item_function_row1);
    }
}
