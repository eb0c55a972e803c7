/*
 * Gives typed access to the five views of the first weigh guide layout, plus static factories that
 * create the binding. Overloads without a component pass DataBindingUtil's default component to
 * deprecated twins, which inflate R.layout.activity_weigh_guide_1 or bind an existing view through
 * ViewDataBinding and cast the result. No bindable variables are declared.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;

public abstract class ActivityWeighGuide1Binding extends android.databinding.ViewDataBinding {
  /**
   * Image view from R.id.back, set once.
   */
  public final ImageView backView;
  /**
   * Image view found under R.id.bg_luggage.
   */
  public final ImageView bgLuggage;
  /**
   * Button found under R.id.btn_confirm.
   */
  public final Button btnConfirm;
  /**
   * Image view found under R.id.iv_rotate.
   */
  public final ImageView ivRotate;
  /**
   * Linear layout found under R.id.ll_adjusting; it is a container, unlike the other fields.
   */
  public final LinearLayout llAdjusting;

  /**
   * Parameters follow field-name order; the subclass supplies 0 observed fields.
   */
  protected ActivityWeighGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ImageView bgLuggage, Button btnConfirm, ImageView ivRotate,
      LinearLayout llAdjusting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.bgLuggage = bgLuggage;
    this.btnConfirm = btnConfirm;
    this.ivRotate = ivRotate;
    this.llAdjusting = llAdjusting;
  }

  /**
   * attachToRoot true adds the inflated root to root.
   */
  public static ActivityWeighGuide1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityWeighGuide1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is valid because the base class creates the binding registered for this layout id.
    return (ActivityWeighGuide1Binding)inflateInternal(inflater, R.layout.activity_weigh_guide_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  public static ActivityWeighGuide1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityWeighGuide1Binding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false produce a detached hierarchy.
    return (ActivityWeighGuide1Binding)inflateInternal(inflater, R.layout.activity_weigh_guide_1, null, false, component);
  }

  /**
   * For a view already inflated from the first guide layout.
   */
  public static ActivityWeighGuide1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWeighGuide1Binding bind(View view, Object component) {
    // The layout id tells the base class which binding to build.
    return (ActivityWeighGuide1Binding)bind(component, view, R.layout.activity_weigh_guide_1);
  }
}
