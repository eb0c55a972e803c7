/*
 * Binds the add-device screen's views into fields of the target activity and connects the step-one
 * next button to its handler, and unbind undoes that wiring. The constructor looks up each view by
 * id in the source tree, so every id listed must exist in the inflated layout with the expected
 * widget type, or the lookup throws with the quoted description naming the field. unbind is meant
 * to follow the constructor exactly once: it nulls the activity's eleven view fields, detaches the
 * one click listener and drops target.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;
import com.elmedex.view.custom.LoadingSuccessAndFailedView;

public class AddDeviceActivity_ViewBinding<T extends AddDeviceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity itself has no field for this
   * button.
   */
  private View step1NextView;

  public AddDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLoadingSuccessAndFailedView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingSuccessAndFailedView'", LoadingSuccessAndFailedView.class);
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.step_1, "field 'llStep1'", LinearLayout.class);
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.step_2, "field 'llStep2'", LinearLayout.class);
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.step_3, "field 'llStep3'", LinearLayout.class);
    target.gifStep2Card = Utils.findRequiredViewAsType(source, R.id.gif_step2_card, "field 'gifStep2Card'", ImageView.class);
    target.gifStep2Luggage = Utils.findRequiredViewAsType(source, R.id.gif_step2_luggage, "field 'gifStep2Luggage'", ImageView.class);
    target.tvRegisterResult = Utils.findRequiredViewAsType(source, R.id.tv_register_result, "field 'tvRegisterResult'", TextView.class);
    target.tvStep2Mothod = Utils.findRequiredViewAsType(source, R.id.tv_step_2_mothod, "field 'tvStep2Mothod'", TextView.class);
    target.btnFailed = Utils.findRequiredViewAsType(source, R.id.btn_failed, "field 'btnFailed'", Button.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    target.ivAddDeviceCardStep1 = Utils.findRequiredViewAsType(source, R.id.iv_add_device_card_step_1, "field 'ivAddDeviceCardStep1'", ImageView.class);
    // The description string appears only in the exception if btn_step_1_next is missing; the
    // button is bound as a plain View because nothing but its click is needed.
    view = Utils.findRequiredView(source, R.id.btn_step_1_next, "method 'onStep1NextClick'");
    step1NextView = view;
    // ButterKnife's debouncing listener guards against rapid repeated taps triggering
    // onStep1NextClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStep1NextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingSuccessAndFailedView = null;
    target.llStep1 = null;
    target.llStep2 = null;
    target.llStep3 = null;
    target.gifStep2Card = null;
    target.gifStep2Luggage = null;
    target.tvRegisterResult = null;
    target.tvStep2Mothod = null;
    target.btnFailed = null;
    target.btnSwitch = null;
    target.ivAddDeviceCardStep1 = null;

    // The listener must be cleared before the reference is dropped, otherwise the button would
    // keep calling into a released activity.
    step1NextView.setOnClickListener(null);
    step1NextView = null;

    this.target = null;
  }
}
