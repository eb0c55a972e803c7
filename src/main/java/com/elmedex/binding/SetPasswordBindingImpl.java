/*
 * Binds the set-password screen: it finds the seven id'd views plus the root layout and passes
 * them to the abstract base. Pending work is tracked in a dirty-flag word guarded by this object's
 * lock. Setting the view model only stores it, and executeBindings only takes and clears the
 * flags, so no view is written from the model here.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public class SetPasswordBindingImpl extends SetPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are indexes into the array mapBindings returns; for example
        // R.id.confirm maps to 7, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.wheel_picker_1, 3);
        sViewsWithIds.put(R.id.wheel_picker_2, 4);
        sViewsWithIds.put(R.id.wheel_picker_3, 5);
        sViewsWithIds.put(R.id.wheel_picker_4, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }

    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll resets it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public SetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 for the root RelativeLayout and 1 to 7 for the entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (WheelPicker) bindings[3]
            , (WheelPicker) bindings[4]
            , (WheelPicker) bindings[5]
            , (WheelPicker) bindings[6]
            );
        // initialize components
        this.rootLayout = (RelativeLayout) bindings[0]; 
        this.rootLayout.setTag(null); 
        // initialize
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; 0x1 is set only by onChangeViewModel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 28 is taken, as the view model; any other id returns false so the caller knows
        // nothing was set.
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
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
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel viewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object: it sets bit 0x1, and returning true
        // asks the base class to rebind; any other field id is ignored.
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
