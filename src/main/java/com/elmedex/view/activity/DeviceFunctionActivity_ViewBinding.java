/*
 * Binds the device detail screen: fills seventeen view fields on DeviceFunctionActivity, including
 * two banners, the device info texts, status, expiry and three buttons, and routes five clicks
 * (check update, item info back, payment, back, delete) to its handlers. Three clickable views are
 * also stored as typed fields, while back and delete are listener-only. The constructor throws if
 * any id is missing or has the wrong widget type, naming the field or method in the message.
 * unbind nulls every field, clears the five listeners and drops target; a second call throws
 * IllegalStateException.
 */
package com.elmedex.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;
import com.elmedex.view.custom.RatioBanner;

public class DeviceFunctionActivity_ViewBinding<T extends DeviceFunctionActivity> implements Unbinder {
  protected T target;

  /**
   * Listener holders, one per click target, kept so unbind can detach each listener; three of
   * these views are also exposed to the activity as typed fields.
   */
  private View checkUpdateView;
  private View itemInfoBackView;
  private View paymentView;
  private View backView;
  private View deleteView;

  public DeviceFunctionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.device_detail_banner, "field 'mBanner'", RatioBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutItemInfo = Utils.findRequiredViewAsType(source, R.id.layout_item_info, "field 'mLayoutItemInfo'", LinearLayout.class);
    target.mTvDeviceSeries = Utils.findRequiredViewAsType(source, R.id.tv_device_series, "field 'mTvDeviceSeries'", TextView.class);
    target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
    target.mTvDeviceBattery = Utils.findRequiredViewAsType(source, R.id.tv_device_battery, "field 'mTvDeviceBattery'", TextView.class);
    target.mTvDeviceMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_macaddress, "field 'mTvDeviceMacAddress'", TextView.class);
    target.mTvDeviceImei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'mTvDeviceImei'", TextView.class);
    // For a view that is both a field and a click target, the plain View is found first to hang
    // the listener on, and castView then checks it is a Button; a wrong widget type fails with a
    // message naming mBtnCheckUpdate.
    view = Utils.findRequiredView(source, R.id.check_update, "field 'mBtnCheckUpdate' and method 'checkUpdate'");
    target.mBtnCheckUpdate = Utils.castView(view, R.id.check_update, "field 'mBtnCheckUpdate'", Button.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    // Same two-step lookup as the update button, here requiring an ImageView for ivItemInfoBack.
    view = Utils.findRequiredView(source, R.id.item_info_back, "field 'ivItemInfoBack' and method 'onItemInfoBackClick'");
    target.ivItemInfoBack = Utils.castView(view, R.id.item_info_back, "field 'ivItemInfoBack'", ImageView.class);
    itemInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemInfoBackClick();
      }
    });
    // Same pattern again: btn_payment must be a Button for btnPay, and its click goes to
    // onPaymentClick.
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPay' and method 'onPaymentClick'");
    target.btnPay = Utils.castView(view, R.id.btn_payment, "field 'btnPay'", Button.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
    // ratioBanner and mBanner are both RatioBanner fields but come from different ids,
    // item_info_card and device_detail_banner, so swapping the ids would bind the wrong banner
    // without any error.
    target.ratioBanner = Utils.findRequiredViewAsType(source, R.id.item_info_card, "field 'ratioBanner'", RatioBanner.class);
    target.itemNoInfoCard = Utils.findRequiredViewAsType(source, R.id.item_no_info_card, "field 'itemNoInfoCard'", LinearLayout.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    // Bound from its own id tv_device_series_2, separate from mTvDeviceSeries, so both series
    // texts must exist in the layout.
    target.mTvDeviceSeries2 = Utils.findRequiredViewAsType(source, R.id.tv_device_series_2, "field 'mTvDeviceSeries2'", TextView.class);
    // Back and delete need only their clicks, so no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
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
    T target = this.target;
    // A null target means the bindings were already cleared; throwing here catches a double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mRecyclerView = null;
    target.mLayoutItemInfo = null;
    target.mTvDeviceSeries = null;
    target.mTvDeviceVersion = null;
    target.mTvDeviceBattery = null;
    target.mTvDeviceMacAddress = null;
    target.mTvDeviceImei = null;
    target.mBtnCheckUpdate = null;
    target.tvStatus = null;
    target.tvExpiryDate = null;
    target.ivItemInfoBack = null;
    target.btnPay = null;
    target.ratioBanner = null;
    target.itemNoInfoCard = null;
    target.mTvDeviceName = null;
    target.mTvDeviceSeries2 = null;

    // Each listener is detached before its holder is nulled, otherwise the views would keep
    // calling into the released activity.
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    itemInfoBackView.setOnClickListener(null);
    itemInfoBackView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
