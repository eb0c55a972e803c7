/*
 * Concrete binding for the activity_login layout. The public constructor runs mapBindings over the
 * view tree to fill a four-slot array: index 0 is the root CoordinatorLayout and indices 1 to 3
 * are the views listed in viewIds. It then hands these views to the parent constructor. A 64-bit
 * dirtyFlags word, guarded by synchronizing on this, records pending work: invalidateAll sets it
 * and asks for a rebind, executeBindings takes and clears it, and hasPendingBindings reports
 * whether it is non-zero. setVariable routes variable id 57 to setViewModel.
 */
package com.elmedex.binding;

import android.view.View;

import com.elmedex.R;

public class LoginBindingImpl extends LoginBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // Maps a view id to its slot in the bindings array. For example, main_container goes to
        // slot 1, which the private constructor casts to the LinearLayout passed as mainContainer.
        viewIds.put(R.id.main_container, 1);
        viewIds.put(R.id.login_container, 2);
        viewIds.put(R.id.register_container, 3);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    public LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observable field slots, which matches onFieldChange
        // handling no id.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout put on the root view, after mapBindings has used it to find
        // that view.
        this.coordinatorLayout.setTag(null);
        // Associates this binding with the root view so that later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set, but the constructor's call to invalidateAll replaces this with 0x2
     * before construction ends.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 57 is accepted; any other id returns false and leaves the binding unchanged.
        if (57 == variableId) {
            setViewModel((com.elmedex.login.LoginConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.login.LoginConfig viewModel) {
        this.viewModel = viewModel;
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
