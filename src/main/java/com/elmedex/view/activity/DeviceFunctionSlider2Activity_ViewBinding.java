/*
 * Wires a DeviceFunctionSlider2Activity to its layout. The constructor looks up each required view
 * under source by resource id, casts it to the field's type and assigns it to the target. It also
 * attaches debounced click listeners to five views, each forwarding to one of the target's handler
 * methods. Those five views are also held in private fields so that unbind can later detach their
 * listeners. unbind clears every bound field and listener and then drops the target, so it can run
 * only once per binding; a second call throws.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;
import com.elmedex.view.custom.RatioBanner;
import com.elmedex.view.custom.SensitivityBar;
import com.suke.widget.SwitchButton;

public class DeviceFunctionSlider2Activity_ViewBinding<T extends DeviceFunctionSlider2Activity> implements Unbinder {
  /**
   * This is the activity whose fields are filled and whose handlers are called. unbind sets it to
   * null, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here, besides any target field, because unbind needs it to remove
   * the listener. The payment button has no target field, so paymentView is the only reference
   * back to it.
   */
  private View backView;

  private View deleteView;

  private View checkUpdateView;

  private View operationBackView;

  private View paymentView;

  /**
   * Every lookup is required: if an id is missing from source, or a view has the wrong class, the
   * Utils call throws instead of leaving the field null. The quoted strings only name the field or
   * method in that error message.
   */
  public DeviceFunctionSlider2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are found once as a plain View, then castView checks the class for the
    // field, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener collapses rapid repeat clicks into one doClick. The clicked view
    // argument is ignored, and the call goes straight to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mIvDelete' and method 'onDeleteClick'");
    target.mIvDelete = Utils.castView(view, R.id.delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // These views only need a field and no listener, so they are not kept locally, and unbind only
    // nulls the field.
    target.mLayouOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayouOperation'", RelativeLayout.class);
    target.mTargetImage1 = Utils.findRequiredViewAsType(source, R.id.target_img_1, "field 'mTargetImage1'", ImageView.class);
    target.mTargetImage2 = Utils.findRequiredViewAsType(source, R.id.target_img_2, "field 'mTargetImage2'", ImageView.class);
    target.mTargetImage3 = Utils.findRequiredViewAsType(source, R.id.target_img_3, "field 'mTargetImage3'", ImageView.class);
    target.mTargetImage4 = Utils.findRequiredViewAsType(source, R.id.target_img_4, "field 'mTargetImage4'", ImageView.class);
    target.mTvFunctionName = Utils.findRequiredViewAsType(source, R.id.function_name, "field 'mTvFunctionName'", TextView.class);
    target.mFunctionTitle = Utils.findRequiredViewAsType(source, R.id.function_title, "field 'mFunctionTitle'", TextView.class);
    target.mFunctionDesc = Utils.findRequiredViewAsType(source, R.id.function_desc, "field 'mFunctionDesc'", TextView.class);
    target.mLayoutItemInfo = Utils.findRequiredViewAsType(source, R.id.layout_item_info, "field 'mLayoutItemInfo'", LinearLayout.class);
    target.mTvDeviceSeries = Utils.findRequiredViewAsType(source, R.id.tv_device_series, "field 'mTvDeviceSeries'", TextView.class);
    target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
    target.mTvDeviceBattery = Utils.findRequiredViewAsType(source, R.id.tv_device_battery, "field 'mTvDeviceBattery'", TextView.class);
    target.mTvDeviceMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_macaddress, "field 'mTvDeviceMacAddress'", TextView.class);
    target.mTvDeviceImei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'mTvDeviceImei'", TextView.class);
    target.itemNoInfoCard = Utils.findRequiredViewAsType(source, R.id.item_no_info_card, "field 'itemNoInfoCard'", LinearLayout.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceSeries2 = Utils.findRequiredViewAsType(source, R.id.tv_device_series_2, "field 'mTvDeviceSeries2'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_operation_back, "field 'mIvOperationBack' and method 'onOperationBackClick'");
    target.mIvOperationBack = Utils.castView(view, R.id.iv_operation_back, "field 'mIvOperationBack'", ImageView.class);
    operationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationBackClick();
      }
    });
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mTvClickToSelect = Utils.findRequiredViewAsType(source, R.id.tv_click_to_select, "field 'mTvClickToSelect'", TextView.class);
    target.mTvClickToBack = Utils.findRequiredViewAsType(source, R.id.tv_click_to_back, "field 'mTvClickToBack'", TextView.class);
    // The lookup casts to the exact widget classes used here (SensitivityBar, ToggleSwitch,
    // RatioBanner, SwitchButton), so changing the widget in the layout also needs the type changed
    // here.
    target.mSensitivityBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSensitivityBar'", SensitivityBar.class);
    target.mLLSeekBar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'mLLSeekBar'", LinearLayout.class);
    target.mLLToggleLocateMode = Utils.findRequiredViewAsType(source, R.id.ll_toggle_locate_mode, "field 'mLLToggleLocateMode'", LinearLayout.class);
    target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_locate_mode, "field 'mToggleSwitch'", ToggleSwitch.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    // The field name does not follow the id: ratioBanner is bound to R.id.item_info_card, which is
    // a different id from item_no_info_card bound above.
    target.ratioBanner = Utils.findRequiredViewAsType(source, R.id.item_info_card, "field 'ratioBanner'", RatioBanner.class);
    target.sbSensitivity = Utils.findRequiredViewAsType(source, R.id.switch_sensitivity, "field 'sbSensitivity'", SwitchButton.class);
    // This button is bound for its click only, with no target field, so the description string
    // names just the method.
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onPaymentClick'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local so the null check and every assignment use one reference. A
    // null here means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled here, one for one. A field added to the
    // constructor must be added here too, or the activity keeps a stale view after unbinding.
    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mIvDelete = null;
    target.mLayouOperation = null;
    target.mTargetImage1 = null;
    target.mTargetImage2 = null;
    target.mTargetImage3 = null;
    target.mTargetImage4 = null;
    target.mTvFunctionName = null;
    target.mFunctionTitle = null;
    target.mFunctionDesc = null;
    target.mLayoutItemInfo = null;
    target.mTvDeviceSeries = null;
    target.mTvDeviceVersion = null;
    target.mTvDeviceBattery = null;
    target.mTvDeviceMacAddress = null;
    target.mTvDeviceImei = null;
    target.itemNoInfoCard = null;
    target.mTvDeviceName = null;
    target.mTvDeviceSeries2 = null;
    target.mIvBg = null;
    target.mBtnCheckUpdate = null;
    target.mIvOperationBack = null;
    target.mTvSelect = null;
    target.mTvClickToSelect = null;
    target.mTvClickToBack = null;
    target.mSensitivityBar = null;
    target.mLLSeekBar = null;
    target.mLLToggleLocateMode = null;
    target.mToggleSwitch = null;
    target.tvStatus = null;
    target.tvExpiryDate = null;
    target.ratioBanner = null;
    target.sbSensitivity = null;

    // Listeners are detached before the references are dropped, so the views stop forwarding
    // clicks to the activity's handlers.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    operationBackView.setOnClickListener(null);
    operationBackView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;

    // This is cleared last, so a second call fails the check at the top instead of reaching the
    // already-null click views.
    this.target = null;
  }
}
