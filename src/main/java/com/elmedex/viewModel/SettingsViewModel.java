package com.elmedex.viewModel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.alert.AlertManager;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.util.SessionManager;
import com.elmedex.view.activity.LocaleSettingActivity;
import com.elmedex.view.activity.MyQRCodeActivity;
import com.elmedex.view.activity.PersonalSettingActivity;
import com.elmedex.view.activity.QAActivity;
import com.elmedex.view.activity.SafetyZoneActivity;
import com.elmedex.view.activity.UserVerifyActivity;
import com.elmedex.view.utils.ClickThrottle;

import rx.o;

import timber.log.Timber;

/**
 * The type Settings view model.
 */
public class SettingsViewModel extends BaseObservable {

    /**
     * The Version text.
     */
    public ObservableField<String> versionText = new ObservableField<>("R-Guardian");

    /**
     * The Push enabled.
     */
    public ObservableBoolean pushEnabled = new ObservableBoolean(false);

    /**
     * The Location enabled.
     */
    public ObservableBoolean locationEnabled = new ObservableBoolean(true);

    /**
     * The Sound enabled.
     */
    public ObservableBoolean soundEnabled = new ObservableBoolean(false);

    /**
     * The Vibration enabled.
     */
    public ObservableBoolean vibrationEnabled = new ObservableBoolean(false);

    /**
     * The Auto login enabled.
     */
    public ObservableBoolean autoLoginEnabled = new ObservableBoolean(false);

    /**
     * The Privacy enabled.
     */
    public ObservableBoolean privacyEnabled = new ObservableBoolean(false);

    /**
     * The Share data enabled.
     */
    public ObservableBoolean shareDataEnabled = new ObservableBoolean(false);

    private Activity activity;
    private AppPreferences preferences;
    private DeviceSyncManager beaconManager;
    private DeviceRepository dataRepository;
    private ProgressDialogHelper loadingDialog;

    /**
     * Instantiates a new Settings view model.
     *
     * @param activity          the activity
     * @param preferences       the preferences
     * @param beaconManager     the beacon manager
     * @param dataRepository       the data repository
     * @param userSessionStore the user session store
     */
    public SettingsViewModel(Activity activity, AppPreferences preferences,
                             DeviceSyncManager beaconManager, DeviceRepository dataRepository, UserSessionStore userSessionStore) {

        this.activity = activity;
        this.preferences = preferences;
        this.beaconManager = beaconManager;

        this.dataRepository = dataRepository;
        this.loadingDialog = new ProgressDialogHelper(activity);

        loadVersion();

        // Each switch is filled from the preference shown here; the field names and the preference
        // names do not match one to one.
        this.pushEnabled.set(this.preferences.getVibrationOnly());
        // The switch is on when the stored battery level is 15 or more, for example 15 turns it on
        // and 14 turns it off.
        this.locationEnabled.set(this.preferences.getPhoneBatteryLevel() >= 15);
        this.soundEnabled.set(this.preferences.getUnlockToCancelAlarm());
        this.vibrationEnabled.set(this.preferences.getLuggageAuthentication());
        this.privacyEnabled.set(this.preferences.getShowControlInNotification());
        this.autoLoginEnabled.set(this.preferences.getAirplaneMode());
        this.shareDataEnabled.set(this.preferences.getPushEnable());
    }

    /**
     * On flag toggled.
     *
     * @param view    the view
     * @param enabled the enabled
     */
    public void onFlagToggled(View view, boolean enabled) {
        preferences.setUnlockToCancelAlarm(enabled);
    }

    /**
     * On verify click.
     *
     * @param view the view
     */
    public void onVerifyClick(View view) {
        activity.startActivityForResult(new Intent(activity, UserVerifyActivity.class), 1001);
    }

    /**
     * On save click.
     *
     * @param view the view
     */
    public void onSaveClick(View view) {
        loadingDialog.show(view.getContext().getResources().getString(R.string.modify_ing), true);
        // The request sends the opposite of the switch's current value, and only the server's
        // reply sets the switch and the preference.
        o subscription = dataRepository.updateUser(dataRepository.getAccessToken(), !shareDataEnabled.get())
                .d(rx.h.c_2.e())
                .a(rx.a.b.a_2.a())
                .b(this::onSaveResponse, this::onSaveError);

        // Cancelling the dialog unsubscribes, so a late reply leaves the switch and preference
        // unchanged.
        loadingDialog.setOnCancelListener((DialogInterface.OnCancelListener) dialogInterface -> SettingsViewModel.cancelModify(subscription, dialogInterface));
    }

    private static void cancelModify(o subscription, DialogInterface dialogInterface) {
        CommonUtils.unsubscribeSafely(subscription);
    }

    private void onSaveResponse(RemoteResponse<Boolean> response) {
        shareDataEnabled.set(response.data);
        preferences.setPushEnable(response.data);

        loadingDialog.dismiss();
    }

    private void onSaveError(Throwable ignored) {
        loadingDialog.dismiss();
    }

