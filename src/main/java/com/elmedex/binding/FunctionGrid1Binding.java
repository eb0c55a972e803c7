/*
 * Abstract binding type for the item_function_grid1 layout. It exposes the layout's icon and title
 * views and holds the FunctionViewModel that a subclass applies in setFunction. The static inflate
 * and bind methods create a binding for that layout or attach one to an existing view. The
 * overloads without a component pass DataBindingUtil's default component, and each cast assumes
 * the library hands back a subclass of this type.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.function.FunctionViewModel;

public abstract  class FunctionGrid1Binding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    /**
     * Subclasses assign this in setFunction and then notify the change, so getFunction returns the
     * last model set, or null before any.
     */
    @Bindable
    protected FunctionViewModel function;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; icon and
     * title come from its mapped view array.
     */
    protected FunctionGrid1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public FunctionViewModel getFunction() {
        return function;
    }

    public abstract void setFunction(FunctionViewModel function);

    public static FunctionGrid1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionGrid1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FunctionGrid1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_grid1, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the caller adds the root view
     * itself.
     */
    public static FunctionGrid1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionGrid1Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FunctionGrid1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function_grid1, null, false, bindingComponent);
    }

    /**
     * Meant for a view already inflated from item_function_grid1.
     */
    public static FunctionGrid1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunctionGrid1Binding bind(View view, Object bindingComponent) {
        return (FunctionGrid1Binding)bind(bindingComponent, view, R.layout.item_function_grid1);
    }
}
