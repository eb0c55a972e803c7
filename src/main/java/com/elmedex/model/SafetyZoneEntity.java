/*
 * Defines a safety-zone record with six values: MAC address, type, count, SSID, latitude and
 * longitude. The record is built so that all reads and writes go through a per-instance proxy
 * instead of touching the fields directly. Each static attribute constant pairs a value field and
 * a matching state field with accessor objects. $TYPE gathers those constants together with a
 * factory and a proxy lookup. PARCELER is built from $TYPE and used in both directions of
 * Parcelable. equals, hashCode and toString also delegate to the proxy, so two entities are
 * compared through it rather than field by field.
 */
package com.elmedex.model;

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

public class SafetyZoneEntity extends android.databinding.BaseObservable implements SafetyZone, Parcelable, x {
  /**
   * Raw storage for the six values. Only the get/set accessors inside the attribute constants
   * below touch these fields; the public getters and setters go through proxy.
   */
  private String macAddress;
  private int count;
  private SafetyZone.SafetyZoneType type;
  private String ssid;
  private Double latitude;
  private Double longitude;

  /**
   * The first accessor reads and writes macAddress, and "getMacAddress" names the matching
   * SafetyZone getter. The second accessor reads and writes macAddressState. Of the six attributes
   * in this class, only this one is built with e(true) and h(true).
   */
  public static final d.a.e.p<SafetyZoneEntity, String> MAC_ADDRESS =
      new b_2<SafetyZoneEntity, String>("macAddress", String.class)
          .b(new y<SafetyZoneEntity, String>() {
            @Override
            public String get(SafetyZoneEntity source) {
              return source.macAddress;
            }

            @Override
            public void set(SafetyZoneEntity source, String value) {
              source.macAddress = value;
            }
          })
          .d("getMacAddress")
          .c(new y<SafetyZoneEntity, aa>() {
            @Override
            public aa get(SafetyZoneEntity source) {
              return source.macAddressState;
            }

            @Override
            public void set(SafetyZoneEntity source, aa value) {
              source.macAddressState = value;
            }
          })
          .e(true)
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(true)
          .K();

