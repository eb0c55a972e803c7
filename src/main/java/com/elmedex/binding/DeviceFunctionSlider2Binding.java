/*
 * Declares typed view references and bound values for the activity_device_function_slider2 layout,
 * plus static factories that inflate or bind it. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores each in a public final field. The subclass also
 * implements the four abstract setters for device, settingViewModel, detailViewModel and
 * advViewModel; the getters here only read those fields. The factories go through
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type.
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

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.elmedex.R;
import com.elmedex.model.Device;
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.view.custom.SensitivityBar;
import com.elmedex.viewModel.DeviceFunctionViewModel;
import com.elmedex.viewModel.function.FunctionViewModel;
import com.suke.widget.SwitchButton;

public abstract class DeviceFunctionSlider2Binding extends ViewDataBinding {
    @Bindable
    protected Device device;
    /**
     * This one is typed as DeviceFunctionViewModel, unlike the two FunctionViewModel properties
     * below, so its setter needs that type.
     */
    @Bindable
    protected DeviceFunctionViewModel settingViewModel;
    @Bindable
    protected FunctionViewModel detailViewModel;
    @Bindable
    protected FunctionViewModel advViewModel;

    /**
     * Set once in the constructor from the views the subclass found; none of these fields are
     * reassigned.
     */
    public final ImageView backImage;
    public final ToggleSwitch modeSwitch;
    /**
     * Receives the constructor's addButton argument.
     */
    public final Button saveButton;
    public final Button paymentButton;
    public final ImageView upImage;
    public final ImageView weighImage;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView seriesText;
    public final TextView statusText;
    public final RatioBanner bannerView;
    public final LinearLayout controlLayout;
    public final LinearLayout extraLayout;
    public final ImageView lockImage;
    public final ImageView locateImage;
    public final ImageView helpImage;
    public final ImageView moreImage;
    public final LinearLayout statusLayout;

    public final RelativeLayout rootLayout;


    public final LinearLayout expiryLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout batteryLayout;
    public final LinearLayout versionLayout;
    public final RecyclerView deviceList;
    public final SensitivityBar sensitivityBar;
    public final SwitchButton switchButton;
    public final TextView batteryText;
    public final TextView imeiText;
    public final TextView macText;
    public final TextView titleText;
    public final TextView seriesText2;
    public final TextView nameText2;
    public final TextView firmwareText;
    public final TextView countText;
    public final TextView expiryText;
    public final TextView detailText2;
    public final TextView footerText;
    public final TextView timeText;


    /**
     * The parameter order differs from the field order, and fields are assigned by parameter name,
     * so a subclass must match this list exactly; note that addButton is stored in saveButton. The
     * base constructor receives only the component, the root and the local field count.
     */
    protected DeviceFunctionSlider2Binding(Object bindingComponent, View root, int localFieldCount,
                                           ImageView backImage, Button addButton, Button paymentButton, ImageView iconImage, TextView nameText, TextView seriesText, TextView statusText, RatioBanner bannerView,
                                           LinearLayout controlLayout, ImageView lockImage, ImageView locateImage,LinearLayout statusLayout, RelativeLayout rootLayout, LinearLayout expiryLayout, LinearLayout infoLayout,
                                           LinearLayout batteryLayout, LinearLayout versionLayout, RecyclerView deviceList, SensitivityBar sensitivityBar, SwitchButton switchButton,
                                           ImageView upImage, ImageView weighImage, ImageView helpImage, ImageView moreImage, LinearLayout extraLayout, ToggleSwitch modeSwitch, TextView batteryText, TextView macText, TextView imeiText, TextView firmwareText,
                                           TextView expiryText, TextView timeText, TextView titleText, TextView seriesText2, TextView nameText2, TextView detailText2, TextView countText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.saveButton = addButton;
        this.paymentButton = paymentButton;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.seriesText = seriesText;
        this.statusText = statusText;
        this.bannerView = bannerView;
        this.controlLayout = controlLayout;
        this.lockImage = lockImage;
        this.locateImage = locateImage;
        this.statusLayout = statusLayout;
        this.rootLayout = rootLayout;

        this.expiryLayout = expiryLayout;
        this.infoLayout = infoLayout;
        this.batteryLayout = batteryLayout;
        this.versionLayout = versionLayout;
        this.deviceList = deviceList;
        this.sensitivityBar = sensitivityBar;
        this.switchButton = switchButton;
        this.upImage = upImage;
        this.weighImage = weighImage;
        this.helpImage = helpImage;
        this.moreImage = moreImage;
        this.extraLayout = extraLayout;
        this.modeSwitch = modeSwitch;
        this.batteryText = batteryText;
        this.macText = macText;
        this.imeiText = imeiText;
        this.firmwareText = firmwareText;
        this.expiryText = expiryText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.seriesText2 = seriesText2;
        this.nameText2 = nameText2;
        this.detailText2 = detailText2;
        this.countText = countText;
        this.footerText = footerText;
    }

    /**
     * Returns the last value the subclass's setDevice stored, or null if none has been stored.
     */
    public Device getDevice() {
        return device;
    }

    public DeviceFunctionViewModel getSettingViewModel() {
        return settingViewModel;
    }
    /**
     * Each setter is left to the subclass, which decides which dirty bits to set and when to
     * request a rebind.
     */
    public abstract void setAdvViewModel(FunctionViewModel value);

    public abstract void setDetailViewModel(FunctionViewModel value);

    public abstract void setSettingViewModel(DeviceFunctionViewModel value);

    public abstract void setDevice(Device value);

    /**
     * Returns the stored detail model, or null before setDetailViewModel has run.
     */
    public FunctionViewModel getDetailViewModel() {
        return detailViewModel;
    }

    public FunctionViewModel getAdvViewModel() {
        return advViewModel;
    }


    /**
     * Uses DataBindingUtil's default component; the overload below takes the component explicitly.
     */
    public static DeviceFunctionSlider2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceFunctionSlider2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false the view stays detached, and root only supplies layout
        // parameters.
        return (DeviceFunctionSlider2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_function_slider2, root, attachToRoot, bindingComponent);
    }
    public static DeviceFunctionSlider2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceFunctionSlider2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the view is created detached.
        return (DeviceFunctionSlider2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_function_slider2, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static DeviceFunctionSlider2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceFunctionSlider2Binding bind(View view, Object bindingComponent) {
        // The cast assumes the view came from activity_device_function_slider2.
        return (DeviceFunctionSlider2Binding)bind(bindingComponent, view, R.layout.activity_device_function_slider2);
    }


}
