/*
 * Builds the skytrek detail binding. It maps fourteen view ids to slots 1–14 of a 15-entry array,
 * with the root LinearLayout in slot 0, and passes those views to SkytrekDetailBinding in its
 * parameter order. No fields are observed and no variables exist, so the dirty flags only record
 * that a rebind was requested, and executeBindings just clears them.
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
import com.elmedex.view.custom.RatioBanner;

public class SkytrekDetailBindingImpl extends SkytrekDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor reads these slot numbers back by index. Adding a view therefore means adding
     * an id here, raising the array size 15, and inserting its cast at the matching parameter.
     */
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.item_info_card, 3);
        sViewsWithIds.put(R.id.tv_device_series, 4);
        sViewsWithIds.put(R.id.ll_status, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.ll_expiry_date, 7);
        sViewsWithIds.put(R.id.tv_expiry_date, 8);
        sViewsWithIds.put(R.id.btn_payment, 9);
        sViewsWithIds.put(R.id.tv_device_battery, 10);
        sViewsWithIds.put(R.id.tv_device_macaddress, 11);
        sViewsWithIds.put(R.id.tv_device_imei, 12);
        sViewsWithIds.put(R.id.tv_device_version, 13);
        sViewsWithIds.put(R.id.check_update, 14);
    }

    // variables
    private long mDirtyFlags = -1L;

    public SkytrekDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private SkytrekDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts pick slots out of id order. For example, paymentButton is slot 9 (btn_payment),
        // checkUpdateButton is slot 14 (check_update), and rootLayout is slot 0, the root view
        // itself.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (Button) bindings[9]
                , (Button) bindings[14]
                , (ImageView) bindings[2]
                , (RatioBanner) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                );
        // rootLayout is the superclass field set by the super call above, so this line must come
        // after it.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit; setting it makes hasPendingBindings true until
            // executeBindings clears it.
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
            mDirtyFlags = 0L;
        }
    }
}
