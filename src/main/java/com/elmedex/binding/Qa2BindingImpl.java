/*
 * Binds the activity_qa2 layout. Construction asks mapBindings for a thirteen-slot array holding
 * the root and the twelve id'd views, then forwards those slots to Qa2Binding in its parameter
 * order and keeps the root LinearLayout locally. No variables or expressions exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag
 * under the object's lock.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class Qa2BindingImpl extends Qa2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the mapped array is the root; each id below names its slot, with the guide images
     * in 8 through 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.elmedex.R.id.back, 1);
        sViewsWithIds.put(com.elmedex.R.id.title, 2);
        sViewsWithIds.put(com.elmedex.R.id.answer_1, 3);
        sViewsWithIds.put(com.elmedex.R.id.answer_2, 4);
        sViewsWithIds.put(com.elmedex.R.id.answer_3, 5);
        sViewsWithIds.put(com.elmedex.R.id.answer_4, 6);
        sViewsWithIds.put(com.elmedex.R.id.answer_5, 7);
        sViewsWithIds.put(com.elmedex.R.id.miui10_guide1, 8);
        sViewsWithIds.put(com.elmedex.R.id.miui10_guide2, 9);
        sViewsWithIds.put(com.elmedex.R.id.miui10_guide3, 10);
        sViewsWithIds.put(com.elmedex.R.id.miui10_guide4, 11);
        sViewsWithIds.put(com.elmedex.R.id.miui10_guide5, 12);
    }
    /**
     * All bits set at start, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public Qa2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 = root slot plus the twelve mapped ids; a view id added to the layout needs both a
        // new entry above and a larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private Qa2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // For example answer1 comes from slot 3, back from slot 1 and title from slot 2, matching
        // sViewsWithIds; zero observable fields are used.
        super(bindingComponent, view, 0
            , (android.widget.ScrollView) os[3] 
            , (android.widget.ScrollView) os[4] 
            , (android.widget.ScrollView) os[5] 
            , (android.widget.ScrollView) os[6] 
            , (android.widget.ScrollView) os[7] 
            , (android.widget.ImageView) os[1] 
            , (android.widget.ImageView) os[8] 
            , (android.widget.ImageView) os[9] 
            , (android.widget.ImageView) os[10] 
            , (android.widget.ImageView) os[11] 
            , (android.widget.ImageView) os[12] 
            , (android.widget.TextView) os[2] 
            );
        this.rootLayout = (android.widget.LinearLayout) os[0];
        // Drops the root's plain tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, since the layout has no variables of its own.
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
        // Every variable id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, field changes are never acted on and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock so a concurrent invalidateAll is not lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
