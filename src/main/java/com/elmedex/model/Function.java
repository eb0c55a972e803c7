/*
 * Declares a device function as a Parcelable interface with a device, an int id and a function
 * type tied to FunctionTypeConverter; FunctionEntity implements it.
 */
package com.elmedex.model;

import android.os.Parcelable;

import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.FunctionTypeConverter;

import d.a.ag;
import d.a.an;
import d.a.d_2;
import d.a.g_2;
import d.a.l_2;
import d.a.o;
import d.a.r;

@an(b = "DeviceFunction")
@g_2(i = ag.FLUENT_BEAN)
public interface Function extends Parcelable {
    @r
    Device getDevice();
    @d_2(a = FunctionTypeConverter.class)
    FunctionType getFunctionType();
    @l_2
    @o
    int getId();
}
