/*
 * Hosts the safety-zone screen. Its four fields are injected from the application component. A
 * SafetyZoneViewModel2, built from the activity, those fields and the layout's recyclerView, is
 * then set on the data binding.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.binding.SafetyZoneBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.viewModel.SafetyZoneViewModel2;

import javax.inject.Inject;

public class SafetyZoneActivity extends BaseActivity {

    @Inject
    DeviceRepository deviceRepository;
    @Inject
    WifiManager wifiManager;
    @Inject
    DeviceSyncManager beaconManager;
    @Inject
    AppPreferences settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView returns the typed binding, which is kept so it can supply recyclerView
        // and receive the view model.
        SafetyZoneBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_safety_zone);
        // Injection must come before the view model is built; otherwise the constructor would
        // receive null for all four injected fields.
        AntilossApplication.from(this).getComponent().inject(this);
        ButterKnife.bind(this);
        binding.setViewModel(new SafetyZoneViewModel2(
                this,
                deviceRepository,
                beaconManager,
                wifiManager,
                settingsStore,
                binding.recyclerView));
    }
}
