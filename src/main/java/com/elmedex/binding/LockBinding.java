/*
 * Declares typed handles for the lock screen layout and static factories that inflate or bind the
 * activity_lock resource. The handles cover a title and a state text, a UniverseLock view, a lock
 * image, and three LinearLayout panels with buttons for fingerprint, password, unlock without
 * password and lock. Every factory casts the data binding result to this type. The overloads
 * without a component fetch DataBindingUtil's default component and delegate. Callers reach each
 * view through these final fields instead of searching the tree.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.view.custom.UniverseLock;

public abstract class LockBinding extends ViewDataBinding {
    public final ImageView backView;
    public final Button fingerprintButton;
    public final Button lockButton;
    public final Button passwordButton;
    public final Button unlockNoPasswordButton;
    public final ImageView gifLockView;
    public final LinearLayout lockLayout;
    public final LinearLayout unlockLayout;
    public final LinearLayout unlockNoPasswordLayout;
    public final TextView titleView;
    public final TextView lockStateView;
    public final UniverseLock universeLock;

    /**
     * Parameters are grouped by widget type (buttons, then images, layouts and texts) rather than
     * by tree position; LockBindingImpl picks each one from its slot.
     */
    protected LockBinding(Object bindingComponent, View view, int localFieldId, ImageView backView2, Button fingerprintButton2, Button lockButton2, Button passwordButton2, Button unlockNoPasswordButton2, ImageView gifLockView2, LinearLayout lockLayout2, LinearLayout unlockLayout2, LinearLayout unlockNoPasswordLayout2, TextView titleView2, TextView lockStateView2, UniverseLock universeLock2) {
        super(bindingComponent, view, localFieldId);
        this.backView = backView2;
        this.fingerprintButton = fingerprintButton2;
        this.lockButton = lockButton2;
        this.passwordButton = passwordButton2;
        this.unlockNoPasswordButton = unlockNoPasswordButton2;
        this.gifLockView = gifLockView2;
        this.lockLayout = lockLayout2;
        this.unlockLayout = unlockLayout2;
        this.unlockNoPasswordLayout = unlockNoPasswordLayout2;
        this.titleView = titleView2;
        this.lockStateView = lockStateView2;
        this.universeLock = universeLock2;
    }

    public static LockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Forwards root and attachToRoot with the fixed activity_lock resource and casts the
        // result.
        return (LockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, bindingComponent);
    }

    public static LockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (LockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lock, null, false, bindingComponent);
    }

    public static LockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from activity_lock instead of inflating a new one.
        return (LockBinding) bind(bindingComponent, view, R.layout.activity_lock);
    }
}
