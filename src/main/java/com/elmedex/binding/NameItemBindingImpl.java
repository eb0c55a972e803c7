/*
 * Maps the name text view of a layout with a LinearLayout root and passes it to the
 * GoodListItemBinding constructor. No variables or observed fields exist, so the only state is a
 * one-bit dirty mask. invalidateAll sets 0x1 and requests a rebind, and executeBindings merely
 * clears it, writing nothing to the views. hasPendingBindings is therefore true only between an
 * invalidation and the next pass.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class NameItemBindingImpl extends GoodListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name view is located by its id and stored in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.name, 1);
    }

    /**
     * Starts with every bit set so the binding counts as dirty before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public NameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, matching the root and the name view cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is ever registered for change notifications, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it has no expression attached and only marks the binding
            // as pending.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask is all a pass does, since no view value depends on any data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
