package com.elmedex.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elmedex.R;
import com.youth.banner.Banner;

/**
 * Image banner whose height follows its width times a ratio from XML (bannerRatio), defaulting
 * to 0.5; for width 400 px the height is 200 px.
 */
public class RatioBanner extends Banner {

    private float ratio = 0.5f;

    public RatioBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A banner built in code has no attrs and keeps the ratio of 0.5.
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RatioBanner);
            ratio = styledAttributes.getFloat(R.styleable.RatioBanner_bannerRatio, ratio);
            styledAttributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is ignored. If the width spec is UNSPECIFIED with size 0, the
        // height is 0 too.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY));
    }
}
