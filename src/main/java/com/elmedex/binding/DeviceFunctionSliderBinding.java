/*
 * Declares the binding contract for the activity_device_function_slider layout, made of
 * twenty-four public final view references, four bindable variables and static factories that
 * produce an instance. A caller gets an instance from inflate or bind, which run through
 * ViewDataBinding with DataBindingUtil.getDefaultComponent() unless a component is passed. The
 * caller then assigns the Device and view models through the abstract setters, which a subclass
 * implements. The getters read the protected fields directly, so they return whatever the subclass
 * setters stored, or null before any setter has run.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;

public abstract class DeviceFunctionSliderBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final Button checkUpdateButton;
    public final ImageView deleteImage;
    public final TextView functionDescText;
    public final TextView functionNameText;
    public final TextView functionTitleText;
    public final ImageView ivBgImage;
    public final LinearLayout itemInfoLayout;
    public final RelativeLayout layoutOperation;
    public final RecyclerView recyclerView;
    public final ImageView targetArrow1Image;
    public final ImageView targetArrow2Image;
    public final ImageView targetArrow3Image;
    public final ImageView targetImg1Image;
    public final ImageView targetImg2Image;
    public final ImageView targetImg3Image;
    public final LinearLayout targetView1Layout;
    public final LinearLayout targetView2Layout;
    public final LinearLayout targetView3Layout;
    public final TextView batteryText;
    public final TextView macaddressText;
    public final TextView deviceNameText;
    public final TextView deviceSeriesText;
    public final TextView deviceVersionText;
    /**
     * Bindable variables are protected so the subclass setters can write them directly while the
     * public getters below read them.
     */
    @Bindable
    protected Device device;
    /**
     * functionHandler and functionPresenter share the FunctionViewModel type but are separate
     * slots. setHandler and getHandler use the first, and setPresenter and getPresenter use the
     * second.
     */
    @Bindable
    protected FunctionViewModel functionHandler;
    @Bindable
    protected FunctionViewModel functionPresenter;
    @Bindable
    protected DeviceFunctionViewModel deviceFunctionViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. Each view
     * argument is stored exactly as passed, so a null argument leaves that final field null for
     * the life of the binding.
     */
    protected DeviceFunctionSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backImage
            , Button checkUpdateButton
            , ImageView deleteImage
            , TextView functionDescText
            , TextView functionNameText
            , TextView functionTitleText
            , ImageView ivBgImage
            , LinearLayout itemInfoLayout
            , RelativeLayout layoutOperation
            , RecyclerView recyclerView
            , ImageView targetArrow1Image
            , ImageView targetArrow2Image
            , ImageView targetArrow3Image
            , ImageView targetImg1Image
            , ImageView targetImg2Image
            , ImageView targetImg3Image
            , LinearLayout targetView1Layout
            , LinearLayout targetView2Layout
            , LinearLayout targetView3Layout
            , TextView batteryText
            , TextView macaddressText
            , TextView deviceNameText
            , TextView deviceSeriesText
            , TextView deviceVersionText
    ) {
        // The base constructor takes the component, root and slot count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.checkUpdateButton = checkUpdateButton;
        this.deleteImage = deleteImage;
        this.functionDescText = functionDescText;
        this.functionNameText = functionNameText;
        this.functionTitleText = functionTitleText;
        this.ivBgImage = ivBgImage;
        this.itemInfoLayout = itemInfoLayout;
        this.layoutOperation = layoutOperation;
        this.recyclerView = recyclerView;
        this.targetArrow1Image = targetArrow1Image;
        this.targetArrow2Image = targetArrow2Image;
        this.targetArrow3Image = targetArrow3Image;
        this.targetImg1Image = targetImg1Image;
        this.targetImg2Image = targetImg2Image;
        this.targetImg3Image = targetImg3Image;
        this.targetView1Layout = targetView1Layout;
        this.targetView2Layout = targetView2Layout;
        this.targetView3Layout = targetView3Layout;
        this.batteryText = batteryText;
        this.macaddressText = macaddressText;
        this.deviceNameText = deviceNameText;
        this.deviceSeriesText = deviceSeriesText;
        this.deviceVersionText = deviceVersionText;
    }
    /**
     * The subclass decides what assigning the device does beyond storing it. getDevice only
     * returns the stored field.
     */
    public abstract void setDevice(Device Device);
    public Device getDevice() {
        return device;
    }

    /**
     * The layout refers to this variable as the handler, while the field is named functionHandler.
     */
    public abstract void setHandler(FunctionViewModel functionHandler);

    /**
     * The layout refers to this variable as the presenter, while the field is named
     * functionPresenter.
     */
    public abstract void setPresenter(FunctionViewModel functionPresenter);

    /**
     * The subclass setter fills the field that getDeviceFunctionViewModel returns.
     */
    public abstract void setDeviceFunctionViewModel(DeviceFunctionViewModel deviceFunctionViewModel);
    public DeviceFunctionViewModel getDeviceFunctionViewModel() {
        return deviceFunctionViewModel;
    }



    public FunctionViewModel getPresenter() {
        return functionPresenter;
    }

    public FunctionViewModel getHandler() {
        return functionHandler;
    }

    /**
     * With attachToRoot true the inflated root is added to root. With false, root only supplies
     * layout parameters, as LayoutInflater does.
     */
    public static DeviceFunctionSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends here or in the parentless overload, so both use the same layout
     * resource.
     */
    @Deprecated
    public static DeviceFunctionSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_function_slider, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy.
     */
    public static DeviceFunctionSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceFunctionSliderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_function_slider, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from activity_device_function_slider instead of
     * inflating a new one.
     */
    public static DeviceFunctionSliderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceFunctionSliderBinding bind(View view, Object bindingComponent) {
        // The base bind result is cast to this type, so the passed view must come from this
        // layout.
        return (DeviceFunctionSliderBinding)bind(bindingComponent, view, R.layout.activity_device_function_slider);
    }

}
