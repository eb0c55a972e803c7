/*
 * Implements the goods-list binding. mapBindings fills 4 slots: the root LinearLayout at 0, then
 * back, refresh and recycler_view at 1 to 3. The constructor reorders these into GoodListBinding's
 * parameter order. dirtyFlags, guarded by the instance lock, gets 0x2 from invalidateAll and 0x1
 * from a whole-object change of the view model, and executeBindings clears it.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public class GoodListBindingImpl extends GoodListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids map to unique indices 1 to 3 below the array size of 4, because index 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public GoodListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (recycler_view) is passed before bindings[2] (refresh) to match the parent's
        // parameter order.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag attaches this binding to the
        // root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with only 0x2. A pending view model bit is dropped here, but
            // the rebind requested next covers everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending. For example, 0x2 stays set after construction until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the id is the generated BR value of the layout variable
        boolean variableSet = true;
        // Id 28 is cast to SettingsViewModel, and a value of the wrong type throws
        // ClassCastException. Other ids return false.
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Only assigns the field. No dirty bit is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel GoodListWiht1, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1, keeping 0x2 if it is pending. Field ids other than 0 return
                    // false.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under one lock, so changes made during the run are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
