/*
 * Concrete binding for activity_oad_prepare. mapBindings fills seven slots, with the LinearLayout
 * root at 0 and the six ids from viewIds at 1 to 6. The private constructor casts them into the
 * parent's fields in parameter order. The only state is dirtyFlags, guarded by synchronizing on
 * this: invalidateAll sets 0x1 and requests a rebind, and executeBindings copies and then clears
 * it.
 */
package com.elmedex.binding;

import android.view.View;

import com.elmedex.R;

public class OadPrepareBindingImpl extends OadPrepareBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.iv_gif, 3);
        viewIds.put(R.id.tv_need_be_red_1, 4);
        // btn_start is slot 5, yet the constructor passes it second, as startButton, so parameter
        // order differs from slot order.
        viewIds.put(R.id.btn_start, 5);
        viewIds.put(R.id.tv_need_be_red_2, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public OadPrepareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private OadPrepareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (me.grantland.widget.AutofitTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The initial all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings zeroes the flags.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }
}
