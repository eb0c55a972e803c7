/*
 * Gives typed access to the activity_my_qrcode layout: a back icon, an image named qrcodeImage, a
 * TextView named scanQrcodeButton and a title. It also holds one bindable SettingsViewModel
 * variable. The view fields are set once by the constructor. The view model is assigned through
 * the subclass's setViewModel and read with getViewModel. Instances come from the inflate
 * overloads, which create the tree, or from bind, which wraps an existing one; each resolves to
 * R.layout.activity_my_qrcode.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;

public abstract class MyQrcodeBinding extends android.databinding.ViewDataBinding {
  @android.databinding.Bindable
  protected com.elmedex.viewModel.SettingsViewModel viewModel;

  public final ImageView backButton;

  public final ImageView qrcodeImage;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  public final TextView scanQrcodeButton;

  public final TextView titleView;

  /**
   * Four views are passed by position. backButton and qrcodeImage are both ImageViews, so swapping
   * them would compile but bind the wrong views.
   */
  protected MyQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView qrcodeImage, TextView scanQrcodeButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.qrcodeImage = qrcodeImage;
    this.scanQrcodeButton = scanQrcodeButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(com.elmedex.viewModel.SettingsViewModel viewModel);

  public com.elmedex.viewModel.SettingsViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return viewModel;
  }

  public static MyQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MyQrcodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_qrcode, root, attachToRoot, component);
  }

  public static MyQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyQrcodeBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and no attach, so the caller must place the returned root.
    return (MyQrcodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_qrcode, null, false, component);
  }

  public static MyQrcodeBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyQrcodeBinding bind(View view, Object component) {
    return (MyQrcodeBinding)bind(component, view, R.layout.activity_my_qrcode);
  }
}
