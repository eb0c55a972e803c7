/*
 * Builds a DialogRemindPayBinding from an inflated dialog_remind_pay tree rooted in a
 * LinearLayout, mapping four ids to the banner, day text, pay button and close icon. Once built,
 * the binding's only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each under the object's lock.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedex.R;

public class DialogRemindPayBindingImpl extends DialogRemindPayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 1 to 4 in this order, after the root in slot 0, which gives the size
        // 5 used below.
        sViewsWithIds.put(R.id.device_detail_banner, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
        sViewsWithIds.put(R.id.btn_pay, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogRemindPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRemindPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 4 (btn_close) becomes closeIcon, 3 (btn_pay) becomes payButton, 1
        // (device_detail_banner) becomes deviceDetailBanner and 2 (tv_day) becomes dayText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.elmedex.view.custom.RatioBanner) bindings[1]
            , (android.widget.TextView) bindings[2]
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
        // Takes and resets the flags in one locked step. An invalidateAll on another thread
        // therefore either lands before and is consumed, or lands after and stays pending.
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
