/*
 * Supplies images to the banner widget through the overridden a method: Integer models load as
 * drawable resources, String models load as URLs with the ad_default placeholder, and any other
 * model is ignored.
 */
package com.elmedex.view.utils;

import android.content.Context;
import android.widget.ImageView;

import com.elmedex.R;

public class BannerImageLoader extends com.youth.banner.b.a_2 {
    @Override
    public void a(Context context, Object o, ImageView imageView) {
        if (o instanceof Integer) {
            ImageLoadUtils.loadResource(imageView, (Integer)o);
        } else if (o instanceof String) {
            ImageLoadUtils.loadUrlWithPlaceholder(imageView, (String) o, context.getResources().getDrawable(R.drawable.ad_default));
        }

    }
}
