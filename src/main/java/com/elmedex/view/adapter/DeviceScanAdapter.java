/*
 * Lists devices found during a scan, one row per device, each row bound to a new
 * AddDeviceViewModel built from the activity, the repository and that scan result. Results arrive
 * through setDevices, clearDevices or addOrUpdateDevice, which keep one entry per BLE device and
 * send RecyclerView the matching change notice. Binding a row also offers the one-time
 * select-device showcase, anchored on that row's root view.
 */
package com.elmedex.view.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.SelectDeviceItemBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.viewModel.AddDeviceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class DeviceScanAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty. After setDevices it is the caller's own list, so clearDevices and
     * addOrUpdateDevice then change that list as well.
     */
    private List<DeviceScanResult> devices;
    private DeviceRepository dataManager;
    private AppPreferences preferences;
    private Activity activity;

    public DeviceScanAdapter(Activity activity, DeviceRepository dataManager) {
        this.activity = activity;
        devices = new ArrayList<>();
        this.dataManager = dataManager;
        // These preferences record whether the select-device showcase has already appeared, and
        // showShowcase reads and writes them.
        this.preferences = AntilossApplication.from(activity).getComponent().appPreferences();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DeviceViewHolder)holder, position);
    }

    public DeviceViewHolder createHolder(ViewGroup parent, int viewType) {
        SelectDeviceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_select_device, parent, false);
        return new DeviceViewHolder(binding);
    }

    public void bindHolder(DeviceViewHolder holder, int position) {
        SelectDeviceItemBinding binding = holder.binding;
        // A new view model is built on every bind, so nothing from an earlier result stays on a
        // recycled holder.
        AddDeviceViewModel viewModel = new AddDeviceViewModel(activity, dataManager, devices.get(position));
        binding.setViewModel(viewModel);
        // Runs on every bind, but the preference check inside lets only the first bound row
        // actually show it.
        showShowcase(binding.rlRoot);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setDevices(List<DeviceScanResult> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void clearDevices() {
        devices.clear();
        notifyDataSetChanged();
    }

    public void addOrUpdateDevice(DeviceScanResult result) {
        boolean found = false;
        int position = 0;
        for (ListIterator<DeviceScanResult> it = devices.listIterator(); it.hasNext(); ) {
            DeviceScanResult item = it.next();
            // Rows are matched by equality of their BLE device, so a repeat result for the same
            // device replaces its row in place and refreshes only that index.
            if (item.getBleDevice().equals(result.getBleDevice())) {
                found = true;
                it.set(result);
                notifyItemChanged(position);
                break;
            }
            position++;
        }
        // With no match, position has counted every entry, so it equals the index the appended
        // item gets. Example: with three entries and no match, position is 3 and the new item goes
        // to index 3.
        if (!found) {
            devices.add(result);
            notifyItemInserted(position);
        }
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {

        private SelectDeviceItemBinding binding;

        DeviceViewHolder(SelectDeviceItemBinding binding) {
            super(binding.rlRoot);
            this.binding = binding;
        }
    }

    // Shows the select-device showcase only once
    private void showShowcase(View view) {
        if (!preferences.getCaseViewShown(100003L)) {
            // The flag is stored before the showcase is built, so every later bind skips this
            // block.
            preferences.setCaseViewShown(100003L);

            // The chain receives the row view, the select-device title and content strings, the
            // same id used for the flag, and the custom showcase theme.
            new com.c.a.a.m.a_2(activity)
                    .a(new com.c.a.a.a.k(view))
                    .a(activity.getResources().getString(R.string.showcase_view_select_device_title)).b(activity.getResources().getString(R.string.showcase_view_select_device_content))
                    .f().g()
                    .a(100003L)
                    .c(R.style.CustomShowcaseTheme)
                    .a();
        }
    }
}
