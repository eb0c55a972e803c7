/*
 * Routes the back and btn_confirm views of SIMGuideActivity's layout to onBackClick and
 * onConfirmClick through debouncing click listeners, and removes both listeners in unbind. unbind
 * clears the target last and throws IllegalStateException on a second call.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class SIMGuideActivity_ViewBinding<T extends SIMGuideActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View confirmView;

  public SIMGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both ids are required. A layout without either fails at bind time, with the method name from
    // the quoted string.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the listeners removed, clicks on these views no longer reach the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
