/*
 * Gives typed access to the views of the dialog_device_version layout: three LinearLayouts, a
 * confirm image, and text views for firmware, MAC address, name and series. The protected
 * constructor stores each view in a public final field once. The static inflate overloads create
 * the view tree and bind attaches to an existing one, with DataBindingUtil's default component
 * filled in where none is passed.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DeviceVersionDialogBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order, not screen order, and the constructor parameters follow
   * the same order.
   */
  public final LinearLayout checkUpdateLayout;

  public final ImageView confirmButton;

  public final TextView firmwareText;

  public final LinearLayout paymentLayout;

  public final TextView macAddressText;

  public final TextView nameText;

  public final TextView seriesText;

  public final LinearLayout versionItemLayout;

  /**
   * The four TextView parameters run one after another, so swapping any two of them still compiles
   * but shows the data in the wrong field.
   */
  protected DeviceVersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkUpdateLayout, ImageView confirmButton, TextView firmwareText,
      LinearLayout paymentLayout, TextView macAddressText, TextView nameText, TextView seriesText,
      LinearLayout versionItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkUpdateLayout = checkUpdateLayout;
    this.confirmButton = confirmButton;
    this.firmwareText = firmwareText;
    this.paymentLayout = paymentLayout;
    this.macAddressText = macAddressText;
    this.nameText = nameText;
    this.seriesText = seriesText;
    this.versionItemLayout = versionItemLayout;
  }

  public static DeviceVersionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceVersionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is left
    // unattached.
    return ViewDataBinding.<DeviceVersionDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_device_version, root, attachToRoot, component);
  }

  public static DeviceVersionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceVersionDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller must attach the returned view.
    return ViewDataBinding.<DeviceVersionDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_device_version, null, false, component);
  }

  public static DeviceVersionDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceVersionDialogBinding bind(View view, Object component) {
    // Returns the binding already stored on view, or creates one for dialog_device_version. The
    // cast assumes the view came from that layout.
    return (DeviceVersionDialogBinding)bind(component, view, com.elmedex.R.layout.dialog_device_version);
  }
}
