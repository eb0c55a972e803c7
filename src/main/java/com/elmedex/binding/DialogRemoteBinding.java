/*
 * Typed handle for the dialog_remote layout: two RelativeLayout rows named standard and fastest,
 * each with its own icon, plus a close icon and two TextViews. Static factories inflate
 * dialog_remote or bind an existing view of it, filling in DataBindingUtil.getDefaultComponent()
 * when no component is given.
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

public abstract class DialogRemoteBinding extends ViewDataBinding {

    // bindings
    public final RelativeLayout fastestButton;
    public final RelativeLayout standardButton;
    public final ImageView closeIcon;
    public final ImageView fastestIcon;
    public final ImageView standardIcon;
    public final TextView descText;
    public final TextView fastestText;

    /**
     * fastestButton and standardButton are both RelativeLayout, the three icons are all ImageView,
     * and descText and fastestText are both TextView. Any swap within a type therefore compiles
     * yet binds the wrong view.
     */
    protected DialogRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout fastestButton, RelativeLayout standardButton, ImageView closeIcon, ImageView fastestIcon
        , ImageView standardIcon, TextView descText, TextView fastestText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastestButton = fastestButton;
        this.standardButton = standardButton;
        this.closeIcon = closeIcon;
        this.fastestIcon = fastestIcon;
        this.standardIcon = standardIcon;
        this.descText = descText;
        this.fastestText = fastestText;
    }

    public static DialogRemoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the new tree is added to root; with false, root at most
        // shapes its layout parameters.
        return (DialogRemoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remote, root, attachToRoot, bindingComponent);
    }
    public static DialogRemoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemoteBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogRemoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_remote, null, false, bindingComponent);
    }
    public static DialogRemoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRemoteBinding bind(View view, Object bindingComponent) {
        // Asks the library for the binding it makes for dialog_remote on this view and casts it to
        // this type.
        return (DialogRemoteBinding)bind(bindingComponent, view, R.layout.dialog_remote);
    }
}
