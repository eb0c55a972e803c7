/*
 * Concrete binding for activity_oad. mapBindings fills fourteen slots, with the RelativeLayout
 * root at 0 and the thirteen ids from viewIds at 1 to 13. The private constructor casts each slot
 * into the parent's view fields. With no variables and no observed fields, the only state is
 * dirtyFlags, guarded by synchronizing on this. invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings copies and clears it, and hasPendingBindings reports whether any bit is set.
 */
package com.elmedex.binding;

import android.view.View;

import com.elmedex.R;

public class OadBindingImpl extends OadBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.ll_root_1, 1);
        viewIds.put(R.id.circleView, 2);
        viewIds.put(R.id.tv_progress, 3);
        viewIds.put(R.id.tv_this_part_time, 4);
        viewIds.put(R.id.ll_root_2, 5);
        viewIds.put(R.id.ll_root_2_back, 6);
        viewIds.put(R.id.iv_gif, 7);
        viewIds.put(R.id.tv_need_be_red_1, 8);
        viewIds.put(R.id.tv_layout_2_1, 9);
        viewIds.put(R.id.tv_click_here, 10);
        viewIds.put(R.id.ll_root_3, 11);
        viewIds.put(R.id.ll_root_3_back, 12);
        // Slot numbers follow this list. For example, tv_need_be_red_2 is slot 13, which the
        // constructor casts to the TextView passed as needBeRed2Text.
        viewIds.put(R.id.tv_need_be_red_2, 13);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public OadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private OadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the parent constructor's parameter order, not slot order; circleView
        // comes first, from slot 2.
        super(bindingComponent, root, 0
            , (at.grabner.circleprogress.CircleProgressView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (me.grantland.widget.AutofitTextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit this class sets, and it stands for a full
                // invalidation.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this swap, hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // The constructor reserved no field slots (count 0), so no field id is matched and false
        // is returned.
        switch (localFieldId) {
            default:
        }
        return false;
    }
}
