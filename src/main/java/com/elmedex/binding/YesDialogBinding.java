/*
 * Abstract binding for the dialog_yes layout. It exposes the close icon, the two text views and
 * the confirm button as public final fields, so dialog code can set text and click listeners on
 * them directly. It declares no data variables. The inflate overloads give R.layout.dialog_yes to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component argument forward with DataBindingUtil.getDefaultComponent(). The concrete
 * subclass looks the views up by id and passes them to the constructor.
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
 * Views for R.layout.dialog_yes: the close icon, the title and content text and one confirm
 * button.
 */
public abstract class YesDialogBinding extends ViewDataBinding {

    // bindings
    public final ImageView closeView;
    public final TextView titleView;
    public final TextView contentView;
    public final Button confirmButton;

    /**
     * The fields are final, so they are set once here and stay the same for the life of the
     * binding.
     */
    protected YesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeView, TextView titleView, TextView contentView, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.confirmButton = confirmButton;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params, and the caller adds the
     * view.
     */
    public static YesDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YesDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (YesDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_yes, root, attachToRoot, bindingComponent);
    }
    public static YesDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YesDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent, so the root's own layout params from the layout file are not
        // resolved against any parent.
        return (YesDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_yes, null, false, bindingComponent);
    }
    public static YesDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YesDialogBinding bind(View view, Object bindingComponent) {
        // The view must be the root of a dialog_yes layout, or the cast fails.
        return (YesDialogBinding)bind(bindingComponent, view, R.layout.dialog_yes);
    }
}
