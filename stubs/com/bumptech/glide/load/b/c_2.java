/*
 * Stand-in for Glide 3's load.engine.DiskCacheStrategy (an enum) under its obfuscated name
 * `com.bumptech.glide.load.b.c_2`: the constant the app uses, as the real enum value.
 */
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class c_2 {

    public static final DiskCacheStrategy SOURCE = DiskCacheStrategy.SOURCE;

    private c_2() {
    }
}
