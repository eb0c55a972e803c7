/*
 * Keeps a device-list footer item in step with a DeviceFooterViewModel. The item is a
 * DeviceItemAddLayout holding a RoundRelativeLayout and an ImageView. Changes arrive through
 * setViewModel or through observers on the view model and on its brandImage ObservableInt; each
 * one sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and reapplies only what they cover: the click listener on the round
 * layout and the image resource on the icon. Bit 0x1 means the image int changed, 0x2 the view
 * model changed, and 0x4 everything.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.elmedex.view.custom.RoundRelativeLayout;
import com.elmedex.view.utils.DeviceItemAddLayout;
import com.elmedex.view.utils.ImageLoadUtils;
import com.elmedex.viewModel.DeviceFooterViewModel;

public class DeviceAddItemBinding extends ItemDeviceFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final DeviceItemAddLayout mDeviceItemAdd;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; each rebind
     * points it at the current view model.
     */
    private DeviceAddItemClickHandler mListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x4
     * alone.
     */
    private long mDirtyFlags = -1L;
    private final RoundRelativeLayout mRoundLayout;
    private final ImageView mIcon;

    public DeviceAddItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three tagged views of the layout into an array indexed 0 to 2;
        // sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceAddItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the brandImage int, 1 for the view model itself.
        super(bindingComponent, root, 2);
        this.mDeviceItemAdd = (DeviceItemAddLayout) bindings[0];
        // Each mapped view has its binding tag cleared once it is held in a field.
        this.mDeviceItemAdd.setTag(null);
        this.mRoundLayout = (RoundRelativeLayout) bindings[1];
        this.mRoundLayout.setTag(null);
        this.mIcon = (ImageView) bindings[2];
        this.mIcon.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply both the listener and the image.
        invalidateAll();
    }
    /**
     * Replaces the flags rather than ORing them; 0x4 lies inside both the 0x6 and 0x7 masks, so
     * the next pass redoes every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Reports pending work while any flag bit is still set; executeBindings resets them to zero.
     */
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
        // variable id 28 is the bound view model
        if (28 == variableId) {
            setViewModel((DeviceFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeviceFooterViewModel ViewModel) {
        // Registering the model in slot 1 means a later whole-object change it reports reaches
        // onChangeViewModel and sets 0x2 again.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Routes an observer callback by slot number; an unknown slot returns false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((DeviceFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableInt ViewModelIcon, int fieldId) {
        // Only field id 0 counts; a change reported under any other id returns false and leaves
        // the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceFooterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands while views are being
        // updated sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        ObservableInt vmIconGet0 = null;
        DeviceFooterViewModel viewModel = this.mViewModel;
        // integers
        int vmIconGetint0 = 0;
        // objects
        DeviceAddItemClickHandler androidViewViewOnClickAndroi = null;


        if ((dirtyFlags & 0x7L) != 0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            // Only a new view model or a full invalidate rebuilds the listener; a null view model
            // leaves it null, which clears the round layout's click listener below.
            if ((dirtyFlags & 0x6L) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (mListener == null) {
                        mListener = new DeviceAddItemClickHandler();
                    }
                    androidViewViewOnClickAndroi = mListener.withViewModel(viewModel);
                }
            }



                // viewModel.brandImage


                vmIconGet0 = viewModel != null ? viewModel.brandImage : null;

                // Runs on any dirty bit, including 0x1 alone, so slot 0 always follows the current
                // model's brandImage, or observes nothing when the model is null; with no model or
                // no field the icon gets resource id 0.
                updateRegistration(0, vmIconGet0);




                // viewModel.icon.get()
                vmIconGetint0 = vmIconGet0!=null?vmIconGet0.get():0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mRoundLayout.setOnClickListener(androidViewViewOnClickAndroi);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setting brandImage on the model gives dirtyFlags 0x1. Because 0x1 & 0x6 is
            // 0 the listener stays as it is, while 0x1 & 0x7 is 1, so the image is reloaded.
            ImageLoadUtils.loadResource(this.mIcon, vmIconGetint0);
        }
    }
    // Listener Stub Implementations
    public static class DeviceAddItemClickHandler implements android.view.View.OnClickListener {
        private DeviceFooterViewModel viewModel;
        /**
         * Returns null for a null model so the caller can hand the result straight to
         * setOnClickListener.
         */
        public DeviceAddItemClickHandler withViewModel(DeviceFooterViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each tap on the round layout to the current view model's onAddDeviceClick,
            // passing the tapped view.
            this.viewModel.onAddDeviceClick(arg0);
        }
    }
}
