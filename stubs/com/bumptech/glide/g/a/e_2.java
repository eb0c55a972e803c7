/*
 * Stand-in for Glide 3's request.animation.GlideAnimation under its obfuscated name
 * `com.bumptech.glide.g.a.e_2` (com.bumptech.glide.g.b.j_2 hands the real one over as this).
 */
package com.bumptech.glide.g.a;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface e_2<R> extends GlideAnimation<R> {
}
