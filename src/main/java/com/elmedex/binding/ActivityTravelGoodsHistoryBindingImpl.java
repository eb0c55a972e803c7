/*
 * Fills the travel goods history binding with its views and tracks pending binding work. The
 * constructor walks the view tree once and places the root plus two id-tagged views into a
 * three-slot array, which it then hands to the parent constructor. The long bit mask mDirtyFlags
 * records pending work: invalidateAll and view model change notifications set bits under the
 * object lock, hasPendingBindings reads them and executeBindings clears them. setVariable routes
 * variable id 28 to setViewModel, and onFieldChange routes local field 0 to onChangeViewModel.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;

public class ActivityTravelGoodsHistoryBindingImpl extends ActivityTravelGoodsHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: R.id.back to slot 1 and
     * R.id.recycler_view to slot 2; slot 0 always holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public ActivityTravelGoodsHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size, the root plus two id views; adding an id to sViewsWithIds means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTravelGoodsHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange, which handles only local field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root so that setRootTag can store this binding there,
        // letting the binding be found later from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; the 0x1 view model bit is left for change
                // notifications.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; it queues executePendingBindings rather than binding
        // at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; for example, right after construction the mask
            // is 0x2, so this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted; for any other id nothing is stored and false is returned, so the
        // caller knows the variable was not set.
        if (28 == variableId) {
            // The cast throws ClassCastException if the value is not a SettingsViewModel.
            setViewModel((com.elmedex.viewModel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.viewModel.SettingsViewModel ViewModel) {
        // Writes the protected field declared in the parent, which getViewModel returns.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; every other id reports the change as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elmedex.viewModel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elmedex.viewModel.SettingsViewModel ViewModel, int fieldId) {
        // Only field id 0 sets the 0x1 bit; returning true tells the base class to schedule a
        // rebind, and false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
