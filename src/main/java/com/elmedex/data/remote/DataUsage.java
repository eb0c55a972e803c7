/*
 * Holds one usage report: its time, UsageLocation, UsageEvent, safety zone string, phone model,
 * app version and a list of DataUsageProduct entries.
 */
package com.elmedex.data.remote;

import com.elmedex.model.UsageEvent;

import java.util.List;

public class DataUsage {
    public long usageTime;
    public UsageLocation location;
    public UsageEvent usageEvent;
    public String safetyZone;
    public String phoneModel;
    public String appVersion;
    public List<DataUsageProduct> products;
}
