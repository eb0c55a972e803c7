/*
 * Small working replacement for the banner library's com.youth.banner.Banner (not served): a
 * frame that shows its images one at a time, each drawn into an ImageView by its image loader,
 * and moves on to the next one every delay.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private a_2 imageLoader;
    private int delayTime = 2000;
    private final List<Object> images = new ArrayList<>();
    private int current;

    /**
     * Pages change only on this timer, with no swiping and no indicator, unlike the library's
     * Banner, which pages a ViewPager by touch and draws indicator dots.
     */
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(a_2 imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    /** Builds one ImageView per image, shows the first and starts turning them. */
    public Banner start() {
        removeCallbacks(flip);
        removeAllViews();
        for (Object image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.a(getContext(), image, view);
            }
        }
        if (getChildCount() > 0) {
            show(0);
        }
        if (getChildCount() > 1) {
            postDelayed(flip, delayTime);
        }
        return this;
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(flip);
        if (getChildCount() > 1) {
            postDelayed(flip, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
