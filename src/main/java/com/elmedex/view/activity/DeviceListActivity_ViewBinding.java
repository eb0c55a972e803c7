/*
 * Binds DeviceListActivity's launcher overlay and platform text view from the inflated layout, and
 * routes clicks on the setting view to onSettingClick through a debouncing listener. unbind clears
 * those fields and the listener; a second call throws IllegalStateException.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class DeviceListActivity_ViewBinding<T extends DeviceListActivity> implements Unbinder {
  protected T target;

  private View settingView;

  public DeviceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing, naming the field or method in the message.
    target.mLayoutLauncher = Utils.findRequiredView(source, R.id.layout_launcher, "field 'mLayoutLauncher'");
    target.mTvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
    settingView = Utils.findRequiredView(source, R.id.setting, "method 'onSettingClick'");
    settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the null check also guards the clearing that follows.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutLauncher = null;
    target.mTvPlatform = null;

    settingView.setOnClickListener(null);
    settingView = null;

    this.target = null;
  }
}
