/*
 * Declares the abstract binding for the item_device_footer layout, which exposes no views and only
 * a bindable DeviceFooterViewModel. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding, which creates the
 * concrete subclass. That subclass implements setViewModel and decides how the footer reacts to
 * it.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;

import com.elmedex.viewModel.DeviceFooterViewModel;

public abstract class ItemDeviceFooterBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected DeviceFooterViewModel mViewModel;
    /**
     * Returns the stored view model, or null when none has been set.
     */
    public com.elmedex.viewModel.DeviceFooterViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(com.elmedex.viewModel.DeviceFooterViewModel ViewModel);
    /**
     * Takes no view arguments, because the layout exposes no views; only the local observable
     * count reaches ViewDataBinding.
     */
    protected ItemDeviceFooterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static ItemDeviceFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_device_footer with the given parent; attachToRoot decides whether the
        // result is added to it.
        return (ItemDeviceFooterBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_device_footer, root, attachToRoot, bindingComponent);
    }
    public static ItemDeviceFooterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceFooterBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent without attaching, so the caller must add the returned root.
        return (ItemDeviceFooterBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_device_footer, null, false, bindingComponent);
    }
    public static ItemDeviceFooterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceFooterBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an existing footer view; the cast holds only if item_device_footer resolves to
        // this binding type.
        return (ItemDeviceFooterBinding)bind(bindingComponent, view, com.elmedex.R.layout.item_device_footer);
    }
}
