/*
 * ButterKnife binder for GoodsActivity. It finds the back, cancel, confirm and add-goods views in
 * source, failing if any is missing. Debounced clicks go to onBackClick, onCancel, onConfirm and
 * onAddGoods. Each view is kept in a field so unbind can later remove its listener.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewCancel;

  private View viewConfirm;

  private View viewAddGoods;

  public GoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The third argument names the bound method; it is used only in the message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'onAddGoods'");
    viewAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGoods();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is set to null at the end of the first. Listeners are
    // removed before the view references are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAddGoods.setOnClickListener(null);
    viewAddGoods = null;

    this.target = null;
  }
}
