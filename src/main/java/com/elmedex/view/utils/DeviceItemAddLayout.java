/*
 * Linear layout whose measured height is a fixed fraction of its measured width; the incoming
 * height spec is ignored.
 */
package com.elmedex.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DeviceItemAddLayout extends LinearLayout {

    private float ratio = 0.30617976f;

    public DeviceItemAddLayout(Context context) {
        super(context);
    }

    public DeviceItemAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 1080 px width gives (int)(1080 × 0.30617976) = 330 px, since the cast
        // truncates.
        int newHeight = (int) (size * ratio);
        setMeasuredDimension(size, newHeight);

        // Children are measured by the superclass against these exact sizes.
        int widthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
