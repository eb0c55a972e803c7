/*
 * Holds typed references to ten views of the activity_product_register layout and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it, each
 * returning a ProductRegisterBinding. The view fields are final and set once by a protected
 * constructor that a subclass must call; ProductRegisterBindingImpl finds the views by id and
 * passes them in. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to their deprecated twins, which hold the layout id.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProductRegisterBinding extends ViewDataBinding {
    public final ImageView bgBottom;
    public final ImageView bgTop;
    public final ImageView bgTopNotOk;
    public final ImageView bgTopOk;
    public final TextView brandName;
    public final TextView brandSeries;
    public final ImageView confirm;
    public final TextView failed;
    public final TextView firmware;
    public final LinearLayout llSuccess;
    /**
     * The int tells the base class how many observable fields this binding may watch; the view
     * arguments are matched to fields purely by position, so their order must stay in step with
     * the subclass's call.
     */
    protected ProductRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgBottom
        , ImageView bgTop
        , ImageView bgTopNotOk
        , ImageView bgTopOk
        , TextView brandName
        , TextView brandSeries
        , ImageView confirm
        , TextView failed
        , TextView firmware
        , LinearLayout llSuccess
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgBottom = bgBottom;
        this.bgTop = bgTop;
        this.bgTopNotOk = bgTopNotOk;
        this.bgTopOk = bgTopOk;
        this.brandName = brandName;
        this.brandSeries = brandSeries;
        this.confirm = confirm;
        this.failed = failed;
        this.firmware = firmware;
        this.llSuccess = llSuccess;
    }
    /**
     * When root is not null it supplies layout params for the inflated tree; with attachToRoot
     * false the tree is not added to root, and the caller adds getRoot() itself.
     */
    public static ProductRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the library creating the binding subclass registered for
        // activity_product_register; any other layout id would not yield a ProductRegisterBinding.
        return (ProductRegisterBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_product_register, root, attachToRoot, bindingComponent);
    }
    public static ProductRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductRegisterBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false attach return a detached tree whose root layout params are not
        // resolved against any parent.
        return (ProductRegisterBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_product_register, null, false, bindingComponent);
    }
    public static ProductRegisterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductRegisterBinding bind(android.view.View view, Object bindingComponent) {
        // The inherited static bind takes the component first and returns a plain ViewDataBinding,
        // hence the cast.
        return (ProductRegisterBinding)bind(bindingComponent, view, com.elmedex.R.layout.activity_product_register);
    }
}
