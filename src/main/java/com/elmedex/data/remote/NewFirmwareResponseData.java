package com.elmedex.data.remote;

/**
 * Payload of the firmware check: the newest version and one or two files to download.
 */
public class NewFirmwareResponseData {
    public int version;
    public String url;
    /**
     * This may be null when only one file is offered.
     */
    public String url2;
}
