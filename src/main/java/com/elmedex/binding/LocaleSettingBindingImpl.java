/*
 * Concrete binding for the locale-setting layout. It maps ten slots, the root plus nine tagged
 * views, hands the back button and the eight locale TextViews to the parent, and tracks pending
 * work in a two-bit mask. The view model can arrive through setViewModel directly or through
 * setVariable; both paths only store the reference. A whole-object change reported for observable
 * slot 0 sets the value-1 bit and invalidateAll sets the value-2 bit. executeBindings clears both
 * under the lock that hasPendingBindings also takes.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public class LocaleSettingBindingImpl extends LocaleSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LocaleSettingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count: index 0 for the root plus ids 1 to 9 below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LocaleSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Example of the reordering: localeDe comes from slot 7 because locale_de is mapped to 7,
        // while localeTw comes from slot 3. Changing the map below means changing these indices
        // too.
        super(bindingComponent, view, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the mask at 2, so the first rebind pass has work pending even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the binding variable id of the view model
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SettingsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SettingsViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole model changed; notifications about single properties are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a concurrent onChangeViewModel either lands before
            // this read or sets a fresh bit afterwards, so no change is lost from
            // hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.locale_cn, 2);
        sViewsWithIds.put(R.id.locale_tw, 3);
        sViewsWithIds.put(R.id.locale_en, 4);
        sViewsWithIds.put(R.id.locale_jp, 5);
        sViewsWithIds.put(R.id.locale_ko, 6);
        sViewsWithIds.put(R.id.locale_de, 7);
        sViewsWithIds.put(R.id.locale_fr, 8);
        sViewsWithIds.put(R.id.locale_es, 9);
    }

}
