/*
 * Fills the user verify binding by walking the view tree once into a five-slot array and passing
 * four of its slots to the parent constructor in that constructor's parameter order. mDirtyFlags
 * holds one bit under the object lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it. There are no variables or observed fields, so setVariable and
 * onFieldChange leave state unchanged.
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

public class ActivityUserVerifyBindingImpl extends ActivityUserVerifyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this list: back 1, title 2, btn_fingerprint 3, btn_password 4; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_fingerprint, 3);
        sViewsWithIds.put(R.id.btn_password, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public ActivityUserVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnFingerprint is the second argument but comes from slot 3, and title, the
        // last, comes from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can put this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones mask with 0x1 and queues the first binding pass.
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
            // Nonzero from construction until a binding pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so each notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed together under the lock, so no bit set concurrently is
            // lost.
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
