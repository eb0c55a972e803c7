/*
 * Attaches ProductRegisterActivity.onConfirm to the comfirm view through a debouncing click
 * listener, and keeps the view so unbind can detach it.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class ProductRegisterActivity_ViewBinding<T extends ProductRegisterActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public ProductRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comfirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind sets target to null at its end, so a second call throws instead of clearing twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
