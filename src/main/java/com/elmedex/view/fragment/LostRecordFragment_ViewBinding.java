/*
 * Binds the swipe container and the record list of LostRecordFragment as required views, so a
 * layout that lacks either id fails at bind time. unbind nulls both fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.elmedex.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmedex.R;

public class LostRecordFragment_ViewBinding<T extends LostRecordFragment> implements Unbinder {
  protected T target;

  public LostRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListPosts = Utils.findRequiredViewAsType(source, R.id.recycler_stories, "field 'mListPosts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mListPosts = null;

    this.target = null;
  }
}
