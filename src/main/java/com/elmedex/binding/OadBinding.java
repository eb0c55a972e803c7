/*
 * Gives typed access to the activity_oad layout. The layout holds three LinearLayouts named
 * rootLayout1 to rootLayout3, a CircleProgressView, a gif image, two ImageViews named
 * rootLayout2Back and rootLayout3Back, and six text views, one of them an AutofitTextView. No
 * bindable variables are declared, so the class only holds the thirteen view references passed to
 * its constructor. Instances come from inflate, which builds the tree from R.layout.activity_oad,
 * or from bind, which wraps an existing tree. The short overloads use the default binding
 * component.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.elmedex.R;

import me.grantland.widget.AutofitTextView;

public abstract class OadBinding extends ViewDataBinding {
  public final CircleProgressView circleView;

  public final ImageView gifImage;

  public final LinearLayout rootLayout1;

  public final LinearLayout rootLayout2;

  public final ImageView rootLayout2Back;

  public final LinearLayout rootLayout3;

  public final ImageView rootLayout3Back;

  public final TextView clickHereText;

  public final TextView layout2Text;

  /**
   * Typed as AutofitTextView, unlike needBeRed2Text, which is a plain TextView.
   */
  public final AutofitTextView needBeRed1Text;

  public final TextView needBeRed2Text;

  public final TextView progressText;

  public final TextView thisPartTimeText;

  /**
   * Thirteen views are passed by position, and many share the TextView, ImageView or LinearLayout
   * type. A swap in the caller would still compile but would bind the wrong views, so this exact
   * order must be kept.
   */
  protected OadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleView, ImageView gifImage, LinearLayout rootLayout1,
      LinearLayout rootLayout2, ImageView rootLayout2Back, LinearLayout rootLayout3,
      ImageView rootLayout3Back, TextView clickHereText, TextView layout2Text,
      AutofitTextView needBeRed1Text, TextView needBeRed2Text, TextView progressText,
      TextView thisPartTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.gifImage = gifImage;
    this.rootLayout1 = rootLayout1;
    this.rootLayout2 = rootLayout2;
    this.rootLayout2Back = rootLayout2Back;
    this.rootLayout3 = rootLayout3;
    this.rootLayout3Back = rootLayout3Back;
    this.clickHereText = clickHereText;
    this.layout2Text = layout2Text;
    this.needBeRed1Text = needBeRed1Text;
    this.needBeRed2Text = needBeRed2Text;
    this.progressText = progressText;
    this.thisPartTimeText = thisPartTimeText;
  }

  public static OadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree comes back
    // unattached.
    return (OadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_oad, root, attachToRoot, component);
  }

  public static OadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OadBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached until the caller places it.
    return (OadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_oad, null, false, component);
  }

  public static OadBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OadBinding bind(View view, Object component) {
    return (OadBinding)bind(component, view, R.layout.activity_oad);
  }
}
