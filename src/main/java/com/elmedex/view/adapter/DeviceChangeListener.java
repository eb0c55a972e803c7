/*
 * Callback that hands a DeviceEntity to its implementers, such as the function adapters.
 */
package com.elmedex.view.adapter;

import com.elmedex.model.DeviceEntity;

public interface DeviceChangeListener {
    void setDevice(DeviceEntity entity);
}
