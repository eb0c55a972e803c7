/*
 * Builds a DialogRemindAirportBinding from an inflated dialog_remind_airport tree rooted in a
 * LinearLayout, mapping close, detail and btn_confirm to its three views. Construction maps and
 * tags the tree and marks it dirty. Later calls only set, test or clear mDirtyFlags, since there
 * are no variables or observable fields to bind.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedex.R;

public class DialogRemindAirportBindingImpl extends DialogRemindAirportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.detail, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogRemindAirportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 4 slots: the root at 0 plus one per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRemindAirportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btn_confirm) goes to confirmButton, slot 1 (close) to closeIcon and slot 2
        // (detail) to detailImage, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // The switch has no cases because the superclass received a local field count of 0, so no
        // field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
