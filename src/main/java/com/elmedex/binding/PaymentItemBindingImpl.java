/*
 * Binds the item_payment row by locating its four views and keeping a DeviceItemViewModel for
 * getViewModel. Three text views are found by id and the root by its tag. The constructor hands
 * them to the parent in the parent's parameter order, not in slot order. The dirty mask has bit
 * 0x1 for the model and 0x2 for invalidation, and onFieldChange can set 0x1 for observer slot 0.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.DeviceItemViewModel;

/**
 * Captures the item_payment views; it binds no expressions, so executeBindings() only clears dirty flags.
 */
public class PaymentItemBindingImpl extends PaymentItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: total amount 1, original amount 2, time 3; the root takes slot 0.
        sViewsWithIds.put(R.id.tv_total_amount, 1);
        sViewsWithIds.put(R.id.tv_original_amount, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    private long mDirtyFlags = -1L;
    public PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one for the root and three for the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent's parameters: bindings[2] becomes tvOriginalAmount,
        // [3] becomes tvTime and [1] becomes tvTotalAmount.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        this.rlItem.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 is accepted; any other id returns false and leaves the stored model as it was.
        if (28 == variableId) {
            setViewModel((DeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeviceItemViewModel ViewModel) {
        // Only the field is written; no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((DeviceItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DeviceItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
        // Field id 0 sets bit 0x1 and returns true so the base class schedules a pass; other ids
        // are ignored.
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
