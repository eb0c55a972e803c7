/*
 * Abstract binding for the dialog_yes_or_no layout. It gives dialog code direct public final
 * access to the close icon, the title and content text, and the cancel and confirm buttons. It has
 * no data variables, so callers fill the views themselves. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated. The overloads
 * that take no component argument forward with DataBindingUtil.getDefaultComponent(). The subclass
 * finds the five views by id and passes them to the constructor in field order.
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

/**
 * Views for R.layout.dialog_yes_or_no: the close icon, the title and content text, and the cancel
 * and confirm buttons.
 */
public abstract class YesOrNoDialogBinding extends ViewDataBinding {

    // bindings
    public final ImageView closeView;
    public final TextView titleView;
    public final TextView contentView;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * The argument order here must match the order in which the subclass casts its binding slots,
     * because both buttons have the same type and a swap would still compile.
     */
    protected YesOrNoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeView, TextView titleView, TextView contentView, Button cancelButton, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * The parent supplies layout params. The view is added to it only when attachToRoot is true.
     */
    public static YesOrNoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YesOrNoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (YesOrNoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_yes_or_no, root, attachToRoot, bindingComponent);
    }
    public static YesOrNoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YesOrNoDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached and without a parent, so the caller decides where the dialog content
        // goes.
        return (YesOrNoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_yes_or_no, null, false, bindingComponent);
    }
    public static YesOrNoDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YesOrNoDialogBinding bind(View view, Object bindingComponent) {
        // The view must be the root of a dialog_yes_or_no layout, or the cast fails.
        return (YesOrNoDialogBinding)bind(bindingComponent, view, R.layout.dialog_yes_or_no);
    }
}
