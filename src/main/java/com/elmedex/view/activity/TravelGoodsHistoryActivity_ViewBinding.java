/*
 * Assigns the recycler_view view to mRecyclerView and sends debounced clicks on back to
 * onBackClick. Both views are required, so the constructor fails if the layout lacks either id.
 * unbind nulls the field, the listener and the target, and a repeated call throws
 * IllegalStateException.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class TravelGoodsHistoryActivity_ViewBinding<T extends TravelGoodsHistoryActivity>
    implements Unbinder {
  protected T target;

  private View view2131755546;

  public TravelGoodsHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131755546 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the reference so the unbound activity no longer points at the view.
    target.mRecyclerView = null;

    view2131755546.setOnClickListener(null);
    view2131755546 = null;

    this.target = null;
  }
}
