/*
 * Describes a stored record of a Wi-Fi network's ssid, MAC address, connect count and last connect
 * time. It does so with four attribute descriptors and one type descriptor, and exposes the values
 * through getters and chainable setters. Each attribute descriptor is built from anonymous
 * accessor objects that read and write the private value field and its matching aa state field
 * directly, so a descriptor can reach the fields without the public methods. The public getters
 * and setters go through the per-instance proxy instead, and equals, hashCode and toString are
 * delegated to that proxy too.
 */
package com.elmedex.model;

import d.a.e.a_2;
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

public class WifiConnectCountEntity implements WifiConnectCount, x {
    /**
     * Attribute descriptor for ssid: the first y reads and writes the ssid field, "getSsid" names
     * the getter, and the second y reads and writes ssidState. Its chain is the only one that
     * calls e(true). It shares g(true) with MAC_ADDRESS, and it passes h(true) where the other
     * three pass h(false).
     */
    public static final d.a.e.p<WifiConnectCountEntity, String> SSID = new b_2<>("ssid", String.class)
            .b(new y<WifiConnectCountEntity, String>() {
                @Override
                public String get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.ssid;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, String ssid) {
                    wifiConnectCountEntity.ssid = ssid;
                }
            }).d("getSsid").c(new y<WifiConnectCountEntity, aa>() {
                @Override
                public aa get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.ssidState;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, aa objectState) {
                    wifiConnectCountEntity.ssidState = objectState;
                }
            }).e(true).b(false).d(false).f(false).g(true).h(true).K();
    /**
     * Built like SSID over macAddress and macAddressState, but with no e(true) call and with
     * h(false) instead of h(true).
     */
    public static final d.a.e.p<WifiConnectCountEntity, String> MAC_ADDRESS = new b_2<>("macAddress", String.class)
            .b(new y<WifiConnectCountEntity, String>() {
                @Override
                public String get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.macAddress;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, String macAddress) {
                    wifiConnectCountEntity.macAddress = macAddress;
                }
            }).d("getMacAddress").c(new y<WifiConnectCountEntity, aa>() {
                @Override
                public aa get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.macAddressState;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, aa objectState) {
                    wifiConnectCountEntity.macAddressState = objectState;
                }
            }).b(false).d(false).f(false).g(true).h(false).K();
    /**
     * Declared with Integer.TYPE, the primitive int class, and given a p accessor. Its getInt and
     * setInt read and write the int field without boxing, next to the boxed get and set.
     */
    public static final d.a.e.p<WifiConnectCountEntity, Integer> COUNT = new b_2<>("count", Integer.TYPE)
            .b(new p<WifiConnectCountEntity>() {
                @Override
                public Integer get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.count;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, Integer integer) {
                    // Unboxes the Integer argument into the int field, so passing null throws
                    // NullPointerException.
                    wifiConnectCountEntity.count = integer;
                }
                @Override
                public int getInt(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.count;
                }
                @Override
                public void setInt(WifiConnectCountEntity wifiConnectCountEntity, int i) {
                    wifiConnectCountEntity.count = i;
                }
            }).d("getCount").c(new y<WifiConnectCountEntity, aa>() {
                @Override
                public aa get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.countState;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, aa objectState) {
                    wifiConnectCountEntity.countState = objectState;
                }
            }).b(false).d(false).f(false).g(false).h(false).K();
    /**
     * Same shape as COUNT for the long field: Long.TYPE and a q accessor with getLong and setLong
     * beside the boxed pair.
     */
    public static final d.a.e.p<WifiConnectCountEntity, Long> LAST_CONNECT_TIME = new b_2<>("lastConnectTime", Long.TYPE)
            .b(new q<WifiConnectCountEntity>() {
                @Override
                public Long get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.lastConnectTime;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, Long l) {
                    wifiConnectCountEntity.lastConnectTime = l;
                }
                @Override
                public long getLong(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.lastConnectTime;
                }
                @Override
                public void setLong(WifiConnectCountEntity wifiConnectCountEntity, long j) {
                    wifiConnectCountEntity.lastConnectTime = j;
                }
            }).d("getLastConnectTime").c(new y<WifiConnectCountEntity, aa>() {
                @Override
                public aa get(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.lastConnectTimeState;
                }
                @Override
                public void set(WifiConnectCountEntity wifiConnectCountEntity, aa objectState) {
                    wifiConnectCountEntity.lastConnectTimeState = objectState;
                }
            }).b(false).d(false).f(false).g(false).h(false).K();
    /**
     * Type descriptor named "WifiConnectCount" for the WifiConnectCount interface. It has a
     * supplier that creates blank entities, a function that returns an entity's proxy, and the
     * four attributes in the order count, last connect time, ssid, MAC address. It must stay
     * declared after those four constants: static fields initialize in text order, so moving it
     * above them would pass null descriptors.
     */
    public static final t<WifiConnectCountEntity> $TYPE = new u<>(WifiConnectCountEntity.class, "WifiConnectCount")
            .a(WifiConnectCount.class).a(true).b(false).c(false).d(false).e(false)
            .a(new d_2<WifiConnectCountEntity>() {
                @Override
                public WifiConnectCountEntity get() {
                    return new WifiConnectCountEntity();
                }
            }).a(new d.a.l.a.b_2<WifiConnectCountEntity, i_2<WifiConnectCountEntity>>() {
                @Override
                public i_2<WifiConnectCountEntity> apply(WifiConnectCountEntity wifiConnectCountEntity) {
                    return wifiConnectCountEntity.proxy;
                }
            }).a((a_2) COUNT).a((a_2) LAST_CONNECT_TIME).a((a_2) SSID).a((a_2) MAC_ADDRESS).t();
    /**
     * Each value field has a paired aa field, which the descriptors above read and write alongside
     * it.
     */
    private aa countState;
    private int count;
    private aa lastConnectTimeState;
    private long lastConnectTime;
    private aa macAddressState;
    private String macAddress;
    private aa ssidState;
    private String ssid;
    /**
     * Created per instance from $TYPE, which static initialization has already set by the time any
     * constructor runs; transient keeps it out of Java serialization.
     */
    private final transient i_2<WifiConnectCountEntity> proxy = new i_2<>(this, $TYPE);

    @Override
    public String getSsid() {
        // Returns what the proxy yields for SSID rather than reading the ssid field directly.
        return this.proxy.a(SSID);
    }

    /**
     * Writes through the proxy and returns this so calls chain, e.g. new
     * WifiConnectCountEntity().setSsid(s).setCount(1).
     */
    public WifiConnectCountEntity setSsid(String str) {
        this.proxy.a(SSID, str);
        return this;
    }

    @Override
    public String getMacAddress() {
        return this.proxy.a(MAC_ADDRESS);
    }

    public WifiConnectCountEntity setMacAddress(String str) {
        this.proxy.a(MAC_ADDRESS, str);
        return this;
    }

    @Override
    public int getCount() {
        // intValue() unboxes the proxy's result, so a null result would throw
        // NullPointerException.
        return this.proxy.a(COUNT).intValue();
    }

    public WifiConnectCountEntity setCount(int i) {
        this.proxy.a(COUNT, Integer.valueOf(i));
        return this;
    }

    @Override
    public long getLastConnectTime() {
        // Unboxes with longValue(), the same way getCount does.
        return this.proxy.a(LAST_CONNECT_TIME).longValue();
    }

    public WifiConnectCountEntity setLastConnectTime(long j) {
        this.proxy.a(LAST_CONNECT_TIME, Long.valueOf(j));
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal when their proxies are equal; null or any other type gives false
        // through instanceof.
        return (obj instanceof WifiConnectCountEntity) && ((WifiConnectCountEntity) obj).proxy.equals(this.proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy object that equals compares, so both methods rest on one value.
        return this.proxy.hashCode();
    }

    @Override
    public String toString() {
        return this.proxy.toString();
    }
}
