/*
 * Builds the concrete binding for the device-lost toast layout. The id R.id.tv maps to slot 1, and
 * mapBindings fills a two-slot array whose slot 0 is the root LinearLayout. No variables are
 * bound, so the dirty-flag methods only track whether the one invalidate bit is still pending, and
 * executeBindings just clears it.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class ToastDeviceLostBindingImpl extends ToastDeviceLostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    // view ids mapped to their index in the bindings array
    static {
        // The TextView is found by its id, which puts it in slot 1.
        sViewsWithIds.put(R.id.tv, 1);
    }

    public ToastDeviceLostBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // 2 slots: the root at index 0 and the tv text view at index 1.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 2, sIncludes, sViewsWithIds));
    }

    private ToastDeviceLostBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] binds) {
        // Slot 1 becomes messageText. The cast fails when the view with id tv is not a TextView.
        super(bindingComponent, root_view, 0
                , (TextView) binds[1]
                );
        // Keeps the root, clears its tag, and tags root_view with this binding so bind can find it
        // again.
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is reported as set even though the value is dropped, because the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock. There are no expressions, so no view changes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
