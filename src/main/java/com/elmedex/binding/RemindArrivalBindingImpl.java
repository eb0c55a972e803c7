/*
 * Binds the activity_remind_arrival layout: mapBindings collects the root LinearLayout and the two
 * buttons into a three-slot array, and the constructor passes the buttons to the parent by slot.
 * No variables exist, so invalidateAll, hasPendingBindings and executeBindings only manage a
 * single dirty flag under the object's lock.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class RemindArrivalBindingImpl extends RemindArrivalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btn_cancel takes slot 1 and btn_confirm slot 2, leaving slot 0 for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.elmedex.R.id.btn_cancel, 1);
        sViewsWithIds.put(com.elmedex.R.id.btn_confirm, 2);
    }
    /**
     * All ones at start, so work is reported pending before the first execute.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public RemindArrivalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: root, cancel and confirm.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private RemindArrivalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // os[1] fills cancel and os[2] fills confirm, following the ids above; no observable
        // fields are registered.
        super(bindingComponent, view, 0
            , (android.widget.Button) os[1] 
            , (android.widget.Button) os[2] 
            );
        this.rootLayout = (android.widget.LinearLayout) os[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag under the lock, then requests a rebind outside it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
