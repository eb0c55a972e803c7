/*
 * Stand-in for RxAndroidBle 1.7's RxBleScanResult under its obfuscated name `com.g.a.an`: holds
 * a real RxBleScanResult for the device, RSSI and scan record, and gives the device back as the
 * app's `ak`.
 */
package com.g.a;

import com.polidea.rxandroidble.RxBleScanResult;

public class an {

    private final ak device;
    private final RxBleScanResult result;

    public an(ak device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.result = new RxBleScanResult(device.device, rssi, scanRecord);
    }

    public ak getBleDevice() {
        return device;
    }

    public int getRssi() {
        return result.getRssi();
    }

    public byte[] getScanRecord() {
        return result.getScanRecord();
    }
}
