/*
 * Declares the typed binding for the activity_set_password layout: it exposes the back image,
 * title text, confirm button and four wheel pickers as final fields, and holds a SettingsViewModel
 * that a subclass fills in. Every static inflate and bind overload ends in the data binding
 * library's inflateInternal or bind call with that layout id. The short forms supply
 * DataBindingUtil's default component.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class SetPasswordBinding extends ViewDataBinding {
  /**
   * Storage for the view model; only the subclass's setViewModel writes it, and getViewModel reads
   * it back.
   */
  @Bindable
  protected SettingsViewModel viewModel;

  public final ImageView backView;

  public final Button confirmButton;

  public final TextView titleView;

  public final WheelPicker wheelPicker1;

  public final WheelPicker wheelPicker2;

  public final WheelPicker wheelPicker3;

  public final WheelPicker wheelPicker4;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array;
   * _localFieldCount tells the base class how many observable slots to keep.
   */
  protected SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, Button confirmButton, TextView titleView, WheelPicker wheelPicker1,
      WheelPicker wheelPicker2, WheelPicker wheelPicker3, WheelPicker wheelPicker4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.wheelPicker1 = wheelPicker1;
    this.wheelPicker2 = wheelPicker2;
    this.wheelPicker3 = wheelPicker3;
    this.wheelPicker4 = wheelPicker4;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  public static SetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Parent handling follows LayoutInflater's usual root and attachToRoot rules, and the result
    // is cast to this type.
    return (SetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  public static SetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated tree comes back without being attached
    // anywhere.
    return (SetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static SetPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPasswordBinding bind(View view, Object component) {
    // Wraps a view tree that was already inflated from activity_set_password instead of inflating
    // a new one.
    return (SetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
