/*
 * Converter for Device.LocateMode, giving the enum class to its superclass.
 */
package com.elmedex.model;

import d.a.d.c_2;

class LocateModeConverter extends c_2<Device.LocateMode> {
    LocateModeConverter() {
        super(Device.LocateMode.class);
    }
}
