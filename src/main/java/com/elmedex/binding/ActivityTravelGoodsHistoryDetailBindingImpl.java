/*
 * Fills the detail binding by walking the inflated tree once into a seven-slot array: the root
 * goes in slot 0 and the six id views in slots 1 to 6. The parent constructor receives those slots
 * in its own parameter order, so the two orders differ. mDirtyFlags is a bit mask guarded by the
 * object lock: invalidateAll sets flag 1, view model notifications set flag 0, and executeBindings
 * clears all bits, which is what hasPendingBindings checks. Variable id 28 is the only id
 * setVariable accepts, and local field 0 is the only one onFieldChange handles.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class ActivityTravelGoodsHistoryDetailBindingImpl extends ActivityTravelGoodsHistoryDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order the views are listed here: back is 1, add_to_new_list 2,
     * travel_name 3, travel_time 4, add_goods 5 and recycler_view 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.add_to_new_list, 2);
        sViewsWithIds.put(R.id.travel_name, 3);
        sViewsWithIds.put(R.id.travel_time, 4);
        sViewsWithIds.put(R.id.add_goods, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public ActivityTravelGoodsHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are the root plus six id views; this count must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTravelGoodsHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: addGoods, the first parameter, comes from slot 5, and
        // recyclerView comes from slot 6; a mismatched index fails with ClassCastException or
        // hands over the wrong view.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root so the following setRootTag can store this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x2 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone; flag 0 (0x1) is reserved for view model changes.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the synchronized block and schedules a pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means work is pending, for instance 0x1 after a view model
            // notification, or 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 goes to setViewModel; every other id stores nothing and returns false.
        if (28 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((com.elmedex.viewModel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.viewModel.SettingsViewModel ViewModel) {
        // Assigns the parent's protected field that getViewModel reads.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elmedex.viewModel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elmedex.viewModel.SettingsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the 0x1 bit; the true result asks the base class for a rebind,
        // while other ids leave the mask untouched.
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
            // Taking the mask and zeroing it in one locked step means a notification arriving
            // mid-pass is kept for the next pass.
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
