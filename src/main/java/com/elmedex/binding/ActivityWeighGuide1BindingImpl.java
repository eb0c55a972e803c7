/*
 * Fills the first weigh guide binding: one tree walk fills a six-slot array, and five slots go to
 * the parent constructor in its parameter order. mDirtyFlags holds one bit under the object lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. With no
 * variables or observed fields, setVariable and onFieldChange change no state.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;

public class ActivityWeighGuide1BindingImpl extends ActivityWeighGuide1Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order: back 1, bg_luggage 2, btn_confirm 3, ll_adjusting 4, iv_rotate 5; slot 0 holds
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.bg_luggage, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.ll_adjusting, 4);
        sViewsWithIds.put(R.id.iv_rotate, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public ActivityWeighGuide1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots are the root plus five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWeighGuide1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ivRotate comes from slot 5 and llAdjusting from slot 4, the reverse of
        // their order in the parameter list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones mask with 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until a binding pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step.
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
