/*
 * Gives typed access to the activity_oad_prepare layout: a back icon, a start button, a gif image,
 * a title and two text views, the first of them an AutofitTextView. No bindable variables are
 * declared, so the class only holds the six final view references set by its constructor. inflate
 * creates the tree from R.layout.activity_oad_prepare, and bind wraps one that is already
 * inflated. The overloads without a component argument forward the default binding component.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;

import me.grantland.widget.AutofitTextView;

public abstract class OadPrepareBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final Button startButton;

  public final ImageView gifImage;

  public final TextView titleView;

  public final AutofitTextView needBeRed1Text;

  public final TextView needBeRed2Text;

  /**
   * Views are passed by position. titleView and needBeRed2Text share the TextView type, so
   * swapping them would compile but bind the wrong views.
   */
  protected OadPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Button startButton, ImageView gifImage, TextView titleView,
      AutofitTextView needBeRed1Text, TextView needBeRed2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.startButton = startButton;
    this.gifImage = gifImage;
    this.titleView = titleView;
    this.needBeRed1Text = needBeRed1Text;
    this.needBeRed2Text = needBeRed2Text;
  }

  public static OadPrepareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OadPrepareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new tree is added to root or only given root's layout
    // parameters.
    return (OadPrepareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_oad_prepare, root, attachToRoot, component);
  }

  public static OadPrepareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OadPrepareBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with no attach returns a detached root for the caller to place.
    return (OadPrepareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_oad_prepare, null, false, component);
  }

  public static OadPrepareBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OadPrepareBinding bind(View view, Object component) {
    return (OadPrepareBinding)bind(component, view, R.layout.activity_oad_prepare);
  }
}
