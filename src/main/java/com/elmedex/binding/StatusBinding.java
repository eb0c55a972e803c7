/*
 * Fills in the ActivateBinding base: it locates the back view, status row, status text and two
 * buttons by id, hands them to the base constructor, and keeps a one-bit dirty flag. It has no
 * observable slots, so setVariable, onFieldChange and executeBindings change no view.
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

public class StatusBinding extends ActivateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5; slot 0 is the LinearLayout root, which the constructor reads separately.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.ll_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
        sViewsWithIds.put(R.id.btn_not_pay, 5);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so nothing is observed; bindings[5] (btn_not_pay) is passed
        // before bindings[4] (btn_pay) to match the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only bit this class uses; it stays set until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // There are no slots, so every change reports false.
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
