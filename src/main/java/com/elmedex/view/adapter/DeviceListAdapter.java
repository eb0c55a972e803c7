/*
 * Shows the devices list followed by one footer row. Each device row is bound to a
 * DeviceItemViewModel, and the footer to a DeviceFooterViewModel. After each bind, a step posted
 * to the row's view checks one-time guide keys in AppPreferences and marks them as seen; in one
 * case it also starts login on the hosting DeviceListActivity.
 */
package com.elmedex.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.ItemDeviceBinding;
import com.elmedex.binding.ItemDeviceFooterBinding;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.model.DeviceEntity;
import com.elmedex.view.activity.DeviceListActivity;
import com.elmedex.view.fragment.DeviceListFragment;
import com.elmedex.viewModel.DeviceFooterViewModel;
import com.elmedex.viewModel.DeviceItemViewModel;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than TYPE_DEVICE inflates the footer.
     */
    private static final int TYPE_DEVICE = 0;
    private static final int TYPE_FOOTER = 1;
    private List<DeviceEntity> devices;
    private DeviceListFragment fragment;
    /**
     * Read at construction from the application component, reached through the fragment's context;
     * it records which guide keys are already marked.
     */
    private AppPreferences featureFlags;

    public DeviceListAdapter(DeviceListFragment fragment, List<DeviceEntity> devices) {
        this.devices = devices;
        this.fragment = fragment;
        this.featureFlags = AntilossApplication.from(fragment.getContext()).getComponent().appPreferences();
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEVICE) {
            ItemDeviceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_device, parent, false);
            return new DeviceViewHolder(binding);
        } else {
            ItemDeviceFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_device_footer, parent, false);
            return new FooterViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DeviceViewHolder) {
            final DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
            // The device and a new view model are set on every bind because recycled holders still
            // carry the previous row's values. The view model also gets the row's viewpager and
            // round layout views.
            deviceHolder.binding.setDevice(devices.get(position));
            deviceHolder.binding.setViewModel(
                    new DeviceItemViewModel(devices.get(position), fragment, deviceHolder.binding.viewpager, deviceHolder.binding.roundLayout));

            // post defers the guide check until after the current bind and layout pass. The
            // position captured here is the bind-time one, so showDeviceGuide checks it against
            // the list size again.
            deviceHolder.binding.getRoot().post(() -> bindDeviceItem(position, deviceHolder));
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.binding.setViewModel(
                    new DeviceFooterViewModel(fragment));

            footerHolder.binding.getRoot().post(() -> bindFooter(footerHolder));
        }
    }

    private void bindDeviceItem(int position, DeviceViewHolder holder) {
        showDeviceGuide(position, holder.itemView);
    }

    private void bindFooter(FooterViewHolder holder) {
        showFooterGuide(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: with 2 devices, positions 0 and 1 are devices and position
        // 2 is the footer.
        return devices.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are on, so each device row reports its creation time as its id, and the
        // footer reports 0.
        if (position < devices.size()) {
            return devices.get(position).getCreateTime();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < devices.size()) {
            return TYPE_DEVICE;
        } else {
            return TYPE_FOOTER;
        }
    }

    // Marks one-time guide flags once a registered device is shown
    private void showDeviceGuide(int position, final View view) {
        // First rule: while key 100004 is unset, the first registered device reached here sets it
        // and returns, so the second rule cannot also fire in the same call.
        if (!featureFlags.getCaseViewShown(100004L)) {
            // Guards against the list having shrunk between the bind and this posted run.
            if (devices.size() > position) {
                DeviceEntity deviceEntity = devices.get(position);
                if (deviceEntity.isRegistered()) {
                    featureFlags.setCaseViewShown(100004L);
                    return;
                }
            }
        }

        // Second rule: once key 100005 is set and while 100006 is unset, a registered device sets
        // 100006 and then starts login. Setting the key first limits this to a single time.
        if (featureFlags.getCaseViewShown(100005L)) {
            if (!featureFlags.getCaseViewShown(100006L)) {
                if (devices.size() > position) {
                    DeviceEntity deviceEntity = devices.get(position);
                    if (deviceEntity.isRegistered()) {
                        featureFlags.setCaseViewShown(100006L);
                        ((DeviceListActivity) fragment.getActivity()).onLoginStart();
                        return;
                    }
                }
            }
        }

    }

    private void showFooterGuide(final View view) {
        // Marks key 100001 the first time a footer is bound; later binds find it set and do
        // nothing.
        if (!featureFlags.getCaseViewShown(100001L)) {
            featureFlags.setCaseViewShown(100001L);
        }
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        private ItemDeviceBinding binding;

        DeviceViewHolder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private ItemDeviceFooterBinding binding;

        FooterViewHolder(ItemDeviceFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
