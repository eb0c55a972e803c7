/*
 * Shows travel goods as rows of the item_travel_goods_history_detail layout, each bound to a new
 * TravelGoodViewModel made from the context and that good. The list comes only from the
 * constructor, and stable ids are simply positions.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.TravelGoodsHistoryDetailBinding;
import com.elmedex.model.TravelGood;
import com.elmedex.viewModel.TravelGoodViewModel;

import java.util.List;

public class TravelGoodAdapter extends RecyclerView.Adapter {

    private List<TravelGood> goods;
    private Context context;

    public TravelGoodAdapter(Context context, List<TravelGood> goods) {
        this.context = context;
        this.goods = goods;
        // Stable ids come from getItemId, which returns the position. They hold only while the
        // list is not reordered.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one row type, so viewType is ignored.
            return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TravelGoodAdapter.TravelGoodDetailViewHolder)holder, position);
    }

    public TravelGoodAdapter.TravelGoodDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        TravelGoodsHistoryDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_travel_goods_history_detail, parent, false);
        return new TravelGoodAdapter.TravelGoodDetailViewHolder(binding);

    }

    public void bindHolder(TravelGoodAdapter.TravelGoodDetailViewHolder holder, int position) {
        // A new view model per bind keeps recycled holders from showing an earlier good.
        TravelGoodViewModel viewModel = new TravelGoodViewModel(context, goods.get(position));
        holder.binding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: the item at position 2 has id 2, whatever good it holds.
        return position;
    }



    static class TravelGoodDetailViewHolder extends RecyclerView.ViewHolder {

        private TravelGoodsHistoryDetailBinding binding;

        TravelGoodDetailViewHolder(TravelGoodsHistoryDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
