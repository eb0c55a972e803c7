/*
 * Concrete binding for the battery dialog that only locates views. A static table maps each view
 * id to a slot, and mapBindings fills a 14-slot array from the root. The constructor passes slots
 * 1 to 13 to the parent in its parameter order and keeps slot 0 as the root LinearLayout. There
 * are no variables or observed fields, so executeBindings only takes and clears the dirty flag and
 * changes no view. The flag still drives hasPendingBindings and the rebind cycle.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class BatteryDialogBindingImpl extends BatteryDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.percent, 3);
        // battery_1 to battery_10 take slots 4 to 13 in order, so battery_N sits in slot N + 3.
        // The constructor relies on this when it passes bindings[4] as battery1 and bindings[13]
        // as battery10 next to each other.
        sViewsWithIds.put(R.id.battery_1, 4);
        sViewsWithIds.put(R.id.battery_2, 5);
        sViewsWithIds.put(R.id.battery_3, 6);
        sViewsWithIds.put(R.id.battery_4, 7);
        sViewsWithIds.put(R.id.battery_5, 8);
        sViewsWithIds.put(R.id.battery_6, 9);
        sViewsWithIds.put(R.id.battery_7, 10);
        sViewsWithIds.put(R.id.battery_8, 11);
        sViewsWithIds.put(R.id.battery_9, 12);
        sViewsWithIds.put(R.id.battery_10, 13);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, so the binding reports pending work from the moment it is created.
     * invalidateAll then replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public BatteryDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses one slot for each of the 13 table entries plus slot 0 for the root, which gives 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BatteryDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind. Because executeBindings only clears the bit,
        // the first pass just moves hasPendingBindings to false.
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
            // Nothing is stored for any id, because this binding has no variables. The result is
            // true for every id.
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
            // Clearing the flag under the lock is all that happens here. There are no expressions
            // to evaluate, so the views keep whatever state the layout and callers give them.
            mDirtyFlags = 0;
        }
    }

}
