/*
 * Implements TravelGoodsHistory as a proxy-backed record with six attributes: id, data, creation
 * time, update time, name and finished. Each static constant pairs a value field and a state field
 * with accessor objects. $TYPE combines the constants with a factory and a proxy lookup. Public
 * getters and fluent setters pass through the per-instance proxy, and the proxy also decides
 * equality, hashing and text form. PARCELER, built from $TYPE, handles both directions of
 * Parcelable.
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
import d.a.f.q;
import d.a.f.y;
import d.a.l.a.d_2;
import d.a.x;

public class TravelGoodsHistoryEntity extends android.databinding.BaseObservable implements TravelGoodsHistory, Parcelable, x {
  /**
   * Raw values, reached only through the accessors inside the attribute constants. There is no
   * public setter for id, so code outside this class cannot change it except through the ID
   * accessor.
   */
  private int id;
  private String data;
  private long createTime;
  private long updateTime;
  private String name;
  private boolean finished;

  /**
   * ID differs from the other attributes here: it is the only one built with e(true), b(true) and
   * d(true), and it matches getId, which is marked o and l_2 on the interface. Its int accessor
   * offers both boxed and primitive get and set.
   */
  public static final d.a.e.p<TravelGoodsHistoryEntity, Integer> ID =
      new b_2<TravelGoodsHistoryEntity, Integer>("id", int.class)
          .b(new p<TravelGoodsHistoryEntity>() {
            @Override
            public Integer get(TravelGoodsHistoryEntity source) {
              return source.id;
            }

            @Override
            public void setInt(TravelGoodsHistoryEntity source, int value) {
              source.id = value;
            }

            @Override
            public int getInt(TravelGoodsHistoryEntity source) {
              return source.id;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, Integer value) {
              source.id = value;
            }
          })
          .d("getId")
          .c(new y<TravelGoodsHistoryEntity, aa>() {
            @Override
            public aa get(TravelGoodsHistoryEntity source) {
              return source.idState;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, aa value) {
              source.idState = value;
            }
          })
          .e(true)
          .b(true)
          .d(true)
          .f(false)
          .g(false)
          .h(false)
          .K();

  /**
   * The strings passed to b and c repeat the f and h values, "CURRENT_TIMESTAMP" and "TEXT", from
   * the annotation on TravelGoodsHistory.getData.
   */
  public static final d.a.e.p<TravelGoodsHistoryEntity, String> DATA =
      new b_2<TravelGoodsHistoryEntity, String>("data", String.class)
          .b(new y<TravelGoodsHistoryEntity, String>() {
            @Override
            public String get(TravelGoodsHistoryEntity source) {
              return source.data;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, String value) {
              source.data = value;
            }
          })
          .d("getData")
          .c(new y<TravelGoodsHistoryEntity, aa>() {
            @Override
            public aa get(TravelGoodsHistoryEntity source) {
              return source.dataState;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, aa value) {
              source.dataState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .b("CURRENT_TIMESTAMP")
          .c("TEXT")
          .K();

  /**
   * Declared with long.class and given setLong and getLong next to the boxed pair. The string
   * passed to b repeats the f value on getCreateTime.
   */
  public static final d.a.e.p<TravelGoodsHistoryEntity, Long> CREATE_TIME =
      new b_2<TravelGoodsHistoryEntity, Long>("createTime", long.class)
          .b(new q<TravelGoodsHistoryEntity>() {
            @Override
            public Long get(TravelGoodsHistoryEntity source) {
              return source.createTime;
            }

            @Override
            public void setLong(TravelGoodsHistoryEntity source, long value) {
              source.createTime = value;
            }

            @Override
            public long getLong(TravelGoodsHistoryEntity source) {
              return source.createTime;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, Long value) {
              // The long field cannot hold null, so a null value leaves the old time; an entity
              // never set keeps 0.
              if (value != null) {
                source.createTime = value;
              }
            }
          })
          .d("getCreateTime")
          .c(new y<TravelGoodsHistoryEntity, aa>() {
            @Override
            public aa get(TravelGoodsHistoryEntity source) {
              return source.createTimeState;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, aa value) {
              source.createTimeState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .b("CURRENT_TIMESTAMP")
          .K();

  /**
   * Built like CREATE_TIME, but the string passed to b is "UPDATE_TIMESTAMP", repeating the f
   * value on getUpdateTime.
   */
  public static final d.a.e.p<TravelGoodsHistoryEntity, Long> UPDATE_TIME =
      new b_2<TravelGoodsHistoryEntity, Long>("updateTime", long.class)
          .b(new q<TravelGoodsHistoryEntity>() {
            @Override
            public Long get(TravelGoodsHistoryEntity source) {
              return source.updateTime;
            }

            @Override
            public void setLong(TravelGoodsHistoryEntity source, long value) {
              source.updateTime = value;
            }

            @Override
            public long getLong(TravelGoodsHistoryEntity source) {
              return source.updateTime;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, Long value) {
              // A null value is skipped here as well, so the primitive updateTime keeps its
              // previous value.
              if (value != null) {
                source.updateTime = value;
              }
            }
          })
          .d("getUpdateTime")
          .c(new y<TravelGoodsHistoryEntity, aa>() {
            @Override
            public aa get(TravelGoodsHistoryEntity source) {
              return source.updateTimeState;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, aa value) {
              source.updateTimeState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .b("UPDATE_TIMESTAMP")
          .K();

  /**
   * A plain String attribute with no extra strings in its builder chain.
   */
  public static final d.a.e.p<TravelGoodsHistoryEntity, String> NAME =
      new b_2<TravelGoodsHistoryEntity, String>("name", String.class)
          .b(new y<TravelGoodsHistoryEntity, String>() {
            @Override
            public String get(TravelGoodsHistoryEntity source) {
              return source.name;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, String value) {
              source.name = value;
            }
          })
          .d("getName")
          .c(new y<TravelGoodsHistoryEntity, aa>() {
            @Override
            public aa get(TravelGoodsHistoryEntity source) {
              return source.nameState;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, aa value) {
              source.nameState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(true)
          .h(false)
          .K();

  /**
   * The boolean accessor adds setBoolean and getBoolean. Apart from ID, this is the only attribute
   * here built with g(false), and its getter name is "isFinished" rather than a get-prefixed name.
   */
  public static final d.a.e.p<TravelGoodsHistoryEntity, Boolean> FINISHED =
      new b_2<TravelGoodsHistoryEntity, Boolean>("finished", boolean.class)
          .b(new d.a.f.a_2<TravelGoodsHistoryEntity>() {
            @Override
            public Boolean get(TravelGoodsHistoryEntity source) {
              return source.finished;
            }

            @Override
            public void setBoolean(TravelGoodsHistoryEntity source, boolean value) {
              source.finished = value;
            }

            @Override
            public boolean getBoolean(TravelGoodsHistoryEntity source) {
              return source.finished;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, Boolean value) {
              source.finished = value;
            }
          })
          .d("isFinished")
          .c(new y<TravelGoodsHistoryEntity, aa>() {
            @Override
            public aa get(TravelGoodsHistoryEntity source) {
              return source.finishedState;
            }

            @Override
            public void set(TravelGoodsHistoryEntity source, aa value) {
              source.finishedState = value;
            }
          })
          .b(false)
          .d(false)
          .f(false)
          .g(false)
          .h(false)
          .K();

  /**
   * $TYPE must follow the six attribute constants because static fields initialize in text order;
   * placed above them, it would receive nulls. The d_2 supplier creates blank entities, and the
   * b_2 function hands back each entity's own proxy.
   */
  public static final t<TravelGoodsHistoryEntity> $TYPE = new u<TravelGoodsHistoryEntity>(TravelGoodsHistoryEntity.class, "TravelGoodsHistory")
      .a(TravelGoodsHistory.class)
      .a(true)
      .b(false)
      .c(false)
      .d(false)
      .e(false)
      .a(new d_2<TravelGoodsHistoryEntity>() {
        @Override
        public TravelGoodsHistoryEntity get() {
          return new TravelGoodsHistoryEntity();
        }
      })
      .a(new d.a.l.a.b_2<TravelGoodsHistoryEntity, i_2<TravelGoodsHistoryEntity>>() {
        @Override
        public i_2<TravelGoodsHistoryEntity> apply(TravelGoodsHistoryEntity entity) {
          return entity.proxy;
        }
      })
      .a((d.a.e.a_2) DATA)
      .a((d.a.e.a_2) ID)
      .a((d.a.e.a_2) CREATE_TIME)
      .a((d.a.e.a_2) UPDATE_TIME)
      .a((d.a.e.a_2) FINISHED)
      .a((d.a.e.a_2) NAME)
      .t();
  /**
   * Android finds the creator through this exact public static field name. Its reference to
   * PARCELER, declared later, only runs after class initialization.
   */
  public static final Creator<TravelGoodsHistoryEntity> CREATOR = new Creator<TravelGoodsHistoryEntity>() {
    @Override
    public TravelGoodsHistoryEntity createFromParcel(Parcel in) {
      return PARCELER.a(in);
    }

    @Override
    public TravelGoodsHistoryEntity[] newArray(int size) {
      return new TravelGoodsHistoryEntity[size];
    }
  };
  /**
   * The same instance serves writeToParcel and createFromParcel, so both sides use one type
   * description.
   */
  private static final c_2<TravelGoodsHistoryEntity> PARCELER =
      new c_2<TravelGoodsHistoryEntity>($TYPE);

  /**
   * Created once per entity from this and $TYPE, which is already initialized by then. Being
   * transient, it is left out of Java serialization.
   */
  private final transient i_2<TravelGoodsHistoryEntity> proxy =
      new i_2<TravelGoodsHistoryEntity>(this, $TYPE);

  /**
   * One state field per attribute, touched only by the second accessor in the matching constant.
   */
  private aa idState;

  private aa dataState;

  private aa createTimeState;

  private aa updateTimeState;

  private aa nameState;

  private aa finishedState;

  /**
   * Every getter passes its constant to proxy rather than reading the field. getId has no setter
   * partner.
   */
  @Override
  public int getId() {
    return proxy.a(ID);
  }

  @Override
  public String getData() {
    return proxy.a(DATA);
  }

  /**
   * Setters go through proxy and return this for chaining, for example new
   * TravelGoodsHistoryEntity().setName(n).setFinished(true).
   */
  public TravelGoodsHistoryEntity setData(String data) {
    proxy.a(DATA, data);
    return  this;
  }

  @Override
  public long getCreateTime() {
    return proxy.a(CREATE_TIME);
  }

  public TravelGoodsHistoryEntity setCreateTime(long createTime) {
    proxy.a(CREATE_TIME, createTime);
    return  this;
  }

  @Override
  public long getUpdateTime() {
    return proxy.a(UPDATE_TIME);
  }

  public TravelGoodsHistoryEntity setUpdateTime(long updateTime) {
    proxy.a(UPDATE_TIME, updateTime);
    return  this;
  }

  @Override
  public String getName() {
    return proxy.a(NAME);
  }

  public TravelGoodsHistoryEntity setName(String name) {
    proxy.a(NAME, name);
    return  this;
  }

  @Override
  public boolean isFinished() {
    return proxy.a(FINISHED);
  }

  public TravelGoodsHistoryEntity setFinished(boolean finished) {
    proxy.a(FINISHED, finished);
    return  this;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TravelGoodsHistoryEntity && ((TravelGoodsHistoryEntity) obj).proxy.equals(proxy);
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
    // Zero reports no special Parcelable contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PARCELER.a(this, dest);
  }
}
