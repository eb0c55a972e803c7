/*
 * Declares the abstract binding for the item_check_goods layout. It exposes a checkbox ImageView,
 * a name TextView and a bindable CheckGoodsViewModel. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. The subclass's setViewModel decides how
 * the view model is observed.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;

import com.elmedex.viewModel.CheckGoodsViewModel;

public abstract class ItemCheckGoodsBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected CheckGoodsViewModel mViewModel;
    /**
     * Both view references are final and assigned only in the constructor.
     */
    public final android.widget.ImageView checkbox;
    public final android.widget.TextView nameText;
    public com.elmedex.viewModel.CheckGoodsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(com.elmedex.viewModel.CheckGoodsViewModel ViewModel);
    /**
     * The subclass passes the checkbox first and the name text second.
     */
    protected ItemCheckGoodsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView checkbox
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.nameText = nameText;
    }
    public static ItemCheckGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCheckGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemCheckGoodsBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_check_goods, root, attachToRoot, bindingComponent);
    }
    public static ItemCheckGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCheckGoodsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the returned root.
        return (ItemCheckGoodsBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_check_goods, null, false, bindingComponent);
    }
    public static ItemCheckGoodsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCheckGoodsBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an existing view inflated from item_check_goods; the cast relies on that layout id
        // resolving to this binding type.
        return (ItemCheckGoodsBinding)bind(bindingComponent, view, com.elmedex.R.layout.item_check_goods);
    }
}
