package com.elmedex.alert;

import com.elmedex.model.DeviceEntity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the attempts to remove a device: DeviceSyncManager asks for the count once per removal
 * and hands it to AlertManager.notifyRemoved. A device that is not known counts 0.
 */
public final class RetryCounter {

    private static final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    private RetryCounter() {
    }

    /**
     * Each call counts one more attempt for the address, so the second call for a device returns
     * 2. Counts are never cleared here.
     */
    public static int getRetryCount(DeviceEntity device) {
        if (device == null || device.getAddress() == null) {
            return 0;
        }
        // merge is atomic, so two removals of the same device at once still get different counts.
        return counts.merge(device.getAddress(), 1, Integer::sum);
    }
}
