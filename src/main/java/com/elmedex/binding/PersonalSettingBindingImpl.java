/*
 * Concrete binding for activity_personal_setting with no mapped ids: viewIds is null and
 * mapBindings is asked for a single slot, which holds the LinearLayout root. The dirtyFlags word
 * is the only state. invalidateAll sets 0x1 and requests a rebind, executeBindings copies and
 * clears it, and both lock on this.
 */
package com.elmedex.binding;

import android.view.View;

public class PersonalSettingBindingImpl extends PersonalSettingBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;
    static {
        // No ids are mapped, so only the root at slot 0 is located.
        viewIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public PersonalSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private PersonalSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views and no observed field slots are passed up.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones initial value during construction and marks a full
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
