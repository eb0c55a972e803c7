package com.elmedex.data.remote;

/**
 * Body for a locate call: the tag, its SIM and the time of the newest report the phone already has.
 */
public class LocateRequest {
    /**
     * This stays 0 when left unset.
     */
    public long latestReportTime;
    public String macAddress;
    public String imsi;
}
