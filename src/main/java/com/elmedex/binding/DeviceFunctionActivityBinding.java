/*
 * Holds the views and bindable variables of the R.layout.activity_device_function layout so a
 * concrete subclass can push a Device and three view models into them. The static inflate and bind
 * factories pass that layout id to ViewDataBinding, which creates the concrete instance, and the
 * result is cast back to this type. Callers inflate or bind first, then call the abstract setters.
 * The getters only return whatever the subclass has stored in the protected fields.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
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
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;

public abstract class DeviceFunctionActivityBinding extends ViewDataBinding {
    @Bindable
    protected Device device;
    @Bindable
    protected DeviceFunctionViewModel deviceViewModel;
    @Bindable
    protected FunctionViewModel functionViewModel;
    /**
     * Has the same type as functionViewModel but is a separate field, so two FunctionViewModel
     * instances can be bound independently.
     */
    @Bindable
    protected FunctionViewModel settingViewModel;
    // views
    public final Button addButton;
    /**
     * Each view reference is final and set once in the constructor. They are public so callers can
     * reach the views directly instead of looking them up by id.
     */
    public final ImageView backIcon;
    public final TextView descText;
    public final LinearLayout headerLayout;
    public final Button saveButton;
    public final Button leftButton;
    public final Button rightButton;
    public final LinearLayout contentLayout;
    public final ImageView coverImage;
    public final TextView detailText;
    public final LinearLayout historyLayout;
    public final ImageView iconImage;
    public final LinearLayout nameLayout;
    public final TextView nameText;
    public final TextView noteText;
    public final RecyclerView recyclerView;
    public final RelativeLayout toolbar;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final TextView summaryText;
    public final LinearLayout timeLayout;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView footerText;
    public final RatioBanner topBanner;
    public final RatioBanner bottomBanner;
    public final LinearLayout travelLayout;

    /**
     * The views arrive in this parameter order, which is not the field declaration order, so a
     * subclass must match this list exactly. localFieldCount tells ViewDataBinding how many
     * observable slots to reserve.
     */
    protected DeviceFunctionActivityBinding(Object dataBindingComponent, View root_view, int localFieldCount
        , ImageView backIcon
        , LinearLayout headerLayout
        , Button leftButton
        , Button rightButton
        , Button addButton
        , Button saveButton
        , LinearLayout contentLayout
        , ImageView coverImage
        , RelativeLayout toolbar
        , RatioBanner topBanner
        , NestedScrollView scrollView
        , ImageView iconImage
        , RatioBanner bottomBanner
        , LinearLayout nameLayout
        , LinearLayout timeLayout
        , LinearLayout travelLayout
        , LinearLayout historyLayout
        , RecyclerView recyclerView
        , TextView titleText
        , TextView nameText
        , TextView timeText
        , TextView statusText
        , TextView descText
        , TextView summaryText
        , TextView detailText
        , TextView noteText
        , TextView footerText
        ) {
        super(dataBindingComponent, root_view, localFieldCount);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.toolbar = toolbar;
        this.topBanner = topBanner;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.bottomBanner = bottomBanner;
        this.nameLayout = nameLayout;
        this.timeLayout = timeLayout;
        this.travelLayout = travelLayout;
        this.historyLayout = historyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.descText = descText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
    }
    /**
     * The subclass supplies the setter, and getDevice just returns the protected field.
     */
    public abstract void setDevice(Device device);
    public Device getDevice() {
        return device;
    }
    /**
     * This accessor pair is named viewModel, but it reads and is meant to fill the deviceViewModel
     * field.
     */
    public abstract void setViewModel(DeviceFunctionViewModel viewModel);
    public DeviceFunctionViewModel getViewModel() {
        return deviceViewModel;
    }
    public abstract void setFunctionViewModel(FunctionViewModel functionViewModel);
    public FunctionViewModel getFunctionViewModel() {
        return functionViewModel;
    }
    public abstract void setSettingViewModel(FunctionViewModel settingViewModel);
    public FunctionViewModel getSettingViewModel() {
        return settingViewModel;
    }
    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    public static DeviceFunctionActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceFunctionActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DeviceFunctionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_function, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    public static DeviceFunctionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceFunctionActivityBinding inflate(LayoutInflater inflater, Object component) {
        return (DeviceFunctionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_function, null, false, component);
    }
    /**
     * Binds a view that already holds this layout instead of inflating a new one, using the
     * default component.
     */
    public static DeviceFunctionActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceFunctionActivityBinding bind(View view, Object component) {
        return (DeviceFunctionActivityBinding)bind(component, view, R.layout.activity_device_function);
    }
}
