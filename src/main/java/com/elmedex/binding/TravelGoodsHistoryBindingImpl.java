/*
 * Binds a TravelGoodsHistoryItemViewModel to a row whose root LinearLayout contains a clickable
 * detail LinearLayout and two text views. setViewModel or setVariable with id 28 registers the
 * model at observable slot 0 and sets dirty bit 0x1, and a whole-object change on the model does
 * the same through onFieldChange. invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits, reads the good name, formatted date and click listener, and writes them into the views.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.viewModel.TravelGoodsHistoryItemViewModel;

public class TravelGoodsHistoryBindingImpl extends TravelGoodsHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four views are found through their binding tags, which puts them in
     * slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout detailLayout;
    private final LinearLayout rootLayout;

    /**
     * 0x1 marks a model change and 0x2 a full invalidate. -1 keeps the binding pending until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public TravelGoodsHistoryBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // 4 slots: the root, the detail layout and the two text views.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 4, sIncludes, sViewsWithIds));
    }

    private TravelGoodsHistoryBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] binds) {
        // Slot 3 becomes priceText and slot 2 becomes titleText, in the parent's parameter order.
        // 1 reserves the observable slot for the view model.
        super(bindingComponent, root_view, 1
                , (TextView) binds[3]
                , (TextView) binds[2]
                );
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        // The detail layout is kept privately because only executeBindings sets its click
        // listener.
        this.detailLayout = (LinearLayout) binds[1];
        this.detailLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 so a full invalidate stays separate from a model change. The 0x3 mask in
            // executeBindings catches both.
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
            setViewModel((TravelGoodsHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TravelGoodsHistoryItemViewModel variable) {
        // Rebinds observable slot 0 from the old model to the new one. A null variable only
        // removes the previous listener.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 28 changed, then schedules executeBindings to apply the
        // new values.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other slot returns false and causes no rebind.
                return onChangeViewModel((TravelGoodsHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TravelGoodsHistoryItemViewModel object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property is ignored. Only fieldId 0, meaning all properties, marks
        // the row dirty.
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
        TravelGoodsHistoryItemViewModel viewModel = this.viewModel;
        // viewModel.goodName
        String viewModelGoodName = null;
        // viewModel.formattedDate
        String viewModelFormattedDate = null;
        // viewModel.clickListener
        android.view.View.OnClickListener viewModelClickListener = null;

        // Both bits fall under the mask 0x3. For example, after construction and a setViewModel,
        // dirtyFlags is 0x3, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three values null, so both texts are set to null and the
            // detail layout loses its click listener.
            if(viewModel != null) {
                // read viewModel.goodName
                viewModelGoodName = viewModel.getGoodName();
                // read viewModel.formattedDate
                viewModelFormattedDate = viewModel.getFormattedDate();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click listener goes on the detail layout, not on the root, so only that area
            // reacts to taps.
            this.detailLayout.setOnClickListener(viewModelClickListener);
            // The formatted date is written into titleText and the good's name into priceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFormattedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelGoodName);
        }
    }
}
