/*
 * Stand-in for Glide 3's request.target.ImageViewTarget under its obfuscated name
 * `com.bumptech.glide.g.b.f_2`, as request listeners (com.bumptech.glide.g.f_2) are handed
 * it: holds the real ImageViewTarget and hands every Target call on to it.
 */
package com.bumptech.glide.g.b;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

public final class f_2<Z> implements m<Z> {

    private final ImageViewTarget<Z> target;

    /**
     * Listeners get this wrapper, not the ImageViewTarget object Glide itself holds.
     */
    public f_2(ImageViewTarget<Z> target) {
        this.target = target;
    }

    /** getView(). */
    public ImageView a() {
        return target.getView();
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        target.onResourceReady(resource, animation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
