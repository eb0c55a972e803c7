/*
 * Fills DialogNoLocationReasonBinding from an inflated dialog_no_location_reason tree whose root
 * is a LinearLayout, mapping the view with id btn_close to closeButton. After the tree is mapped,
 * invalidateAll, hasPendingBindings and executeBindings share one dirty bit. There are no layout
 * variables or observable fields, so a rebind has no view updates to make.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedex.R;

public class DialogNoLocationReasonBindingImpl extends DialogNoLocationReasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogNoLocationReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 2: slot 0 for the root and slot 1 for btn_close, as
        // given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogNoLocationReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping step read on the root; setRootTag then stores this binding on
        // the root view so it can be looked up from that view again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
