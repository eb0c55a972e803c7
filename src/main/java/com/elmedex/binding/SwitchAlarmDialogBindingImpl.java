/*
 * Binds the inflated dialog_switch_alarm views to the fields of SwitchAlarmDialogBinding. The id
 * table gives each view a slot in the array that mapBindings fills, and the private constructor
 * hands those slots, cast to their view types, to the base constructor. With no variables to bind,
 * the dirty flag only records whether the initial bind is still due.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elmedex.R;

/**
 * Binding for dialog_switch_alarm. Slots 1 to 5 are the views found by id.
 */
public class SwitchAlarmDialogBindingImpl extends SwitchAlarmDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor reads slot 0 as the root; the five ids take 1 to 5 in the same order as the
     * base constructor's parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_open, 1);
        sViewsWithIds.put(R.id.iv_open, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.confirm_view, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public SwitchAlarmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids; a view absent from the layout would leave its slot and
        // its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SwitchAlarmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in dialog_switch_alarm, or a ClassCastException is
        // thrown while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Slot 0 is the root, which must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit and schedules that bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers each access to the flag, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
            // The layout has no variables or observables; bit 0 is the initial bind.
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so this flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views to update; clearing the flag ends the pending state until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no change is reported.
        return false;
    }

    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
