/*
 * Declares typed view references for the activity_device_function_skytrek layout, plus static
 * factories that inflate or bind that layout. A concrete subclass finds the views and hands them
 * to the constructor, which stores each one in a public final field. The factories go through
 * ViewDataBinding.inflateInternal or bind with the layout id, and cast what the library builds to
 * this type. No variables or observable properties are declared, so callers work with the view
 * fields directly.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.view.custom.RoundLinearLayout;
import com.elmedex.view.custom.ScrollFunctionView;
import com.elmedex.view.custom.ScrollFunctionView_CircleView;
import com.suke.widget.SwitchButton;

public abstract class DeviceFunctionSkytrekBinding extends ViewDataBinding {
    public final ImageView lockButton;
    public final ImageView upButton;
    public final ImageView locateButton;
    public final ImageView weighButton;
    public final ImageView backButton;
    public final RelativeLayout topLayout;
    public final ScrollFunctionView scrollView;
    public final SwitchButton switchButton;
    public final TextView detailText;
    public final RoundLinearLayout headerLayout;
    public final ScrollFunctionView_CircleView avatarView;
    public final LinearLayout bottomLayout;
    public final LinearLayout rootLayout;

    /**
     * The parameter order differs from the field order: back, locate, lock, up, weigh, avatar,
     * header, bottom, root, top, scroll view, switch, detail text. Fields are assigned by
     * parameter name, so a subclass must pass the views in exactly this order.
     */
    protected DeviceFunctionSkytrekBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage,
            ImageView locateImage, ImageView lockImage, ImageView upImage, ImageView weighImage,
            ScrollFunctionView_CircleView avatarImage, RoundLinearLayout headerLayout, LinearLayout ll_bottom,
            LinearLayout ll_root, RelativeLayout ll_top, ScrollFunctionView scrollview, SwitchButton switchButton,
            TextView tv_detail) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backImage;
        this.lockButton = lockImage;
        this.scrollView = scrollview;
        this.upButton = upImage;
        this.topLayout = ll_top;
        this.switchButton = switchButton;
        this.weighButton = weighImage;
        this.detailText = tv_detail;
        this.locateButton = locateImage;
        this.headerLayout = headerLayout;
        this.bottomLayout = ll_bottom;
        this.rootLayout= ll_root;
        this.avatarView = avatarImage;
    }

    /**
     * Supplies DataBindingUtil's default component and hands off to the overload that takes a
     * component explicitly.
     */
    public static DeviceFunctionSkytrekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceFunctionSkytrekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, the inflated view is not added to root, which then only
        // supplies layout parameters.
        return (DeviceFunctionSkytrekBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_device_function_skytrek, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    public static DeviceFunctionSkytrekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceFunctionSkytrekBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the view is created detached.
        return (DeviceFunctionSkytrekBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_device_function_skytrek, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static DeviceFunctionSkytrekBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceFunctionSkytrekBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from activity_device_function_skytrek.
        return (DeviceFunctionSkytrekBinding) bind(bindingComponent, view, R.layout.activity_device_function_skytrek);
    }
}
