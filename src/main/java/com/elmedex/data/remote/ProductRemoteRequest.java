package com.elmedex.data.remote;

import com.elmedex.model.Device;

/**
 * Body for a remote command to a tracker tag: the locate mode to use and, for luggage locks, the
 * lock state.
 */
public class ProductRemoteRequest {
    public String macAddress;
    public Device.LocateMode locateMode;
    public ProductReportRequest.LockStatus lockStatus;

    /**
     * All three values are stored as given; the constructor checks none of them, so a null mode or
     * status goes into the body unchanged.
     */
    public ProductRemoteRequest(String macAddress, Device.LocateMode locateMode, ProductReportRequest.LockStatus lockStatus) {
        this.macAddress = macAddress;
        this.locateMode = locateMode;
        this.lockStatus = lockStatus;
    }
}
