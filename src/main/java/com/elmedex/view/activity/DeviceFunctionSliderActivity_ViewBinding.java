/*
 * Wires a DeviceFunctionSliderActivity to its layout in the same pattern. The constructor resolves
 * each required view by id under source, casts it and stores it on the target. It gives the back,
 * check-update and delete views debounced listeners that call the activity's handlers. Those three
 * views are kept privately so unbind can detach them. unbind clears the fields, then the
 * listeners, then the target, so a second call throws.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class DeviceFunctionSliderActivity_ViewBinding<T extends DeviceFunctionSliderActivity> implements Unbinder {
  /**
   * The target is non-null from construction until unbind, which uses null here to reject a
   * repeated call.
   */
  protected T target;

  /**
   * These views are held only so unbind can remove the listener. deleteView has no matching target
   * field, so this is its only reference.
   */
  private View backView;

  private View checkUpdateView;

  private View deleteView;

  /**
   * Every lookup is required: a missing id or a wrong view class makes the Utils call throw, and
   * the quoted description names the field or method in the error.
   */
  public DeviceFunctionSliderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view is found once as a View, so the same instance can both be cast into mIvBack and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The listener collapses rapid repeat clicks and forwards to onBackClick, ignoring the clicked
    // view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mLayouOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayouOperation'", RelativeLayout.class);
    target.mTargetImage1 = Utils.findRequiredViewAsType(source, R.id.target_img_1, "field 'mTargetImage1'", ImageView.class);
    target.mTargetImage2 = Utils.findRequiredViewAsType(source, R.id.target_img_2, "field 'mTargetImage2'", ImageView.class);
    target.mTargetImage3 = Utils.findRequiredViewAsType(source, R.id.target_img_3, "field 'mTargetImage3'", ImageView.class);
    // The arrow images and target views are bound only here and not in
    // DeviceFunctionSlider2Activity_ViewBinding. In turn, target_img_4 and the IMEI, status and
    // payment views are not bound here.
    target.mTargetArrow1 = Utils.findRequiredViewAsType(source, R.id.target_arrow_1, "field 'mTargetArrow1'", ImageView.class);
    target.mTargetArrow2 = Utils.findRequiredViewAsType(source, R.id.target_arrow_2, "field 'mTargetArrow2'", ImageView.class);
    target.mTargetArrow3 = Utils.findRequiredViewAsType(source, R.id.target_arrow_3, "field 'mTargetArrow3'", ImageView.class);
    // There is no type argument here: mTarget1 to mTarget3 are plain View fields, so no cast is
    // checked.
    target.mTarget1 = Utils.findRequiredView(source, R.id.target_view_1, "field 'mTarget1'");
    target.mTarget2 = Utils.findRequiredView(source, R.id.target_view_2, "field 'mTarget2'");
    target.mTarget3 = Utils.findRequiredView(source, R.id.target_view_3, "field 'mTarget3'");
    target.mTvFunctionName = Utils.findRequiredViewAsType(source, R.id.function_name, "field 'mTvFunctionName'", TextView.class);
    target.mFunctionTitle = Utils.findRequiredViewAsType(source, R.id.function_title, "field 'mFunctionTitle'", TextView.class);
    target.mFunctionDesc = Utils.findRequiredViewAsType(source, R.id.function_desc, "field 'mFunctionDesc'", TextView.class);
    target.mLayoutItemInfo = Utils.findRequiredViewAsType(source, R.id.layout_item_info, "field 'mLayoutItemInfo'", LinearLayout.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceSeries = Utils.findRequiredViewAsType(source, R.id.tv_device_series, "field 'mTvDeviceSeries'", TextView.class);
    target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
    target.mTvDeviceBattery = Utils.findRequiredViewAsType(source, R.id.tv_device_battery, "field 'mTvDeviceBattery'", TextView.class);
    target.mTvDeviceMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_macaddress, "field 'mTvDeviceMacAddress'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_update, "field 'mBtnCheckUpdate' and method 'onCheckUpdate'");
    target.mBtnCheckUpdate = Utils.castView(view, R.id.check_update, "field 'mBtnCheckUpdate'", Button.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpdate();
      }
    });
    // This view is bound for its click only, and the target has no field for it. In the Slider2
    // binding, delete also fills mIvDelete.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local for the check; null means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This mirrors the constructor field for field, so a binding added above needs its null here
    // too.
    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mLayouOperation = null;
    target.mTargetImage1 = null;
    target.mTargetImage2 = null;
    target.mTargetImage3 = null;
    target.mTargetArrow1 = null;
    target.mTargetArrow2 = null;
    target.mTargetArrow3 = null;
    target.mTarget1 = null;
    target.mTarget2 = null;
    target.mTarget3 = null;
    target.mTvFunctionName = null;
    target.mFunctionTitle = null;
    target.mFunctionDesc = null;
    target.mLayoutItemInfo = null;
    target.mTvDeviceName = null;
    target.mTvDeviceSeries = null;
    target.mTvDeviceVersion = null;
    target.mTvDeviceBattery = null;
    target.mTvDeviceMacAddress = null;
    target.mIvBg = null;
    target.mBtnCheckUpdate = null;

    // Listeners are removed before the references are dropped, so the views stop forwarding clicks
    // to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // This is the last step, so a repeated call trips the check above instead of reaching the
    // already-null view fields.
    this.target = null;
  }
}
