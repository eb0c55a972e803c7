/*
 * Draws a filled diagonal band across the top-left corner over the normal TextView content, with
 * the fixed string "9.9" laid along the band's outer edge. All geometry scales with the measured
 * height alone, so the width does not change the band.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class CornerBadge extends TextView {
    private int angle = 315;
    private String text = "default";

    private int triangleColor = Color.RED;
    private int textColor = Color.BLACK;

    public CornerBadge(Context context) {
        super(context);
    }

    public CornerBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CornerBadge(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        Paint paint = new Paint();
        paint.setColor(this.triangleColor);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // The band lies between the lines x + y = h/4 and x + y = h/2 in integer pixels; for h =
        // 80 that is between 20 and 40.
        path.moveTo(0, h/4);
        path.lineTo(h/4, 0);
        path.lineTo(h/2, 0);
        path.lineTo(0, h/2);
        path.close();

        canvas.drawPath(path, paint);

        Path hypotenuse = new Path();
        // The text path runs up and to the right, so glyphs rise from this edge toward the corner,
        // inside the band; centered alignment puts the text at the path's midpoint.
        hypotenuse.moveTo(0, h/2);
        hypotenuse.lineTo(h/2, 0);
        hypotenuse.close();

        Paint textPaint = new Paint();
        textPaint.setColor(this.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Integer division: h = 80 gives text size 13.
        textPaint.setTextSize(h/6);

        canvas.drawTextOnPath("9.9",hypotenuse, 0,0, textPaint);
    }
}
