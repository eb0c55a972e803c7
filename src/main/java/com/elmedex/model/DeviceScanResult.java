/*
 * Extends a BLE scan result (device, RSSI, scan record) with a flag telling whether the device is
 * registered.
 */
package com.elmedex.model;

import com.g.a.ak;
import com.g.a.an;

public class DeviceScanResult extends an {

    private boolean isRegistered = false;

    public DeviceScanResult(ak device, int rssi, byte[] scanRecord, boolean isRegistered) {
        super(device, rssi, scanRecord);
        this.isRegistered = isRegistered;
    }
    /**
     * Copies device, RSSI and scan record from an existing result through its getters.
     */
    public DeviceScanResult(an scanResult, boolean isRegistered) {
        super(scanResult.getBleDevice(), scanResult.getRssi(), scanResult.getScanRecord());
        this.isRegistered = isRegistered;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }
}
