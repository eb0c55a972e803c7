/*
 * Passes Device.ConnectionState's class to the c_2 base; Device.getConnectionState names this
 * converter.
 */
package com.elmedex.model;

import d.a.d.c_2;

class DeviceConnectionStateConverter extends c_2<Device.ConnectionState> {

    DeviceConnectionStateConverter() {
        super(Device.ConnectionState.class);
    }

}
