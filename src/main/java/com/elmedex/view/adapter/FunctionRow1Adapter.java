/*
 * Shows FunctionType entries as stacked rows for one DeviceEntity, each bound to a
 * FunctionViewModel for UiType.row1. Every row except the last has a divider under it. setDevice,
 * from DeviceChangeListener, swaps the device and rebinds all rows.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.FunctionRow1Binding;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.viewModel.function.FunctionViewModel;

import java.util.List;

public class FunctionRow1Adapter extends RecyclerView.Adapter<FunctionRow1Adapter.Row1ViewHolder> implements DeviceChangeListener {

    private Context context;
    private List<FunctionType> functions;
    private DeviceEntity device;

    public FunctionRow1Adapter(Context context, List<FunctionType> functions, DeviceEntity device) {
        this.context = context;
        this.functions = functions;
        this.device = device;
    }

    @Override
    public Row1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Row1ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * viewType is not read because there is only one row layout.
     */
    public Row1ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        FunctionRow1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_function_row1, parent, false);
        return new Row1ViewHolder(binding);
    }

    public void bindItem(Row1ViewHolder holder, int position) {
        holder.binding.setFunction(FunctionViewModel.create(context, device, UiType.row1, functions.get(position)));
        // With 3 functions, rows 0 and 1 show the divider, and row 2 hides it with GONE, which
        // also removes the space it takes.
        if (position == functions.size() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            // This branch is needed because a recycled holder last shown as the final row still
            // has its divider set to GONE.
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDevice(DeviceEntity device) {
        this.device = device;
        // Rebinds all rows because each view model was built from the old device.
        notifyDataSetChanged();
    }

    static class Row1ViewHolder extends RecyclerView.ViewHolder {

        private FunctionRow1Binding binding;

        Row1ViewHolder(FunctionRow1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
