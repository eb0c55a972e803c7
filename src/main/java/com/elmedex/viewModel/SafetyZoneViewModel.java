/*
 * Wraps a SafetyZoneEntity for data binding and exposes only its SSID.
 */
package com.elmedex.viewModel;

import com.elmedex.model.SafetyZoneEntity;

public class SafetyZoneViewModel extends android.databinding.BaseObservable {
    private SafetyZoneEntity safetyZone;
    public SafetyZoneViewModel(SafetyZoneEntity device) {
        this.safetyZone = device;
    }

    public String getSsid() {
        return this.safetyZone.getSsid();
    }


}
