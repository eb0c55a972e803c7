/*
 * Gives typed access to the two buttons of the upgrade layout, plus static factories that create
 * the binding. Overloads without a component pass DataBindingUtil's default component to
 * deprecated twins, which inflate R.layout.activity_upgrade or bind an existing view through
 * ViewDataBinding and cast the result. No bindable variables are declared, so the views are the
 * binding's whole state.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elmedex.R;

public abstract class ActivityUpgradeBinding extends android.databinding.ViewDataBinding {
  /**
   * Button found under R.id.cancel; set once in the constructor.
   */
  public final Button cancelButton;
  /**
   * Button found under R.id.confirm; set once in the constructor.
   */
  public final Button confirmButton;

  /**
   * The subclass passes 0 for _localFieldCount, since there are no observable fields.
   */
  protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root.
   */
  public static ActivityUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the base class creates the binding registered for
    // R.layout.activity_upgrade.
    return (ActivityUpgradeBinding)inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  public static ActivityUpgradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityUpgradeBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false returns a standalone hierarchy.
    return (ActivityUpgradeBinding)inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
  }

  /**
   * Wraps a view already inflated from the upgrade layout.
   */
  public static ActivityUpgradeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityUpgradeBinding bind(View view, Object component) {
    // The layout id selects the binding class the base class builds for the view.
    return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
  }
}
