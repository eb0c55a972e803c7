/*
 * Connects the btn_confirm and btn_cancel views of RemindArrivalActivity's layout to onYesClick
 * and onNoClick through debouncing click listeners. unbind clears both listeners and then the
 * target, and throws IllegalStateException if the bindings were already cleared.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class RemindArrivalActivity_ViewBinding<T extends RemindArrivalActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  private View cancelView;

  public RemindArrivalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Binding fails if either required id is missing from the layout. The quoted string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onYesClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onNoClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the listeners are removed, clicks on these views no longer reach the unbound activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
