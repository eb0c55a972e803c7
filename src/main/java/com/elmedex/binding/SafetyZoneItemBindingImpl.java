/*
 * Shows a SafetyZoneViewModel's SSID in the row's private zone text view. setViewModel stores the
 * model and registers it in observer slot 0. Both that call and the model's change notifications
 * set bit 0x1 of the dirty mask, while invalidateAll sets 0x2. executeBindings takes and clears
 * the mask under the lock and, if either bit is set, writes getSsid() into tvZone, or null when
 * there is no model.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.viewModel.SafetyZoneViewModel;

public class SafetyZoneItemBindingImpl extends SafetyZoneItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; both views come from their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * Kept private because the parent class exposes only llRoot; only executeBindings writes to
     * it.
     */
    private final TextView tvZone;

    public SafetyZoneItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout, 1 the zone text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SafetyZoneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the registered model.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.llRoot.setTag(null);
        this.tvZone = (TextView) bindings[1];
        this.tvZone.setTag(null);
        setRootTag(root);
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
        // Only id 28, the id setViewModel passes to notifyPropertyChanged, is accepted; others
        // return false.
        if (28 == variableId) {
            setViewModel((SafetyZoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SafetyZoneViewModel ViewModel) {
        // Moves slot 0 to the new model so only its notifications mark this row dirty; null only
        // unregisters.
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
                return onChangeViewModel((SafetyZoneViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SafetyZoneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class schedules a pass; other
            // ids change nothing.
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
        synchronized (this) {
            // Reading and clearing in one locked step lets a change flagged mid-pass set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.elmedex.viewModel.SafetyZoneViewModel viewModel = this.viewModel;

        // Example: a fresh row given a model has mask 0x3; 0x3 & 0x3 is nonzero, so getSsid() is
        // read once and written once.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                viewModelTitle = viewModel.getSsid();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null SSID or a missing model clears the text.
            TextViewBindingAdapter.setText(this.tvZone, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
