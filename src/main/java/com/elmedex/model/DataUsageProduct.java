/*
 * Declares the read-only shape of a product record linked to one parent DataUsage, exposing device
 * details such as firmware, battery level and step count.
 */
package com.elmedex.model;

import d.a.ag;
import d.a.g_2;
import d.a.l_2;
import d.a.o;
import d.a.r;

@g_2(i = ag.FLUENT_BEAN)
public interface DataUsageProduct {

    String connected = "connected";
    String disconnected = "disconnected";

    @l_2
    @o
    int getId();

    String getAppVersion();

    String getPhoneModel();

    String getStatus();

    // Foreign Key relationship to parent entity(DataUsage)
    @r
    DataUsage getDataUsage();


    int getFirmwareVersion();


    String getMacAddress();


    int getBatteryLevel();

    int getStepCount();

}
