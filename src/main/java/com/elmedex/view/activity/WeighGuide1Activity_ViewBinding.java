/*
 * Binds WeighGuide1Activity's four view fields and its confirm and back click handlers from a root
 * view, and undoes them on unbind. The confirm view is both the btnAdjust field and the trigger
 * for onConfirmClick. unbind nulls the fields, removes both listeners and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class WeighGuide1Activity_ViewBinding<T extends WeighGuide1Activity> implements Unbinder {
  protected T target;

  private View confirmView;

  private View backView;

  public WeighGuide1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnAdjust' and method 'onConfirmClick'");
    target.btnAdjust = Utils.castView(view, R.id.btn_confirm, "field 'btnAdjust'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a double tap does not run onConfirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.llAdjusting = Utils.findRequiredViewAsType(source, R.id.ll_adjusting, "field 'llAdjusting'", LinearLayout.class);
    target.bgLuggage = Utils.findRequiredViewAsType(source, R.id.bg_luggage, "field 'bgLuggage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last, so a second unbind fails at this check instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRotate = null;
    target.btnAdjust = null;
    target.llAdjusting = null;
    target.bgLuggage = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
