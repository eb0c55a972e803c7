/*
 * Lists safety zones through the item_safety_zone layout, binding each to a new
 * SafetyZoneViewModel built from its entity. The list starts empty and is replaced whole by
 * setZones, which redraws every row.
 */
package com.elmedex.view.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.SafetyZoneItemBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.viewModel.SafetyZoneViewModel;

import java.util.ArrayList;
import java.util.List;

public class SafetyZoneAdapter extends RecyclerView.Adapter {


    private List<SafetyZoneEntity> zones;
    private DeviceRepository dataManager;
    private Activity activity;

    public SafetyZoneAdapter(Activity activity) {
        this.activity = activity;
        zones = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SafetyZoneAdapter.SafetyZoneViewHolder)holder, position);
    }

    public SafetyZoneAdapter.SafetyZoneViewHolder createHolder(ViewGroup parent, int viewType) {
        SafetyZoneItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_safety_zone, parent, false);
        return new SafetyZoneViewHolder(binding);

    }

    public void bindHolder(SafetyZoneViewHolder holder, int position) {
        // The view model is built fresh on each bind, so a recycled holder shows only the current
        // zone's data.
        SafetyZoneViewModel viewModel = new SafetyZoneViewModel(zones.get(position));
        holder.binding.setViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public void setZones(List<SafetyZoneEntity> zones) {
        // Keeps the caller's list itself, so later changes the caller makes to it show only after
        // another notify.
        this.zones = zones;
        notifyDataSetChanged();
    }



    static class SafetyZoneViewHolder extends RecyclerView.ViewHolder {

        private SafetyZoneItemBinding binding;

        SafetyZoneViewHolder(SafetyZoneItemBinding binding) {
            // The binding's llRoot is the row view handed to RecyclerView.
            super(binding.llRoot);
            this.binding = binding;
        }
    }
}
