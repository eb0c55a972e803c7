/*
 * Copies a model-layer DataUsageProduct into plain public fields; the constructor reads each
 * getter once and stores the firmware version in the field named version.
 */
package com.elmedex.data.remote;

public class DataUsageProduct {
    public String macAddress;
    public String status;
    public int batteryLevel;
    public int stepCount;
    public int version;

    public DataUsageProduct(com.elmedex.model.DataUsageProduct product) {
        this.macAddress = product.getMacAddress();
        this.status = product.getStatus();
        this.batteryLevel = product.getBatteryLevel();
        this.stepCount = product.getStepCount();
        this.version = product.getFirmwareVersion();
    }
}
