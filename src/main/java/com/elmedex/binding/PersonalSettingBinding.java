/*
 * Wraps the activity_personal_setting layout without exposing any views or variables. A binding
 * obtained from inflate or bind therefore offers only what the base class provides, such as its
 * root. The inflate overloads build a new tree from R.layout.activity_personal_setting, and bind
 * wraps an existing one. The forms without a component argument pass the default binding
 * component.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.R;

public abstract class PersonalSettingBinding extends android.databinding.ViewDataBinding {
  /**
   * Takes no view arguments, since no views of the layout are exposed as fields.
   */
  protected PersonalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PersonalSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (PersonalSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_setting, root, attachToRoot, component);
  }

  public static PersonalSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalSettingBinding inflate(LayoutInflater inflater, Object component) {
    return (PersonalSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_setting, null, false, component);
  }

  public static PersonalSettingBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalSettingBinding bind(View view, Object component) {
    return (PersonalSettingBinding)bind(component, view, R.layout.activity_personal_setting);
  }
}
