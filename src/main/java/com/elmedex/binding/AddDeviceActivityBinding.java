/*
 * Gives typed access to the views of the activity_add_device layout: two buttons, four images, a
 * loading view, three linear layouts and two text views. The class is abstract, so a subclass
 * creates it and passes each view to the protected constructor, which stores them in public final
 * fields that stay fixed for the life of the binding. The inflate overloads build a new view tree
 * from the layout, and bind wraps a tree that is already inflated. The overloads that take no
 * component pass DataBindingUtil's default component to the deprecated ones that do.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.view.custom.LoadingSuccessAndFailedView;

public abstract class AddDeviceActivityBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final LoadingSuccessAndFailedView loadingView;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final TextView statusText;

  public final TextView hintText;

  /**
   * The views arrive in the same order as the fields above. Swapping two arguments of the same
   * type, such as the four ImageViews, still compiles but stores the wrong view in each field.
   */
  protected AddDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, LoadingSuccessAndFailedView loadingView,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      TextView statusText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.loadingView = loadingView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  public static AddDeviceActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it. With true, the inflated tree becomes a child of root.
    return ViewDataBinding.<AddDeviceActivityBinding>inflateInternal(inflater, com.elmedex.R.layout.activity_add_device, root, attachToRoot, component);
  }

  public static AddDeviceActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses no parent, so the root's layout attributes are not resolved against any container and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<AddDeviceActivityBinding>inflateInternal(inflater, com.elmedex.R.layout.activity_add_device, null, false, component);
  }

  public static AddDeviceActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceActivityBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the binding already stored on view if there is one, and
    // otherwise creates one for activity_add_device. The cast assumes the view was inflated from
    // that layout.
    return (AddDeviceActivityBinding)bind(component, view, com.elmedex.R.layout.activity_add_device);
  }
}
