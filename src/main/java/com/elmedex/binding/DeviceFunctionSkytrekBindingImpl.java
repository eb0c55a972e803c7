/*
 * Concrete binding for the activity_device_function_skytrek layout. It finds the thirteen
 * id-mapped views plus the root, passes the thirteen to the superclass, and keeps the root
 * RelativeLayout itself. The layout binds no variables or observables, so setVariable,
 * onFieldChange and executeBindings do no view work. The dirty flag only records whether a binding
 * pass is still owed.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.view.custom.ScrollFunctionView;
import com.suke.widget.SwitchButton;

public class DeviceFunctionSkytrekBindingImpl extends DeviceFunctionSkytrekBinding {
    // views for binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 come from ids and slot 0 is the root view, which gives the 14 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.lay_header, 6);
        sViewsWithIds.put(R.id.civ_avatar, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.btn_locate, 9);
        sViewsWithIds.put(R.id.btn_lock, 10);
        sViewsWithIds.put(R.id.btn_weigh, 11);
        sViewsWithIds.put(R.id.switch_button, 12);
        sViewsWithIds.put(R.id.btn_up, 13);
    }

    // views
    private final RelativeLayout rootLayout4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DeviceFunctionSkytrekBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DeviceFunctionSkytrekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never handling a field. Slots are
        // reordered to fit the superclass parameter order; for example slot 3 (back) goes first
        // and slot 13 (up) goes fourth.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[11],
                (com.elmedex.view.custom.ScrollFunctionView_CircleView) bindings[7],
                (com.elmedex.view.custom.RoundLinearLayout) bindings[6],
                (LinearLayout) bindings[8], (LinearLayout) bindings[1],
                (RelativeLayout) bindings[2], (ScrollFunctionView) bindings[5],
                (SwitchButton) bindings[12], (TextView) bindings[4]);
        // The outer root is captured here, while the superclass rootLayout field holds the inner
        // ll_root view from slot 1.
        this.rootLayout4 = (RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the only thing to track is whether a pass is still pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any id and value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the only effect; hasPendingBindings returns false
        // after the first pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
