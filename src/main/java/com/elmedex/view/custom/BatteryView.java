/*
 * Draws a battery icon: an outline and a small terminal made from stroked line segments, plus a
 * thick horizontal bar whose length follows battery divided by maxBattery. onMeasure derives both
 * stroke widths from the measured height and stores the view size, and onDraw reads those values,
 * so they are all zero until measurement runs. setBattery stores a new level and invalidates,
 * which schedules onDraw to rebuild both paths.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {
	private static final int OUTLINE_COLOR = Color.parseColor("#666666");
	private static final int FILL_COLOR = Color.parseColor("#666666");

	private Paint fillPaint;
	private Paint linePaint;

	private float maxBattery = 100f;
	private float battery;

	private float viewWidth;
	private float viewHeight;
	private float strokeWidth;

	// Constructors
	
	public BatteryView(Context context) {
		this(context, null);
	}

	public BatteryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		int fillColor = FILL_COLOR;
		int outlineColor = OUTLINE_COLOR;
		
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// strokeWidth is still 0 here; onMeasure replaces it with a width derived from the view
		// height.
		fillPaint.setStrokeWidth(strokeWidth);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(outlineColor);
		linePaint.setStyle(Paint.Style.STROKE);
	}
	
	/**
	 * The level is not clamped, so a value above maxBattery draws the bar past its normal span and
	 * a negative one draws it leftward.
	 */
	public void setBattery(final float battery) {
		this.battery = battery;
		invalidate();
	}
	
	// Method overrides
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        viewWidth = (float) width;
        viewHeight = (float) height;
        // The bar is a single line at mid-height, so a stroke of 60% of the height covers the
        // middle 60%; the value is truncated to whole pixels, e.g. height 45 gives 27.
        linePaint.setStrokeWidth(Float.valueOf(viewHeight * 0.6f).intValue());
        // Outline thickness is 10% of the height, also truncated: height 45 gives 4.5, stored as
        // 4.
        strokeWidth = Float.valueOf(viewHeight * 0.1f).intValue();
        fillPaint.setStrokeWidth(strokeWidth);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Path fillPath = new Path();
		fillPath.moveTo(0, strokeWidth / 2);
		// The body's right edge sits 2.5 stroke widths in from viewWidth to leave room for the
		// terminal; width 200 and stroke 5 give x = 187.5.
		fillPath.lineTo(viewWidth - strokeWidth*2 - strokeWidth / 2, strokeWidth / 2);
		fillPath.close();
		fillPath.moveTo(viewWidth - strokeWidth*2 - strokeWidth / 2, 0);
		fillPath.lineTo(viewWidth - strokeWidth*2 - strokeWidth / 2, viewHeight);
		fillPath.close();
		fillPath.moveTo(viewWidth - strokeWidth*2 - strokeWidth / 2, viewHeight - strokeWidth / 2);
		fillPath.lineTo(0, viewHeight - strokeWidth / 2);
		fillPath.close();
		fillPath.moveTo(strokeWidth / 2, viewHeight - strokeWidth / 2);
		fillPath.lineTo(strokeWidth / 2, strokeWidth / 2);
		fillPath.close();
		
		// The terminal is two vertical strokes spanning 30% to 70% of the height, 1.5 and 0.5
		// stroke widths from the right edge.
		fillPath.moveTo(viewWidth - strokeWidth - strokeWidth / 2, viewHeight * 0.3f);
		fillPath.lineTo(viewWidth - strokeWidth - strokeWidth / 2, viewHeight * 0.7f);
		fillPath.close();
		fillPath.moveTo(viewWidth - strokeWidth / 2, viewHeight * 0.3f);
		fillPath.lineTo(viewWidth - strokeWidth / 2, viewHeight * 0.7f);
		fillPath.close();
		
		canvas.drawPath(fillPath, fillPaint);
		
		Path linePath = new Path();
		linePath.moveTo(strokeWidth * 2, viewHeight /2);
		// The bar starts two stroke widths in and can span viewWidth minus six stroke widths;
		// width 200, stroke 5 and battery 50 of 100 end it at 10 + 170 × 0.5 = 95.
		linePath.lineTo(strokeWidth*2 + (viewWidth - strokeWidth*6) * battery/maxBattery, viewHeight /2);
		linePath.close();
		canvas.drawPath(linePath, linePaint);
	}
}
