/*
 * Pairs a UiType value with a DeviceFunction in two public fields.
 */
package com.elmedex.model.deviceFunction;

public class DeviceUI {
    public UiType uiType;
    public DeviceFunction deviceFunction;
}
