/*
 * Wraps a list of safety-zone entities as payloads for one request, one SafetyZonePayload per
 * entity in list order.
 */
package com.elmedex.data.remote;

import android.content.Context;

import com.elmedex.model.SafetyZone;
import com.elmedex.model.SafetyZoneEntity;

import java.util.ArrayList;
import java.util.List;

public class SafetyZoneRequest {
    public List<SafetyZonePayload> safetyZones;

    public SafetyZoneRequest(Context context, List<SafetyZoneEntity> list) {
        // An empty input gives an empty list.
        safetyZones = new ArrayList<>();
        for (SafetyZone zone: list) {
            safetyZones.add(new SafetyZonePayload(context, zone));
        }
    }
}
