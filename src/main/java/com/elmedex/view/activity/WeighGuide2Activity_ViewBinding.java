/*
 * Connects WeighGuide2Activity's back, never and skip views to its click methods. None of these
 * views is stored on the activity, so they are kept here only to remove their listeners in unbind.
 * A second unbind throws IllegalStateException.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class WeighGuide2Activity_ViewBinding<T extends WeighGuide2Activity> implements Unbinder {
  protected T target;

  private View backView;

  private View neverView;

  private View skipView;

  public WeighGuide2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout and names the method in the
    // message, so a layout without one of these buttons fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_never, "method 'onNeverClick'");
    neverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkipClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;
    neverView.setOnClickListener(null);
    neverView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
