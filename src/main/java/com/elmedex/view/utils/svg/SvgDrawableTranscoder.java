/*
 * Takes the d_2 held by a resource, gets a Picture from it through b(), and wraps that Picture in
 * a PictureDrawable returned as a new resource.
 */
package com.elmedex.view.utils.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.b.a.d_2;
import com.bumptech.glide.load.b.m;
import com.bumptech.glide.load.resource.f.f_2;

public class SvgDrawableTranscoder implements f_2<d_2, PictureDrawable> {

    @Override
    public m<PictureDrawable> a(m<d_2> resource) {
        Picture picture = resource.b().b();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.resource.d_2<>(drawable);
    }

    @Override
    public String a() {
        return "";
    }

}
