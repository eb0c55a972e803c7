/*
 * Typed handle for the dialog_normal layout, exposing a close ImageView and two TextViews for
 * title and content. Its static inflate and bind factories resolve to ViewDataKinding calls with
 * that layout id, namely ViewDataBinding.inflateInternal or bind. Overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;

public abstract class DialogNormalBinding extends ViewDataBinding {

    // bindings
    public final ImageView closeIcon;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * Subclasses must pass contentText before titleText; both are TextView, so swapping them still
     * compiles but fills each field with the other view.
     */
    protected DialogNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon, TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public static DialogNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_normal, root, attachToRoot, bindingComponent);
    }
    public static DialogNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNormalBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_normal, null, false, bindingComponent);
    }
    public static DialogNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNormalBinding bind(View view, Object bindingComponent) {
        return (DialogNormalBinding)bind(bindingComponent, view, R.layout.dialog_normal);
    }
}
