/*
 * Fills the second weigh guide binding by walking the view tree once into a four-slot array and
 * passing the three id views to the parent constructor. One dirty bit in mDirtyFlags, guarded by
 * the object lock, is set by invalidateAll, cleared by executeBindings and reported by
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

public class ActivityWeighGuide2BindingImpl extends ActivityWeighGuide2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * back maps to slot 1, btn_never to 2 and btn_skip to 3; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.btn_never, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public ActivityWeighGuide2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root plus three id views; this count must change whenever an id is added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeighGuide2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the parameter order: 1, 2, 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root so setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones mask with 0x1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, since no variables exist.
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
            // The locked read-and-clear leaves the mask at 0, so hasPendingBindings then returns
            // false.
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
