/*
 * Abstract binding type for the item_good_list layout; it exposes only that layout's title
 * TextView and declares no bound variable. The static inflate and bind methods create a binding
 * for that layout or attach one to an existing view. Overloads without a component use
 * DataBindingUtil's default component and cast the library's result to this type.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedex.R;

public abstract  class GoodListItemBinding extends ViewDataBinding {

    public final TextView title;

    /**
     * _localFieldCount is the number of observable slots a subclass registers; title comes from
     * its mapped view array.
     */
    protected GoodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public static GoodListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GoodListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_good_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the root view.
     */
    public static GoodListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (GoodListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_good_list, null, false, bindingComponent);
    }

    /**
     * Meant for a view already inflated from item_good_list.
     */
    public static GoodListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodListItemBinding bind(View view, Object bindingComponent) {
        return (GoodListItemBinding)bind(bindingComponent, view, R.layout.item_good_list);
    }
}
