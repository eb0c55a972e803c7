/*
 * Concrete binding for the lock screen layout. It maps thirteen slots, the root plus twelve tagged
 * views, passes the twelve views to the parent in its parameter order, and keeps a single dirty
 * bit. The constructor ends with invalidateAll, so a rebind is requested immediately. Nothing is
 * observed, so onFieldChange never dirties the binding and executeBindings only resets the flag.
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
import com.elmedex.view.custom.UniverseLock;

public class LockBindingImpl extends LockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LockBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 is the slot count: root slot 0 plus ids 1 to 12 registered below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private LockBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Example: fingerprintButton comes from slot 7 (btn_fingerprint) and lockButton from slot
        // 12 (btn_lock). Any renumbering in the id map must be mirrored here.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (Button) bindings[7], (Button) bindings[12], (Button) bindings[8], (Button) bindings[10], (ImageView) bindings[5], (LinearLayout) bindings[11], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (UniverseLock) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings return false after a pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as accepted and keeps nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_lock_state, 3);
        sViewsWithIds.put(R.id.universe_lock, 4);
        sViewsWithIds.put(R.id.gif_lock, 5);
        sViewsWithIds.put(R.id.ll_unlock, 6);
        sViewsWithIds.put(R.id.btn_fingerprint, 7);
        sViewsWithIds.put(R.id.btn_password, 8);
        sViewsWithIds.put(R.id.ll_unlock_no_password, 9);
        sViewsWithIds.put(R.id.btn_unlock_no_password, 10);
        sViewsWithIds.put(R.id.ll_lock, 11);
        sViewsWithIds.put(R.id.btn_lock, 12);
    }

}
