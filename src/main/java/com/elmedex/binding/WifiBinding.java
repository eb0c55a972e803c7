/*
 * Binds a SafetyZoneViewModel2 to the wifi screen: the constructor picks eleven views out of the
 * layout, setViewModel registers the model and schedules a rebind, and executeBindings reads the
 * model's fields and writes them to the views. Each of six observable slots owns one dirty bit
 * (slot 0 is 1, up to slot 5 is 32), and 64 means refresh everything. executeBindings tests bit
 * masks so only the views fed by changed slots are touched. Five small listener classes forward
 * clicks and the switch toggle to the model and are cached so rebinds reuse them.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SafetyZoneViewModel2;

public class WifiBinding extends SafetyZoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 9 and 10 are located by id; the constructor takes the other nine of the
        // eleven slots from the same array.
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.recycler_wifi, 10);
    }

    /**
     * Each listener is created on the first pass with a non-null model and reused afterwards, with
     * only its model swapped.
     */
    private SecondClickListener mSecondClickListener;
    private FirstClickListener mFirstClickListener;
    private BackClickListener mBackClickListener;
    private ViewClickListener mViewClickListener;
    private CheckedListener mCheckedListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 64.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView titleText;
    private final SwitchCompat wifiSwitch;
    private final LinearLayout rowA;
    private final TextView subtitleText;
    private final LinearLayout rowB;
    private final View divider;

    public WifiBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, matching the updateRegistration indexes 0 to 5; the base class
        // receives the slot 5 layout, the slot 10 RecyclerView and the slot 9 TextView.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[5], (RecyclerView) bindings[10], (TextView) bindings[9]);
        // rootLayout is the base class's field; executeBindings later sets its click listener and
        // visibility.
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.wifiSwitch = (SwitchCompat) bindings[3];
        this.wifiSwitch.setTag(null);
        this.rowA = (LinearLayout) bindings[4];
        this.rowA.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.rowB = (LinearLayout) bindings[7];
        this.rowB.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 (0x40) is part of every mask in executeBindings, so the next pass re-reads every
            // field and writes every view.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 28 is the only variable taken, as the view model; other ids return false.
        if (28  == variableId) {
            setViewModel((SafetyZoneViewModel2) variable);
        } else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SafetyZoneViewModel2 viewModel) {
        // Slot 4 now observes the new model, replacing whatever it observed before, so a
        // whole-model change reaches onChangeViewModel.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is also in every mask, so a new model re-registers all its fields and
            // refreshes every view and listener.
            this.mDirtyFlags |= 16;
        }
        // Tells observers of this binding that property 28 changed, before the rebind is
        // requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 toolbarColor, 1 scanEnabled, 2
        // homeZoneVisibility, 3 emptyViewVisibility, 4 the model itself, 5 ssid.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableInt) object, fieldId);
            case 3 :
                return onChangeFourthField((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((SafetyZoneViewModel2) object, fieldId);
            case 5 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below acts only on field id 0, a change to the whole observable, setting its
     * slot's bit (here 1, then 2, 4, 8, 16, 32) and returning true so the base class schedules a
     * rebind; other field ids return false.
     */
    private boolean onChangeFirstField(ObservableInt FirstField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondField(ObservableBoolean SecondField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdField(ObservableInt ThirdField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthField(ObservableInt FourthField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SafetyZoneViewModel2 viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 appears only in the 0x7f guard and the 0x70 mask, so an ssid change refreshes just
     * subtitleText.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving mid-pass set bits for the
            // following pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or a field is null: color 0,
        // visibility 0 (View.VISIBLE), unchecked, null text and null listeners.
        int androidxDatabindingViewDataBindingSafeUnboxFirstFieldA0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSecondFieldA0 = 0;
        android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddHome = null;
        android.widget.CompoundButton.OnCheckedChangeListener androidxDatabindingViewDataBindingSafeUnboxViewModelScanSwitch = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondFieldA1 = false;
        java.lang.String titleTextGet = null;
        android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteHome = null;
        android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddOther = null;
        int androidxDatabindingViewDataBindingSafeUnboxFourthFieldA0 = 0;
        // Read once so every step in this pass works on the same model reference.
        SafetyZoneViewModel2 viewModel = this.mViewModel;
        android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelDoRemove3 = null;

        // 0x7f covers all seven bits. Example: after only ssid changes, the flags are 0x20, which
        // passes here, fails 0x51, 0x50, 0x52, 0x54 and 0x58, and matches only 0x70.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 is refresh (0x40), model (0x10) and toolbarColor (0x1).
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableInt viewModelTitleTextColor = null;
                if (viewModel != null) {
                    viewModelTitleTextColor = viewModel.toolbarColor;
                }
                // Moves slot 0 to the current toolbarColor; with a null model or field the slot
                // observes nothing and the color stays 0.
                updateRegistration(0, viewModelTitleTextColor);
                if (viewModelTitleTextColor != null) {
                    androidxDatabindingViewDataBindingSafeUnboxSecondFieldA0 = viewModelTitleTextColor.get();
                }
            }
            // Listeners depend only on the model reference, so they rebuild on refresh or model
            // change (0x50) but not on field changes.
            if ((dirtyFlags & 0x50L) != 0) {

                if (viewModel != null) {
                    // Lazily created and cached; because the model is non-null here, setViewModel
                    // returns the listener itself.
                    SecondClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddOther3 = (mSecondClickListener == null) ? (mSecondClickListener = new SecondClickListener()) : mSecondClickListener;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddOther = androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddOther3.setViewModel(viewModel);
                    FirstClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddHome3 = (mFirstClickListener == null) ? (mFirstClickListener = new FirstClickListener()) : mFirstClickListener;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddHome = androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddHome3.setViewModel(viewModel);
                    BackClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelDoRemove = (mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDoRemove3 = androidxDatabindingViewDataBindingSafeUnboxViewModelDoRemove.setViewModel(viewModel);
                    ViewClickListener androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteHome5 = (mViewClickListener == null) ? (mViewClickListener = new ViewClickListener()) : mViewClickListener;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteHome = androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteHome5.setViewModel(viewModel);
                    CheckedListener androidxDatabindingViewDataBindingSafeUnboxViewModelScanSwitch2 = (mCheckedListener == null) ? (mCheckedListener = new CheckedListener()) : mCheckedListener;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelScanSwitch = androidxDatabindingViewDataBindingSafeUnboxViewModelScanSwitch2.setViewModel(viewModel);
                }
            }
            // 0x52 adds the scanEnabled bit; the value feeds the switch's checked state.
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableBoolean viewModelScanSwitchEnable = null;
                if (viewModel != null) {
                    viewModelScanSwitchEnable = viewModel.scanEnabled;
                }
                updateRegistration(1, viewModelScanSwitchEnable);
                if (viewModelScanSwitchEnable != null) {
                    androidxDatabindingViewDataBindingSafeUnboxSecondFieldA1 = viewModelScanSwitchEnable.get();
                }
            }
            // 0x54 adds homeZoneVisibility, which is applied to rootLayout, not to a row.
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableInt viewModelHomeVisibility = null;
                if (viewModel != null) {
                    viewModelHomeVisibility = viewModel.homeZoneVisibility;
                }
                updateRegistration(2, viewModelHomeVisibility);
                if (viewModelHomeVisibility != null) {
                    androidxDatabindingViewDataBindingSafeUnboxFirstFieldA0 = viewModelHomeVisibility.get();
                }
            }
            // 0x58 adds emptyViewVisibility, which is applied to divider.
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableInt viewModelDividerVisibility = null;
                if (viewModel != null) {
                    viewModelDividerVisibility = viewModel.emptyViewVisibility;
                }
                updateRegistration(3, viewModelDividerVisibility);
                if (viewModelDividerVisibility != null) {
                    androidxDatabindingViewDataBindingSafeUnboxFourthFieldA0 = viewModelDividerVisibility.get();
                }
            }
            // 0x70 adds the ssid bit; titleTextGet ends up shown by subtitleText.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.ssid;
                }
                updateRegistration(5, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleTextGet = viewModelTitleText.get();
                }
            }
        }
        // Write phase. If the model was null, every listener local is still null, so these calls
        // clear the listeners on the five views.
        if ((dirtyFlags & 0x50L) != 0) {

            this.rootLayout.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxViewModelDeleteHome);
            this.icon.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxViewModelDoRemove3);
            // The null InverseBindingListener means checked-state changes are not written back to
            // the model through data binding, only through CheckedListener.
            CompoundButtonBindingAdapter.setListeners(this.wifiSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelScanSwitch, (InverseBindingListener) null);
            this.rowA.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddHome);
            this.rowB.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxViewModelGoAddOther);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // toolbarColor's value, 0 when absent, becomes the title's text color.
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSecondFieldA0);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.wifiSwitch, androidxDatabindingViewDataBindingSafeUnboxSecondFieldA1);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFirstFieldA0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, titleTextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFourthFieldA0);
        }
    }
    /**
     * Each listener class keeps one model; setViewModel returns null for a null model so no
     * listener gets attached, and otherwise returns itself.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private SafetyZoneViewModel2 viewModel;
        public FirstClickListener setViewModel(SafetyZoneViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // No null check here: executeBindings only attaches this listener after setViewModel
            // received a non-null model.
            this.viewModel.onAddHomeClick(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener {
        private SafetyZoneViewModel2 viewModel;
        public BackClickListener setViewModel(SafetyZoneViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onBackClick(arg0);
        }
    }
    /**
     * Forwards both the button and its new checked state to onScanToggle.
     */
    public static class CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private SafetyZoneViewModel2 viewModel;
        public CheckedListener setViewModel(SafetyZoneViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.viewModel.onScanToggle(arg0, arg1);
        }
    }
    public static class ViewClickListener implements android.view.View.OnClickListener {
        private SafetyZoneViewModel2 viewModel;
        public ViewClickListener setViewModel(SafetyZoneViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onDeleteHomeClick(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private SafetyZoneViewModel2 viewModel;
        public SecondClickListener setViewModel(SafetyZoneViewModel2 value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onAddOtherClick(arg0);
        }
    }
}
