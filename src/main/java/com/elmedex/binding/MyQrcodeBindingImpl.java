/*
 * Concrete binding for activity_my_qrcode. mapBindings fills a five-slot array, with the
 * LinearLayout root at 0 and back, title, qrcode and scan_qrcode at 1 to 4. The private
 * constructor casts each slot into the parent's fields. State lives in dirtyFlags, which is read
 * and written only inside synchronized(this): invalidateAll sets 0x2 and requests a rebind, a
 * whole view model change ORs in 0x1, and executeBindings copies and clears the word. setVariable
 * accepts variable id 28 and forwards it to setViewModel.
 */
package com.elmedex.binding;

import android.view.View;

import com.elmedex.R;

public class MyQrcodeBindingImpl extends MyQrcodeBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.title, 2);
        // qrcode maps to slot 3, which becomes qrcodeImage, while scan_qrcode at slot 4 becomes
        // scanQrcodeButton. The parent constructor receives these slots in parameter order, not
        // slot order.
        viewIds.put(R.id.qrcode, 3);
        viewIds.put(R.id.scan_qrcode, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public MyQrcodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private MyQrcodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot is reserved, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts as all ones, but invalidateAll at the end of construction replaces it with 0x2.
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
            // Any set bit, whether from invalidateAll or from a view model change, counts as
            // pending until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((com.elmedex.viewModel.SettingsViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.viewModel.SettingsViewModel viewModel) {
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
            case 0 :
                return onChangeViewModel((com.elmedex.viewModel.SettingsViewModel) variable, bindingId);
        }
        return false;
    }
    /**
     * Example: after construction the flags are 0x2. A change with binding id 0 makes them 0x3 and
     * returns true. Any other binding id leaves them unchanged and returns false.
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
