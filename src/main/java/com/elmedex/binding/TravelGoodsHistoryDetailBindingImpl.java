/*
 * Binds a TravelGoodViewModel's display name into the single title TextView of a detail row.
 * setViewModel or setVariable with id 28 registers the model at observable slot 0 and sets dirty
 * bit 0x1, and a whole-object change on the model sets it again through onFieldChange.
 * invalidateAll sets 0x2. executeBindings snapshots and clears both bits and, when either was set,
 * writes getDisplayName into the title, or null when no model is set.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.viewModel.TravelGoodViewModel;

public class TravelGoodsHistoryDetailBindingImpl extends TravelGoodsHistoryDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the root and the title are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1;

    public TravelGoodsHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // 2 slots: the root at 0 and the title text at 1.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 2, sIncludes, sViewsWithIds));
    }

    private TravelGoodsHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] binds) {
        // Slot 1 becomes titleText. 1 reserves the observable slot for the view model.
        super(bindingComponent, root_view, 1
                , (TextView) binds[1]
                );
        this.rootLayout = (LinearLayout) binds[0];
        // Clears the tags mapBindings used, then tags root_view with this binding.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate, separate from 0x1 for a model change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the binding id of the viewModel variable
        if (28 == variableId) {
            setViewModel((TravelGoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TravelGoodViewModel variable) {
        // Moves the observer at slot 0 to the new model, so its change notifications reach
        // onFieldChange. A null variable only drops the old observer.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports property 28 as changed and schedules executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other slot returns false.
                return onChangeViewModel((TravelGoodViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TravelGoodViewModel object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to individual properties are ignored, so only whole-object notifications trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        TravelGoodViewModel viewModel = this.viewModel;
        // viewModel.displayName
        String viewModelDisplayName = null;

        // Either bit under 0x3 triggers a read. For example, right after construction, dirtyFlags
        // is 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // Without a model, the name stays null.
            if(viewModel != null) {
                // read viewModel.displayName
                viewModelDisplayName = viewModel.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the display name, or null, into the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDisplayName);
        }
    }
}
