/*
 * Declares the persisted shape of a lost-device report: an int id, a report type stored through
 * ReportTypeConverter, a long loss time, the device name and MAC, and nullable coordinates and
 * accuracy. The getters marked @Bindable can be observed by data binding.
 */
package com.elmedex.model;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.os.Parcelable;

import d.a.c_2;
import d.a.d_2;
import d.a.l_2;
import d.a.o;
import io.requery.Entity;
import io.requery.Persistable;

/**
 * Model entities define your application object graph.
 */
@Entity
public interface DeviceLostRecord extends Observable, Parcelable, Persistable {

    @l_2
    @o
    int getId();

    //上报类型
    @Bindable
    @d_2(a = ReportTypeConverter.class)
    ReportType getReportType();

    /**
     * A primitive long, so a read loss time is never null, unlike the boxed coordinates below.
     */
    @c_2(c = true, f = "CURRENT_TIMESTAMP")
    long getLostTime();

    //丢失设备名称
    @Bindable
    String getDeviceName();

    //丢失设备mac
    @Bindable
    String getMacAddress();

    //丢失时位置
    @Bindable
    Double getLatitude();

    @Bindable
    Double getLongitude();

    //精度
    @Bindable
    Float getAccuracy();
}
