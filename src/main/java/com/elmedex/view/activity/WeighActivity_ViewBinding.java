/*
 * Binds WeighActivity's views and click handlers from a root view and undoes them on unbind. The
 * constructor sets tvWeight, tvStatus and btnWeighAgain on the target and puts click listeners on
 * the weigh-again and back views. unbind clears those fields and listeners and may run only once;
 * a second call throws IllegalStateException.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class WeighActivity_ViewBinding<T extends WeighActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View weighAgainView;

  public WeighActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    View view;
    // A required lookup throws with this description when the id is missing from the layout,
    // naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_weigh_again, "field 'btnWeighAgain' and method 'onWeighAgain'");
    target.btnWeighAgain = Utils.castView(view, R.id.btn_weigh_again, "field 'btnWeighAgain'", Button.class);
    weighAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeighAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'backPressed'");
    // Kept only so unbind can remove its listener; the back view has no field on the activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeight = null;
    target.tvStatus = null;
    target.btnWeighAgain = null;

    weighAgainView.setOnClickListener(null);
    weighAgainView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
