/*
 * Exposes the close ImageView of the dialog_alarm layout and one bindable string, the image URL.
 * setImageUrl is abstract; AlarmDialogBindingImpl stores the value, marks it dirty and requests a
 * rebind. getImageUrl reads the stored value back. The static inflate and bind overloads create or
 * attach the binding for dialog_alarm, and supply DataBindingUtil's default component when none is
 * given.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class AlarmDialogBinding extends ViewDataBinding {
  public final ImageView closeButton;

  @Bindable
  protected String mImageUrl;

  protected AlarmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setImageUrl(String imageUrl);

  /**
   * Returns the field as it is, with no default, so a binding whose URL was never set yields null.
   */
  public String getImageUrl() {
    return mImageUrl;
  }

  public static AlarmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<AlarmDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_alarm, root, attachToRoot, component);
  }

  public static AlarmDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<AlarmDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_alarm, null, false, component);
  }

  public static AlarmDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDialogBinding bind(View view, Object component) {
    // Returns the binding already stored on view, or creates one for dialog_alarm. The cast
    // assumes the view came from that layout.
    return (AlarmDialogBinding)bind(component, view, com.elmedex.R.layout.dialog_alarm);
  }
}
