/*
 * Builds the concrete binding that extends CheckGoodsBinding and finds its views through a
 * nine-entry id table. back, history, modify_name, travel_name, travel_time, add_goods,
 * recycler_view, btn_reset and btn_confirm map to slots 1 to 9, with the root LinearLayout at slot
 * 0. The private constructor passes the slots to the parent constructor in its parameter order,
 * not in slot order. No variables are bound, so the flag methods only track whether the single
 * invalidate bit is pending.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class TravelEditBindingImpl extends CheckGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    // view ids mapped to their index in the bindings array
    static {
        // Each id's number is the index where mapBindings puts that view, and the constructor's
        // casts read those same indices.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.modify_name, 3);
        sViewsWithIds.put(R.id.travel_name, 4);
        sViewsWithIds.put(R.id.travel_time, 5);
        sViewsWithIds.put(R.id.add_goods, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.btn_reset, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public TravelEditBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // 10 slots: the root plus the nine ids in the table.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 10, sIncludes, sViewsWithIds));
    }

    private TravelEditBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] binds) {
        // The order follows CheckGoodsBinding's parameters: slot 6 (add_goods) first as a
        // TextView, then slot 1 (back) as an ImageView, then slots 9 and 8 as the confirm and
        // reset Buttons, and so on. A cast throws during construction if a view's type does not
        // match.
        super(bindingComponent, root_view, 0
                , (TextView) binds[6]
                , (ImageView) binds[1]
                , (Button) binds[9]
                , (Button) binds[8]
                , (TextView) binds[2]
                , (LinearLayout) binds[3]
                , (RecyclerView) binds[7]
                , (TextView) binds[4]
                , (TextView) binds[5]
                );
        // Slot 0 is the root. Its tag is cleared and root_view is tagged with this binding.
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a bind pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and keeps nothing, since no variable is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only consumes the dirty bits. No view is bound by an expression.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
