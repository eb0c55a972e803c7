/*
 * Registration body for a tag, copied from a Device once, when the object is built.
 */
package com.elmedex.data.remote;

import com.elmedex.model.Device;

/**
 * Body for registering a tag: its address and what it told about itself.
 */
public class Product {
    public String macAddress;
    public Integer firmware;
    public Integer hardware;
    public Integer batch;
    public Integer series;
    public Integer model;
    public String imsi;
    public String imei;

    /**
     * Each field is read once from the Device's getters, so later changes to that Device do not
     * reach this object.
     */
    public Product(Device device) {
        this.macAddress = device.getAddress();
        this.firmware = device.getFirmware();
        this.hardware = device.getHardware();
        this.batch = device.getBatch();
        this.series = device.getSeries();
        this.model = device.getModel();
        this.imsi = device.getImsi();
        this.imei = device.getImei();
    }
}
