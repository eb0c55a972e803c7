/*
 * Wires the checklist screen: stores the RecyclerView into CheckGoodsActivity's mRecyclerView and
 * routes six buttons (add goods, reset, confirm, history, back, rename) to the matching activity
 * handlers. Each button view is kept in a field only so unbind can detach its listener, since the
 * activity holds no references to them. unbind nulls mRecyclerView, clears all six listeners, then
 * drops target, and calling it again throws IllegalStateException. The handlers must keep these
 * exact names and remain accessible from this package because the anonymous listeners call them
 * directly.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class CheckGoodsActivity_ViewBinding<T extends CheckGoodsActivity> implements Unbinder {
  protected T target;

  private View addGoodsView;
  private View resetView;
  private View confirmView;
  private View historyView;
  private View backView;
  private View modifyNameView;

  public CheckGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If recycler_view is missing or is not a RecyclerView the lookup throws naming the field;
    // CheckGoodsActivity configures this view right after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'onAddGoodsClick'");
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGoodsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onHistory'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_name, "method 'onModifyName'");
    modifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyName();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails instead of
    // dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    backView.setOnClickListener(null);
    backView = null;
    modifyNameView.setOnClickListener(null);
    modifyNameView = null;

    // Clearing target last is what lets the guard above detect a second unbind.
    this.target = null;
  }
}
