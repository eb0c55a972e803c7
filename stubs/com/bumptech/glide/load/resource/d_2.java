/*
 * Stand-in for Glide 3's load.resource.SimpleResource under its obfuscated name
 * `com.bumptech.glide.load.resource.d_2`: the real SimpleResource, usable as a
 * com.bumptech.glide.load.b.m.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.m;

public class d_2<T> extends SimpleResource<T> implements m<T> {

    public d_2(T data) {
        super(data);
    }
}
