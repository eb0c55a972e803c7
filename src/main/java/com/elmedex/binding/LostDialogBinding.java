/*
 * Exposes the close ImageView of the dialog_lost layout as a public final field, set once by the
 * protected constructor. The static inflate overloads create a new view tree from that layout, and
 * bind wraps one that already exists. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class LostDialogBinding extends ViewDataBinding {
  public final ImageView closeButton;

  protected LostDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public static LostDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LostDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<LostDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_lost, root, attachToRoot, component);
  }

  public static LostDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LostDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<LostDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_lost, null, false, component);
  }

  public static LostDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LostDialogBinding bind(View view, Object component) {
    // Returns the binding already stored on view, or creates one for dialog_lost. The cast assumes
    // the view came from that layout.
    return (LostDialogBinding)bind(component, view, com.elmedex.R.layout.dialog_lost);
  }
}
