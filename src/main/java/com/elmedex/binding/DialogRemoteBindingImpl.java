/*
 * Builds a DialogRemoteBinding from an inflated dialog_remote tree rooted in a LinearLayout,
 * mapping seven ids to its view fields. The tree is walked once in the public constructor.
 * Afterwards the object holds only the views and the mDirtyFlags bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedex.R;

public class DialogRemoteBindingImpl extends DialogRemoteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this order, 1 to 7, with slot 0 for the root, so mapBindings needs 8.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.btn_standard, 3);
        sViewsWithIds.put(R.id.tv_fastest, 4);
        sViewsWithIds.put(R.id.iv_standard, 5);
        sViewsWithIds.put(R.id.btn_fastest, 6);
        sViewsWithIds.put(R.id.iv_fastest, 7);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogRemoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRemoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: 6 (btn_fastest) to fastestButton, 3 (btn_standard) to standardButton, 1 (close)
        // to closeIcon, 7 (iv_fastest) to fastestIcon, 5 (iv_standard) to standardIcon, 2
        // (tv_desc) to descText and 4 (tv_fastest) to fastestText.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules a later executeBindings rather than
        // binding at once.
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
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
