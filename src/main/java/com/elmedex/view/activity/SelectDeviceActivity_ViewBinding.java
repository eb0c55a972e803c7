/*
 * Attaches a debouncing click listener to activity_select_select_btn_back that calls
 * SelectDeviceActivity.onCloseClicked, and removes it in unbind. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class SelectDeviceActivity_ViewBinding<T extends SelectDeviceActivity> implements Unbinder {
  protected T target;

  private View closeView;

  public SelectDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is required, so binding fails if the layout lacks this id. The quoted string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.activity_select_select_btn_back, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
