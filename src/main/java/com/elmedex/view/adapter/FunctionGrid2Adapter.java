/*
 * Shows a list of FunctionType entries as grid cells, binding each to a FunctionViewModel created
 * for UiType.grid2 with the current DeviceEntity. setDevice, from DeviceChangeListener, replaces
 * the device and rebinds all cells. This adapter only reads the caller's function list and never
 * changes it.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.FunctionGrid2Binding;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.viewModel.function.FunctionViewModel;

import java.util.List;

public class FunctionGrid2Adapter extends RecyclerView.Adapter<FunctionGrid2Adapter.Grid2ViewHolder> implements DeviceChangeListener {

    private Context context;
    private List<FunctionType> functions;
    private DeviceEntity device;

    public FunctionGrid2Adapter(Context context, List<FunctionType> functions, DeviceEntity device) {
        this.context = context;
        this.functions = functions;
        this.device = device;
    }

    @Override
    public Grid2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Grid2ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * viewType is not read because there is only one cell layout.
     */
    public Grid2ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        FunctionGrid2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_function_grid2, parent, false);
        return new Grid2ViewHolder(binding);
    }

    public void bindItem(Grid2ViewHolder holder, int position) {
        // A new view model is made on each bind, so a recycled cell never keeps the previous
        // function or device.
        holder.binding.setFunction(FunctionViewModel.create(context, device, UiType.grid2, functions.get(position)));
    }

    @Override
    public void setDevice(DeviceEntity device) {
        this.device = device;
        // Every cell depends on the device while the count stays the same, so the whole list is
        // rebound rather than single items.
        notifyDataSetChanged();
    }

    static class Grid2ViewHolder extends RecyclerView.ViewHolder {

        private FunctionGrid2Binding binding;

        Grid2ViewHolder(FunctionGrid2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
