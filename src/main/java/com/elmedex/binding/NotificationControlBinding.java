/*
 * Exposes ten views of the R.layout.notification_control layout as public final fields: a brand
 * icon, a text area with a lost-status text, and a button row whose anti-loss, anti-theft and lock
 * layouts each hold an icon. It declares no bindable variables, so its only job is view access.
 * The static factories inflate or bind the layout through ViewDataBinding and cast the result. The
 * overloads without a component argument use the default DataBindingComponent, and the deprecated
 * ones take it explicitly.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public abstract class NotificationControlBinding extends ViewDataBinding {
    // views
    public final ImageView antiLossIcon;
    /**
     * Each layout and its icon are separate fields, so callers can attach click handling to the
     * layout and change the image on the icon.
     */
    public final LinearLayout antiLossLayout;
    public final ImageView antiTheftIcon;
    public final LinearLayout antiTheftLayout;
    public final ImageView brandIcon;
    public final LinearLayout buttonLayout;
    public final LinearLayout textLayout;
    public final TextView lostText;
    public final ImageView lockIcon;
    public final LinearLayout lockLayout;

    /**
     * A subclass must pass the views in exactly this order. The implementation passes 0 for
     * localFieldCount because nothing here is observed.
     */
    protected NotificationControlBinding(Object dataBindingComponent, View root_view, int localFieldCount
        , ImageView antiLossIcon
        , LinearLayout antiLossLayout
        , ImageView antiTheftIcon
        , LinearLayout antiTheftLayout
        , ImageView brandIcon
        , LinearLayout buttonLayout
        , LinearLayout textLayout
        , TextView lostText
        , ImageView lockIcon
        , LinearLayout lockLayout
        ) {
        super(dataBindingComponent, root_view, localFieldCount);
        this.antiLossIcon = antiLossIcon;
        this.antiLossLayout = antiLossLayout;
        this.antiTheftIcon = antiTheftIcon;
        this.antiTheftLayout = antiTheftLayout;
        this.brandIcon = brandIcon;
        this.buttonLayout = buttonLayout;
        this.textLayout = textLayout;
        this.lostText = lostText;
        this.lockIcon = lockIcon;
        this.lockLayout = lockLayout;
    }
    public static NotificationControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (NotificationControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_control, root, attachToRoot, component);
    }
    public static NotificationControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationControlBinding inflate(LayoutInflater inflater, Object component) {
        return (NotificationControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_control, null, false, component);
    }
    public static NotificationControlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationControlBinding bind(View view, Object component) {
        return (NotificationControlBinding)bind(component, view, R.layout.notification_control);
    }
}
