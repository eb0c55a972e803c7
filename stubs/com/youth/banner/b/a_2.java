/*
 * Stand-in for the banner library's loader.ImageLoader (com.youth.banner, not served) under its
 * obfuscated name `com.youth.banner.b.a_2`: a com.youth.banner.Banner asks it to show each of
 * its images in an ImageView; a(context, image, view) is displayImage.
 */
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {

    /** displayImage(context, image, imageView). */
    public abstract void a(Context context, Object image, ImageView imageView);
}
