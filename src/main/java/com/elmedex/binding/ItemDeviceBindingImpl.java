/*
 * Fills one device row: an image from the view model's deviceImageUrl, a name from deviceName, and
 * a connection-state text resolved from the Device. It watches four observables: slot 0 the name
 * field, slot 1 the image field, slot 2 the device and slot 3 the view model. Each slot has its
 * own dirty bit (0x1, 0x2, 0x4, 0x8), and bit 0x10 means a full refresh. executeBindings uses
 * masks of these bits to redo only the views whose inputs changed. It re-registers the two
 * ObservableFields on each pass, so a replaced field object is watched instead of the old one.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elmedex.view.utils.ConnectionStateResolver;

public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rrl_item fills slot 4, which becomes roundLayout, and viewpager fills slot 5. Slots 0 to
        // 3 are the tagged views cleared in the constructor.
        sViewsWithIds.put(com.elmedex.R.id.rrl_item, 4);
        sViewsWithIds.put(com.elmedex.R.id.viewpager, 5);
    }
    // views
    private final com.elmedex.view.utils.DeviceItemLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final me.grantland.widget.AutofitTextView mboundView2;
    private final me.grantland.widget.AutofitTextView mboundView3;

    public ItemDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four observable slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.elmedex.view.custom.RoundRelativeLayout) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.mboundView0 = (com.elmedex.view.utils.DeviceItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (me.grantland.widget.AutofitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (me.grantland.widget.AutofitTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x10 is part of every mask in executeBindings, so after
                // invalidateAll all three views are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 29 routes to setDevice and 28 to setViewModel, the same ids each setter passes to
        // notifyPropertyChanged; other ids return false.
        if (29 == variableId) {
            setDevice((com.elmedex.model.Device) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.elmedex.viewModel.DeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(com.elmedex.model.Device Device) {
        // Registers the device as observable slot 2 before storing it, so a change to the device
        // sets bit 0x4 through onChangeDevice.
        updateRegistration(2, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.elmedex.viewModel.DeviceItemViewModel ViewModel) {
        // Registers the view model in slot 3. Setting it sets bit 0x8, which lies in masks 0x19
        // and 0x1a but not in 0x14: the name and image are re-read, and the connection text is
        // left as it was.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDevice((com.elmedex.model.Device) object, fieldId);
            case 3 :
                return onChangeViewModel((com.elmedex.viewModel.DeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the name bit 0x1; other property ids return false.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A device change with fieldId 0 sets 0x4, so the next pass resolves the connection state
     * again.
     */
    private boolean onChangeDevice(com.elmedex.model.Device Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.elmedex.viewModel.DeviceItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.image
        android.databinding.ObservableField<String> viewModelImage = null;
        // device
        com.elmedex.model.Device device = mDevice;
        // viewModel.name
        android.databinding.ObservableField<String> viewModelName = null;
        // viewModel.image.get()
        java.lang.String viewModelImageUrl = null;
        // viewModel
        com.elmedex.viewModel.DeviceItemViewModel viewModel = mViewModel;
        // viewModel.name.get()
        java.lang.String viewModelNameValue = null;
        // connectionState
        ConnectionStateResolver.ConnectionState connectionState = null;

        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 is the device bit or a full refresh. resolve receives mDevice even when it
            // is null.
            connectionState = com.elmedex.view.utils.ConnectionStateResolver.resolve(device);
        }
        // Mask 0x1b joins the name, image, view model and full-refresh bits. For example, a
        // name-only change (0x1) satisfies 0x19 but not 0x1a, so only the name is re-read.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deviceName
                            viewModelName = viewModel.deviceName;
                        }

                        // Registering inside the pass follows the view model's current deviceName
                        // field. A null view model registers null, which stops observing slot 0.
                        updateRegistration(0, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameValue = viewModelName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deviceImageUrl
                            viewModelImage = viewModel.deviceImageUrl;
                        }

                        // Slot 1 is re-registered the same way for deviceImageUrl. A null field
                        // leaves the url null, and the loader below still receives device_default
                        // as its placeholder.
                        updateRegistration(1, viewModelImage);


                        if (viewModelImage != null) {
                            // read viewModel.image.get()
                            viewModelImageUrl = viewModelImage.get();
                        }
                }
        }
        // The image is reloaded only for bits in 0x1a, so a name or device change never triggers
        // an image load.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.elmedex.view.utils.ImageLoadUtils.loadUrlWithPlaceholder(this.mboundView1, viewModelImageUrl, getDrawableFromResource(this.mboundView1, com.elmedex.R.drawable.device_default));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The state text is set from a string resource id that DeviceTextUtils chooses for the
            // resolved state.
            this.mboundView3.setText(com.elmedex.view.utils.DeviceTextUtils.getConnectionStateStringRes(connectionState));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): device
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
