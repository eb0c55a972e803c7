/*
 * Concrete binding for the input dialog. A table maps the title, editText, cancel and confirm ids
 * to slots 1 to 4, mapBindings fills a 5-slot array from the root, and the constructor reorders
 * those slots to match the parent's parameters while keeping slot 0 as the root LinearLayout. It
 * has no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class InputDialogBindingImpl extends InputDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        // confirm is slot 4 and cancel is slot 3, so the constructor passes bindings[3] before
        // bindings[4] to match cancelButton and then confirmButton.
        sViewsWithIds.put(R.id.confirm, 4);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InputDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses four id slots plus slot 0 for the root, which gives 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InputDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which only clears it again.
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
            // Returns true for every id and stores nothing, because there are no variables.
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
            // Resets the flag under the lock. No expression is evaluated and no view is changed.
            mDirtyFlags = 0;
        }
    }

}
