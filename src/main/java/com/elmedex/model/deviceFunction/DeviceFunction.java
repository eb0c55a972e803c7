/*
 * Holds a function's numeric id, icon string and FunctionType in public fields.
 */
package com.elmedex.model.deviceFunction;

public class DeviceFunction {
    public int id;
    public String icon;
    public FunctionType functionType;
}
