/*
 * Declares the abstract binding for the item_device layout. It exposes a RoundRelativeLayout and a
 * ViewPager and holds two bindable variables, a Device and a DeviceItemViewModel. The static
 * inflate and bind overloads fill in DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. The getters return the stored fields, and
 * the subclass's setters decide how each variable is observed.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;

import com.elmedex.model.Device;
import com.elmedex.viewModel.DeviceItemViewModel;

public abstract class ItemDeviceBinding extends android.databinding.ViewDataBinding {
    /**
     * Protected so the subclass's setDevice can store it; getDevice returns it unchanged.
     */
    @android.databinding.Bindable
    protected Device mDevice;
    /**
     * Protected so the subclass's setViewModel can store it; getViewModel returns it unchanged.
     */
    @android.databinding.Bindable
    protected DeviceItemViewModel mViewModel;
    public final com.elmedex.view.custom.RoundRelativeLayout roundLayout;
    public final android.support.v4.view.ViewPager viewpager;
    public com.elmedex.model.Device getDevice() {
        return mDevice;
    }
    public abstract void setDevice(com.elmedex.model.Device Device);
    public com.elmedex.viewModel.DeviceItemViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(com.elmedex.viewModel.DeviceItemViewModel ViewModel);
    /**
     * The subclass passes roundLayout first and viewpager second; they are stored in final fields.
     */
    protected ItemDeviceBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.elmedex.view.custom.RoundRelativeLayout roundLayout
        , android.support.v4.view.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundLayout = roundLayout;
        this.viewpager = viewpager;
    }
    public static ItemDeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_device, root, attachToRoot, bindingComponent);
    }
    public static ItemDeviceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_device, null, false, bindingComponent);
    }
    public static ItemDeviceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated item_device view; the cast relies on that layout id resolving
        // to an ItemDeviceBinding.
        return (ItemDeviceBinding)bind(bindingComponent, view, com.elmedex.R.layout.item_device);
    }
}
