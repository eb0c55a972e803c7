/*
 * Exposes the item root and the three text views of the item_payment layout and holds one
 * DeviceItemViewModel as the bindable viewModel variable. Instances come from the inflate and bind
 * factories, whose component-less overloads fetch DataBindingUtil.getDefaultComponent() and
 * forward to the overload that casts the base's result. The model is then supplied through the
 * subclass's setViewModel and read back with getViewModel.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.DeviceItemViewModel;

public abstract class PaymentItemBinding extends ViewDataBinding {

    public final RelativeLayout rlItem;
    public final TextView tvOriginalAmount;
    public final TextView tvTime;
    public final TextView tvTotalAmount;
    /**
     * Holds the last model given to setViewModel, null before that; in this class only
     * getViewModel reads it.
     */
    @Bindable
    protected DeviceItemViewModel viewModel;

    /**
     * The constructor order is rlItem, tvOriginalAmount, tvTime, tvTotalAmount; a subclass has to
     * pass its views positionally in that order.
     */
    protected PaymentItemBinding(Object bindingComponent, View root, int localFieldCount
                                 , RelativeLayout rlItem
                                 , TextView tvOriginalAmount
                                 , TextView tvTime
                                 , TextView tvTotalAmount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlItem = rlItem;
        this.tvOriginalAmount = tvOriginalAmount;
        this.tvTime = tvTime;
        this.tvTotalAmount = tvTotalAmount;
    }

    public abstract void setViewModel(DeviceItemViewModel viewModel);

    public DeviceItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Default component comes from DataBindingUtil.getDefaultComponent().
     */
    public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the row to root; false only borrows root's layout parameters.
        return (PaymentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, bindingComponent);
    }

    public static PaymentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Builds the row with no parent, so it gets no container layout parameters.
        return (PaymentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment, null, false, bindingComponent);
    }

    public static PaymentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentItemBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_payment tree.
        return (PaymentItemBinding) bind(bindingComponent, view, R.layout.item_payment);
    }
}
