/*
 * Lists goods for selection, binding each row to a CheckGoodsViewModel2. Each view model gets the
 * row view, the row's good, the full goods list, the caller's selected list, the row checkbox and
 * this adapter. Both lists are the caller's own objects, held without copying.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.GoodsItemBinding;
import com.elmedex.model.TravelGood;
import com.elmedex.viewModel.CheckGoodsViewModel2;

import java.util.List;

public class TravelGoodsSelectAdapter extends RecyclerView.Adapter<TravelGoodsSelectAdapter.GoodsItemViewHolder> {

    private Context context;
    private List<TravelGood> goods;
    private List<TravelGood> selectedGoods;

    /**
     * goods sets getItemCount; selectedGoods is only passed on to the view models and is never
     * read here.
     */
    public TravelGoodsSelectAdapter(Context context, List<TravelGood> goods, List<TravelGood> selectedGoods) {
        this.goods = goods;
        this.selectedGoods = selectedGoods;
        this.context = context;
        setHasStableIds(true);
    }

    @Override
    public GoodsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodsItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are on, and each id is the row's position.
        return position;
    }

    public GoodsItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        GoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_goods, parent, false);
        return new GoodsItemViewHolder(binding);
    }

    public void bindItem(GoodsItemViewHolder holder, int position) {
        GoodsItemBinding binding = holder.binding;
        // Passing this gives each view model a reference to the adapter itself. A new view model
        // on each bind keeps recycled rows from holding the previous good.
        binding.setViewModel(new CheckGoodsViewModel2(context, binding.getRoot(), goods.get(position), goods, selectedGoods, binding.checkbox, this));
    }

    static class GoodsItemViewHolder extends RecyclerView.ViewHolder {

        private GoodsItemBinding binding;

        GoodsItemViewHolder(GoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
