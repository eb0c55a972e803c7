/*
 * Typed handle for the dialog_select_alert_mode layout, which groups three choices (static,
 * transit and disabled), each as a RelativeLayout row with its own ImageView. It also holds a
 * close icon, a divider View and a title TextView. Static factories inflate that layout or bind an
 * existing view of it; those without a component supply DataBindingUtil.getDefaultComponent() and
 * hand off to the deprecated overloads.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;

public abstract class DialogSelectAlertModeBinding extends ViewDataBinding {

    // bindings
    public final ImageView disabledAlertIcon;
    public final ImageView staticAlertIcon;
    public final ImageView transitAlertIcon;
    public final RelativeLayout disabledButton;
    public final RelativeLayout staticButton;
    public final RelativeLayout transitButton;
    public final ImageView closeIcon;
    /**
     * Typed only as View, so any view class at this position in the layout is accepted.
     */
    public final View dividerLine;
    public final TextView titleText;

    /**
     * Takes nine views in a fixed order: the first three share ImageView and the next three share
     * RelativeLayout. The caller must keep the disabled, static, transit order in both groups, or
     * the rows and icons get crossed without a compile error.
     */
    protected DialogSelectAlertModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView disabledAlertIcon, ImageView staticAlertIcon, ImageView transitAlertIcon, RelativeLayout disabledButton
        , RelativeLayout staticButton, RelativeLayout transitButton, ImageView closeIcon, View dividerLine
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disabledAlertIcon = disabledAlertIcon;
        this.staticAlertIcon = staticAlertIcon;
        this.transitAlertIcon = transitAlertIcon;
        this.disabledButton = disabledButton;
        this.staticButton = staticButton;
        this.transitButton = transitButton;
        this.closeIcon = closeIcon;
        this.dividerLine = dividerLine;
        this.titleText = titleText;
    }

    public static DialogSelectAlertModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectAlertModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogSelectAlertModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_alert_mode, root, attachToRoot, bindingComponent);
    }
    public static DialogSelectAlertModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectAlertModeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates unattached: null parent and attachToRoot false.
        return (DialogSelectAlertModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_alert_mode, null, false, bindingComponent);
    }
    public static DialogSelectAlertModeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectAlertModeBinding bind(View view, Object bindingComponent) {
        // Casts whatever binding the library returns for this layout id to this type.
        return (DialogSelectAlertModeBinding)bind(bindingComponent, view, R.layout.dialog_select_alert_mode);
    }
}
