/*
 * Binds a device-detail layout to a Device and two FunctionViewModel instances, and records what
 * changed as bits in a dirty-flag set. The setters and the observable callbacks (onFieldChange and
 * its three helpers) only set bits and ask for a rebind. executeBindings later copies the bits
 * under the object's lock, clears them, and updates only the views whose masks match those bits.
 * Bit 0x1 marks the function model's title, 0x2 the device, 0x4 the setting model's title, 0x8 the
 * setting model, 0x10 the function model, 0x40 one device property and 0x80 a full invalidation.
 * The two nested listeners pass clicks on to whichever FunctionViewModel executeBindings last gave
 * them.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;

public class DeviceDetailBinding extends DeviceFunctionActivityBinding {
    // views for binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 6 are not in
     * this table, yet the constructor still reads them by index and clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.delete, 8);
        sViewsWithIds.put(R.id.device_detail_container, 9);
        sViewsWithIds.put(R.id.control_panel, 10);
        sViewsWithIds.put(R.id.device_detail_adv_view_container, 11);
        sViewsWithIds.put(R.id.device_detail_banner, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.layout_item_info, 14);
        sViewsWithIds.put(R.id.item_no_info_card, 15);
        sViewsWithIds.put(R.id.tv_device_name, 16);
        sViewsWithIds.put(R.id.tv_device_series_2, 17);
        sViewsWithIds.put(R.id.item_info_card, 18);
        sViewsWithIds.put(R.id.tv_device_series, 19);
        sViewsWithIds.put(R.id.ll_status, 20);
        sViewsWithIds.put(R.id.tv_status, 21);
        sViewsWithIds.put(R.id.ll_expiry_date, 22);
        sViewsWithIds.put(R.id.tv_expiry_date, 23);
        // Example: R.id.btn_payment lands in slot 24, which the constructor casts to Button and
        // passes to the superclass.
        sViewsWithIds.put(R.id.btn_payment, 24);
        sViewsWithIds.put(R.id.tv_device_battery, 25);
        sViewsWithIds.put(R.id.tv_device_macaddress, 26);
        sViewsWithIds.put(R.id.tv_device_imei, 27);
        sViewsWithIds.put(R.id.tv_device_version, 28);
        sViewsWithIds.put(R.id.check_update, 29);
        sViewsWithIds.put(R.id.item_info_back, 30);
    }

    // views
    private final TextView nameText3;
    /**
     * actionLayout (slot 3), rootLayout (slot 0), statusLayout (slot 5) and nameText3 (slot 1) are
     * held here rather than in the superclass. executeBindings sets the visibility of the two
     * LinearLayouts and the text of nameText3.
     */
    private final LinearLayout actionLayout;
    private final RelativeLayout rootLayout;
    private final LinearLayout statusLayout;
    /**
     * Created on the first rebind that has a non-null setting model, then reused, so later rebinds
     * do not allocate a new listener.
     */
    private DeviceDetailBinding.ItemClickListener mItemClickListener;
    /**
     * Created on the first rebind that has a non-null function model, then reused and pointed at
     * whichever model is current.
     */
    private DeviceDetailBinding.OptionClickListener mOptionClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns 31 slots, 0 to 30, which is one more than the
     * highest index in sViewsWithIds.
     */
    public DeviceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count is 3 because onFieldChange handles local ids 0 to 2. Each slot is cast
     * to the view type the superclass expects, so a layout edit that changes a view's type fails
     * here with ClassCastException.
     */
    private DeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[7], (LinearLayout) bindings[2], (Button) bindings[4],
                (Button) bindings[24], (Button) bindings[6], (Button) bindings[29],
                (LinearLayout) bindings[10], (ImageView) bindings[8], (RelativeLayout) bindings[11],
                (RatioBanner) bindings[12], (NestedScrollView) bindings[9], (ImageView) bindings[30],
                (RatioBanner) bindings[18], (LinearLayout) bindings[15], (LinearLayout) bindings[14],
                (LinearLayout) bindings[22], (LinearLayout) bindings[20], (RecyclerView) bindings[13],
                (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[26],
                (TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[17],
                (TextView) bindings[28], (TextView) bindings[23], (TextView) bindings[21]);
        // Views found by their layout tag have that tag reset to null once they have been
        // captured.
        this.headerLayout.setTag(null);
        this.leftButton.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText3 = (TextView) bindings[1];
        this.nameText3.setTag(null);
        this.actionLayout = (LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[5];
        this.statusLayout.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then schedules the first
        // full bind with flag 0x80.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags instead of ORing into them. 0x80 alone falls inside every mask
        // tested in executeBindings (0xc2, 0x8c, 0x88, 0x99, 0x91, 0x98, 0x90), so every view is
        // refreshed.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means a rebind is still owed. This includes the -1 start value, which
        // holds until the constructor's invalidateAll runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 29, 47, 12 and 41 go to the four setters. Any other id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (29 == variableId) {
            setDevice((Device) variable);
        } else if (47 == variableId) {
            setSettingViewModel((FunctionViewModel) variable);
        } else if (12 == variableId) {
            setFunctionViewModel((FunctionViewModel) variable);
        } else if (41 == variableId) {
            setViewModel((DeviceFunctionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(Device Device) {
        // Registers the device as local field 1 so its property changes reach onChangeDevice. Bit
        // 0x2 then makes executeBindings read the name again.
        updateRegistration(1, Device);
        this.device = Device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 29, that setVariable routes to this setter.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSettingViewModel(FunctionViewModel settingViewModel) {
        // The model itself is not registered as an observable. Only its title field is registered,
        // under local id 2, during executeBindings.
        this.settingViewModel = settingViewModel;
        synchronized (this) {
            // 0x8 feeds masks 0x8c, 0x88, 0x99 and 0x98. It refreshes the add button's text and
            // listener, the status layout and the header.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setFunctionViewModel(FunctionViewModel functionViewModel) {
        this.functionViewModel = functionViewModel;
        synchronized (this) {
            // 0x10 feeds masks 0x99, 0x91, 0x98 and 0x90. It refreshes the left button's text and
            // listener, the action layout and the header.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceFunctionViewModel viewModel) {
        // Only stores the model. It sets no dirty bit, requests no rebind, and executeBindings
        // does not read this field.
        this.deviceViewModel = viewModel;
    }

    // a field id of 0 means that all properties of the observed object changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the function model's title, 1 the
        // device, 2 the setting model's title. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeControlTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDevice((Device) object, fieldId);
            case 2:
                return onChangeDetailTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) counts here. Setting 0x1 makes the next pass read the
     * left button text again, and returning true tells the base class a rebind is needed.
     */
    private boolean onChangeControlTitle(ObservableField<String> ControlTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 marks the whole device (0x2). Id 27 sets 0x40, which only mask 0xc2 tests, so that
     * property change rebinds just the name text. Other ids are ignored.
     */
    private boolean onChangeDevice(Device Device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as the control title but sets 0x4. Only mask 0x8c tests that bit, so
     * only the add button text is refreshed.
     */
    private boolean onChangeDetailTitle(ObservableField<String> DetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and gets a later pass of its own, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Device1Name = null;
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // values.
        Device Device = device;
        DeviceDetailBinding.ItemClickListener viewModelOnSettingAndroidViewViewOnClickAndroidViewViewAndroidCustomViewFunctionViewModel = null;
        DeviceDetailBinding.OptionClickListener functionViewModelOnOptionClickListener = null;
        boolean settingViewModelNotNull = false;
        int viewModelIsSettingViewModelNumberInformationViewVISIBLEViewGONE = 0;
        String detailTitleGet = null;
        String controlTitleGet = null;
        FunctionViewModel settingViewModel = this.settingViewModel;
        FunctionViewModel functionViewModel = this.functionViewModel;
        boolean viewModelIsFunctionViewModelTypeDefaultTrue = false;
        // Example: after setDevice the flags hold 0x2, and 0x2 & 0xc2 is non-zero. The name is
        // read here and written to nameText3 at the end; a null device leaves that text null.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (Device != null) {
                Device1Name = Device.getName();
            }
        }
        int functionViewModelIsFunctionViewModelTypeOptionViewVISIBLEViewGONE = 0;
        int headerVisibility = 0;
        // 0x8c covers the setting model and its title. The inner 0x88 test skips listener and
        // status work when only the title bit 0x4 changed.
        if ((dirtyFlags & 0x8cL) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                if (settingViewModel != null) {
                    settingViewModelNotNull = true;
                } else {
                    settingViewModelNotNull = false;
                }
                if ((dirtyFlags & 0x88L) != 0) {
                    if (settingViewModelNotNull) {
                        // Bits from 0x100 upward are set only on the local copy and record which
                        // branch was taken. Of these, only 0x4000 is read later in this pass.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (settingViewModel != null) {
                    if (mItemClickListener == null) {
                        mItemClickListener = new DeviceDetailBinding.ItemClickListener();
                    }
                    // Reuses the single listener and points it at the current model;
                    // this.settingViewModel is the same reference as the local copy.
                    mItemClickListener.setViewModel(this.settingViewModel);
                    viewModelOnSettingAndroidViewViewOnClickAndroidViewViewAndroidCustomViewFunctionViewModel = mItemClickListener;
                }
                // The status layout shows only while a setting model is set.
                viewModelIsSettingViewModelNumberInformationViewVISIBLEViewGONE = settingViewModelNotNull ? View.VISIBLE : View.GONE;
            }
            ObservableField<String> settingViewModelTitle = null;
            if (settingViewModel != null) {
                settingViewModelTitle = settingViewModel.title;
            }
            // Registers the title observable under local id 2, so a later title change arrives at
            // onChangeDetailTitle. A null title is passed when there is no setting model.
            updateRegistration(2, settingViewModelTitle);
            if (settingViewModelTitle != null) {
                detailTitleGet = settingViewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x99L) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableField<String> functionViewModelTitle = null;
                if (functionViewModel != null) {
                    functionViewModelTitle = functionViewModel.title;
                }
                // Registers the function model's title under local id 0, so later title changes
                // arrive at onChangeControlTitle.
                updateRegistration(0, functionViewModelTitle);
                if (functionViewModelTitle != null) {
                    controlTitleGet = functionViewModelTitle.get();
                }
            }
            // Works out whether a function model exists, for both the action layout and the
            // header. 0x98 includes the setting model's bit, so this is also recomputed when only
            // the setting model changed.
            if ((dirtyFlags & 0x98L) != 0) {
                if (functionViewModel != null) {
                    viewModelIsFunctionViewModelTypeDefaultTrue = true;
                } else {
                    viewModelIsFunctionViewModelTypeDefaultTrue = false;
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    if (viewModelIsFunctionViewModelTypeDefaultTrue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x98L) != 0) {
                    if (viewModelIsFunctionViewModelTypeDefaultTrue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        // 0x4000 marks that there is no function model. It tells the block below
                        // to check the setting model directly, because the 0x88 branch may not
                        // have run.
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: with flags 0x10 and a null function model this gives GONE; with a
                // non-null model it gives VISIBLE. When 0x90 is clear the value goes unused, since
                // the action layout is only written under 0x90.
                functionViewModelIsFunctionViewModelTypeOptionViewVISIBLEViewGONE = (((dirtyFlags & 0x90L) != 0) && !viewModelIsFunctionViewModelTypeDefaultTrue) ? View.GONE : View.VISIBLE;
            }
            // With a null function model the local listener stays null, so the write below clears
            // the left button's listener.
            if (((dirtyFlags & 0x90L) != 0) && functionViewModel != null) {
                if (mOptionClickListener == null) {
                    mOptionClickListener = new DeviceDetailBinding.OptionClickListener();
                }
                mOptionClickListener.setViewModel(functionViewModel);
                functionViewModelOnOptionClickListener = mOptionClickListener;
            }
        }
        // Runs only when no function model exists. The header then depends on the setting model
        // alone, so its presence is checked here even when only 0x10 was dirty.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (settingViewModel != null) {
                settingViewModelNotNull = true;
            } else {
                settingViewModelNotNull = false;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (settingViewModelNotNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // the header shows while either view model is set
        if ((dirtyFlags & 0x98L) != 0) {
            // A present function model forces the header visible. Example with flags 0x10, a null
            // function model and a set setting model: 0x4000 is set, the block above makes
            // settingViewModelNotNull true, and the header becomes VISIBLE.
            if (viewModelIsFunctionViewModelTypeDefaultTrue) {
                settingViewModelNotNull = true;
            }
            if ((dirtyFlags & 0x98L) != 0) {
                if (settingViewModelNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            headerVisibility = settingViewModelNotNull ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x98L) != 0) {
            // Views are written only after every value has been computed, and each write is
            // guarded by the same mask that guarded its value.
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, controlTitleGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null listener removes any earlier one, so clicks stop reaching a model that has
            // been cleared.
            this.leftButton.setOnClickListener(functionViewModelOnOptionClickListener);
            this.actionLayout.setVisibility(functionViewModelIsFunctionViewModelTypeOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, detailTitleGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Gets the item listener, or null when no setting model is set. The status layout's
            // visibility follows the same presence test.
            this.addButton.setOnClickListener(viewModelOnSettingAndroidViewViewOnClickAndroidViewViewAndroidCustomViewFunctionViewModel);
            this.statusLayout.setVisibility(viewModelIsSettingViewModelNumberInformationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Written under 0xc2, so it follows a device swap, a full invalidation or a change to
            // device property 27.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText3, Device1Name);
        }
    }

    /**
     * Passes a click to the function model it was last given.
     */
    public static class OptionClickListener implements View.OnClickListener {
        private FunctionViewModel viewModel;

        public DeviceDetailBinding.OptionClickListener setViewModel(FunctionViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener
            // and clear it. This class calls it only with non-null models and ignores the result.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Needs setViewModel to have received a non-null model first; otherwise this throws
            // NullPointerException.
            this.viewModel.onClick(arg0);
        }
    }

    /**
     * Passes clicks on the add button to the setting model, under the same contract as
     * OptionClickListener.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private FunctionViewModel viewModel;

        public DeviceDetailBinding.ItemClickListener setViewModel(FunctionViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
