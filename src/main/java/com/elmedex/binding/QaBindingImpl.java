/*
 * Binds the activity_qa layout by collecting an eight-slot view array from mapBindings and passing
 * the slots to QaBinding in its constructor order. The layout has no variables or expressions, so
 * the binding lifecycle reduces to one dirty flag that invalidateAll sets, executeBindings clears
 * and hasPendingBindings tests.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class QaBindingImpl extends QaBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order the views appear in, which is why question_3 holds slot 4 and
     * question_2 holds slot 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.elmedex.R.id.back, 1);
        sViewsWithIds.put(com.elmedex.R.id.title, 2);
        sViewsWithIds.put(com.elmedex.R.id.question_1, 3);
        sViewsWithIds.put(com.elmedex.R.id.question_3, 4);
        sViewsWithIds.put(com.elmedex.R.id.question_2, 5);
        sViewsWithIds.put(com.elmedex.R.id.question_4, 6);
        sViewsWithIds.put(com.elmedex.R.id.question_5, 7);
    }
    /**
     * Set to all ones so the binding counts as pending until first executed.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public QaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root at 0 and the seven ids listed above at 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private QaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Because of the slot order above, question2 is read from os[5] and question3 from os[4];
        // swapping these would put the rows in the wrong fields.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) os[1] 
            , (android.widget.LinearLayout) os[3] 
            , (android.widget.LinearLayout) os[5] 
            , (android.widget.LinearLayout) os[4] 
            , (android.widget.LinearLayout) os[6] 
            , (android.widget.LinearLayout) os[7] 
            , (android.widget.TextView) os[2] 
            );
        this.rootLayout = (android.widget.LinearLayout) os[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, as nothing is bound.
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
        // Any variable id yields true although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock; the copy is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
