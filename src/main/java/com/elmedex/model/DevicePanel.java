/*
 * Abstract requery @Entity for a device panel with public fields for id, name, icon, button icon
 * and layout id; it extends BaseObservable and marks name as @Bindable for data binding.
 */
package com.elmedex.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcelable;

import d.a.c_2;
import d.a.l_2;
import d.a.o;
import io.requery.Entity;
import io.requery.Persistable;

@Entity
public abstract class DevicePanel extends BaseObservable implements Parcelable,Persistable {

    @l_2
    @o
    public int id;

    @c_2(b = false)
    @Bindable
    public String name;

    @c_2(b = false)
    public String icon;

    public String buttonIcon;

    @c_2(b = false)
    public int layoutId;
}
