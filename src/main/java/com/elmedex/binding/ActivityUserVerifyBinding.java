/*
 * Gives typed access to the back arrow, two buttons and title of the user verify layout, plus
 * static factories that create the binding. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated twin, which inflates
 * R.layout.activity_user_verify or binds an existing view through ViewDataBinding and casts the
 * result. No bindable variables are declared.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;

public abstract class ActivityUserVerifyBinding extends android.databinding.ViewDataBinding {
  /**
   * Image view from R.id.back, final and assigned once.
   */
  public final ImageView backView;
  /**
   * Button found under R.id.btn_fingerprint.
   */
  public final Button btnFingerprint;
  /**
   * Button found under R.id.btn_password.
   */
  public final Button btnPassword;
  /**
   * Text view found under R.id.title.
   */
  public final TextView title;

  /**
   * Views arrive in field-name order; the subclass maps its array slots onto this order and passes
   * 0 observed fields.
   */
  protected ActivityUserVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, Button btnFingerprint, Button btnPassword, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.btnFingerprint = btnFingerprint;
    this.btnPassword = btnPassword;
    this.title = title;
  }

  /**
   * attachToRoot true adds the inflated root to root.
   */
  public static ActivityUserVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityUserVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is valid because the base class builds the binding registered for this layout id.
    return (ActivityUserVerifyBinding)inflateInternal(inflater, R.layout.activity_user_verify, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  public static ActivityUserVerifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityUserVerifyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false give a detached hierarchy.
    return (ActivityUserVerifyBinding)inflateInternal(inflater, R.layout.activity_user_verify, null, false, component);
  }

  /**
   * For a view already inflated from the user verify layout.
   */
  public static ActivityUserVerifyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityUserVerifyBinding bind(View view, Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (ActivityUserVerifyBinding)bind(component, view, R.layout.activity_user_verify);
  }
}
