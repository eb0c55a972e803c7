/*
 * Stand-in for Glide 3's request.target.Target under its obfuscated name
 * `com.bumptech.glide.g.b.m`.
 */
package com.bumptech.glide.g.b;

import com.bumptech.glide.request.target.Target;

public interface m<R> extends Target<R> {
}