    /**
     * On enable toggled.
     *
     * @param view    the view
     * @param enabled the enabled
     */
    public void onEnableToggled(View view, boolean enabled) {

        preferences.setShowControlInNotification(enabled);

        // The alert manager is started or stopped at once, in step with the stored flag.
        AlertManager alertManager = AntilossApplication.from(view.getContext()).getComponent().getAlertManager();

        if (enabled) {
            alertManager.start();
        } else {
            alertManager.stop();
        }
    }

    public void onUnusedToggle(View view, boolean b) {

    }

    public void onUnusedClick(View view) {

    }

    /**
     * On submit click.
     *
     * @param view the view
     */
    public void onSubmitClick(View view) {
        // A null value is stored when the call comes from submit, not false.
        saveSetting(null);
    }

    /**
     * On save toggle.
     *
     * @param view    the view
     * @param enabled the enabled
     */
    public void onSaveToggle(View view, boolean enabled) {
        saveSetting(enabled);
    }

    /**
     * Save setting.
     *
     * @param luggageLost the luggage lost
     */
    public void saveSetting(Boolean luggageLost) {

        preferences.setAirplaneMode(luggageLost);

        // setSceneModeSync is called for each loaded device; each one's completion is mapped to a
        // null emission.
        dataRepository.loadDevices()
                .n(this::removeDevice)
                .b(SettingsViewModel::onDeviceRemoved, (rx.d.c_2<Throwable>) Timber::e);
    }

    private rx.g_2<DeviceEntity> removeDevice(DeviceEntity deviceEntity) {
        return beaconManager.setSceneModeSync(deviceEntity)
                .n(rx.g_2.b((Object) null));
    }

    private static void onDeviceRemoved(DeviceEntity d) {
    }

    /**
     * On safety zone click.
     *
     * @param view the view
     */
    public void onSafetyZoneClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        activity.startActivity(new Intent(activity, SafetyZoneActivity.class));
    }

    /**
     * On reset password click.
     *
     * @param view the view
     */
    public void onResetPasswordClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        Intent intent = new Intent(activity, UserVerifyActivity.class);
        intent.putExtra("DATA_RESET_PASSWORD", true);
        activity.startActivity(intent);
    }

    /**
     * On personal setting click.
     *
     * @param view the view
     */
    public void onPersonalSettingClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        activity.startActivity(new Intent(activity, PersonalSettingActivity.class));
    }

    /**
     * On logout click.
     *
     * @param view the view
     */
    public void onLogoutClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        DialogHelper.showConfirmMessageDialog(activity, activity.getResources().getString(R.string.confirm_logout),
                activity.getResources().getString(R.string.normal_ok),
                activity.getResources().getString(R.string.normal_cancel), false,
                (confirmed) -> SettingsViewModel.this.performLogout(view, confirmed));
    }

    private void performLogout(View view, boolean confirmed) {
        if (confirmed) {
            // The session is cleared on a background thread; success opens the device list screen,
            // and the dialog closes on error or completion.
            o subscription = SessionManager.clearSession(view.getContext())
                    .d(rx.h.c_2.e())
                    .a(rx.a.b.a_2.a())
                    .b(succeed -> onLogoutSuccess(view, succeed),
                            this::onLogoutError,
                            this::hideLoading);

            // The dialog is shown after subscribing, so a cancel can unsubscribe the running
            // logout.
            loadingDialog.show(view.getContext().getResources().getString(R.string.logout_ing), true);
            loadingDialog.setOnCancelListener((DialogInterface.OnCancelListener) dialogInterface -> SettingsViewModel.cancelLogout(subscription, dialogInterface));
        }
    }

    private static void cancelLogout(o subscription, DialogInterface dialogInterface) {
        CommonUtils.unsubscribeSafely(subscription);
    }

    private static void onLogoutSuccess(View view, Boolean succeed) {
        Timber.d("Succeed to logout!");
        SessionManager.startDeviceListActivity(view.getContext());
    }

    private void onLogoutError(Throwable throwable) {
        Timber.e("Failed to logout!");

        loadingDialog.dismiss();
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * On back click.
     *
     * @param view the view
     */
    public void onBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * On my qr code click.
     *
     * @param view the view
     */
    public void onMyQRCodeClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        activity.startActivity(new Intent(activity, MyQRCodeActivity.class));
    }

    /**
     * On qa click.
     *
     * @param view the view
     */
    public void onQaClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        activity.startActivity(new Intent(activity, QAActivity.class));
    }

    /**
     * On locale click.
     *
     * @param view the view
     */
    public void onLocaleClick(View view) {
        if (!ClickThrottle.isClickAllowed())
            return; // prevent duplicated clicks

        activity.startActivity(new Intent(activity, LocaleSettingActivity.class));
    }

    private void loadVersion() {
        String versionText = "LUMATRACK";

        try {
            // If the version name cannot be read, the plain label without a version is shown.
            versionText = "LUMATRACK V" + CommonUtils.getVersionName(activity);
        } catch (Exception e) {
            // ignored exception
        }

        this.versionText.set(versionText);
    }
}
