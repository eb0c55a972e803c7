/*
 * Shows a list of strings, one per row, by setting each string on the title view of the item
 * layout.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.GoodListItemBinding;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.GoodTextViewHolder> {

    private Context context;
    private List<String> texts;

    public GoodListAdapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
        // Stable ids are on while getItemId returns the position, so an item's id is tied to where
        // it sits, not to its text.
        setHasStableIds(true);
    }

    @Override
    public GoodTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodTextViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The list is the caller's own object and is read on every call, so changes to it show
        // only after the caller sends a notify call.
        return texts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public GoodTextViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        GoodListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_good_list, parent, false);
        return new GoodTextViewHolder(binding);
    }

    public void bindItem(GoodTextViewHolder holder, int position) {
        // The text is set directly on the bound view, with no view model.
        holder.binding.title.setText(texts.get(position));
    }

    static class GoodTextViewHolder extends RecyclerView.ViewHolder {

        private GoodListItemBinding binding;

        GoodTextViewHolder(GoodListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
