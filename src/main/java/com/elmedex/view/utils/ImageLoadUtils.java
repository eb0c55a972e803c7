/*
 * Static helpers that start Glide image loads into an ImageView from resource ids, URL strings,
 * byte arrays or SVG URIs. Almost every method first checks for a null view, a view without a
 * context, or an empty source, and then returns without loading. The two SVG methods build the
 * same custom chain: the URI is opened as an InputStream, decoded by SvgDecoder, and transcoded to
 * a PictureDrawable. loadRotating adds a spin animation that its listener stops. The loadImage and
 * loadGif overloads forward to the other methods, so they share the same guards.
 */
package com.elmedex.view.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.g.b.m;
import com.bumptech.glide.load.c.o;
import com.elmedex.R;
import com.elmedex.view.utils.svg.SvgDecoder;
import com.elmedex.view.utils.svg.SvgDrawableTranscoder;
import com.elmedex.view.utils.svg.SvgRequestListener;

import java.io.InputStream;

/**
 * Contains helper methods for loading images
 */

public class ImageLoadUtils {

    /**
     * Resource id 0 counts as "no image". The result is center-cropped, and dontAnimate turns off
     * the fade-in.
     */
    public static void loadResource(ImageView iv,int url) {
        if(iv==null||iv.getContext()==null||url==0)return;
        Glide.with(iv.getContext()).load(url).dontAnimate().centerCrop().into(iv);
    }

    public static void loadUrl(ImageView iv,String url){
        // TextUtils.isEmpty rejects both null and "" URLs, so either one makes the call do
        // nothing.
        if(iv==null||iv.getContext()==null||TextUtils.isEmpty(url))return;
        Glide.with(iv.getContext()).load(url).dontAnimate().centerCrop().into(iv);
    }

    /**
     * The placeholder is shown while the URL loads. Cropping and animation are the same as in
     * loadUrl.
     */
    public static void loadUrlWithPlaceholder(ImageView iv, String url, Drawable placeholder){
        if(iv==null||iv.getContext()==null||TextUtils.isEmpty(url))return;
        Glide.with(iv.getContext()).
                load(url).
                placeholder(placeholder).
                dontAnimate().
                centerCrop().
                into(iv);
    }

    /**
     * The drawable argument is passed as the error image, and the placeholder is shown while
     * loading.
     */
    public static void loadUrlWithDrawables(ImageView iv, String url, Drawable placeholder, Drawable drawable){
        if(iv==null||iv.getContext()==null||TextUtils.isEmpty(url))return;
        Glide.with(iv.getContext())
                .load(url).
                placeholder(placeholder).
                error(drawable).
                dontAnimate().
                centerCrop().
                into(iv);
    }

    /**
     * The request is started with the application context instead of the view's context. It uses
     * the SOURCE disk cache strategy, and it does not call dontAnimate.
     */
    public static void loadResourceSource(ImageView iv, int url){
        if(iv==null||iv.getContext()==null||url==0)return;
        Glide.with(iv.getContext().getApplicationContext())
                .load(url)
                .
                        centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.b.c_2.SOURCE)
                .into(iv);
    }

    /**
     * This is the same request as loadResourceSource, but it goes into an e_2 target built from
     * the view and side, not straight into the view.
     */
    public static void loadResourceIntoTarget(ImageView iv, int url, int side){
        if(iv==null||iv.getContext()==null||url==0)return;
        Glide.with(iv.getContext().getApplicationContext())
                .load(url)
                .
                        centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.b.c_2.SOURCE)
                .into(
                        new com.bumptech.glide.g.b.e_2(iv,side)
                );
    }

    public static void loadBytes(ImageView iv, byte[] data){
        // An empty array returns before any request is made.
        if(iv==null||iv.getContext()==null||data.length<=0)return;
        Glide.with(iv.getContext())
                .load(data)
                .centerCrop()
                .into(iv);

    }

    public static rx.g_2<String> fetchText(Context context, String url){
        return rx.g_2.b("");
    }

    /**
     * The SVG chain: the Uri is read as an InputStream and decoded by SvgDecoder (which is also
     * wrapped for cached data). The result is transcoded to a PictureDrawable. The same
     * placeholder is used both while loading and on error.
     */
    public static void loadSvg(ImageView imageView, String url, Drawable placeholder) {
        if(imageView==null||imageView.getContext()==null||TextUtils.isEmpty(url))return;
        Glide.with(imageView.getContext())
                .using(Glide.buildStreamModelLoader(Uri.class, imageView.getContext()), InputStream.class)
                .from(Uri.class)
                .as(com.b.a.d_2.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new o())
                .cacheDecoder(new com.bumptech.glide.load.resource.c.c_2<>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgRequestListener())
                .diskCacheStrategy(com.bumptech.glide.load.b.c_2.SOURCE)
                .placeholder(placeholder)
                .error(placeholder)
                .load(Uri.parse(url))
                .into(imageView);

    }

    /**
     * Spins the view at a constant rate while the SVG loads. It uses the same chain as loadSvg,
     * with ic_loading as both placeholder and error image.
     */
    public static void loadRotating(final ImageView imageView, String url) {
        if(imageView==null||imageView.getContext()==null||TextUtils.isEmpty(url))return;
        // The animation starts before the request is made, so the view spins from the start.
        final Animation rotation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.rotate);
        rotation.setInterpolator(new LinearInterpolator());
        imageView.setAnimation(rotation);
        rotation.start();


        Glide.with(imageView.getContext())
                .using(Glide.buildStreamModelLoader(Uri.class, imageView.getContext()), InputStream.class)
                .from(Uri.class)
                .as(com.b.a.d_2.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new o())
                .cacheDecoder(new com.bumptech.glide.load.resource.c.c_2<>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgRequestListener<Uri>() {
                    // When this callback runs, the spin is reset, cancelled and cleared from the
                    // view. Then whatever SvgRequestListener's own a returns is passed back.
                    @Override
                    public boolean a(PictureDrawable resource, Uri model, m<PictureDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        rotation.reset();
                        rotation.cancel();
                        imageView.clearAnimation();

                        return super.a(resource, model, target, isFromMemoryCache, isFirstResource);
                    }
                })
                .diskCacheStrategy(com.bumptech.glide.load.b.c_2.SOURCE)
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .load(Uri.parse(url))
                .into(imageView);


    }

    /**
     * Both loadImage overloads only forward, to loadBytes and loadResource.
     */
    public static void loadImage(ImageView iv, byte[] data) {
        loadBytes(iv, data);
    }

    public static void loadImage(ImageView iv, int resource) {
        loadResource(iv, resource);
    }

    /** Plays the GIF resource, over and over. */
    public static void loadGif(ImageView iv, int resource) {
        // LOOP_FOREVER is passed as the loop count, so the GIF repeats without end.
        loadGif(iv, resource, GlideDrawable.LOOP_FOREVER);
    }

    /** Plays the GIF resource the given number of times. */
    public static void loadGif(ImageView iv, int resource, int loops) {
        if(iv==null||iv.getContext()==null||resource==0)return;
        // The loop count goes into a GlideDrawableImageViewTarget. The disk strategy here is
        // DiskCacheStrategy.SOURCE.
        Glide.with(iv.getContext())
                .load(resource)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(iv, loops));
    }

    /** Loads the resource as the view's background. */
    public static void loadBackground(final ImageView iv, int resource) {
        if(iv==null||iv.getContext()==null||resource==0)return;
        // A SimpleTarget receives the drawable so that it can be set as the view's background
        // instead of its image.
        Glide.with(iv.getContext())
                .load(resource)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                        iv.setBackground(drawable);
                    }
                });
    }
}
