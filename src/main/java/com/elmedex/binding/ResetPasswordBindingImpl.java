/*
 * Binds the activity_reset_password layout: mapBindings collects the root RelativeLayout and seven
 * id'd views into an eight-slot array, and the constructor hands them to the parent in its order
 * while registering one observable field. setVariable routes variable id 28 to setViewModel, and
 * onFieldChange routes changes on local field 0 to onChangeViewModel. Two dirty bits are used: 0x1
 * for a model change and 0x2 for a full invalidation, both cleared together by executeBindings.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public class ResetPasswordBindingImpl extends ResetPasswordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7, e.g. confirm to 7 and the four pickers to 3 through 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.wheel_picker_1, 3);
        sViewsWithIds.put(R.id.wheel_picker_2, 4);
        sViewsWithIds.put(R.id.wheel_picker_3, 5);
        sViewsWithIds.put(R.id.wheel_picker_4, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }
    /**
     * Every bit set at start, so the binding reports pending work until its first execute.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 1 reserves one observable field slot, local field 0, which onFieldChange dispatches
        // on.
        super(bindingComponent, view, 1
            , (android.widget.ImageView) os[1] 
            , (android.widget.Button) os[7] 
            , (android.widget.TextView) os[2] 
            , (com.aigestudio.wheelpicker.WheelPicker) os[3] 
            , (com.aigestudio.wheelpicker.WheelPicker) os[4] 
            , (com.aigestudio.wheelpicker.WheelPicker) os[5] 
            , (com.aigestudio.wheelpicker.WheelPicker) os[6] 
            );
        this.rootLayout = (android.widget.RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, leaving 0x1 to mark a change in the view model.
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
        // Only id 28 is accepted; any other id leaves the model untouched and returns false.
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Only stores the reference; it does not change mDirtyFlags or call requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true; other field ids are ignored and return
            // false.
            case 0: {
                synchronized(this) {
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
        // Reads and clears both bits in one locked step; no view is updated from the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
