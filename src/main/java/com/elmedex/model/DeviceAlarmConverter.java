/*
 * Passes Device.Alarm's class to the c_2 base; Device.getAlarm names this converter.
 */
package com.elmedex.model;

import d.a.d.c_2;

class DeviceAlarmConverter extends c_2<Device.Alarm> {

    DeviceAlarmConverter() {
        super(Device.Alarm.class);
    }
}
