/*
 * Models a device panel as a persistable entity whose five attributes (id, name, layoutId, icon,
 * buttonIcon) are each described by a static attribute built from field accessors plus an accessor
 * over a matching $..._state field. The attributes are gathered into $TYPE, which also supplies
 * new instances and each instance's $proxy. Getters and setters go through $proxy rather than
 * touching fields. equals, hashCode, toString and parceling delegate to $proxy or to PARCELER,
 * which is built from $TYPE.
 */
package com.elmedex.model;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import d.a.a.c_2;
import d.a.e.b_2;
import d.a.e.t;
import d.a.e.u;
import d.a.f.aa;
import d.a.f.i_2;
import d.a.f.p;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

public class DevicePanelEntity  extends DevicePanel  implements Parcelable, x {

    /**
     * Static fields initialize in textual order, so ID and the other attributes must stay above
     * $TYPE, which reads them when it is built; moved below it, $TYPE would receive null. ID is
     * the only attribute whose chain calls e(true) and passes true to b and d.
     */
    public final static d.a.e.p<DevicePanelEntity, Integer> ID = new b_2<>("id", int.class).b(new p<DevicePanelEntity>() {

        @Override public Integer get(DevicePanelEntity object) {
            return object.id;
        }

        // Unboxes value into the int field, so passing null throws NullPointerException; getInt
        // and setInt work on the int directly.
        @Override public void set(DevicePanelEntity object, Integer value) {
            object.id = value;
        }

        @Override public int getInt(DevicePanelEntity object) {
            return object.id;
        }

        @Override public void setInt(DevicePanelEntity object, int value) {
            object.id = value;
        }
    }).d("id").c(new y<DevicePanelEntity, aa>() {

        @Override public aa get(DevicePanelEntity object) {
            return object.$id_state;
        }

        @Override public void set(DevicePanelEntity object, aa value) {
            object.$id_state = value;
        }
    }).e(true).b(true).d(true).f(false).g(false).h(false).K();

