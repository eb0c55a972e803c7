/*
 * Carries one lost report for a tag. It combines a stored DeviceLostRecord with the tag's state at
 * report time. The constructor copies the record's address, time and report type and turns the
 * record's coordinates into a UsageLocation. It takes battery, signal details and the three modes
 * from the caller. The same body type serves both lost-report calls of the API, product/lost and
 * product/lost/phone.
 */
package com.elmedex.data.remote;

import android.content.Context;

import com.elmedex.model.DeviceLostRecord;
import com.elmedex.model.ReportType;

/**
 * Body for a lost report: where and when the tag was lost, its battery and signal, and the modes
 * it was in.
 */
public class ProductReportRequest {

    public enum AntilossMode {
        active,
        off,
        vibrate,
        passive
    }

    public enum LockStatus {
        lock,
        unlock
    }

    public enum DeviceStatus {
        normal,
        airport,
        flight,
        safetyZone
    }

    public String macAddress;
    public long lostTime;
    public ReportType reportType;
    public UsageLocation lostLocation;
    public int battery;
    public RssiDetail rssiDetail;
    public AntilossMode antilossMode;
    public LockStatus lockStatus;
    public DeviceStatus deviceStatus;

    public ProductReportRequest(Context context,
                                DeviceLostRecord record,
                                int battery,
                                RssiDetail rssiDetail,
                                AntilossMode antilossMode,
                                LockStatus lockStatus,
                                DeviceStatus deviceStatus) {
        this.macAddress = record.getMacAddress();
        this.lostTime = record.getLostTime();
        this.reportType = record.getReportType();
        // The Context is needed only for this step: UsageLocation works out the location type from
        // the coordinates, and leaves the type unset when either coordinate is null.
        this.lostLocation = new UsageLocation(context, record.getLatitude(), record.getLongitude(), record.getAccuracy());
        this.battery = battery;
        this.rssiDetail = rssiDetail;
        this.antilossMode = antilossMode;
        this.lockStatus = lockStatus;
        this.deviceStatus = deviceStatus;
    }
}
