/*
 * Exposes the gateway image and the root LinearLayout of the item_payment_gateway layout. There is
 * no bindable variable, so callers set the image and any click handling on these fields directly.
 * The inflate and bind paths without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the matching overload. That overload hands
 * the layout id to the ViewDataBinding base and casts the result to this type.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;

public abstract class PaymentGatewayItemBinding extends ViewDataBinding {

    public final ImageView ivGateway;
    public final LinearLayout llRoot;

    /**
     * Subclasses pass ivGateway first and llRoot second.
     */
    protected PaymentGatewayItemBinding(Object bindingComponent, View root, int localFieldCount
                                            , ImageView ivGateway
                                            , LinearLayout llRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivGateway = ivGateway;
        this.llRoot = llRoot;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the default binding component.
     */
    public static PaymentGatewayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentGatewayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false only uses root to build layout
        // parameters.
        return (PaymentGatewayItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_gateway, root, attachToRoot, bindingComponent);
    }

    public static PaymentGatewayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentGatewayItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent, so the row has no container layout parameters until it is added
        // somewhere.
        return (PaymentGatewayItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_gateway, null, false, bindingComponent);
    }

    public static PaymentGatewayItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentGatewayItemBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_payment_gateway tree.
        return (PaymentGatewayItemBinding) bind(bindingComponent, view, R.layout.item_payment_gateway);
    }
}
