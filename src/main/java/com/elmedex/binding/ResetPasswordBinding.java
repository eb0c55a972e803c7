/*
 * Gives typed access to the activity_reset_password layout's back image, confirm button, title and
 * four WheelPicker columns, and holds a bindable SettingsViewModel. Static helpers inflate the
 * layout or bind an existing view of it; those without a component use DataBindingUtil's default
 * one and forward to the deprecated forms that carry the layout id. setViewModel is left to the
 * subclass, while getViewModel simply reads the stored field.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    @android.databinding.Bindable
    protected SettingsViewModel mViewModel;
    public final ImageView back;
    public final Button confirm;
    public final TextView title;
    public final WheelPicker wheelPicker1;
    public final WheelPicker wheelPicker2;
    public final WheelPicker wheelPicker3;
    public final WheelPicker wheelPicker4;
    /**
     * View parameters are matched to fields by position, so the subclass's argument order must
     * follow this list.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , Button confirm
        , TextView title
        , WheelPicker wheelPicker1
        , WheelPicker wheelPicker2
        , WheelPicker wheelPicker3
        , WheelPicker wheelPicker4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.confirm = confirm;
        this.title = title;
        this.wheelPicker1 = wheelPicker1;
        this.wheelPicker2 = wheelPicker2;
        this.wheelPicker3 = wheelPicker3;
        this.wheelPicker4 = wheelPicker4;
    }
    /**
     * Each subclass decides how storing a model affects its bindings.
     */
    public abstract void setViewModel(com.elmedex.viewModel.SettingsViewModel viewModel);
    /**
     * Returns null if no model has been set.
     */
    public com.elmedex.viewModel.SettingsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A non-null root supplies layout params; the tree is attached to it only when attachToRoot is
     * true.
     */
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The library builds the binding registered for this layout, so casting to
        // ResetPasswordBinding holds.
        return (ResetPasswordBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the returned tree is detached.
        return (ResetPasswordBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, null, false, bindingComponent);
    }
    public static ResetPasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResetPasswordBinding bind(android.view.View view, Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, hence the cast.
        return (ResetPasswordBinding)bind(bindingComponent, view, R.layout.activity_reset_password);
    }
}
