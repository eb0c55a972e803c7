/*
 * Switches the target ImageView's layer type by outcome: software rendering when a PictureDrawable
 * arrives, and no layer when the load fails. Both callbacks return false.
 */
package com.elmedex.view.utils.svg;

import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g.b.m;
import com.bumptech.glide.g.f_2;

public class SvgRequestListener<T> implements f_2<T, PictureDrawable> {

    @Override
    public boolean a(Exception e, T model, m<PictureDrawable> target, boolean isFirstResource) {
        // The cast assumes the target is a com.bumptech.glide.g.b.f_2 whose a() returns an
        // ImageView; any other target throws ClassCastException.
        ImageView imageView = (ImageView) ((com.bumptech.glide.g.b.f_2) target).a();
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean a(PictureDrawable resource, T model, m<PictureDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        ImageView imageView = (ImageView) ((com.bumptech.glide.g.b.f_2) target).a();
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }

}
