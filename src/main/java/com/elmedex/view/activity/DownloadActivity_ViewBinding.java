/*
 * Wires DownloadActivity's back view to onBackClick through a debouncing listener found in the
 * inflated layout. unbind removes the listener and clears both references, throwing
 * IllegalStateException if already unbound.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class DownloadActivity_ViewBinding<T extends DownloadActivity> implements Unbinder {
  protected T target;

  private View backView;

  public DownloadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the back id is absent from the layout, naming onBackClick in the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
