/*
 * Binds the add-goods screen layout to typed view references and keeps a dirty bitmask of pending
 * rebinds. The public constructor maps the inflated view tree into seven slots, the root plus six
 * id-tagged views, and hands those slots, cast to their widget types, to the parent constructor.
 * Dirty bits are set by invalidateAll or by a whole-object change on the view model, and only
 * executeBindings clears them. hasPendingBindings reads the bits under the same lock.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AddGoodsBinding extends GoodsBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AddGoodsBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the slot count: index 0 holds the root and indices 1 to 6 come from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AddGoodsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 makes the base class reserve one observable slot, which onFieldChange sees as
        // localFieldId 0. Each array index is cast according to the id map; for example,
        // bindings[3] is the add_goods TextView.
        super(bindingComponent, view, 1, (TextView) bindings[3], (ImageView) bindings[1], (Button) bindings[5], (Button) bindings[6], (SmartTabLayout) bindings[2], (ViewPager) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value-2 bit marks a full rebind, and the value-1 bit is kept for view model
            // changes.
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
        // Stores the reference only; this neither sets a dirty bit nor requests a rebind.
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
        // Only field id 0, which is the whole object changing, dirties the binding; a change to a
        // single property returns false.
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
            // Reads and zeroes the flags in one synchronized block. A change arriving on another
            // thread either lands before the read or sets a fresh bit afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.add_goods, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

}
