/*
 * Holds the title text view of the R.layout.item_travel_goods_history_detail layout and one
 * bindable TravelGoodViewModel. A subclass implements setViewModel to push the model into that
 * text view. The static factories inflate or bind the layout through ViewDataBinding and cast the
 * result, and the overloads without a component use the default DataBindingComponent.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.TravelGoodViewModel;

public abstract class TravelGoodsHistoryDetailBinding extends ViewDataBinding {
    @Bindable
    protected TravelGoodViewModel viewModel;
    // views
    public final TextView titleText;

    /**
     * The subclass passes the title view and 1 for localFieldCount, so that the model can be
     * observed.
     */
    protected TravelGoodsHistoryDetailBinding(Object dataBindingComponent, View root_view, int localFieldCount
        , TextView titleText
        ) {
        super(dataBindingComponent, root_view, localFieldCount);
        this.titleText = titleText;
    }
    /**
     * Left abstract so the implementation can register the model for change tracking as it stores
     * it.
     */
    public abstract void setViewModel(TravelGoodViewModel viewModel);
    public TravelGoodViewModel getViewModel() {
        return viewModel;
    }
    public static TravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return (TravelGoodsHistoryDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_goods_history_detail, root, attachToRoot, component);
    }
    public static TravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent or attach, so the caller places the returned view.
        return (TravelGoodsHistoryDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_goods_history_detail, null, false, component);
    }
    public static TravelGoodsHistoryDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TravelGoodsHistoryDetailBinding bind(View view, Object component) {
        // Finds or creates the binding for a view that already holds this detail layout.
        return (TravelGoodsHistoryDetailBinding)bind(component, view, R.layout.item_travel_goods_history_detail);
    }
}
