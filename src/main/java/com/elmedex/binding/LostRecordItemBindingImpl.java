/*
 * Fills a lost-record row from a LostRecordViewModel: one click listener on the action container
 * and two texts. It is driven by a dirty mask in which 0x1 marks a model change and 0x2 a full
 * invalidation. setViewModel registers the model in observer slot 0, so the model's change
 * notifications reach onFieldChange and mark the mask again. executeBindings consumes the mask
 * under the lock and, if either bit is set, reads all three values from the model in one go and
 * applies them. With no model, all three are applied as null.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.viewModel.LostRecordViewModel;

public class LostRecordItemBindingImpl extends LostRecordItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; all four come from their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout llAction;
    private final LinearLayout llContent;

    public LostRecordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the content root, 1 the action container, 2 the title view and 3 the
        // status view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LostRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the one observer slot used for the model.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.llAction = (LinearLayout) bindings[1];
        this.llAction.setTag(null);
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass applies values even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 28 is the only one accepted, the same id setViewModel passes to
        // notifyPropertyChanged; other ids return false.
        if (28 == variableId) {
            setViewModel((LostRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LostRecordViewModel ViewModel) {
        // Switches slot 0 to the new model before storing it, so notifications from a previous
        // model no longer mark this row dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LostRecordViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LostRecordViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; returning true lets the base class schedule the
            // rebind, and any other id is ignored.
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
        // Taking and clearing the mask in one locked step means a change flagged during the update
        // sets new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStatus = null;
        android.view.View.OnClickListener viewModelActionOnClickAndroidViewViewOnClickListener = null;
        com.elmedex.viewModel.LostRecordViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelActionOnClickAndroidViewViewOnClickListener = viewModel.getClickListener();
                    // tvTitle receives the lost description and tvStatus the lost time text, as
                    // read here.
                    viewModelTitle = viewModel.getLostDescription();
                    viewModelStatus = viewModel.getLostTimeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener, when no model is set or getClickListener() returns null, removes
            // any earlier handler from the action container.
            this.llAction.setOnClickListener(viewModelActionOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            // Example: after setViewModel on a fresh row the mask is 0x3; 0x3 & 0x3 is nonzero, so
            // both texts are written once with the new model's values.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
