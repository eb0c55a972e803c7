/*
 * Binds the swipe container and the device list of DeviceListFragment from the inflated layout,
 * and nulls them on unbind. Both lookups are required, so a layout that lacks either id fails when
 * binding. After the first unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package com.elmedex.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmedex.R;

public class DeviceListFragment_ViewBinding<T extends DeviceListFragment> implements Unbinder {
  protected T target;

  public DeviceListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListDevice = Utils.findRequiredViewAsType(source, R.id.recycler_stories, "field 'mListDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mListDevice = null;

    this.target = null;
  }
}
