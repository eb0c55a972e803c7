/*
 * Gives typed access to the views of the activity_activate layout: an icon, two buttons, a
 * container and a title. Callers get an instance from an inflate overload, which creates the view
 * tree, or from bind, which wraps a tree already inflated from that layout. Every path ends in a
 * call carrying R.layout.activity_activate, and the overloads without a component argument pass
 * the default binding component. No bindable variables are declared, so the class only holds view
 * references.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public abstract class ActivateBinding extends android.databinding.ViewDataBinding {
  public final ImageView icon;

  public final Button activateButton;

  public final Button cancelButton;

  public final LinearLayout container;

  public final TextView titleView;

  /**
   * Subclasses pass views they have already located in the inflated tree. The references are
   * final, so they stay fixed for the life of the binding.
   */
  protected ActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button activateButton, Button cancelButton, LinearLayout container,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.activateButton = activateButton;
    this.cancelButton = cancelButton;
    this.container = container;
    this.titleView = titleView;
  }

  public static ActivateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree comes back
    // unattached.
    return (ActivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate, root, attachToRoot, component);
  }

  public static ActivateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivateBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach false yields a detached tree, and the caller decides where its
    // root is placed.
    return (ActivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate, null, false, component);
  }

  public static ActivateBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivateBinding bind(View view, Object component) {
    return (ActivateBinding)bind(component, view, R.layout.activity_activate);
  }
}