  /**
   * TYPE is the only attribute here built with a converter, a new SafetyZoneTypeConverter.
   */
  public static final d.a.e.p<SafetyZoneEntity, SafetyZone.SafetyZoneType> TYPE =
      new b_2<SafetyZoneEntity, SafetyZone.SafetyZoneType>("type", SafetyZone.SafetyZoneType.class)
          .b(new y<SafetyZoneEntity, SafetyZone.SafetyZoneType>() {
            @Override
            public SafetyZone.SafetyZoneType get(SafetyZoneEntity source) {
              return source.type;
            }

            @Override
            public void set(SafetyZoneEntity source, SafetyZone.SafetyZoneType value) {
              source.type = value;
            }
          })
          .d("getType")
          .c(new y<SafetyZoneEntity, aa>() {
            @Override
            public aa get(SafetyZoneEntity source) {
              return source.typeState;
            }

            @Override
            public void set(SafetyZoneEntity source, aa value) {
              source.typeState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .a(new SafetyZoneTypeConverter())
          .K();

  /**
   * Declared with int.class, and its accessor adds setInt and getInt alongside the boxed get and
   * set. COUNT is also the only attribute in this class given a string value, "1", through b.
   */
  public static final d.a.e.p<SafetyZoneEntity, Integer> COUNT =
      new b_2<SafetyZoneEntity, Integer>("count", int.class)
          .b(new p<SafetyZoneEntity>() {
            @Override
            public Integer get(SafetyZoneEntity source) {
              return source.count;
            }

            @Override
            public void setInt(SafetyZoneEntity source, int value) {
              source.count = value;
            }

            @Override
            public int getInt(SafetyZoneEntity source) {
              return source.count;
            }

            @Override
            public void set(SafetyZoneEntity source, Integer value) {
              // The int field cannot hold null, so a null value is ignored and the old count
              // stays. A fresh entity passed null keeps 0.
              if (value != null) {
                source.count = value;
              }
            }
          })
          .d("getCount")
          .c(new y<SafetyZoneEntity, aa>() {
            @Override
            public aa get(SafetyZoneEntity source) {
              return source.countState;
            }

            @Override
            public void set(SafetyZoneEntity source, aa value) {
              source.countState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .b("1")
          .K();

  public static final d.a.e.p<SafetyZoneEntity, String> SSID =
      new b_2<SafetyZoneEntity, String>("ssid", String.class)
          .b(new y<SafetyZoneEntity, String>() {
            @Override
            public String get(SafetyZoneEntity source) {
              return source.ssid;
            }

            @Override
            public void set(SafetyZoneEntity source, String value) {
              source.ssid = value;
            }
          })
          .d("getSsid")
          .c(new y<SafetyZoneEntity, aa>() {
            @Override
            public aa get(SafetyZoneEntity source) {
              return source.ssidState;
            }

            @Override
            public void set(SafetyZoneEntity source, aa value) {
              source.ssidState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .K();

  /**
   * Latitude and longitude use boxed Double, so unlike count they can store and return null.
   */
  public static final d.a.e.p<SafetyZoneEntity, Double> LATITUDE =
      new b_2<SafetyZoneEntity, Double>("latitude", Double.class)
          .b(new y<SafetyZoneEntity, Double>() {
            @Override
            public Double get(SafetyZoneEntity source) {
              return source.latitude;
            }

            @Override
            public void set(SafetyZoneEntity source, Double value) {
              source.latitude = value;
            }
          })
          .d("getLatitude")
          .c(new y<SafetyZoneEntity, aa>() {
            @Override
            public aa get(SafetyZoneEntity source) {
              return source.latitudeState;
            }

            @Override
            public void set(SafetyZoneEntity source, aa value) {
              source.latitudeState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .K();

  public static final d.a.e.p<SafetyZoneEntity, Double> LONGITUDE =
      new b_2<SafetyZoneEntity, Double>("longitude", Double.class)
          .b(new y<SafetyZoneEntity, Double>() {
            @Override
            public Double get(SafetyZoneEntity source) {
              return source.longitude;
            }

            @Override
            public void set(SafetyZoneEntity source, Double value) {
              source.longitude = value;
            }
          })
          .d("getLongitude")
          .c(new y<SafetyZoneEntity, aa>() {
            @Override
            public aa get(SafetyZoneEntity source) {
              return source.longitudeState;
            }

            @Override
            public void set(SafetyZoneEntity source, aa value) {
              source.longitudeState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .K();

  /**
   * Static fields initialize in text order, so $TYPE must stay below the six attribute constants;
   * declared above them, it would receive nulls. The d_2 supplier creates blank entities, and the
   * b_2 function returns an entity's own proxy.
   */
  public static final t<SafetyZoneEntity> $TYPE = new u<SafetyZoneEntity>(SafetyZoneEntity.class, "SafetyZone")
      .a(SafetyZone.class)
      .a(true)
      .b(false)
      .c(false)
      .d(false)
      .e(false)
      .a(new d_2<SafetyZoneEntity>() {
        @Override
        public SafetyZoneEntity get() {
          return new SafetyZoneEntity();
        }
      })
      .a(new d.a.l.a.b_2<SafetyZoneEntity, i_2<SafetyZoneEntity>>() {
        @Override
        public i_2<SafetyZoneEntity> apply(SafetyZoneEntity entity) {
          return entity.proxy;
        }
      })
      .a((d.a.e.a_2) LONGITUDE)
      .a((d.a.e.a_2) COUNT)
      .a((d.a.e.a_2) TYPE)
      .a((d.a.e.a_2) SSID)
      .a((d.a.e.a_2) LATITUDE)
      .a((d.a.e.a_2) MAC_ADDRESS)
      .t();
  /**
   * Android looks up Parcelable creators by this public static field name. PARCELER is declared
   * below CREATOR but is only read inside createFromParcel, which runs after class initialization
   * has finished.
   */
  public static final Creator<SafetyZoneEntity> CREATOR = new Creator<SafetyZoneEntity>() {
    @Override
    public SafetyZoneEntity createFromParcel(Parcel in) {
      return PARCELER.a(in);
    }

    @Override
    public SafetyZoneEntity[] newArray(int size) {
      return new SafetyZoneEntity[size];
    }
  };
  /**
   * One shared instance built from $TYPE, used both by writeToParcel and by CREATOR, so writing
   * and reading follow the same type description.
   */
  private static final c_2<SafetyZoneEntity> PARCELER =
      new c_2<SafetyZoneEntity>($TYPE);

  /**
   * One proxy per entity, built with this and with $TYPE, which is already set because static
   * initialization runs before any instance exists. Being transient, it is skipped by Java
   * serialization.
   */
  private final transient i_2<SafetyZoneEntity> proxy =
      new i_2<SafetyZoneEntity>(this, $TYPE);

  /**
   * One state field per attribute. Each is reached only through the second accessor of its
   * attribute constant.
   */
  private aa macAddressState;

  private aa countState;

  private aa typeState;

  private aa ssidState;

  private aa latitudeState;

  private aa longitudeState;

  /**
   * Each getter passes its matching constant to proxy instead of returning the field.
   */
  @Override
  public String getMacAddress() {
    return proxy.a(MAC_ADDRESS);
  }

  /**
   * Each setter routes the value through proxy and returns this, so calls chain, for example new
   * SafetyZoneEntity().setSsid(s).setCount(2).
   */
  public SafetyZoneEntity setMacAddress(String macAddress) {
    proxy.a(MAC_ADDRESS, macAddress);
    return  this;
  }

  @Override
  public SafetyZoneType getType() {
    return proxy.a(TYPE);
  }

  public SafetyZoneEntity setType(SafetyZoneType type) {
    proxy.a(TYPE, type);
    return  this;
  }

  @Override
  public int getCount() {
    return proxy.a(COUNT);
  }

  public SafetyZoneEntity setCount(int count) {
    proxy.a(COUNT, count);
    return  this;
  }

  @Override
  public String getSsid() {
    return proxy.a(SSID);
  }

  public SafetyZoneEntity setSsid(String ssid) {
    proxy.a(SSID, ssid);
    return  this;
  }

  @Override
  public Double getLatitude() {
    return proxy.a(LATITUDE);
  }

  public SafetyZoneEntity setLatitude(Double latitude) {
    proxy.a(LATITUDE, latitude);
    return  this;
  }

  @Override
  public Double getLongitude() {
    return proxy.a(LONGITUDE);
  }

  public SafetyZoneEntity setLongitude(Double longitude) {
    proxy.a(LONGITUDE, longitude);
    return  this;
  }

  /**
   * Only a SafetyZoneEntity, or a subclass, can be equal, and then only if its proxy is equal to
   * this one's. hashCode uses the same proxy, which keeps the two methods consistent.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof SafetyZoneEntity && ((SafetyZoneEntity) obj).proxy.equals(proxy);
  }

  @Override
  public int hashCode() {
    return proxy.hashCode();
  }

  @Override
  public String toString() {
    return proxy.toString();
  }

  @Override
  public int describeContents() {
    // Zero follows the Parcelable convention of reporting no special contents such as file
    // descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PARCELER.a(this, dest);
  }
}
