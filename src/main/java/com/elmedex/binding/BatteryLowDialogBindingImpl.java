/*
 * Concrete binding for the low-battery dialog. It finds the close and msg views by id in a 3-slot
 * array filled by mapBindings, hands them to the parent class and keeps slot 0 as the root
 * LinearLayout. It has no variables or observed fields, so the dirty flag only tracks whether the
 * first, empty executeBindings pass has run.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class BatteryLowDialogBindingImpl extends BatteryLowDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // close fills slot 1 and msg fills slot 2, which are the indexes the constructor passes as
        // closeButton and messageText.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.msg, 2);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, so hasPendingBindings is true until executeBindings clears the flag.
     */
    private long mDirtyFlags = -1L;

    public BatteryLowDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two id slots plus slot 0 for the root, which gives 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BatteryLowDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind. That rebind only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Consumes the flag under the lock. No view is changed because there are no
            // expressions.
            mDirtyFlags = 0;
        }
    }

}
