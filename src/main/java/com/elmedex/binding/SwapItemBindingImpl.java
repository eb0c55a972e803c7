/*
 * Binds an AddDeviceViewModel to a device row made of a RelativeLayout root, a LinearLayout device
 * area, a swap ImageView and a name TextView, as a subclass of SelectDeviceItemBinding.
 * setViewModel, or setVariable with id 28, registers the model at observable slot 0 and sets dirty
 * bit 0x1. An all-properties change on the model sets the same bit through onFieldChange, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits; when either is set, it
 * re-reads the listener, device name and registered flag and picks the blue or black swap icon
 * from the flag.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.AddDeviceViewModel;

public class SwapItemBindingImpl extends SelectDeviceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all four views through their binding tags and fills
     * slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView swapIcon;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full invalidate. -1 keeps everything
     * pending until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public SwapItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SwapItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binds) {
        // 1 reserves the single observable slot that setViewModel uses at index 0.
        super(bindingComponent, view, 1
                , (RelativeLayout) binds[0]
                , (LinearLayout) binds[1]
                , (TextView) binds[3]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.rlRoot.setTag(null);
        this.llDevice.setTag(null);
        this.swapIcon = (ImageView) binds[2];
        this.swapIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 so a full invalidate stays distinct from a model change. executeBindings
            // tests the mask 0x3, so either bit triggers a refresh.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the binding id of the viewModel variable
        if (28 == variableId) {
            setViewModel((AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddDeviceViewModel variable) {
        // Moves the observer at slot 0 from the previous model to the new one, so that model's
        // change notifications reach onFieldChange. Passing null only drops the old listener.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the viewModel property (id 28) as changed, then asks for a rebind so
        // executeBindings applies the new model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other slot falls through to false.
                return onChangeViewModel((AddDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddDeviceViewModel object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property is ignored, so only whole-object notifications mark
        // the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.registered ? ic_swap_horiz_blue_24dp : ic_swap_horiz_black_24dp
        Drawable swapIconDrawableVal = null;
        // viewModel.registered
        boolean viewModelRegistered = false;
        // viewModel
        AddDeviceViewModel viewModel = this.viewModel;
        // viewModel.deviceName
        String viewModelName = null;
        // viewModel.onClickListener
        android.view.View.OnClickListener viewModelOnClickListener = null;

        // 0x3 covers both the model-change and the invalidate bits. For example, after
        // construction and setViewModel, dirtyFlags is 0x3, which is nonzero under the mask, so
        // the values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, the listener and name stay null and registered stays false, so
            // the row gets the black icon, no name and no click handler.
            if (viewModel != null) {
                viewModelOnClickListener = viewModel.getOnClickListener();
                viewModelName = viewModel.getDeviceName();
                viewModelRegistered = viewModel.isRegistered();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Records which icon branch was taken in the local copy of the flags: 0x8 when
                    // registered, 0x4 otherwise.
                    dirtyFlags |= viewModelRegistered ? 0x8L : 0x4L;
            }

            // getDrawableFromResource resolves the drawable through swapIcon. For example,
            // registered true selects ic_swap_horiz_blue_24dp.
            swapIconDrawableVal = (viewModelRegistered) ? (getDrawableFromResource(swapIcon, R.drawable.ic_swap_horiz_blue_24dp)) : (getDrawableFromResource(swapIcon, R.drawable.ic_swap_horiz_black_24dp));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together, so each refresh updates the click listener,
            // icon and name at once.
            this.llDevice.setOnClickListener(viewModelOnClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.swapIcon, swapIconDrawableVal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }
}
