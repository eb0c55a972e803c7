/*
 * Typed handle for the dialog_remind_airport layout, exposing a confirm Button, a close ImageView
 * and a detail ImageView, with static factories that inflate the layout or bind an existing view
 * of it. Each overload without a component argument adds DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that does the work.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.elmedex.R;

public abstract class DialogRemindAirportBinding extends ViewDataBinding {

    // bindings
    public final Button confirmButton;
    public final ImageView closeIcon;
    public final ImageView detailImage;

    /**
     * closeIcon must come before detailImage; both are ImageView, so a caller that swaps them
     * compiles and silently exchanges the two fields.
     */
    protected DialogRemindAirportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, ImageView closeIcon, ImageView detailImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.detailImage = detailImage;
    }

    public static DialogRemindAirportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemindAirportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogRemindAirportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remind_airport, root, attachToRoot, bindingComponent);
    }
    public static DialogRemindAirportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemindAirportBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogRemindAirportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remind_airport, null, false, bindingComponent);
    }
    /**
     * Expects a view already inflated from dialog_remind_airport; the layout id passed on selects
     * which binding class the library produces, and the cast fixes the return type.
     */
    public static DialogRemindAirportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemindAirportBinding bind(View view, Object bindingComponent) {
        return (DialogRemindAirportBinding)bind(bindingComponent, view, R.layout.dialog_remind_airport);
    }
}
