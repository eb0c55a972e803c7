/*
 * Connects a SettingsViewModel to a settings screen. Ten views get click listeners and four
 * switches get checked-change listeners, all forwarding to view-model methods. Six observable
 * view-model values drive five switches' checked state and the title text. setViewModel, or a
 * change in a watched observable, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears those bits and refreshes only the views whose masks match. The nested
 * listener classes hold the current view model; they are created once and re-pointed on later
 * passes.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.viewModel.SettingsViewModel;

public class SwitchSettingsBindingImpl extends SettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills its slots only from views that carry binding tags. Every
     * view read below must therefore be tagged, or its setTag(null) call would meet a null.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView backImage;
    private final RelativeLayout firstRow;
    private final RelativeLayout secondRow;
    private final RelativeLayout thirdRow;
    private final RelativeLayout fourthRow;
    private final RelativeLayout fifthRow;
    private final RelativeLayout sixthRow;
    private final RelativeLayout seventhRow;
    private final TextView titleText;
    private final LinearLayout footerLayout;
    private final SwitchCompat enableSwitch;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * These fourteen listener fields start null and are created in the first executeBindings that
     * has a non-null view model. Later passes reuse the same objects and only change the view
     * model they point at.
     */
    private BackClickListener backClickListener;
    private VerifyClickListener verifyClickListener;
    private SaveClickListener saveClickListener;
    private SafetyZoneClickListener safetyZoneClickListener;
    private ResetPasswordClickListener resetPasswordClickListener;
    private PersonalSettingClickListener personalSettingClickListener;
    private LogoutClickListener logoutClickListener;
    private MyQRCodeClickListener myQRCodeClickListener;
    private QaClickListener qaClickListener;
    private LocaleClickListener localeClickListener;
    private FlagToggledListener flagToggledListener;
    private UnusedToggleListener unusedToggleListener;
    private EnableToggledListener enableToggledListener;
    private SaveToggleListener saveToggleListener;

    public SwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has 17 slots: slot 0 is the root LinearLayout, and slots 1–16 are tagged child
        // views cast below and in the super call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private SwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 is the number of observable slots watched through updateRegistration, ids 0–6 as
        // handled in onFieldChange. Slots 9, 6, 3, 5 and 4 go to the superclass.
        super(bindingComponent, view, 7
                , (SwitchCompat) bindings[9]
                , (SwitchCompat) bindings[6]
                , (SwitchCompat) bindings[3]
                , (SwitchCompat) bindings[5]
                , (RelativeLayout) bindings[4]);
        // switch1–switch4 and root are not declared here; they are superclass fields, so their
        // tags can only be cleared after the super call.
        switch1.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        backImage = (ImageView) bindings[1];
        backImage.setTag(null);
        // Rows one to seven are slots 10–16 in order, and executeBindings gives each one click
        // listener.
        firstRow = (RelativeLayout) bindings[10];
        firstRow.setTag(null);
        secondRow = (RelativeLayout) bindings[11];
        secondRow.setTag(null);
        thirdRow = (RelativeLayout) bindings[12];
        thirdRow.setTag(null);
        fourthRow = (RelativeLayout) bindings[13];
        fourthRow.setTag(null);
        fifthRow = (RelativeLayout) bindings[14];
        fifthRow.setTag(null);
        sixthRow = (RelativeLayout) bindings[15];
        sixthRow.setTag(null);
        seventhRow = (RelativeLayout) bindings[16];
        seventhRow.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        footerLayout = (LinearLayout) bindings[7];
        footerLayout.setTag(null);
        enableSwitch = (SwitchCompat) bindings[8];
        enableSwitch.setTag(null);
        switch2.setTag(null);
        switch3.setTag(null);
        switch4.setTag(null);
        root.setTag(null);
        setRootTag(view);
        // Sets the invalidate-all bit and schedules the first pass; until a view model is set,
        // that pass installs only null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 autoLoginEnabled, 0x2 vibrationEnabled, 0x4 shareDataEnabled, 0x8
            // privacyEnabled, 0x10 versionText, 0x20 the view model itself, 0x40 soundEnabled,
            // 0x80 invalidate-all. Every mask in executeBindings includes both 0x80 and 0x20, so
            // after invalidateAll or a new view model every section runs.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again whenever a
            // change handler or setViewModel sets a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted and cast to SettingsViewModel. Any other id returns
        // false, and a value of another type throws ClassCastException.
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        // Registering the view model as observable slot 5 routes its own change notifications to
        // onChangeViewModel; passing null drops the previous registration.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 0x20 is set. The next pass still re-reads every observable from the new
            // view model and re-registers slots 0–4 and 6 to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        // The rebind is scheduled, not run here, so several changes before it runs merge into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateRegistration in executeBindings.
        // Returning true asks the library to schedule a rebind; an unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAutoLoginEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelVibrationEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShareDataEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPrivacyEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelVersionText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModel((SettingsViewModel) object, fieldId);
            case 6:
                return onChangeViewModelSoundEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAutoLoginEnabled(ObservableBoolean viewModelAutoLoginEnabled, int fieldId) {
        // Field id 0 is the notification an ObservableBoolean sends when its value is set, so only
        // that marks bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVibrationEnabled(ObservableBoolean viewModelVibrationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShareDataEnabled(ObservableBoolean viewModelShareDataEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrivacyEnabled(ObservableBoolean viewModelPrivacyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVersionText(ObservableField<String> viewModelVersionText, int fieldId) {
        // Bit 0x10 is read only by the versionText section and the title text update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification (field id 0) from the view model sets 0x20. Notifications
     * for a single property id return false and change nothing.
     */
    private boolean onChangeViewModel(SettingsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoundEnabled(ObservableBoolean viewModelSoundEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works against one view
        // model.
        SettingsViewModel viewModel = this.viewModel;
        VerifyClickListener viewModelVerifyClick = null;
        BackClickListener viewModelBackClick = null;
        LocaleClickListener viewModelLocaleClick = null;
        SafetyZoneClickListener viewModelSafetyZoneClick = null;
        UnusedToggleListener viewModelUnusedToggle = null;
        SaveToggleListener viewModelSaveToggle = null;
        MyQRCodeClickListener viewModelMyQRCodeClick = null;
        LogoutClickListener viewModelLogoutClick = null;
        EnableToggledListener viewModelEnableToggled = null;
        SaveClickListener viewModelSaveClick = null;
        FlagToggledListener viewModelFlagToggled = null;
        ResetPasswordClickListener viewModelResetPasswordClick = null;
        QaClickListener viewModelQaClick = null;
        PersonalSettingClickListener viewModelPersonalSettingClick = null;
        boolean viewModelAutoLoginEnabledGet = false;
        boolean viewModelVibrationEnabledGet = false;
        boolean viewModelShareDataEnabledGet = false;
        boolean viewModelPrivacyEnabledGet = false;
        String viewModelVersionTextGet = null;
        boolean viewModelSoundEnabledGet = false;

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners are refreshed only for a new view model or a full invalidate. With a null
            // view model they all stay null, which clears the handlers on the views below.
            if ((dirtyFlags & 0xa0L) != 0) {
                if (viewModel != null) {
                    // listeners are created once and rebound to the current view model
                    if (verifyClickListener == null) {
                        verifyClickListener = new VerifyClickListener();
                    }
                    // setViewModel returns the listener itself for a non-null view model, so the
                    // local is the shared instance, now pointing at viewModel.
                    viewModelVerifyClick = verifyClickListener.setViewModel(viewModel);
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                    }
                    viewModelBackClick = backClickListener.setViewModel(viewModel);
                    if (localeClickListener == null) {
                        localeClickListener = new LocaleClickListener();
                    }
                    viewModelLocaleClick = localeClickListener.setViewModel(viewModel);
                    if (safetyZoneClickListener == null) {
                        safetyZoneClickListener = new SafetyZoneClickListener();
                    }
                    viewModelSafetyZoneClick = safetyZoneClickListener.setViewModel(viewModel);
                    if (unusedToggleListener == null) {
                        unusedToggleListener = new UnusedToggleListener();
                    }
                    viewModelUnusedToggle = unusedToggleListener.setViewModel(viewModel);
                    if (saveToggleListener == null) {
                        saveToggleListener = new SaveToggleListener();
                    }
                    viewModelSaveToggle = saveToggleListener.setViewModel(viewModel);
                    if (myQRCodeClickListener == null) {
                        myQRCodeClickListener = new MyQRCodeClickListener();
                    }
                    viewModelMyQRCodeClick = myQRCodeClickListener.setViewModel(viewModel);
                    if (logoutClickListener == null) {
                        logoutClickListener = new LogoutClickListener();
                    }
                    viewModelLogoutClick = logoutClickListener.setViewModel(viewModel);
                    if (enableToggledListener == null) {
                        enableToggledListener = new EnableToggledListener();
                    }
                    viewModelEnableToggled = enableToggledListener.setViewModel(viewModel);
                    if (saveClickListener == null) {
                        saveClickListener = new SaveClickListener();
                    }
                    viewModelSaveClick = saveClickListener.setViewModel(viewModel);
                    if (flagToggledListener == null) {
                        flagToggledListener = new FlagToggledListener();
                    }
                    viewModelFlagToggled = flagToggledListener.setViewModel(viewModel);
                    if (resetPasswordClickListener == null) {
                        resetPasswordClickListener = new ResetPasswordClickListener();
                    }
                    viewModelResetPasswordClick = resetPasswordClickListener.setViewModel(viewModel);
                    if (qaClickListener == null) {
                        qaClickListener = new QaClickListener();
                    }
                    viewModelQaClick = qaClickListener.setViewModel(viewModel);
                    if (personalSettingClickListener == null) {
                        personalSettingClickListener = new PersonalSettingClickListener();
                    }
                    viewModelPersonalSettingClick = personalSettingClickListener.setViewModel(viewModel);
                }
            }
            // Example: after setViewModel the flags are 0x20, and 0x20 & 0xa1 is nonzero, so
            // autoLoginEnabled is read. A later change of only that observable sets 0x1 and runs
            // just this section and the switch1 update.
            if ((dirtyFlags & 0xa1L) != 0) {

                // read viewModel.autoLoginEnabled
                ObservableBoolean viewModelAutoLoginEnabled = (viewModel != null) ? viewModel.autoLoginEnabled : null;
                // Re-registering slot 0 moves the listener from any earlier observable to the
                // current one, or drops it when the view model is null.
                updateRegistration(0, viewModelAutoLoginEnabled);


                if (viewModelAutoLoginEnabled != null) {
                    // read viewModel.autoLoginEnabled.get()
                    viewModelAutoLoginEnabledGet = viewModelAutoLoginEnabled.get();
                }
            }
            // The sections below repeat this pattern, each for one observable and its slot: 1
            // vibrationEnabled, 2 shareDataEnabled, 3 privacyEnabled, 4 versionText and 6
            // soundEnabled. A null view model leaves the value false, or null for the text.
            if ((dirtyFlags & 0xa2L) != 0) {

                // read viewModel.vibrationEnabled
                ObservableBoolean viewModelVibrationEnabled = (viewModel != null) ? viewModel.vibrationEnabled : null;
                updateRegistration(1, viewModelVibrationEnabled);


                if (viewModelVibrationEnabled != null) {
                    // read viewModel.vibrationEnabled.get()
                    viewModelVibrationEnabledGet = viewModelVibrationEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                // read viewModel.shareDataEnabled
                ObservableBoolean viewModelShareDataEnabled = (viewModel != null) ? viewModel.shareDataEnabled : null;
                updateRegistration(2, viewModelShareDataEnabled);


                if (viewModelShareDataEnabled != null) {
                    // read viewModel.shareDataEnabled.get()
                    viewModelShareDataEnabledGet = viewModelShareDataEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                // read viewModel.privacyEnabled
                ObservableBoolean viewModelPrivacyEnabled = (viewModel != null) ? viewModel.privacyEnabled : null;
                updateRegistration(3, viewModelPrivacyEnabled);


                if (viewModelPrivacyEnabled != null) {
                    // read viewModel.privacyEnabled.get()
                    viewModelPrivacyEnabledGet = viewModelPrivacyEnabled.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                // read viewModel.versionText
                ObservableField<String> viewModelVersionText = (viewModel != null) ? viewModel.versionText : null;
                updateRegistration(4, viewModelVersionText);


                if (viewModelVersionText != null) {
                    // read viewModel.versionText.get()
                    viewModelVersionTextGet = viewModelVersionText.get();
                }
            }
            // Mask 0xe0 joins soundEnabled's bit 0x40 with the view-model and invalidate-all bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.soundEnabled
                ObservableBoolean viewModelSoundEnabled = (viewModel != null) ? viewModel.soundEnabled : null;
                updateRegistration(6, viewModelSoundEnabled);


                if (viewModelSoundEnabled != null) {
                    // read viewModel.soundEnabled.get()
                    viewModelSoundEnabledGet = viewModelSoundEnabled.get();
                }
            }
        }
        // On the first pass no handler is attached yet, so setting switch1 here fills in its state
        // without calling onSaveToggle.
        if ((dirtyFlags & 0xa1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch1, viewModelAutoLoginEnabledGet);
        }
        // Runs for a new view model or a full invalidate. Each setter replaces the view's previous
        // handler, and with a null view model every handler becomes null.
        if ((dirtyFlags & 0xa0L) != 0) {


            // Passing a null InverseBindingListener means the switch does not write back into the
            // view model; changes reach it only through its handler. Each switch's handler writes
            // the preference that the switch shows (switch1 airplane mode, switch2 notification
            // control, switch3 unlock to cancel the alarm; switch4, luggage authentication,
            // changes only through root and UserVerifyActivity).
            CompoundButtonBindingAdapter.setListeners(this.switch1, viewModelSaveToggle, (InverseBindingListener) null);

            this.backImage.setOnClickListener(viewModelBackClick);
            this.firstRow.setOnClickListener(viewModelSafetyZoneClick);
            this.secondRow.setOnClickListener(viewModelResetPasswordClick);
            this.thirdRow.setOnClickListener(viewModelPersonalSettingClick);
            this.fourthRow.setOnClickListener(viewModelLocaleClick);
            this.fifthRow.setOnClickListener(viewModelQaClick);
            this.sixthRow.setOnClickListener(viewModelMyQRCodeClick);
            this.seventhRow.setOnClickListener(viewModelLogoutClick);
            this.footerLayout.setOnClickListener(viewModelSaveClick);

            // switch2 forwards to onEnableToggled, switch3 to onFlagToggled and switch4 to
            // onUnusedToggle, each with the new checked value.
            CompoundButtonBindingAdapter.setListeners(this.switch2, viewModelEnableToggled, (InverseBindingListener) null);

            CompoundButtonBindingAdapter.setListeners(this.switch3, viewModelFlagToggled, (InverseBindingListener) null);

            CompoundButtonBindingAdapter.setListeners(this.switch4, viewModelUnusedToggle, (InverseBindingListener) null);

            // root, a superclass field, sends its clicks to onVerifyClick.
            this.root.setOnClickListener(viewModelVerifyClick);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // A missing view model or versionText passes null straight to the title.
            TextViewBindingAdapter.setText(this.titleText, viewModelVersionTextGet);
        }
        // enableSwitch shows shareDataEnabled but gets no change handler in this class.
        if ((dirtyFlags & 0xa4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelShareDataEnabledGet);
        }
        // These updates run after the handlers were attached above. A state change here on
        // switch2, switch3 or switch4 therefore fires that switch's handler during a binding pass,
        // not only on a tap.
        if ((dirtyFlags & 0xa8L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch2, viewModelPrivacyEnabledGet);
        }
        // switch3 follows soundEnabled (bit 0x40), and switch4 below follows vibrationEnabled (bit
        // 0x2).
        if ((dirtyFlags & 0xe0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch3, viewModelSoundEnabledGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch4, viewModelVibrationEnabledGet);
        }
    }

    /**
     * Every listener class has this shape: setViewModel stores the view model and returns this, or
     * null for a null view model, so a view never receives a handler holding null.
     */
    public static class BackClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public BackClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // There is no null check: executeBindings attaches the listener only after
            // setViewModel returned it for a non-null view model.
            this.viewModel.onBackClick(view);
        }
    }

    public static class VerifyClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public VerifyClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onVerifyClick(view);
        }
    }

    public static class SaveClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public SaveClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSaveClick(view);
        }
    }

    public static class SafetyZoneClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public SafetyZoneClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSafetyZoneClick(view);
        }
    }

    public static class ResetPasswordClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public ResetPasswordClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onResetPasswordClick(view);
        }
    }

    public static class PersonalSettingClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public PersonalSettingClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPersonalSettingClick(view);
        }
    }

    public static class LogoutClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public LogoutClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onLogoutClick(view);
        }
    }

    public static class MyQRCodeClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public MyQRCodeClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onMyQRCodeClick(view);
        }
    }

    public static class QaClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public QaClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onQaClick(view);
        }
    }

    public static class LocaleClickListener implements View.OnClickListener {
        private SettingsViewModel viewModel;

        public LocaleClickListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onLocaleClick(view);
        }
    }

    /**
     * The checked-change listeners follow the same pattern and pass the button and its new checked
     * value to the view model.
     */
    public static class FlagToggledListener implements CompoundButton.OnCheckedChangeListener {
        private SettingsViewModel viewModel;

        public FlagToggledListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            this.viewModel.onFlagToggled(button, checked);
        }
    }

    public static class UnusedToggleListener implements CompoundButton.OnCheckedChangeListener {
        private SettingsViewModel viewModel;

        public UnusedToggleListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            this.viewModel.onUnusedToggle(button, checked);
        }
    }

    public static class EnableToggledListener implements CompoundButton.OnCheckedChangeListener {
        private SettingsViewModel viewModel;

        public EnableToggledListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            this.viewModel.onEnableToggled(button, checked);
        }
    }

    /**
     * Attached to switch1. It calls onSaveToggle on every state change, including those made by
     * setChecked on passes after the first.
     */
    public static class SaveToggleListener implements CompoundButton.OnCheckedChangeListener {
        private SettingsViewModel viewModel;

        public SaveToggleListener setViewModel(SettingsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            this.viewModel.onSaveToggle(button, checked);
        }
    }
}
