/*
 * Holds the title and price text views of the R.layout.item_travel_goods_history layout and one
 * bindable TravelGoodsHistoryItemViewModel. A subclass implements setViewModel to push that model
 * into the views. The static factories inflate or bind the layout through ViewDataBinding and cast
 * the result, and the overloads without a component use the default DataBindingComponent. The
 * layout's id suggests a list row, but nothing here ties it to an adapter.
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
import com.elmedex.viewModel.TravelGoodsHistoryItemViewModel;

public abstract class TravelGoodsHistoryBinding extends ViewDataBinding {
    @Bindable
    protected TravelGoodsHistoryItemViewModel viewModel;
    // views
    public final TextView priceText;
    public final TextView titleText;

    /**
     * The subclass passes the text views in this order and 1 for localFieldCount, so that the view
     * model can be observed.
     */
    protected TravelGoodsHistoryBinding(Object dataBindingComponent, View root_view, int localFieldCount
        , TextView priceText
        , TextView titleText
        ) {
        super(dataBindingComponent, root_view, localFieldCount);
        this.priceText = priceText;
        this.titleText = titleText;
    }
    /**
     * Abstract so the concrete class can register the model for change tracking before storing it.
     */
    public abstract void setViewModel(TravelGoodsHistoryItemViewModel viewModel);
    public TravelGoodsHistoryItemViewModel getViewModel() {
        return viewModel;
    }
    public static TravelGoodsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TravelGoodsHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The row is attached to root only when attachToRoot is true.
        return (TravelGoodsHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_goods_history, root, attachToRoot, component);
    }
    public static TravelGoodsHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TravelGoodsHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attach, so the caller adds the returned root view
        // itself.
        return (TravelGoodsHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_travel_goods_history, null, false, component);
    }
    public static TravelGoodsHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TravelGoodsHistoryBinding bind(View view, Object component) {
        // Finds or creates the binding for a view that already holds this row layout.
        return (TravelGoodsHistoryBinding)bind(component, view, R.layout.item_travel_goods_history);
    }
}
