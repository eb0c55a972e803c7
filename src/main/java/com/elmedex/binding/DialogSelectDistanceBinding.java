/*
 * Typed handle for the dialog_select_distance layout, held as public final fields: a close icon,
 * five RelativeLayout option rows, five option ImageViews, four divider Views and three TextView
 * labels. Static factories inflate that layout or bind an existing view of it through
 * ViewDataBinding, filling in DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class DialogSelectDistanceBinding extends ViewDataBinding {

    // bindings
    public final ImageView closeIcon;
    /**
     * The numbers in these field names give the constructor order only; nothing here ties a row to
     * an icon, divider or label of the same number.
     */
    public final RelativeLayout optionRow1;
    public final RelativeLayout optionRow2;
    public final RelativeLayout optionRow3;
    public final RelativeLayout optionRow4;
    public final RelativeLayout optionRow5;
    public final ImageView optionIcon1;
    public final ImageView optionIcon2;
    public final ImageView optionIcon3;
    public final ImageView optionIcon4;
    public final ImageView optionIcon5;
    /**
     * The dividers are typed as plain View, so any view class at those places in the layout fits.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    /**
     * Takes eighteen views in a fixed order with long runs of one type: five RelativeLayout, five
     * ImageView, four View and three TextView. An implementing constructor that misorders
     * arguments within a run compiles and maps the wrong views, so keep the numbered order shown.
     */
    protected DialogSelectDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon, RelativeLayout optionRow1, RelativeLayout optionRow2, RelativeLayout optionRow3
        , RelativeLayout optionRow4, RelativeLayout optionRow5, ImageView optionIcon1, ImageView optionIcon2
        , ImageView optionIcon3, ImageView optionIcon4, ImageView optionIcon5, View divider1
        , View divider2, View divider3, View divider4, TextView label1, TextView label2
        , TextView label3) {
        // The local field count given here sizes the library's table of watched observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.optionRow1 = optionRow1;
        this.optionRow2 = optionRow2;
        this.optionRow3 = optionRow3;
        this.optionRow4 = optionRow4;
        this.optionRow5 = optionRow5;
        this.optionIcon1 = optionIcon1;
        this.optionIcon2 = optionIcon2;
        this.optionIcon3 = optionIcon3;
        this.optionIcon4 = optionIcon4;
        this.optionIcon5 = optionIcon5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    public static DialogSelectDistanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectDistanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated tree becomes a child of root; with false it stays
        // detached.
        return (DialogSelectDistanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_distance, root, attachToRoot, bindingComponent);
    }
    public static DialogSelectDistanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectDistanceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogSelectDistanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_distance, null, false, bindingComponent);
    }
    public static DialogSelectDistanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectDistanceBinding bind(View view, Object bindingComponent) {
        // Returns whatever binding the library produces for view under dialog_select_distance,
        // cast to this type.
        return (DialogSelectDistanceBinding)bind(bindingComponent, view, R.layout.dialog_select_distance);
    }
}
