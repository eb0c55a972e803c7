/*
 * Gives typed access to the six views of the weigh layout, including a WeighBar, plus static
 * factories that create the binding. Overloads without a component pass DataBindingUtil's default
 * component to deprecated twins, which inflate R.layout.activity_weigh or bind an existing view
 * through ViewDataBinding and cast the result. No bindable variables are declared, so the view
 * fields are the binding's whole state.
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
import com.elmedex.view.custom.WeighBar;

public abstract class ActivityWeighBinding extends android.databinding.ViewDataBinding {
  /**
   * Image view from R.id.back, set once in the constructor.
   */
  public final ImageView backView;
  /**
   * Button found under R.id.btn_weigh_again.
   */
  public final Button btnWeighAgain;
  /**
   * Text view found under R.id.title.
   */
  public final TextView title;
  /**
   * Text view found under R.id.tv_status.
   */
  public final TextView tvStatus;
  /**
   * Text view found under R.id.tv_weight.
   */
  public final TextView tvWeight;
  /**
   * WeighBar found under R.id.weigh_bar.
   */
  public final WeighBar weighBar;

  /**
   * Parameters follow field-name order, not layout order; the subclass passes 0 observed fields.
   */
  protected ActivityWeighBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, Button btnWeighAgain, TextView title, TextView tvStatus, TextView tvWeight,
      WeighBar weighBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.btnWeighAgain = btnWeighAgain;
    this.title = title;
    this.tvStatus = tvStatus;
    this.tvWeight = tvWeight;
    this.weighBar = weighBar;
  }

  /**
   * When attachToRoot is true, the inflated root joins root.
   */
  public static ActivityWeighBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityWeighBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the base class creates the binding registered for
    // R.layout.activity_weigh.
    return (ActivityWeighBinding)inflateInternal(inflater, R.layout.activity_weigh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning a detached hierarchy.
   */
  public static ActivityWeighBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityWeighBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false mean the hierarchy is not attached and gets no parent layout params.
    return (ActivityWeighBinding)inflateInternal(inflater, R.layout.activity_weigh, null, false, component);
  }

  /**
   * Wraps a view already inflated from the weigh layout.
   */
  public static ActivityWeighBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWeighBinding bind(View view, Object component) {
    // The layout id selects the binding class for the view.
    return (ActivityWeighBinding)bind(component, view, R.layout.activity_weigh);
  }
}
