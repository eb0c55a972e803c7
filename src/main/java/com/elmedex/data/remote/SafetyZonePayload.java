/*
 * Carries one safety zone's SSID, MAC address, type and location for a remote request, either from
 * given values or copied out of a SafetyZone.
 */
package com.elmedex.data.remote;

import android.content.Context;

import com.elmedex.model.SafetyZone;

public class SafetyZonePayload {
    public String ssid;
    public String macAddress;
    public SafetyZone.SafetyZoneType zoneType;
    public UsageLocation location;

    public SafetyZonePayload(String ssid, String macAddress,
                             SafetyZone.SafetyZoneType type,
                             UsageLocation location) {
        this.ssid = ssid;
        this.macAddress = macAddress;
        this.zoneType = type;
        this.location = location;
    }

    public SafetyZonePayload(Context context, SafetyZone zone) {
        this.ssid = zone.getSsid();
        this.macAddress = zone.getMacAddress();
        this.zoneType = zone.getType();
        // Latitude and longitude are wrapped with the context into a new UsageLocation rather than
        // sent as raw fields.
        this.location = new UsageLocation(context, zone.getLatitude(), zone.getLongitude());
    }
}
