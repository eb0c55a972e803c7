/*
 * Abstract data-binding class for the dialog_title layout. It holds the root LinearLayout and two
 * bindable int properties, title and message, and leaves their setters to the concrete binding.
 * Every inflate and bind overload ends in a call that gives R.layout.dialog_title to the
 * ViewDataBinding base. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elmedex.R;

/**
 * Binding for R.layout.dialog_title, a title and a message (string resource ids) on a coloured
 * root, used as an AlertDialog's custom title.
 */
public abstract class TitleDialogBinding extends ViewDataBinding {

    // bindings
    public final LinearLayout rootLayout;
    /**
     * Holds a string resource id. The concrete binding passes it to TextView.setText(int), so 0 or
     * an id that isn't a string resource makes the bind throw.
     */
    @Bindable
    protected int mTitle;
    @Bindable
    protected int mMessage;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The concrete
     * binding passes 0 because neither property is observable.
     */
    protected TitleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public int getTitle() {
        return mTitle;
    }
    /**
     * The implementation stores the value, sets its dirty bit, notifies listeners and asks for a
     * rebind. The text therefore changes on the next frame, not during this call.
     */
    public abstract void setTitle(int title);
    public int getMessage() {
        return mMessage;
    }
    public abstract void setMessage(int message);

    /**
     * The parent supplies layout params, and attachToRoot decides whether the inflated view is
     * added to it.
     */
    public static TitleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TitleDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_title, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    public static TitleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (TitleDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_title, null, false, bindingComponent);
    }
    public static TitleDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleDialogBinding bind(View view, Object bindingComponent) {
        // The view must be the root of a dialog_title layout, or the cast fails.
        return (TitleDialogBinding)bind(bindingComponent, view, R.layout.dialog_title);
    }
}
