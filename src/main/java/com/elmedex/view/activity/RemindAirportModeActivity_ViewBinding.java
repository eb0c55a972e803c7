/*
 * Connects the btn_confirm view of RemindAirportModeActivity's layout to onYesClick through a
 * debouncing click listener, and removes that wiring in unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class RemindAirportModeActivity_ViewBinding<T extends RemindAirportModeActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public RemindAirportModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Binding fails if the layout has no btn_confirm. The quoted string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onYesClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
