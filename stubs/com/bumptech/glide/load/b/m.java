/*
 * Stand-in for Glide 3's load.engine.Resource under its obfuscated name
 * `com.bumptech.glide.load.b.m` (b() = get()).
 */
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.Resource;

public interface m<Z> extends Resource<Z> {

    /** get(). */
    default Z b() {
        return get();
    }
}
