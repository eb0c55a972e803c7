/*
 * Exposes the close ImageView and the message TextView of the dialog_battery_low layout as public
 * final fields, filled once by the protected constructor. The static inflate overloads build a new
 * view tree from that layout, and bind wraps one that is already inflated. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BatteryLowDialogBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView messageText;

  /**
   * The parameters follow the field order: the close image first, then the message text.
   */
  protected BatteryLowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.messageText = messageText;
  }

  public static BatteryLowDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryLowDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends its layout parameters to the new tree.
    return ViewDataBinding.<BatteryLowDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_battery_low, root, attachToRoot, component);
  }

  public static BatteryLowDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryLowDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<BatteryLowDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_battery_low, null, false, component);
  }

  public static BatteryLowDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryLowDialogBinding bind(View view, Object component) {
    // Returns the binding already stored on view, or creates one for dialog_battery_low. The cast
    // assumes the view came from that layout.
    return (BatteryLowDialogBinding)bind(component, view, com.elmedex.R.layout.dialog_battery_low);
  }
}
