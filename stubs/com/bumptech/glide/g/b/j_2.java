/*
 * Stand-in for Glide 3's request.target.SimpleTarget under its obfuscated name
 * `com.bumptech.glide.g.b.j_2`: a real SimpleTarget whose onResourceReady hands on to the
 * app's `a(resource, animation)`.
 */
package com.bumptech.glide.g.b;

import com.bumptech.glide.g.a.e_2;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class j_2<Z> extends SimpleTarget<Z> {

    /** onResourceReady(Z, GlideAnimation). */
    public abstract void a(Z resource, e_2<? super Z> animation);

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        a(resource, animation::animate);
    }
}
