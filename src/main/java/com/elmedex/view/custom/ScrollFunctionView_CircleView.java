package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The round avatar of the SIM tracker screen, clipped to a circle; it shrinks from its full size
 * to its minimum size as ScrollFunctionView scrolls.
 */
public class ScrollFunctionView_CircleView extends ImageView {
    private final Path clip = new Path();
    private int minSize;
    private int maxSize;
    private float imageHeight;
    private float progress;

    public ScrollFunctionView_CircleView(Context context) {
        this(context, null);
    }

    public ScrollFunctionView_CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sizes between which the avatar scales, and the height of the image behind it. */
    public void initSize(int minSize, int maxSize, float imageHeight) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.imageHeight = imageHeight;
    }

    void setProgress(float progress) {
        this.progress = progress;
        // Until initSize is called, maxSize is 0 and no scaling happens.
        if (maxSize > 0) {
            // For example, max 200, min 80 and progress 0.25 give size 170 and scale 0.85; at
            // progress 1 the scale is min/max.
            float size = maxSize - (maxSize - minSize) * progress;
            float scale = size / maxSize;
            setScaleX(scale);
            setScaleY(scale);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        // The circle fits the smaller side. Scaling is a view transform, so the clip shrinks with
        // the image.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Save and restore keep the clip from reaching later drawing on this canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
