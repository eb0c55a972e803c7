/*
 * Declares the typed binding for the activity_setting layout, exposing four SwitchCompat toggles
 * and a RelativeLayout as final fields, plus a SettingsViewModel slot that a subclass's
 * setViewModel fills. The inflate and bind overloads all resolve to the library calls with that
 * layout id, and the short forms fill in DataBindingUtil's default component.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class SettingBinding extends ViewDataBinding {
  @Bindable
  protected SettingsViewModel viewModel;

  public final SwitchCompat switch1;

  public final SwitchCompat switch2;

  public final SwitchCompat switch3;

  public final SwitchCompat switch4;

  /**
   * A layout view named root, separate from the _root view handed to the base constructor.
   */
  public final RelativeLayout root;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switch1, SwitchCompat switch2, SwitchCompat switch3, SwitchCompat switch4,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.root = root;
  }

  /**
   * Abstract so the concrete binding decides how storing the model affects pending bindings.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static SettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the tree unattached.
    return (SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(View view, Object component) {
    // Binds a view already inflated from activity_setting rather than inflating a new one.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
