/*
 * Declares the typed handle for the dialog_no_location_reason layout: one public Button field plus
 * static factories that inflate that layout or attach to an already inflated copy. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which does the work through ViewDataBinding and casts the result to this type.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elmedex.R;

public abstract class DialogNoLocationReasonBinding extends ViewDataBinding {

    // bindings
    public final Button closeButton;

    /**
     * Subclasses pass the found Button here; _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass watches.
     */
    protected DialogNoLocationReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    public static DialogNoLocationReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNoLocationReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogNoLocationReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_no_location_reason, root, attachToRoot, bindingComponent);
    }
    public static DialogNoLocationReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNoLocationReasonBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated unattached.
        return (DialogNoLocationReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_no_location_reason, null, false, bindingComponent);
    }
    public static DialogNoLocationReasonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNoLocationReasonBinding bind(View view, Object bindingComponent) {
        return (DialogNoLocationReasonBinding)bind(bindingComponent, view, R.layout.dialog_no_location_reason);
    }
}
