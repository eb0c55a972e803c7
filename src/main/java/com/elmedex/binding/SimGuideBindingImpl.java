/*
 * Concrete binding for the SIM guide screen. It finds three views by id and hands them to
 * SimGuideBinding. It also keeps a dirty-flag word with nothing to rebind. No fields are observed
 * and no variable is stored, so executeBindings only clears the flags and the views keep their
 * inflated state.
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

public class SimGuideBindingImpl extends SimGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids start at 1 and the array has 4 entries.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.et_imsi, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public SimGuideBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SimGuideBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows sViewsWithIds, not the parameter order: btnConfirm is slot 3 and
        // etImsi is slot 2. The 0 means no observable fields are watched.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (Button) bindings[3]
                , (TextView) bindings[2]
                );
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's binding tag and then calling setRootTag lets the library find this
        // binding from the root view later.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings false after the pass; the
            // copied value is not read.
            mDirtyFlags = 0L;
        }
    }
}
