/*
 * Typed handle for the dialog_remind_pay layout, exposing a close ImageView, a pay Button, a
 * RatioBanner and a day TextView, with static factories that inflate that layout or bind an
 * existing view of it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload, which calls
 * ViewDataBinding and casts the result.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.view.custom.RatioBanner;

public abstract class DialogRemindPayBinding extends ViewDataBinding {

    // bindings
    public final ImageView closeIcon;
    public final Button payButton;
    /**
     * Declared as RatioBanner, so the view mapped into this field must be that type or a subclass
     * of it.
     */
    public final RatioBanner deviceDetailBanner;
    public final TextView dayText;

    /**
     * The parameter order is fixed and each type appears once, so only the subclass constructor's
     * slot choice decides which view lands in which field.
     */
    protected DialogRemindPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon, Button payButton, RatioBanner deviceDetailBanner, TextView dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.payButton = payButton;
        this.deviceDetailBanner = deviceDetailBanner;
        this.dayText = dayText;
    }

    public static DialogRemindPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemindPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogRemindPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remind_pay, root, attachToRoot, bindingComponent);
    }
    public static DialogRemindPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemindPayBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogRemindPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remind_pay, null, false, bindingComponent);
    }
    public static DialogRemindPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemindPayBinding bind(View view, Object bindingComponent) {
        return (DialogRemindPayBinding)bind(bindingComponent, view, R.layout.dialog_remind_pay);
    }
}
