/*
 * Exposes the root RelativeLayout, the device container and the name text of the
 * item_select_device layout, and holds one AddDeviceViewModel as the bindable viewModel variable.
 * Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload. That overload
 * passes the layout id to the ViewDataBinding base and casts the result to this type. The model is
 * supplied through the subclass's setViewModel and read back through getViewModel.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.AddDeviceViewModel;

public abstract class SelectDeviceItemBinding extends ViewDataBinding {

    public final LinearLayout llDevice;
    public final RelativeLayout rlRoot;
    public final TextView tvName;
    /**
     * Null until setViewModel stores a model.
     */
    @Bindable
    protected AddDeviceViewModel viewModel;

    /**
     * Subclasses pass rlRoot, llDevice and tvName positionally, in this order.
     */
    protected SelectDeviceItemBinding(Object bindingComponent, View root, int localFieldCount
                                          , RelativeLayout rlRoot
                                          , LinearLayout llDevice
                                          , TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlRoot = rlRoot;
        this.llDevice = llDevice;
        this.tvName = tvName;
    }

    public abstract void setViewModel(AddDeviceViewModel viewModel);

    public AddDeviceViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the default component.
     */
    public static SelectDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the row to root; false only borrows root's layout parameters.
        return (SelectDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_device, root, attachToRoot, bindingComponent);
    }

    public static SelectDeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDeviceItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent: the row is inflated unattached and without container layout parameters.
        return (SelectDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_device, null, false, bindingComponent);
    }

    public static SelectDeviceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDeviceItemBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_select_device tree; the layout id selects the
        // binding class.
        return (SelectDeviceItemBinding) bind(bindingComponent, view, R.layout.item_select_device);
    }
}
