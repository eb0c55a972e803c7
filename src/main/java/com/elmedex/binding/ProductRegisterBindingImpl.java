/*
 * Binds the activity_product_register layout. The constructor has mapBindings walk the inflated
 * tree and collect the root plus ten id'd views into an eleven-slot array, then passes those slots
 * to the parent constructor in the parent's field order. The layout declares no variables or
 * expressions, so the rebind cycle only moves a dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings reads and clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class ProductRegisterBindingImpl extends ProductRegisterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so these run 1 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.elmedex.R.id.bg_top, 1);
        sViewsWithIds.put(com.elmedex.R.id.bg_top_ok, 2);
        sViewsWithIds.put(com.elmedex.R.id.bg_top_not_ok, 3);
        sViewsWithIds.put(com.elmedex.R.id.bg_bottom, 4);
        sViewsWithIds.put(com.elmedex.R.id.ll_success, 5);
        sViewsWithIds.put(com.elmedex.R.id.brand_name, 6);
        sViewsWithIds.put(com.elmedex.R.id.brand_series, 7);
        sViewsWithIds.put(com.elmedex.R.id.firmware, 8);
        sViewsWithIds.put(com.elmedex.R.id.failed, 9);
        sViewsWithIds.put(com.elmedex.R.id.comfirm, 10);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ProductRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 11 is the array length: the root in slot 0 plus the ten entries of
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private ProductRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slots are reordered to fit the parent's parameter order, e.g. bgBottom takes slot 4
        // while bgTop takes slot 1; zero observable fields are registered.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) os[4] 
            , (android.widget.ImageView) os[1] 
            , (android.widget.ImageView) os[3] 
            , (android.widget.ImageView) os[2] 
            , (android.widget.TextView) os[6] 
            , (android.widget.TextView) os[7] 
            , (android.widget.ImageView) os[10] 
            , (android.widget.TextView) os[9] 
            , (android.widget.TextView) os[8] 
            , (android.widget.LinearLayout) os[5] 
            );
        this.rootLayout = (android.widget.LinearLayout) os[0];
        // Clears the root's plain tag; setRootTag then records this binding on the view so it can
        // be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough with no variables; it is written under the lock
                // that executeBindings also takes when it reads and clears the flags.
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
        // With no variables declared, any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observed field ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; nothing here reads the copy afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
