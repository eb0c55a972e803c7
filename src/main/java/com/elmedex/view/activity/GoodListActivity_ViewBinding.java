/*
 * ButterKnife binder for GoodListActivity. The constructor finds the recycler view and the refresh
 * and back buttons in source, failing if any is missing, and sends debounced clicks to refresh and
 * onBackClick. unbind undoes this.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class GoodListActivity_ViewBinding<T extends GoodListActivity> implements Unbinder {
  protected T target;

  private View viewRefresh;

  private View viewBack;

  public GoodListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Must run before onCreate's later steps, which use mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
