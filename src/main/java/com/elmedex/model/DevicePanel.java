package com.elmedex.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcelable;

import d.a.l_2;
import d.a.o;
import io.requery.Column;
import io.requery.Entity;
import io.requery.Persistable;

@Entity
public abstract class DevicePanel extends BaseObservable implements Parcelable,Persistable {

    @l_2
    @o
    public int id;

    @Column(b = false)
    @Bindable
    public String name;

    @Column(b = false)
    public String icon;

    public String buttonIcon;

    @Column(b = false)
    public int layoutId;
}
