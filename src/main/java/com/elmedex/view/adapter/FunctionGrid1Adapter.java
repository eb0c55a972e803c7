/*
 * Shows a list of FunctionType entries as grid cells for one DeviceEntity. Each cell is bound to a
 * FunctionViewModel created for UiType.grid1 and gets a ring icon drawn in the device's theme
 * color. setDevice, from DeviceChangeListener, swaps the device and rebinds every cell, so icons
 * and view models follow the new device.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.FunctionGrid1Binding;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.view.custom.DrawableFactory;
import com.elmedex.viewModel.function.FunctionViewModel;

import java.util.List;

public class FunctionGrid1Adapter extends RecyclerView.Adapter<FunctionGrid1Adapter.Grid1ViewHolder> implements DeviceChangeListener {

    private Context context;
    private List<FunctionType> functions;
    private DeviceEntity device;

    public FunctionGrid1Adapter(Context context, List<FunctionType> functions, DeviceEntity device) {
        this.context = context;
        this.functions = functions;
        this.device = device;
    }

    @Override
    public Grid1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Grid1ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * Called from onCreateViewHolder; viewType is not read because the adapter has only one cell
     * layout.
     */
    public Grid1ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        FunctionGrid1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_function_grid1, parent, false);
        return new Grid1ViewHolder(binding);
    }

    public void bindItem(Grid1ViewHolder holder, int position) {
        // A new ring drawable is built on every bind, so a theme color change made through
        // setDevice reaches cells that are already on screen.
        holder.binding.icon.setImageDrawable(DrawableFactory.createRingDrawable(context, device.getThemeColor()));
        holder.binding.setFunction(FunctionViewModel.create(context, device, UiType.grid1, functions.get(position)));
    }

    @Override
    public void setDevice(DeviceEntity device) {
        this.device = device;
        // A full refresh is needed because the item count stays the same while every cell's
        // content depends on the device.
        notifyDataSetChanged();
    }

    static class Grid1ViewHolder extends RecyclerView.ViewHolder {

        private FunctionGrid1Binding binding;

        Grid1ViewHolder(FunctionGrid1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
