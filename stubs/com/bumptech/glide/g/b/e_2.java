/*
 * Stand-in for Glide 3's request.target.GlideDrawableImageViewTarget under its obfuscated
 * name `com.bumptech.glide.g.b.e_2`: the real target (the int is the GIF loop count).
 */
package com.bumptech.glide.g.b;

import android.widget.ImageView;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class e_2 extends GlideDrawableImageViewTarget {

    public e_2(ImageView view, int maxLoopCount) {
        super(view, maxLoopCount);
    }
}
