/*
 * Binds the inflated dialog_select_distance views to the fields of its base class. The static
 * table maps each view id to a slot of the array that mapBindings fills from the view tree, and
 * the private constructor casts those slots, in order, into the base constructor. The layout binds
 * no variables, so the dirty flag only records whether the first bind is still due: invalidateAll
 * sets one bit and asks for a rebind, and executeBindings clears it.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elmedex.R;

/**
 * Binding for dialog_select_distance. Slots 1 to 18 are the views found by id, in the order of the
 * base constructor.
 */
public class DialogSelectDistanceBindingImpl extends DialogSelectDistanceBinding {

    /**
     * No included layouts, so mapBindings looks for none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table; the constructor reads slot 0 as the root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.option_row_1, 2);
        sViewsWithIds.put(R.id.option_row_2, 3);
        sViewsWithIds.put(R.id.option_row_3, 4);
        sViewsWithIds.put(R.id.option_row_4, 5);
        sViewsWithIds.put(R.id.option_row_5, 6);
        sViewsWithIds.put(R.id.option_icon_1, 7);
        sViewsWithIds.put(R.id.option_icon_2, 8);
        sViewsWithIds.put(R.id.option_icon_3, 9);
        sViewsWithIds.put(R.id.option_icon_4, 10);
        sViewsWithIds.put(R.id.option_icon_5, 11);
        sViewsWithIds.put(R.id.divider_1, 12);
        sViewsWithIds.put(R.id.divider_2, 13);
        sViewsWithIds.put(R.id.divider_3, 14);
        sViewsWithIds.put(R.id.divider_4, 15);
        sViewsWithIds.put(R.id.label_1, 16);
        sViewsWithIds.put(R.id.label_2, 17);
        sViewsWithIds.put(R.id.label_3, 18);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogSelectDistanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots are slot 0 for the root plus the 18 ids in the table; a view missing from the
        // layout would leave its slot, and so its base field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSelectDistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, and each cast must
        // match the view's type in the layout or a ClassCastException is thrown here; 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the root view, which must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first bind as pending and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this binding's lock in invalidateAll,
        // hasPendingBindings and executeBindings alike, so a bind on another thread sees the
        // change.
        synchronized(this) {
            // The layout has no variables or observables; bit 0 is the initial bind.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts; there are no included bindings whose pending
            // state could add to it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to set on the views; clearing the flag makes hasPendingBindings false
        // until the next invalidateAll.
        synchronized (this) {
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
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled.
        return false;
    }

    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
