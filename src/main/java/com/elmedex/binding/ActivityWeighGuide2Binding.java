/*
 * Gives typed access to the back arrow and two controls of the second weigh guide layout, plus
 * static factories that create the binding. Overloads without a component pass DataBindingUtil's
 * default component to deprecated twins, which inflate R.layout.activity_weigh_guide_2 or bind an
 * existing view through ViewDataBinding and cast the result. No bindable variables are declared.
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

public abstract class ActivityWeighGuide2Binding extends android.databinding.ViewDataBinding {
  /**
   * Image view from R.id.back, set once in the constructor.
   */
  public final ImageView backView;
  /**
   * Button found under R.id.btn_never.
   */
  public final Button btnNever;
  /**
   * Declared as a TextView, found under R.id.btn_skip; callers get TextView methods only.
   */
  public final TextView btnSkip;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  protected ActivityWeighGuide2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, Button btnNever, TextView btnSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.btnNever = btnNever;
    this.btnSkip = btnSkip;
  }

  /**
   * When attachToRoot is true, the new root is added to root.
   */
  public static ActivityWeighGuide2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityWeighGuide2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the base class builds the binding registered for
    // R.layout.activity_weigh_guide_2.
    return (ActivityWeighGuide2Binding)inflateInternal(inflater, R.layout.activity_weigh_guide_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, returning a detached hierarchy.
   */
  public static ActivityWeighGuide2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityWeighGuide2Binding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false give a standalone hierarchy.
    return (ActivityWeighGuide2Binding)inflateInternal(inflater, R.layout.activity_weigh_guide_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from the second guide layout.
   */
  public static ActivityWeighGuide2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWeighGuide2Binding bind(View view, Object component) {
    // The layout id selects which binding the base class creates.
    return (ActivityWeighGuide2Binding)bind(component, view, R.layout.activity_weigh_guide_2);
  }
}
