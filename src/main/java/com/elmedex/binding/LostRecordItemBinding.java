/*
 * Exposes the status and title text views of the item_lost_record layout and carries one
 * LostRecordViewModel as the bindable viewModel variable. The inflate and bind overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the overload that casts the
 * base's result to this type. A subclass implements setViewModel so the row's texts and click
 * handling follow the model.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.LostRecordViewModel;

public abstract class LostRecordItemBinding extends ViewDataBinding {

    public final TextView tvStatus;
    public final TextView tvTitle;
    /**
     * Null until setViewModel is called; getViewModel returns whatever was last stored here.
     */
    @Bindable
    protected LostRecordViewModel viewModel;

    /**
     * Subclasses must pass tvStatus before tvTitle, in this parameter order.
     */
    protected LostRecordItemBinding(Object bindingComponent, View root, int localFieldCount
                                        , TextView tvStatus
                                        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(LostRecordViewModel viewModel);

    public LostRecordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent().
     */
    public static LostRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LostRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated row to root; false only borrows root for layout
        // parameters.
        return (LostRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_lost_record, root, attachToRoot, bindingComponent);
    }

    public static LostRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LostRecordItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the row is built without container layout parameters and is not
        // attached anywhere.
        return (LostRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_lost_record, null, false, bindingComponent);
    }

    public static LostRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LostRecordItemBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_lost_record tree; the layout id lets the base pick
        // the binding class.
        return (LostRecordItemBinding) bind(bindingComponent, view, R.layout.item_lost_record);
    }
}
