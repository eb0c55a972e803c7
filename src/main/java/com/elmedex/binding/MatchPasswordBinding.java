/*
 * Gives typed access to the activity_match_password layout: a back icon, a confirm button, a
 * password text, a title and four WheelPicker wheels. It also holds one bindable SettingsViewModel
 * variable. The view fields are final and set once by the constructor from views the subclass has
 * located. The view model is stored through the subclass's setViewModel and read back with
 * getViewModel. inflate builds a new tree from the layout, bind wraps an existing one, and the
 * short overloads forward to the component-taking ones with the default binding component.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;

public abstract class MatchPasswordBinding extends android.databinding.ViewDataBinding {
  @android.databinding.Bindable
  protected com.elmedex.viewModel.SettingsViewModel viewModel;

  public final ImageView backButton;

  public final Button confirmButton;

  public final TextView passwordInput;

  public final TextView titleView;

  /**
   * The four wheels are kept as separate fields numbered 1 to 4, matching the order of their
   * constructor parameters.
   */
  public final WheelPicker wheelPicker1;

  public final WheelPicker wheelPicker2;

  public final WheelPicker wheelPicker3;

  public final WheelPicker wheelPicker4;

  /**
   * Views arrive by position, and several parameters share the TextView or WheelPicker type.
   * Reordering here would still compile in callers but would bind the wrong views, so every caller
   * must follow the same order.
   */
  protected MatchPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button confirmButton, TextView passwordInput, TextView titleView,
      WheelPicker wheelPicker1, WheelPicker wheelPicker2, WheelPicker wheelPicker3,
      WheelPicker wheelPicker4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.passwordInput = passwordInput;
    this.titleView = titleView;
    this.wheelPicker1 = wheelPicker1;
    this.wheelPicker2 = wheelPicker2;
    this.wheelPicker3 = wheelPicker3;
    this.wheelPicker4 = wheelPicker4;
  }

  public abstract void setViewModel(com.elmedex.viewModel.SettingsViewModel viewModel);

  /**
   * Null until a view model has been set.
   */
  public com.elmedex.viewModel.SettingsViewModel getViewModel() {
    return viewModel;
  }

  public static MatchPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MatchPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_password, root, attachToRoot, component);
  }

  public static MatchPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchPasswordBinding inflate(LayoutInflater inflater, Object component) {
    // Detached inflate: no parent is given, so the caller decides where the returned root goes.
    return (MatchPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_password, null, false, component);
  }

  public static MatchPasswordBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchPasswordBinding bind(View view, Object component) {
    // The layout id tells the base which layout the given view must come from for this binding.
    return (MatchPasswordBinding)bind(component, view, R.layout.activity_match_password);
  }
}
