/*
 * Gives typed access to the views of the dialog_battery layout: ten battery ImageViews, a confirm
 * image, and text views for a name and a percentage. All of them are public final fields, set once
 * by the protected constructor that a concrete subclass calls with the views it has found. The
 * inflate overloads create a new view tree from the layout, optionally under a parent, and bind
 * attaches to a tree that is already inflated. Overloads that take no component pass
 * DataBindingUtil's default one.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BatteryDialogBinding extends ViewDataBinding {
  /**
   * The fields are in name order, so battery10 comes right after battery1. The constructor
   * parameters follow the same order, not numeric order.
   */
  public final ImageView battery1;

  public final ImageView battery10;

  public final ImageView battery2;

  public final ImageView battery3;

  public final ImageView battery4;

  public final ImageView battery5;

  public final ImageView battery6;

  public final ImageView battery7;

  public final ImageView battery8;

  public final ImageView battery9;

  public final ImageView confirmImage;

  public final TextView nameText;

  public final TextView percentText;

  /**
   * A subclass must pass the views in exactly this order. Eleven ImageView parameters run one
   * after another, so a misplaced argument still compiles but stores the wrong view.
   */
  protected BatteryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery1, ImageView battery10, ImageView battery2, ImageView battery3,
      ImageView battery4, ImageView battery5, ImageView battery6, ImageView battery7,
      ImageView battery8, ImageView battery9, ImageView confirmImage, TextView nameText,
      TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery1 = battery1;
    this.battery10 = battery10;
    this.battery2 = battery2;
    this.battery3 = battery3;
    this.battery4 = battery4;
    this.battery5 = battery5;
    this.battery6 = battery6;
    this.battery7 = battery7;
    this.battery8 = battery8;
    this.battery9 = battery9;
    this.confirmImage = confirmImage;
    this.nameText = nameText;
    this.percentText = percentText;
  }

  public static BatteryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<BatteryDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_battery, root, attachToRoot, component);
  }

  public static BatteryDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller places the returned root view wherever it needs it.
    return ViewDataBinding.<BatteryDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_battery, null, false, component);
  }

  public static BatteryDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryDialogBinding bind(View view, Object component) {
    // Returns the binding already stored on view, or creates one for dialog_battery. The cast
    // assumes the view came from that layout.
    return (BatteryDialogBinding)bind(component, view, com.elmedex.R.layout.dialog_battery);
  }
}
