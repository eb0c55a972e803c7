/*
 * Concrete binding for the device version dialog. A static table maps eight view ids to slots 1 to
 * 8, mapBindings fills a 9-slot array from the root, and the constructor passes those slots to the
 * parent in its alphabetical parameter order while keeping slot 0 as the root LinearLayout. There
 * are no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class DeviceVersionDialogBindingImpl extends DeviceVersionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.version_item, 3);
        sViewsWithIds.put(R.id.series, 4);
        sViewsWithIds.put(R.id.macaddress, 5);
        sViewsWithIds.put(R.id.firmware, 6);
        sViewsWithIds.put(R.id.ll_payment, 7);
        // ll_payment is slot 7 and check_update is slot 8, yet the constructor passes bindings[8]
        // first because checkUpdateLayout is the first parameter. The argument order follows the
        // parent's parameter list, not the slot numbers.
        sViewsWithIds.put(R.id.check_update, 8);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * Starts at -1L, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DeviceVersionDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses eight id slots plus slot 0 for the root, which gives 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeviceVersionDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which only clears that bit.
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
            // Returns true for any id without storing anything, because there are no variables.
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
            // Only resets the flag. No view property is computed.
            mDirtyFlags = 0;
        }
    }

}
