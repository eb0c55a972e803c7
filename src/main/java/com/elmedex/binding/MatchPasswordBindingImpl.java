/*
 * Concrete binding for activity_match_password. It locates nine views: the RelativeLayout root at
 * index 0 and eight more at the indices in viewIds. It passes them in the order the parent
 * constructor expects. One observable field slot is reserved for the view model: a change reported
 * at slot 0 with binding id 0 ORs bit 0x1 into dirtyFlags, and returns true so that a rebind can
 * follow. invalidateAll sets bit 0x2 and requests a rebind directly. executeBindings consumes both
 * by copying and zeroing the flags under the same lock.
 */
package com.elmedex.binding;

import android.view.View;

import com.elmedex.R;

public class MatchPasswordBindingImpl extends MatchPasswordBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.title, 2);
        // tv_password_input takes slot 3, which the constructor casts to the TextView passed as
        // passwordInput. The four wheels take slots 4 to 7 in order.
        viewIds.put(R.id.tv_password_input, 3);
        viewIds.put(R.id.wheel_picker_1, 4);
        viewIds.put(R.id.wheel_picker_2, 5);
        viewIds.put(R.id.wheel_picker_3, 6);
        viewIds.put(R.id.wheel_picker_4, 7);
        viewIds.put(R.id.confirm, 8);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public MatchPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: one for the root plus one for each of the eight ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private MatchPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves a single observable field slot, the one onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[4]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[6]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirtyFlags with 0x2 and schedules the first binding
        // pass.
        invalidateAll();
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and is separate from bit 0x1, which marks view
                // model changes. For example, an invalidation followed by a view model change
                // leaves 0x3.
                dirtyFlags = 0x2L;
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
        // Variable id 28 is the only one this binding accepts; other ids return false.
        if (28 == variableId) {
            setViewModel((com.elmedex.viewModel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.viewModel.SettingsViewModel viewModel) {
        // Only assigns the field; no dirty bit is set here.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change flagged by another thread
            // after this point stays for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elmedex.viewModel.SettingsViewModel) variable, bindingId);
        }
        return false;
    }
    /**
     * Only binding id 0 marks bit 0x1 and returns true. Any other property id reported by the view
     * model is ignored and returns false.
     */
    private boolean onChangeViewModel(com.elmedex.viewModel.SettingsViewModel viewModel, int bindingId) {
        switch (bindingId) {
            // 0 means the whole view model changed
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
