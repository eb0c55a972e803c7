/*
 * Implements DeviceFunctionSlider2Binding for a larger variant of the slider screen, following the
 * same scheme as the smaller slider binding but with 39 binding slots. Slot 0 is the root
 * RelativeLayout and slots 1 to 38 come from sViewsWithIds. Besides standard widgets, it casts
 * slots to RatioBanner, SensitivityBar, SwitchButton and ToggleSwitch. setVariable sends ids 41,
 * 29, 47 and 12 to setSettingViewModel, setDevice, setAdvViewModel and setDetailViewModel, which
 * only store into parent fields. A long dirtyFlags guarded by the instance lock tracks pending
 * work.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.view.custom.SensitivityBar;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;

public class DeviceFunctionSliderLargeBindingImpl extends DeviceFunctionSlider2Binding  {

    /**
     * The layout includes no other binding layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to a unique index between 1 and 38. Index 0 stays reserved for the root,
     * and every index must stay below the array size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.layout_item_info, 3);
        sViewsWithIds.put(R.id.delete, 4);
        // item_no_info_card (slot 5) and item_info_card (slot 8) are separate views: the first is
        // cast to LinearLayout and the second to RatioBanner.
        sViewsWithIds.put(R.id.item_no_info_card, 5);
        sViewsWithIds.put(R.id.tv_device_name, 6);
        sViewsWithIds.put(R.id.tv_device_series_2, 7);
        sViewsWithIds.put(R.id.item_info_card, 8);
        sViewsWithIds.put(R.id.tv_device_series, 9);
        sViewsWithIds.put(R.id.ll_status, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.ll_expiry_date, 12);
        sViewsWithIds.put(R.id.tv_expiry_date, 13);
        sViewsWithIds.put(R.id.btn_payment, 14);
        sViewsWithIds.put(R.id.tv_device_battery, 15);
        sViewsWithIds.put(R.id.tv_device_macaddress, 16);
        sViewsWithIds.put(R.id.tv_device_imei, 17);
        sViewsWithIds.put(R.id.tv_device_version, 18);
        sViewsWithIds.put(R.id.check_update, 19);
        sViewsWithIds.put(R.id.tv_click_to_select, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.function_name, 22);
        sViewsWithIds.put(R.id.layout_operation, 23);
        sViewsWithIds.put(R.id.function_title, 24);
        sViewsWithIds.put(R.id.function_desc, 25);
        sViewsWithIds.put(R.id.target_img_4, 26);
        sViewsWithIds.put(R.id.switch_sensitivity, 27);
        sViewsWithIds.put(R.id.tv_select, 28);
        sViewsWithIds.put(R.id.ll_seekbar, 29);
        sViewsWithIds.put(R.id.seek_bar, 30);
        sViewsWithIds.put(R.id.ll_toggle_locate_mode, 31);
        sViewsWithIds.put(R.id.toggle_locate_mode, 32);
        sViewsWithIds.put(R.id.target_img_1, 33);
        sViewsWithIds.put(R.id.target_img_2, 34);
        sViewsWithIds.put(R.id.target_img_3, 35);
        sViewsWithIds.put(R.id.tv_click_to_back, 36);
        sViewsWithIds.put(R.id.target_ll_back, 37);
        sViewsWithIds.put(R.id.iv_operation_back, 38);
    }
    // views
    private final RelativeLayout rootLayout5;

    /**
     * Starts with all bits set (-1), but the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;
    public DeviceFunctionSliderLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 slots hold the root at index 0 plus the 38 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private DeviceFunctionSliderLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, matching onFieldChange. Arguments follow
        // the parent's parameter order, not slot order. For example, bindings[14] (btn_payment)
        // and bindings[19] (check_update) are both cast to Button, and bindings[30] must be a
        // SensitivityBar or a ClassCastException is thrown.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[19]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (RatioBanner) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[31]
                , (RecyclerView) bindings[21]
                , (SensitivityBar) bindings[30]
                , (com.suke.widget.SwitchButton) bindings[27]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[37]
                , (ToggleSwitch) bindings[32]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[11]
        );
        // The root view is kept separately because the parent takes no field for it.
        this.rootLayout5 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read the views.
        this.rootLayout5.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Sets the initial dirty bits and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with only 0x10. A whole-object device change later ORs in 0x1.
            dirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means pending. For example, right after construction the flags hold
        // 0x10, so this returns true until executeBindings clears them.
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
        // The ids match the smaller slider binding, but here 41 goes to the settings model, and 47
        // and 12 go to the adv and detail view models. A value of the wrong type throws
        // ClassCastException, and unknown ids return false without storing anything.
        if (41 == variableId) {
            setSettingViewModel((DeviceFunctionViewModel) variable);
        }

        else if (29 == variableId) {
            setDevice((Device) variable);
        }

        else if (47 == variableId) {
            setAdvViewModel((FunctionViewModel) variable);
        }

        else if (12 == variableId) {
            setDetailViewModel((FunctionViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(DeviceFunctionViewModel SettingViewModel) {
        // Each setter only assigns the inherited field. No dirty bit is set and no rebind is
        // requested here.
        this.settingViewModel = SettingViewModel;
    }
    @Override
    public void setDevice(Device Device) {
        this.device = Device;
    }
    @Override
    public void setAdvViewModel(FunctionViewModel AdvViewModel) {
        this.advViewModel = AdvViewModel;
    }
    @Override
    public void setDetailViewModel(FunctionViewModel DetailViewModel) {
        this.detailViewModel = DetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Changes for any other index return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(Device DeviceFunctionSliderLargeBindingImpl, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is ORed in, so a pending 0x10 becomes 0x11. Other field ids fall
                    // through and return false.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under one lock, so a change arriving during the run shows up
        // again in hasPendingBindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
