/*
 * Carries an advertisement's resource id, URL and brand as public fields; AdvertisementEntity
 * extends it with fluent accessors that go through a proxy.
 */
package com.elmedex.model;

import d.a.ag;
import d.a.au;
import d.a.c_2;
import d.a.g_2;

import java.io.Serializable;

@g_2(i = ag.FLUENT_BEAN)
public class Advertisement implements Serializable {

    @au
    public int resId;

    @c_2(c = true)
    public String url;

    public String brand;

}
