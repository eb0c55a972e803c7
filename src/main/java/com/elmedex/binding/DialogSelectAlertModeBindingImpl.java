/*
 * Builds a DialogSelectAlertModeBinding from an inflated dialog_select_alert_mode tree rooted in a
 * LinearLayout, mapping nine ids to its view fields. There are no variables, so after construction
 * the binding's only work is keeping mDirtyFlags, which invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedex.R;

public class DialogSelectAlertModeBindingImpl extends DialogSelectAlertModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 follow this order with the root at 0, hence 10 slots; the textView4 id
        // fills titleText.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.btn_alert_static_mode, 2);
        sViewsWithIds.put(R.id.alert_static_mode, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.btn_alert_transit_mode, 5);
        sViewsWithIds.put(R.id.alert_transit_mode, 6);
        sViewsWithIds.put(R.id.btn_alert_disabled, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.alert_disabled, 9);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogSelectAlertModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSelectAlertModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace by superclass order: 9 (alert_disabled), 3 (alert_static_mode) and 6
        // (alert_transit_mode) become the three icons; 7, 2 and 5 become the disabled, static and
        // transit rows; 1 (close) becomes the close icon; 4 (line) becomes the divider; 8
        // (textView4) becomes the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root now that its view sits in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor hasPendingBindings and executeBindings use, so they see
        // the flag write.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
