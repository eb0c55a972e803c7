/*
 * Keeps the item_goods name view in step with a CheckGoodsViewModel2 through a two-bit dirty mask.
 * setViewModel and change notifications from the registered model set bit 0x1, invalidateAll sets
 * bit 0x2, and each path asks the base class for a rebind. executeBindings then takes and clears
 * the mask under the instance lock. When either bit is set, it writes the model's display name
 * into tvName, or null when no model is set.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.CheckGoodsViewModel2;

public class GoodsItemBindingImpl extends GoodsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox is found by its view id and stored in slot 2 of the bindings array; the
        // root and tvName take slots 0 and 1.
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x2, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 holds the LinearLayout root, 1 the name text view and 2 the checkbox,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot, slot 0, in which
        // setViewModel registers the model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Binding tags are no longer needed once the views are mapped, so they are reset to null.
        this.mRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 alone still matches mask 0x3 in executeBindings(), so the first pass writes tvName even
            // without a model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and leaves the binding untouched, and
        // a value of the wrong type throws ClassCastException.
        if (28 == variableId) {
            setViewModel((CheckGoodsViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CheckGoodsViewModel2 ViewModel) {
        // Moves observer slot 0 to the new model, dropping the listener on any previous one;
        // passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Right after construction this turns the pending 0x2 into 0x3. Both bits fall in the
            // same mask, so executeBindings still writes tvName only once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CheckGoodsViewModel2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CheckGoodsViewModel2 ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty, and returning true tells the base class to
            // schedule a rebind. Other ids return false and leave the view as it is.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means changes flagged during the update set fresh
        // bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTitle = null;
        com.elmedex.viewModel.CheckGoodsViewModel2 viewModel = this.viewModel;

        // After a model property change the mask is 0x1; 0x1 & 0x3 is 1, so getDisplayName() is
        // read again and written below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelGetTitle = viewModel.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name, from a missing model or a null return, is passed through and leaves
            // tvName empty.
            TextViewBindingAdapter.setText(this.tvName, viewModelGetTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
