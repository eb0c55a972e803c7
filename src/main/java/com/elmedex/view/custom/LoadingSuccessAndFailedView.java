/*
 * Draws according to a single state field. startLoading and showResult set that field and request
 * a redraw, and onDraw paints the matching figure inside bounds inset by the stroke width. In the
 * loading state each draw moves the arc's start angle and schedules the next frame. The spin
 * therefore lasts until showResult changes the state, after which no further frame is posted.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress mark of the add-device screen: a spinning arc while loading, then a tick (success)
 * or a cross (failure).
 */
public class LoadingSuccessAndFailedView extends View {
    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILED = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int state = LOADING;
    private float startAngle;

    public LoadingSuccessAndFailedView(Context context) {
        this(context, null);
    }

    public LoadingSuccessAndFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke of 4 dp in pixels, for example 8 px at density 2. onDraw also uses this width as
        // its inset.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void startLoading() {
        state = LOADING;
        startAngle = 0;
        invalidate();
    }

    public void showResult(boolean success) {
        state = success ? SUCCESS : FAILED;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The stroke is centred on the path, so insetting by the full stroke width keeps the
        // round-capped stroke inside the view. A 100 px view with an 8 px stroke draws within
        // 8..92.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float w = bounds.width();
        float h = bounds.height();
        switch (state) {
            case SUCCESS:
                paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
                canvas.drawArc(bounds, 0, 360, false, paint);
                canvas.drawLine(bounds.left + w * 0.25f, bounds.top + h * 0.5f, bounds.left + w * 0.45f, bounds.top + h * 0.7f, paint);
                canvas.drawLine(bounds.left + w * 0.45f, bounds.top + h * 0.7f, bounds.left + w * 0.75f, bounds.top + h * 0.3f, paint);
                break;
            case FAILED:
                paint.setColor(Color.rgb(0xF4, 0x43, 0x36));
                canvas.drawArc(bounds, 0, 360, false, paint);
                canvas.drawLine(bounds.left + w * 0.3f, bounds.top + h * 0.3f, bounds.left + w * 0.7f, bounds.top + h * 0.7f, paint);
                canvas.drawLine(bounds.left + w * 0.7f, bounds.top + h * 0.3f, bounds.left + w * 0.3f, bounds.top + h * 0.7f, paint);
                break;
            default:
                paint.setColor(Color.GRAY);
                canvas.drawArc(bounds, startAngle, 270, false, paint);
                // Twelve degrees per frame, so one full turn takes 30 frames. The modulo keeps the
                // angle between 0 and 348.
                startAngle = (startAngle + 12) % 360;
                postInvalidateOnAnimation();
                break;
        }
    }
}
