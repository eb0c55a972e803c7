/*
 * Lists travel-goods history entries through the item_travel_goods_history layout, binding each to
 * a new TravelGoodsHistoryItemViewModel built with the activity and that entry. The list is the
 * caller's own and is set only in the constructor. No change notices are sent from here.
 */
package com.elmedex.view.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.TravelGoodsHistoryBinding;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.viewModel.TravelGoodsHistoryItemViewModel;

import java.util.List;

public class TravelGoodsHistoryAdapter extends RecyclerView.Adapter {

    private List<TravelGoodsHistoryEntity> goods;
    private Activity activity;

    public TravelGoodsHistoryAdapter(Activity activity, List<TravelGoodsHistoryEntity> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TravelGoodsViewHolder)holder, position);

    }

    public TravelGoodsViewHolder createHolder(ViewGroup parent, int viewType) {
        TravelGoodsHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_travel_goods_history, parent, false);
        return new TravelGoodsViewHolder(binding);

    }

    public void bindHolder(TravelGoodsViewHolder holder, int position) {
        // The view model is rebuilt on each bind, so a recycled holder shows only the current
        // entry.
        TravelGoodsHistoryItemViewModel viewModel = new TravelGoodsHistoryItemViewModel(activity, goods.get(position));
        holder.binding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so changes to that list show only after the caller
        // notifies the adapter.
        return goods.size();
    }

    static class TravelGoodsViewHolder extends RecyclerView.ViewHolder {

        private TravelGoodsHistoryBinding binding;

        TravelGoodsViewHolder(TravelGoodsHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
