package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling function panel of the SIM tracker screen. As it scrolls between its full height
 * and its minimum height, the header behind it fades from transparent to the panel colour, the
 * lock button moves with it and the avatar shrinks; the listener gets the colour, the margin and
 * the alpha to apply.
 */
public class ScrollFunctionView extends ScrollView {

    public interface OnValuesChangedListener {
        void onValuesChanged(int color, int margin, float alpha);
    }

    private int minHeight;
    private int screenWidth;
    private float imgOriginalRatio = 1f;
    private OnValuesChangedListener listener;
    private RoundLinearLayout headerView;
    private ScrollFunctionView_CircleView circleView;

    public ScrollFunctionView(Context context) {
        this(context, null);
    }

    public ScrollFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** Width over height of the header image. */
    public void setImgOriginalRatio(float ratio) {
        this.imgOriginalRatio = ratio;
    }

    public void setOnValuesChanged(OnValuesChangedListener listener) {
        this.listener = listener;
    }

    /** The header and the avatar that follow the scrolling. */
    public void attachViews(RoundLinearLayout headerView, ScrollFunctionView_CircleView circleView) {
        this.headerView = headerView;
        this.circleView = circleView;
        // Runs once with the current scroll, so the attached views match it before any scrolling.
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The range is at least 1, so there is no division by zero when the measured height is not
        // above minHeight (for example before layout).
        int range = Math.max(1, getMeasuredHeight() - minHeight);
        // For example, height 1200 and minimum 400 give range 800; scrolled 200, the fraction is
        // 0.25, clamped to 0..1.
        float fraction = Math.min(1f, Math.max(0f, t / (float) range));
        if (headerView != null && screenWidth > 0) {
            // The header rises at half of its image height per range. For width 1080 and ratio 1.5
            // (image height 720), t=200 gives -200*720/800*0.5 = -90. Nothing moves until the
            // screen width is set.
            headerView.setTranslationY(-t * (screenWidth / imgOriginalRatio) / range * 0.5f);
        }
        if (circleView != null) {
            circleView.setProgress(fraction);
        }
        if (listener != null) {
            // The alpha follows the fraction: 0.25 gives round(63.75) = 64.
            int color = Color.argb(Math.round(255 * fraction), 255, 255, 255);
            // With range 800 and fraction 0.25, the margin is 600 and the alpha is 0.75.
            listener.onValuesChanged(color, Math.round((1f - fraction) * range), 1f - fraction);
        }
    }
}
