/*
 * Binds the activity_remind_airport layout, whose root is a ScrollView. The constructor maps a
 * two-slot array, the root and the confirm button, and passes the button to the parent. With no
 * variables, the rebind methods only set, test and clear one dirty flag under the lock.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;

public class RemindAirportBindingImpl extends RemindAirportBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The btn_confirm id maps to slot 1, which the constructor passes on as the confirm field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.elmedex.R.id.btn_confirm, 1);
    }
    /**
     * Every bit set at start, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView rootScrollView;

    public RemindAirportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root ScrollView at 0 and the confirm button at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private RemindAirportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0
            , (android.widget.Button) os[1] 
            );
        this.rootScrollView = (android.widget.ScrollView) os[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the view.
        this.rootScrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and asks the base class to schedule a rebind.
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
        // Every id is reported as set, as no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so no field change marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags together under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
