/*
 * Implements the device-function-slider binding by finding the layout's views once, keeping a long
 * of dirty bits, and sending variable assignments by numeric id. The constructor calls mapBindings
 * with sViewsWithIds, so slot 0 holds the root RelativeLayout and slots 1 to 24 hold the views
 * found by id. It then passes those slots to the parent in the parent's parameter order.
 * invalidateAll, onChangeDevice and executeBindings read or write dirtyFlags under the instance
 * lock. executeBindings takes and clears the bits, and hasPendingBindings reports whether any are
 * still set.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;

public class DeviceFunctionSliderBindingImpl extends DeviceFunctionSliderBinding  {

    /**
     * The layout includes no other binding layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Every index must be
     * unique and below the array size of 25 passed to mapBindings, because index 0 is taken by the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.iv_bg lands in bindings[1], which the constructor passes as ivBgImage.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.layout_item_info, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_device_series, 6);
        sViewsWithIds.put(R.id.tv_device_version, 7);
        sViewsWithIds.put(R.id.tv_device_battery, 8);
        sViewsWithIds.put(R.id.tv_device_macaddress, 9);
        sViewsWithIds.put(R.id.check_update, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.function_name, 12);
        sViewsWithIds.put(R.id.layout_operation, 13);
        sViewsWithIds.put(R.id.function_title, 14);
        sViewsWithIds.put(R.id.function_desc, 15);
        sViewsWithIds.put(R.id.target_view_1, 16);
        sViewsWithIds.put(R.id.target_img_1, 17);
        sViewsWithIds.put(R.id.target_arrow_1, 18);
        sViewsWithIds.put(R.id.target_view_2, 19);
        sViewsWithIds.put(R.id.target_img_2, 20);
        sViewsWithIds.put(R.id.target_arrow_2, 21);
        sViewsWithIds.put(R.id.target_view_3, 22);
        sViewsWithIds.put(R.id.target_img_3, 23);
        sViewsWithIds.put(R.id.target_arrow_3, 24);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set (-1), but the constructor's invalidateAll replaces it with 0x10
     * before construction returns.
     */
    private long dirtyFlags = -1;
    public DeviceFunctionSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots hold the root at index 0 plus the 24 id-mapped views at 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DeviceFunctionSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which is the only case onFieldChange
        // handles. Each cast must match the widget in the layout. For example, bindings[10] is
        // R.id.check_update and must be a Button, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (RecyclerView) bindings[11]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // bindings[0] is the root view itself, kept separately because the parent has no field for
        // it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read the views.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty right away, so the first executeBindings run processes the
        // initial state.
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with only bit 4 (0x10), which is distinct from the device bit
            // 0x1. Any non-zero value counts as pending.
            dirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings, which then consumes the bits just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set on another thread is visible
        // here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the ids are the generated BR values of the layout variables
        boolean variableSet = true;
        // An id listed here casts the value to the matching type, and a value of the wrong type
        // throws ClassCastException, while null passes. For example, setVariable(29, device)
        // stores the device and returns true. An id not listed, such as 5, stores nothing and
        // returns false.
        if (41 == variableId) {
            setDeviceFunctionViewModel((DeviceFunctionViewModel) variable);
        }

        else if (29 == variableId) {
            setDevice((Device) variable);
        }

        else if (47 == variableId) {
            setHandler((FunctionViewModel) variable);
        }

        else if (12 == variableId) {
            setPresenter((FunctionViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceFunctionViewModel(DeviceFunctionViewModel DeviceFunctionViewModel) {
        // Each setter only assigns its field. No dirty bit is set and no rebind is requested here.
        this.deviceFunctionViewModel = DeviceFunctionViewModel;
    }
    @Override
    public void setDevice(Device Device) {
        this.device = Device;
    }
    @Override
    public void setHandler(FunctionViewModel Handler) {
        this.functionHandler = Handler;
    }
    @Override
    public void setPresenter(FunctionViewModel Presenter) {
        this.functionPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so changes reported for any other index return false and
        // leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(Device DeviceFunctionSliderBindingImpl, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change ORs in bit 0x1, keeping any bits already pending. For
                    // example, 0x10 becomes 0x11.
                    dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind. Other field ids
            // return false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied into a local and reset to 0 under one lock. A change that arrives
        // during the run sets fresh bits, which hasPendingBindings will then report. For example,
        // 0x11 is copied and the field becomes 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
