/*
 * Gives typed access to the activity_login layout, which holds a main container plus separate
 * login and register frames, and carries one bindable variable, a LoginConfig view model. The view
 * model is written only through the abstract setViewModel, which the concrete subclass supplies,
 * and read back through getViewModel. Instances come from inflate, which builds the tree, or from
 * bind, which attaches to an existing tree. The shorter overloads delegate to the longer ones with
 * the default binding component.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elmedex.R;

public abstract class LoginBinding extends android.databinding.ViewDataBinding {
  /**
   * Protected so that the subclass setter is the route for assigning it. Bindable registers it as
   * a bindable property.
   */
  @android.databinding.Bindable
  protected com.elmedex.login.LoginConfig viewModel;

  public final FrameLayout loginContainer;

  public final LinearLayout mainContainer;

  public final FrameLayout registerContainer;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loginContainer, LinearLayout mainContainer, FrameLayout registerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginContainer = loginContainer;
    this.mainContainer = mainContainer;
    this.registerContainer = registerContainer;
  }

  /**
   * The concrete subclass implements this by storing the value into the viewModel field that
   * getViewModel returns.
   */
  public abstract void setViewModel(com.elmedex.login.LoginConfig viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public com.elmedex.login.LoginConfig getViewModel() {
    return viewModel;
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means the returned tree is attached nowhere, so the caller must place the root
    // itself.
    return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static LoginBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(View view, Object component) {
    return (LoginBinding)bind(component, view, R.layout.activity_login);
  }
}
