/*
 * View pager whose height is its measured width times ratio. The ratio defaults to 1 and can be
 * set from XML attributes.
 */
package com.elmedex.view.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.elmedex.AppResources;

public class RatioViewPager extends ViewPager {

    private float ratio = 1f;

    public RatioViewPager(Context context) {
        super(context);
    }

    public RatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    /**
     * Only the two-argument constructor calls this. Index 0 reads the first attribute of the
     * RatioViewPager styleable, with 1 as the fallback.
     */
    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, AppResources.ResourceStyles.RatioViewPager);
            ratio = styledAttributes.getFloat(0, 1f);
            styledAttributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 600 with ratio 0.75 gives height 450; the incoming height spec is not
        // used.
        int newHeight = (int) (size * ratio);
        setMeasuredDimension(size, newHeight);

        int widthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        // Pages are measured with the exact computed specs before the pager measures itself.
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }
}
