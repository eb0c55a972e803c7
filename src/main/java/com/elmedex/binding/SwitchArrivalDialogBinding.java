/*
 * Declares the typed views of the switch-arrival dialog and how a caller gets them. The inflate
 * overloads inflate R.layout.dialog_switch_arrival through the data-binding library; bind wraps a
 * view that was already inflated from that layout. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads that take one. What
 * comes back is a subclass whose constructor supplies the views held in these fields.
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

import com.elmedex.R;

/**
 * Views for R.layout.dialog_switch_arrival: the on and off rows with their marks, and the confirm
 * button.
 */
public abstract class SwitchArrivalDialogBinding extends ViewDataBinding {

    // bindings
    public final LinearLayout btnOpen;
    public final ImageView ivOpen;
    public final LinearLayout btnClose;
    public final ImageView ivClose;
    public final Button confirmView;

    /**
     * Subclasses give the views in parameter order; _localFieldCount is the number of observed
     * fields, 0 in SwitchArrivalDialogBindingImpl.
     */
    protected SwitchArrivalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnOpen, ImageView ivOpen, LinearLayout btnClose, ImageView ivClose, Button confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpen = btnOpen;
        this.ivOpen = ivOpen;
        this.btnClose = btnClose;
        this.ivClose = ivClose;
        this.confirmView = confirmView;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the inflated view is
     * returned unattached.
     */
    public static SwitchArrivalDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SwitchArrivalDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the library maps this layout to a subclass of this type.
        return (SwitchArrivalDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_switch_arrival, root, attachToRoot, bindingComponent);
    }
    public static SwitchArrivalDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SwitchArrivalDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the view is inflated without any parent's layout
        // parameters.
        return (SwitchArrivalDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_switch_arrival, null, false, bindingComponent);
    }
    public static SwitchArrivalDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SwitchArrivalDialogBinding bind(View view, Object bindingComponent) {
        // The view must be the root of a dialog_switch_arrival layout, or the cast fails.
        return (SwitchArrivalDialogBinding)bind(bindingComponent, view, R.layout.dialog_switch_arrival);
    }
}
