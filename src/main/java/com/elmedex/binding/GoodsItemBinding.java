/*
 * Exposes the checkbox and name views of the item_goods layout and holds one CheckGoodsViewModel2
 * as the bindable viewModel variable. Callers obtain an instance through inflate or bind, whose
 * component-less overloads forward with DataBindingUtil.getDefaultComponent(). They then hand it a
 * model through setViewModel, which a subclass implements so the row text can follow the model.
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
import com.elmedex.viewModel.CheckGoodsViewModel2;

public abstract class GoodsItemBinding extends ViewDataBinding {

    public final ImageView checkbox;
    public final TextView tvName;
    /**
     * Written only by the subclass's setViewModel and null until then; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected CheckGoodsViewModel2 viewModel;

    protected GoodsItemBinding(Object bindingComponent, View root, int localFieldCount
                               , ImageView checkbox
                               , TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.tvName = tvName;
    }

    /**
     * The implementation stores the model, registers for its change notifications and schedules a
     * rebind so tvName is refreshed.
     */
    public abstract void setViewModel(CheckGoodsViewModel2 viewModel);

    public CheckGoodsViewModel2 getViewModel() {
        return viewModel;
    }

    /**
     * Defaults the binding component through DataBindingUtil.getDefaultComponent().
     */
    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated row to root; false uses root only to build layout
        // parameters.
        return (GoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_goods, root, attachToRoot, bindingComponent);
    }

    public static GoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the row is built unattached and without container layout
        // parameters.
        return (GoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_goods, null, false, bindingComponent);
    }

    public static GoodsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsItemBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_goods tree.
        return (GoodsItemBinding) bind(bindingComponent, view, R.layout.item_goods);
    }
}
