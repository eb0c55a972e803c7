/*
 * Shows the goods of one travel checklist, binding each row to a CheckGoodsViewModel. That view
 * model receives the history entry, the row's good, the whole goods list and the row's checkbox.
 * setData supplies history and goods together and refreshes all rows.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.ItemCheckGoodsBinding;
import com.elmedex.model.TravelGood;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.viewModel.CheckGoodsViewModel;

import java.util.ArrayList;
import java.util.List;

public class TravelGoodsAdapter extends RecyclerView.Adapter<TravelGoodsAdapter.GoodsViewHolder> {

    private Context context;
    private List<TravelGood> goods;
    private TravelGoodsHistoryEntity history;

    public TravelGoodsAdapter(Context context) {
        this.context = context;
        // The list is empty until setData runs, so bindItem never runs while history is still
        // null.
        this.goods = new ArrayList<>();
        setHasStableIds(true);
    }

    public void setData(TravelGoodsHistoryEntity history, List<TravelGood> goods) {
        // A null history or goods leaves the previous data and display unchanged; both must be
        // present to replace them.
        if (history == null || goods == null) {
            return;
        }
        this.history = history;
        // The list is stored as given, not copied, so it is the same object that every row's view
        // model receives.
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, each row's id is its position.
        return position;
    }

    public GoodsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemCheckGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_check_goods, parent, false);
        return new GoodsViewHolder(binding);
    }

    public void bindItem(GoodsViewHolder holder, int position) {
        ItemCheckGoodsBinding binding = holder.binding;
        // A new view model is built on each bind, so a recycled row always gets the current good
        // and its own checkbox.
        binding.setViewModel(new CheckGoodsViewModel(context, history, goods.get(position), goods, binding.checkbox));
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ItemCheckGoodsBinding binding;

        GoodsViewHolder(ItemCheckGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
