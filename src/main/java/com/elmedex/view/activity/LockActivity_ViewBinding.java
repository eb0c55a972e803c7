/*
 * Connects LockActivity's layout to its fields and actions. The constructor assigns six display
 * views into target's public fields, matched by id and type. For each of the four buttons it
 * stores the button in its field and attaches a debounced listener that calls lock,
 * unlockViaFingerprint, unlockViaPassword or unlockNoPassword. The back view gets only a listener,
 * which calls backPressed. unbind nulls those target fields, detaches and drops the five listener
 * views, then clears target. Calling unbind twice throws.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;
import com.elmedex.view.custom.UniverseLock;

public class LockActivity_ViewBinding<T extends LockActivity> implements Unbinder {
    /**
     * Null after unbind; the guard in unbind checks this.
     */
    protected T target;

    /**
     * Kept only so unbind can remove their listeners; target's own fields are cleared separately.
     */
    private View lockView;
    private View fingerprintView;
    private View passwordView;
    private View unlockNoPasswordView;
    private View backView;

    public LockActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        // The quoted description appears in that failure message.
        target.mLockGif = Utils.findRequiredViewAsType(source, R.id.gif_lock, "field 'mLockGif'", ImageView.class);
        target.mUniverseLock = Utils.findRequiredViewAsType(source, R.id.universe_lock, "field 'mUniverseLock'", UniverseLock.class);
        target.mTvLockState = Utils.findRequiredViewAsType(source, R.id.tv_lock_state, "field 'mTvLockState'", TextView.class);
        target.llUnlock = Utils.findRequiredViewAsType(source, R.id.ll_unlock, "field 'llUnlock'", LinearLayout.class);
        target.llUnlockNoPassword = Utils.findRequiredViewAsType(source, R.id.ll_unlock_no_password, "field 'llUnlockNoPassword'", LinearLayout.class);
        target.llLock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'llLock'", LinearLayout.class);

        // One lookup serves two purposes: castView types the view for target.btnLock, and the
        // untyped reference gets the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btnLock' and method 'lock'");
        target.btnLock = Utils.castView(view, R.id.btn_lock, "field 'btnLock'", Button.class);
        lockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lock();
            }
        });

        // Clicking the fingerprint button leads to performUnlock(true, true), which shows the
        // fingerprint dialog once the device reports connected.
        view = Utils.findRequiredView(source, R.id.btn_fingerprint, "field 'btnFingerprint' and method 'unlockViaFingerprint'");
        target.btnFingerprint = Utils.castView(view, R.id.btn_fingerprint, "field 'btnFingerprint'", Button.class);
        fingerprintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unlockViaFingerprint();
            }
        });

        // Clicking the password button opens MatchPasswordActivity; the actual unlock happens in
        // onActivityResult.
        view = Utils.findRequiredView(source, R.id.btn_password, "field 'btnPassword' and method 'unlockViaPassword'");
        target.btnPassword = Utils.castView(view, R.id.btn_password, "field 'btnPassword'", Button.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unlockViaPassword();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_unlock_no_password, "field 'btnUnlockNoPassword' and method 'unlockNoPassword'");
        target.btnUnlockNoPassword = Utils.castView(view, R.id.btn_unlock_no_password, "field 'btnUnlockNoPassword'", Button.class);
        unlockNoPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unlockNoPassword();
            }
        });

        // The back view has no field on target and is kept only in backView for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'backPressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, LockActivity callbacks that still arrive see these view fields as null.
        target.mLockGif = null;
        target.mUniverseLock = null;
        target.mTvLockState = null;
        target.llUnlock = null;
        target.llUnlockNoPassword = null;
        target.llLock = null;
        target.btnLock = null;
        target.btnFingerprint = null;
        target.btnPassword = null;
        target.btnUnlockNoPassword = null;

        // Each listener is detached before its reference is dropped, so the views stop holding
        // listeners that capture target.
        lockView.setOnClickListener(null);
        lockView = null;
        fingerprintView.setOnClickListener(null);
        fingerprintView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        unlockNoPasswordView.setOnClickListener(null);
        unlockNoPasswordView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last so that the guard above marks these bindings as finished.
        this.target = null;
    }
}