    /**
     * NAME, LAYOUT_ID and ICON end with the same chain of flags; String attributes use a
     * two-method accessor with plain get and set.
     */
    public final static d.a.e.p<DevicePanelEntity, String> NAME = new b_2<>("name", String.class).b(new y<DevicePanelEntity, String>() {

        @Override public String get(DevicePanelEntity object) {
            return object.name;
        }

        @Override public void set(DevicePanelEntity object, String value) {
            object.name = value;
        }
    }).d("name").c(new y<DevicePanelEntity, aa>() {

        @Override public aa get(DevicePanelEntity object) {
            return object.$name_state;
        }

        @Override public void set(DevicePanelEntity object, aa value) {
            object.$name_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    public final static d.a.e.p<DevicePanelEntity, Integer> LAYOUT_ID = new b_2<>("layoutId", int.class).b(new p<DevicePanelEntity>() {

        @Override public Integer get(DevicePanelEntity object) {
            return object.layoutId;
        }

        @Override public void set(DevicePanelEntity object, Integer value) {
            object.layoutId = value;
        }

        @Override public int getInt(DevicePanelEntity object) {
            return object.layoutId;
        }

        @Override public void setInt(DevicePanelEntity object, int value) {
            object.layoutId = value;
        }
    }).d("layoutId").c(new y<DevicePanelEntity, aa>() {

        @Override public aa get(DevicePanelEntity object) {
            return object.$layoutId_state;
        }

        @Override public void set(DevicePanelEntity object, aa value) {
            object.$layoutId_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    public final static d.a.e.p<DevicePanelEntity, String> ICON = new b_2<>("icon", String.class).b(new y<DevicePanelEntity, String>() {

        @Override public String get(DevicePanelEntity object) {
            return object.icon;
        }

        @Override public void set(DevicePanelEntity object, String value) {
            object.icon = value;
        }
    }).d("icon").c(new y<DevicePanelEntity, aa>() {

        @Override public aa get(DevicePanelEntity object) {
            return object.$icon_state;
        }

        @Override public void set(DevicePanelEntity object, aa value) {
            object.$icon_state = value;
        }
    }).b(false).d(false).f(false).g(false).h(false).K();

    /**
     * BUTTON_ICON differs from NAME and ICON only by passing true to g.
     */
    public final static d.a.e.p<DevicePanelEntity, String> BUTTON_ICON = new b_2<>("buttonIcon", String.class).b(new y<DevicePanelEntity, String>() {

        @Override public String get(DevicePanelEntity object) {
            return object.buttonIcon;
        }

        @Override public void set(DevicePanelEntity object, String value) {
            object.buttonIcon = value;
        }
    }).d("buttonIcon").c(new y<DevicePanelEntity, aa>() {

        @Override public aa get(DevicePanelEntity object) {
            return object.$buttonIcon_state;
        }

        @Override public void set(DevicePanelEntity object, aa value) {
            object.$buttonIcon_state = value;
        }
    }).b(false).d(false).f(false).g(true).h(false).K();

    /** The entity {@link d.a.e.t} as a singleton. */
    public final static t<DevicePanelEntity> $TYPE = new u<DevicePanelEntity>(DevicePanelEntity.class, "DevicePanel").a(DevicePanel.class).a(true)
            .b(false).c(false).d(false).e(false).a(new d_2<DevicePanelEntity>() {

        // Returns a new entity on every call, with no fields set beyond their defaults.
        @Override public DevicePanelEntity get() {
            return new DevicePanelEntity();
        }
    }).a(new d.a.l.a.b_2<DevicePanelEntity, i_2<DevicePanelEntity>>() {

        // Hands back the instance's own $proxy, the same object its getters and setters go
        // through.
        @Override public i_2<DevicePanelEntity> apply(DevicePanelEntity entity) {
            return entity.$proxy;
        }
    }).a((d.a.e.a_2) BUTTON_ICON).a((d.a.e.a_2) ID).a((d.a.e.a_2) ICON).a((d.a.e.a_2) LAYOUT_ID).a((d.a.e.a_2) NAME).t();

    /* Transient, internal state holder. */
    private final transient i_2<DevicePanelEntity> $proxy = new i_2<DevicePanelEntity>(this, $TYPE);

    /**
     * Per-attribute fields written only by the second accessor of each attribute above; nothing
     * else in this class touches them.
     */
    private aa $id_state;

    private aa $name_state;

    private aa $layoutId_state;

    private aa $icon_state;

    private aa $buttonIcon_state;


    /**
     * There is no setId; id changes only through the ID accessors.
     */
    public int getId() {
        return $proxy.a(ID);
    }

    @Bindable
    public String getName() {
        return $proxy.a(NAME);
    }

    public void setName(String name0) {
        $proxy.a(NAME, name0);
        notifyPropertyChanged(27);
    }

    public int getLayoutId() {
        return $proxy.a(LAYOUT_ID);
    }

    public void setLayoutId(int layoutId0) {
        $proxy.a(LAYOUT_ID, layoutId0);
    }

    public String getIcon() {
        return $proxy.a(ICON);
    }

    public void setIcon(String icon0) {
        $proxy.a(ICON, icon0);
    }

    public String getButtonIcon() {
        return $proxy.a(BUTTON_ICON);
    }

    public void setButtonIcon(String buttonIcon0) {
        $proxy.a(BUTTON_ICON, buttonIcon0);
    }

    @Override
    public boolean equals(Object obj) {
        // Instances are equal iff their backing proxy instances are.
        return obj instanceof DevicePanelEntity && ((DevicePanelEntity)obj).$proxy.equals($proxy);
    }

    /**
     * Delegates to the same $proxy as equals, so equal entities give equal hash codes.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /* Parcelable */
    public final static Parcelable.Creator<DevicePanelEntity> CREATOR = new Parcelable.Creator<DevicePanelEntity>() {

        @Override
        public DevicePanelEntity createFromParcel(Parcel in) {
            return PARCELER.a(in);
        }

        @Override
        public DevicePanelEntity[] newArray(int size) {
            return new DevicePanelEntity[size];
        }
    };

    /**
     * Declared after $TYPE so $TYPE exists when this is constructed; CREATOR above reads it only
     * when createFromParcel runs, after class initialization.
     */
    private final static c_2<DevicePanelEntity> PARCELER =
            new c_2<DevicePanelEntity>($TYPE);

    /**
     * 0 means the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; writing and reading both go through PARCELER, so the two directions stay
     * paired.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PARCELER.a(this, dest);
    }
}
