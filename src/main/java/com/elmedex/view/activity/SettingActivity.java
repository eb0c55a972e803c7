/*
 * Shows the settings screen through a SettingsViewModel and keeps switch4 in step with the stored
 * luggage-authentication preference. onCreate injects the dependencies, builds the view model from
 * them and registers a receiver that passes the on/off extra of the airplane-mode-change broadcast
 * to viewModel.saveSetting. onResume, and a successful return for REQUEST_CODE_AIRPLANE_MODE, both
 * run onLoginStart. That method forces the preference on and locks the switch when the device is
 * not secure. Otherwise it unlocks the switch and shows the stored value.
 */
package com.elmedex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.binding.SettingBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.util.CommonUtils;
import com.elmedex.viewModel.SettingsViewModel;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity {
  private SettingBinding binding;
  private SettingsViewModel viewModel;
  /**
   * Only a RESULT_OK carrying this request code reaches the toggle in onActivityResult; any other
   * request or result code is just passed to the superclass.
   */
  public static final int REQUEST_CODE_AIRPLANE_MODE = 1001;

  /**
   * Registered in onCreate only after viewModel is assigned, so onReceive never sees a null view
   * model, and unregistered in onDestroy.
   */
  BroadcastReceiver airplaneModeReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change")) {
        boolean airplaneOn = intent.getBooleanExtra(
            "com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change_onoff", false);
        // A broadcast without the on/off extra falls back to false, so saveSetting(false) is
        // called.
        viewModel.saveSetting(airplaneOn == true ? true : false);
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    // Injection must come before the view model is built, because its constructor takes the
    // @Inject fields declared below, which are null until this call.
    AntilossApplication.from(this).getComponent().inject(this);
    ButterKnife.bind(this);
    viewModel = new SettingsViewModel(this, airplaneModeSettings, beaconManager, dataManager,
        firmwareManager);
    binding.setViewModel(viewModel);
    registerReceiver(airplaneModeReceiver,
        new IntentFilter("com.elmedex.antiloss.BroadcastReceiver.airplane_mode_change"));
  }

  @Override protected void onResume() {
    super.onResume();
    // Re-checked on every resume, so a change in device security made while this screen was in the
    // background updates the switch.
    this.onLoginStart();
  }

  @Override protected void onDestroy() {
    CommonUtils.unregisterReceiverSafely(this, airplaneModeReceiver);
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_AIRPLANE_MODE) {
      // Flips the stored value instead of reading anything from data. For example, stored true
      // becomes false, and onLoginStart then sets it back to true if the device is not secure.
      airplaneModeSettings.setLuggageAuthentication(!airplaneModeSettings.getLuggageAuthentication());
      onLoginStart();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Inject DeviceSyncManager beaconManager;
  @Inject DeviceRepository dataManager;
  @Inject UserSessionStore firmwareManager;
  @Inject AppPreferences airplaneModeSettings;

  /**
   * An insecure device always ends with the preference true, switch4 checked and disabled, and the
   * root not clickable. A secure device gets an enabled switch mirroring the stored preference.
   */
  private void onLoginStart() {
    if (!CommonUtils.isDeviceSecure(this)) {
      airplaneModeSettings.setLuggageAuthentication(true);
      binding.switch4.setChecked(true);
      binding.switch4.setEnabled(false);
      binding.root.setClickable(false);
    } else {
      binding.switch4.setEnabled(true);
      binding.root.setClickable(true);
      binding.switch4.setChecked(airplaneModeSettings.getLuggageAuthentication());
    }
  }
}
