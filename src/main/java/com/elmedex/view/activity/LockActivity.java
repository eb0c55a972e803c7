/*
 * Shows and changes the lock state of the single Device passed in the launching Intent. onCreate
 * loads the device and its services from the application component. onLoginStart then sets the
 * status text, the visible button row and the GIF from DevicePreferences; when no luggage password
 * is set, it also starts a lock or unlock at once. Every lock or unlock first asks
 * DeviceRepository whether the device is connected. On true it calls DeviceSyncManager.setLock and
 * starts the UniverseLock spinner with the buttons disabled; on false it shows a snackbar. An
 * unlock broadcast carrying this device's address stops the spinner and redraws the screen through
 * onLoginCancel.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.model.Device;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.custom.UniverseLock;
import com.elmedex.view.utils.ImageLoadUtils;

public class LockActivity extends BaseActivity {
    private static final String EXTRA_DEVICE = "Device";
    /**
     * Request code for MatchPasswordActivity, matched in onActivityResult.
     */
    private static final int REQUEST_PASSWORD = 1000;

    /**
     * Public so that LockActivity_ViewBinding can assign these views; that class sets them back to
     * null in its unbind.
     */
    public ImageView mLockGif;
    public UniverseLock mUniverseLock;
    public TextView mTvLockState;

    public LinearLayout llUnlock;
    public LinearLayout llUnlockNoPassword;
    public LinearLayout llLock;

    public Button btnLock;
    public Button btnFingerprint;
    public Button btnPassword;
    public Button btnUnlockNoPassword;

    private DevicePreferences lockStateStore;
    private DeviceRepository deviceRepository;
    private Device device;
    /**
     * Set true in onResume. onPause finishes the activity only while it is true, and
     * unlockViaPassword clears it before leaving for the password screen.
     */
    private boolean resumed;

    private boolean skytrek;
    /**
     * Read from getLuggageAuthentication once per creation. When it is false, onLoginStart locks
     * or unlocks without waiting for a tap.
     */
    private boolean hasPassword;
    private DeviceSyncManager beaconManager;

    /**
     * device travels as a Parcelable extra under EXTRA_DEVICE, which onCreate reads back with
     * getParcelableExtra.
     */
    public static Intent newIntent(Context context, Device device) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception while reading the extra is swallowed, which leaves device null.
        try {
            device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        } catch (Exception ignore) {
        }

        if (device == null) {
            finish();
        }

        DataBindingUtil.setContentView(this, R.layout.activity_lock);

        ButterKnife.bind(this);
        beaconManager = AntilossApplication.from(this).getComponent().deviceSyncManager();
        deviceRepository = AntilossApplication.from(this).getComponent().deviceRepository();
        lockStateStore = AntilossApplication.from(this).getComponent().devicePreferences();
        // Read once here, so a change to the setting while this screen is open is not picked up.
        hasPassword = AntilossApplication.from(this).getComponent().appPreferences().getLuggageAuthentication();

        onLoginStart();

        // Registered here and unregistered in onDestroy through unregisterReceiverSafely.
        registerReceiver(unlockReceiver, new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.unlock"));
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // After the screen has been shown, any pause closes it. unlockViaPassword clears resumed
        // first, so opening the password screen does not close this one; returning sets resumed
        // true again in onResume.
        if (resumed) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK from REQUEST_PASSWORD, the call performUnlock(true, false) unlocks
        // directly with no fingerprint dialog. A result code of 1 from any request finishes the
        // activity. Other codes, for example RESULT_CANCELED (0), leave the screen as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PASSWORD) {
                performUnlock(true, false);
            }
        } else if (resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        CommonUtils.unregisterReceiverSafely(this, unlockReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast is ignored unless device is loaded and the "macAddress" extra equals
            // device.getAddress().
            if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.unlock")) {
                if (device == null) {
                    return;
                }

                String macAddress = device.getAddress();
                if (macAddress.equals(intent.getStringExtra("macAddress"))) {
                    // The spinner is stopped first, then onLoginCancel re-enables the buttons and
                    // redraws from the stored lock state.
                    mUniverseLock.stopSpinning();
                    onLoginCancel();
                }
            }
        }
    };

    public void lock() {
        // The connection check's Boolean goes to onLockResult. A failure goes to onLockError,
        // which only redraws the screen.
        deviceRepository.isDeviceConnected(device.getAddress()).d(rx.a.b.a_2.a()).b(this::onLockResult, this::onLockError);
    }

    private void onLockResult(Boolean success) {
        if (!success) {
            Snackbar.make(mLockGif.getRootView(), R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
        } else {
            // setLock is called only when the device reported connected. The spinner then keeps
            // the buttons disabled until onLoginCancel runs.
            beaconManager.setLock(device.getAddress(), true);

            playUnlockAnimation();
        }
    }

    private void onLockError(Throwable throwable) {
        onLoginCancel();
    }

    public void unlockNoPassword() {
        performUnlock(false, true);
    }

    public void unlockViaPassword() {
        resumed = false;
        startActivityForResult(new Intent(this, MatchPasswordActivity.class), REQUEST_PASSWORD);
    }

    public void unlockViaFingerprint() {
        performUnlock(true, true);
    }

    /**
     * Flag pairs by caller: unlockNoPassword passes (false, true), unlockViaFingerprint passes
     * (true, true), and a successful password result passes (true, false). Only the second pair
     * shows the fingerprint dialog before unlocking.
     */
    public void performUnlock(boolean authenticated, boolean fingerprintAuthentication) {
        deviceRepository.isDeviceConnected(device.getAddress()).d(rx.a.b.a_2.a()).b(b -> onUnlockResult(authenticated, fingerprintAuthentication, b), this::onUnlockError);
    }

    private void onUnlockResult(boolean authenticated, boolean fingerprintAuthentication, Boolean success) {
        if (!success) {
            Snackbar.make(mLockGif.getRootView(), R.string.reminding_lost_body, Snackbar.LENGTH_SHORT).show();
        } else {
            // When authenticated is false, fingerprintAuthentication is not consulted and the
            // device is unlocked directly.
            if (!authenticated) {
                beaconManager.setLock(device.getAddress(), false);

                playUnlockAnimation();
            } else {
                if (fingerprintAuthentication) {
                    // setLock waits for the dialog callback. Until that callback runs, the lock
                    // state is unchanged and the buttons stay enabled.
                    DialogHelper.showFingerprintDialog(this, () -> unlockDevice());
                } else {
                    beaconManager.setLock(device.getAddress(), false);

                    playUnlockAnimation();
                }
            }
        }
    }

    private void unlockDevice() {
        beaconManager.setLock(device.getAddress(), false);

        playUnlockAnimation();
    }

    private void onUnlockError(Throwable throwable) {
        onLoginCancel();
    }

    public void backPressed() {
        onBackPressed();
    }

    private void onLoginStart() {
        // For a locked device without a password, the no-password row is shown and an unlock
        // starts immediately. For a locked device with a password, the password and fingerprint
        // row is shown. For an unlocked device, the lock row is shown, and a lock starts
        // immediately if no password is set.
        boolean locked = lockStateStore.isLocked(device.getAddress());
        mTvLockState.setText(getResources().getString(locked ? R.string.lock_status_locked : R.string.lock_status_unlocked));
        if (locked) {
            if (!hasPassword) {
                llUnlockNoPassword.setVisibility(View.VISIBLE);
                llUnlock.setVisibility(View.GONE);

                unlockNoPassword();
            } else {
                llUnlockNoPassword.setVisibility(View.GONE);
                llUnlock.setVisibility(View.VISIBLE);
            }
            llLock.setVisibility(View.GONE);
        } else {
            llUnlock.setVisibility(View.GONE);
            llUnlockNoPassword.setVisibility(View.GONE);
            llLock.setVisibility(View.VISIBLE);

            if (!hasPassword) {
                lock();
            }
        }

        // Enables all four buttons, whichever row is visible.
        onDialogDismissed(true);

        // The GIF is chosen from locked and skytrek, for example lock when locked and not skytrek.
        // The 1 is passed unchanged to loadGif.
        ImageLoadUtils.loadGif(mLockGif, locked
                ? skytrek ? R.drawable.lock_for_skytrek : R.drawable.lock
                : skytrek ? R.drawable.unlock_for_skytrek : R.drawable.unlock, 1);
    }

    /**
     * Same redraw as onLoginStart but without the automatic lock or unlock, so a redraw after an
     * error or an unlock broadcast does not start another operation.
     */
    private void onLoginCancel() {
        boolean locked = lockStateStore.isLocked(device.getAddress());
        mTvLockState.setText(getResources().getString(locked ? R.string.lock_status_locked : R.string.lock_status_unlocked));
        if (locked) {
            if (!hasPassword) {
                llUnlockNoPassword.setVisibility(View.VISIBLE);
                llUnlock.setVisibility(View.GONE);
            } else {
                llUnlockNoPassword.setVisibility(View.GONE);
                llUnlock.setVisibility(View.VISIBLE);
            }

            llLock.setVisibility(View.GONE);
        } else {
            llUnlock.setVisibility(View.GONE);
            llUnlockNoPassword.setVisibility(View.GONE);
            llLock.setVisibility(View.VISIBLE);
        }

        onDialogDismissed(true);

        ImageLoadUtils.loadGif(mLockGif, locked
                ? skytrek ? R.drawable.lock_for_skytrek : R.drawable.lock
                : skytrek ? R.drawable.unlock_for_skytrek : R.drawable.unlock, 1);
    }

    /**
     * The buttons are disabled before spinning and stay disabled until onLoginCancel re-enables
     * them.
     */
    private void playUnlockAnimation() {
        onDialogDismissed(false);

        mUniverseLock.startSpinning();
    }

    /**
     * true enables all four action buttons and false disables them.
     */
    private void onDialogDismissed(boolean dismissed) {
        btnFingerprint.setEnabled(dismissed);
        btnLock.setEnabled(dismissed);
        btnPassword.setEnabled(dismissed);
        btnUnlockNoPassword.setEnabled(dismissed);
    }
}
