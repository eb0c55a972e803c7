/*
 * Exposes the single message TextView of the R.layout.toast_device_lost layout and offers static
 * factories that inflate or bind that layout through ViewDataBinding. The result is cast to this
 * type. The overloads without a component use the default DataBindingComponent, and the deprecated
 * ones take it explicitly.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedex.R;

public abstract class ToastDeviceLostBinding extends ViewDataBinding {
    // views
    public final TextView messageText;

    /**
     * A subclass supplies the text view. The implementation passes 0 for localFieldCount because
     * nothing is observed.
     */
    protected ToastDeviceLostBinding(Object dataBindingComponent, View root_view, int localFieldCount
        , TextView messageText
        ) {
        super(dataBindingComponent, root_view, localFieldCount);
        this.messageText = messageText;
    }
    public static ToastDeviceLostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToastDeviceLostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Attaches the inflated view to root only when attachToRoot is true.
        return (ToastDeviceLostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toast_device_lost, root, attachToRoot, component);
    }
    public static ToastDeviceLostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToastDeviceLostBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, leaving the caller to place the returned root
        // view, for example as a toast's view.
        return (ToastDeviceLostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toast_device_lost, null, false, component);
    }
    public static ToastDeviceLostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToastDeviceLostBinding bind(View view, Object component) {
        // Finds or creates the binding for a view that already holds the toast_device_lost layout.
        return (ToastDeviceLostBinding)bind(component, view, R.layout.toast_device_lost);
    }
}
