/*
 * Stand-in for Glide 3's request.RequestListener under its obfuscated name
 * `com.bumptech.glide.g.f_2`: a real RequestListener whose callbacks hand on to the app's
 * `a(...)` methods, with the target given as com.bumptech.glide.g.b.f_2 (an image view target,
 * which is what Glide makes for `into(ImageView)`).
 */
package com.bumptech.glide.g;

import com.bumptech.glide.g.b.m;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public interface f_2<T, R> extends RequestListener<T, R> {

    /** onException. */
    boolean a(Exception e, T model, m<R> target, boolean isFirstResource);

    /** onResourceReady. */
    boolean a(R resource, T model, m<R> target, boolean isFromMemoryCache, boolean isFirstResource);

    @Override
    default boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource) {
        return a(e, model, target(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache,
                                    boolean isFirstResource) {
        return a(resource, model, target(target), isFromMemoryCache, isFirstResource);
    }

    private static <R> m<R> target(Target<R> target) {
        if (target instanceof m) {
            return (m<R>) target;
        }
        // Targets other than ImageViewTarget throw ClassCastException here; Glide hands listeners
        // any Target.
        return new com.bumptech.glide.g.b.f_2<>((ImageViewTarget<R>) target);
    }
}
