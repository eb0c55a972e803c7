/*
 * Connects the back, delete, check_update and btn_payment views to the matching handlers on the
 * activity, using debouncing click listeners. Each view is looked up as required, so a layout
 * without one of these ids fails in the constructor with the given description. Each view is kept
 * in a field so that unbind can remove its listener. unbind clears the views and the target, and
 * calling it a second time throws IllegalStateException.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class SkytrekDetailActivity_ViewBinding<T extends SkytrekDetailActivity>
    implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view2131755500;

  private View view2131755501;

  private View view2131755503;

  private View view2131755505;

  public SkytrekDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'backPressed'");
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClick'");
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onCheckUpdate'");
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onPaymentClick'");
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, and repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;

    this.target = null;
  }
}
