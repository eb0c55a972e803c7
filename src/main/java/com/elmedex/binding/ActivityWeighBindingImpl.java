/*
 * Fills the weigh binding: one walk of the view tree fills a seven-slot array, and six slots go to
 * the parent constructor in its parameter order. A single dirty bit in mDirtyFlags, guarded by the
 * object lock, is set by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings. No variables or observed fields exist, so setVariable and onFieldChange
 * change nothing.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.view.custom.WeighBar;

public class ActivityWeighBindingImpl extends ActivityWeighBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order: back 1, title 2, weigh_bar 3, tv_weight 4, tv_status 5, btn_weigh_again 6, with
     * the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.weigh_bar, 3);
        sViewsWithIds.put(R.id.tv_weight, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.btn_weigh_again, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public ActivityWeighBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are the root plus six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWeighBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnWeighAgain is the second argument but comes from slot 6, while weighBar
        // comes from slot 3; a wrong index fails the cast or hands over the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (WeighBar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root so setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 in place of all ones and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the binding's only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no declared variables, every id is reported as set though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so each notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A locked read-and-clear, so bits set while a pass runs are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
