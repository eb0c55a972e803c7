/*
 * Assigns SetPasswordActivity's four WheelPicker fields from wheel_picker_1 to wheel_picker_4. It
 * also routes the confirm and back views to onConfirmClick and onBackClick through debouncing
 * click listeners. The fields are filled inside ButterKnife.bind, so the activity's onLoginStart
 * has to run after binding. unbind nulls the fields and listeners, then the target, and throws
 * IllegalStateException if called twice.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elmedex.R;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  private View backView;

  public SetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not a WheelPicker. The quoted string
    // names the field in that error.
    target.mWheelPicker1 = Utils.findRequiredViewAsType(source, R.id.wheel_picker_1, "field 'mWheelPicker1'", WheelPicker.class);
    target.mWheelPicker2 = Utils.findRequiredViewAsType(source, R.id.wheel_picker_2, "field 'mWheelPicker2'", WheelPicker.class);
    target.mWheelPicker3 = Utils.findRequiredViewAsType(source, R.id.wheel_picker_3, "field 'mWheelPicker3'", WheelPicker.class);
    target.mWheelPicker4 = Utils.findRequiredViewAsType(source, R.id.wheel_picker_4, "field 'mWheelPicker4'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared while this.target is still set;
    // this.target is nulled last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelPicker1 = null;
    target.mWheelPicker2 = null;
    target.mWheelPicker3 = null;
    target.mWheelPicker4 = null;

    // Removing the listeners keeps clicks from reaching an activity whose wheel fields are now
    // null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
