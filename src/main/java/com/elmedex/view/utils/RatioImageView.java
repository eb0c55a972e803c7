/*
 * Image view whose height is its measured width times ratio. The ratio defaults to 1, which gives
 * a square, and can be set from XML attributes.
 */
package com.elmedex.view.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.elmedex.AppResources;

public class RatioImageView extends android.support.v7.widget.AppCompatImageView {

    private float ratio = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    /**
     * Only the two-argument constructor calls this, so views created in code stay square. Index 0
     * reads the first attribute of the RatioImageView styleable, with 1 as the fallback.
     */
    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, AppResources.ResourceStyles.RatioImageView);
            ratio = styledAttributes.getFloat(0, 1f);
            styledAttributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, width 600 with ratio 0.75 gives height 450; the incoming height spec is not
        // used.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = (int) (size * ratio);
        setMeasuredDimension(size, newHeight);

        int widthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
