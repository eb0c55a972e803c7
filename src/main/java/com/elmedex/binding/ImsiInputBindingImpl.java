/*
 * Concrete binding for the IMSI input layout that locates its three tagged views and keeps a
 * single dirty bit. The constructor maps the tree into four slots and passes the back button, IMSI
 * field and confirm button to the parent. It then marks everything dirty and requests a rebind.
 * Nothing is observed, so field changes never dirty the binding and executeBindings only clears
 * the bit.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;

public class ImsiInputBindingImpl extends ImsiInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ImsiInputBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at index 0 plus the three ids mapped below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ImsiInputBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots are reserved. The argument order differs from the slot order: the
        // EditText sits in slot 2 and the confirm button in slot 3.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (Button) bindings[3], (EditText) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here, and setRootTag then
        // associates this binding with the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, because no variable or field needs its own.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.et_imsi, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

}
