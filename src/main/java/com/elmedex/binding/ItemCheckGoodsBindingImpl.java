/*
 * Shows a CheckGoodsViewModel as one row: the display name goes into nameText and the click
 * listener onto the root layout. setViewModel registers the view model as observable slot 0, sets
 * bit 0x1 and requests a rebind. A change reported through that registration also sets 0x1 in
 * onChangeViewModel. executeBindings then re-reads both getters whenever 0x1 or the full-refresh
 * bit 0x2 is set.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemCheckGoodsBindingImpl extends ItemCheckGoodsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the checkbox needs the id table (slot 2). The root (slot 0) and nameText (slot 1)
        // are found by their tags, and the checkbox is not written by executeBindings.
        sViewsWithIds.put(com.elmedex.R.id.checkbox, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemCheckGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCheckGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot that setViewModel uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (28 == variableId) {
            setViewModel((com.elmedex.viewModel.CheckGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.viewModel.CheckGoodsViewModel ViewModel) {
        // updateRegistration moves the slot-0 listener from the old view model to the new one, or
        // removes it for null, so only the current view model can mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elmedex.viewModel.CheckGoodsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elmedex.viewModel.CheckGoodsViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the row dirty; a change reported with any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.elmedex.viewModel.CheckGoodsViewModel viewModel = mViewModel;
        // viewModel.getDisplayName()
        java.lang.String viewModelGetName = null;
        // viewModel.getClickListener()
        android.view.View.OnClickListener viewModelGetClickListener = null;

        // Mask 0x3 matches a view model change (0x1) or a full refresh (0x2). A null view model
        // leaves both values null, which clears the listener and the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getClickListener()
                    viewModelGetClickListener = viewModel.getClickListener();
                    // read viewModel.getDisplayName()
                    viewModelGetName = viewModel.getDisplayName();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    // The listener is set on the root LinearLayout, so a tap anywhere on the row
                    // reaches the view model's listener.
                    this.mboundView0.setOnClickListener(viewModelGetClickListener);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGetName);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
