/*
 * Gives typed access to the views of the dialog_input layout: cancel and confirm buttons, an edit
 * field and a title text. The protected constructor stores these four views in public final fields
 * once. The inflate overloads create a new tree from the layout, and bind attaches to one already
 * inflated. Overloads that take no component pass DataBindingUtil's default component.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class InputDialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final EditText editText;

  public final TextView titleText;

  /**
   * The parameters follow the field order, so cancel comes before confirm. Passing the two Buttons
   * the other way round would still compile but swap their roles.
   */
  protected InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, EditText editText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.titleText = titleText;
  }

  public static InputDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<InputDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_input, root, attachToRoot, component);
  }

  public static InputDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses no parent, so the caller must attach the returned view.
    return ViewDataBinding.<InputDialogBinding>inflateInternal(inflater, com.elmedex.R.layout.dialog_input, null, false, component);
  }

  public static InputDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputDialogBinding bind(View view, Object component) {
    // Returns the binding already stored on view, or creates one for dialog_input. The cast
    // assumes the view came from that layout.
    return (InputDialogBinding)bind(component, view, com.elmedex.R.layout.dialog_input);
  }
}
