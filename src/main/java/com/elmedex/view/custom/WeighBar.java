/*
 * Draws a semicircular gauge for a weight from 0 to 30: a white track, a gradient progress arc
 * from the left end to the current weight, dots at the arc ends and dial center, a needle, and 31
 * ticks with labels at 0, 15 and 30. onMeasure sizes the dial from the available space and derives
 * every radius and length that onDraw reads, so a draw before measurement uses zeros. setWeight
 * clamps and invalidates; setWeightViaAnimator animates from the current weight to a target over
 * 500 ms by feeding each frame to setWeight. polarX and polarY turn an angle from weightToAngle
 * into canvas coordinates.
 */
package com.elmedex.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.elmedex.util.DensityUtil;

public class WeighBar extends View {
	/**
	 * Angles follow Canvas drawing: 0° points right and angles grow clockwise because y grows
	 * downward, so starting at 180° and sweeping 180° covers the upper half from left to right.
	 */
	private static final float ARC_DEGREES = 180;
    private static final float ARC_SWEEP_DEGREES = ARC_DEGREES;


    //=====================
    // Input Parameters
    //=====================
	private float weight = 0;

    //=====================
    // Drawable Resources
    //=====================
    private Paint trackPaint;
    /**
     * Its shader is replaced on every onDraw with a rotated sweep gradient.
     */
    private Paint progressPaint;
    private Paint knobPaint;
    private Paint startDotPaint;
    private Paint endDotPaint;
    private Paint centerDotPaint;
    /**
     * Also draws the needle.
     */
    private Paint tickPaint;
    private Paint labelPaint;
    private RectF arcRect;

    //=====================
    // Misc. Calculations
    //=====================
    private float radius;
    /**
     * Inner radius for the needle, ticks and labels, one stroke width inside the outer radius.
     */
    private float dialRadius;
    private float needleLength;
    private float tickOuterRadius;
    private float minorTickLength;
    private float majorTickLength;
    private float labelTextSize;
    private float strokeWidth;
    private float arcLeft;
    private float arcRight;
    private float arcTop;
    private float arcBottom;
    /**
     * Side of the dial's bounding square; arcSize / 2 is the dial center's x coordinate and equals
     * radius.
     */
    private int arcSize;
    private int centerY;
    private Context context;

    /**
     * Held so a new animation can cancel the one still running.
     */
    ValueAnimator weightAnimator;

	public WeighBar(Context context) {
		this(context, null);
	}
	
	public WeighBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    public WeighBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        onInitialize();
    }

    private void onInitialize() {
        // create graphical components
        trackPaint = new Paint();
        // Shared by the track, the progress arc and every end dot, whose radius is half this
        // width.
        strokeWidth = DensityUtil.dpToPx(context, 10.0F);
        trackPaint.setColor(Color.WHITE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setColor(Color.GRAY);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        knobPaint = new Paint();
        knobPaint.setColor(Color.WHITE);
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);

        startDotPaint = new Paint();
        startDotPaint.setColor(Color.parseColor("#a1adc2"));
        startDotPaint.setAntiAlias(true);
        startDotPaint.setStyle(Paint.Style.FILL);

        endDotPaint = new Paint();
        endDotPaint.setColor(Color.parseColor("#515966"));
        endDotPaint.setAntiAlias(true);
        endDotPaint.setStyle(Paint.Style.FILL);

        centerDotPaint = new Paint();
        centerDotPaint.setColor(Color.WHITE);
        centerDotPaint.setAntiAlias(true);
        centerDotPaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStrokeWidth(DensityUtil.spToPx(context, 2.0F));


        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        // Placeholder size; onMeasure replaces it with a size proportional to the dial.
        labelPaint.setTextSize(DensityUtil.spToPx(context, 18.0F));

        arcRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int availWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The dial is a semicircle whose height equals its radius, so the diameter is the smaller
        // of the width and twice the height; 400 × 150 available gives 300, radius 150.
        int viewSize = availWidth <= availHeight * 2 ? availWidth : availHeight * 2;
        int left = 0;
        int top = 0;

        // Integer division before widening, so an odd size drops half a pixel.
        radius = viewSize / 2;
        arcSize = viewSize;
        centerY = viewSize / 2;
        arcLeft = left + strokeWidth / 2;
        arcRight = viewSize - strokeWidth / 2;
        arcTop = top + strokeWidth / 2;
        arcBottom = availHeight - strokeWidth / 2;

        // The rectangle bounds the full circle, inset by half a stroke so the stroked arc stays
        // inside the square; only its top half is drawn.
        arcRect.set(arcLeft, arcTop, arcRight, viewSize - strokeWidth / 2);

        dialRadius = radius - strokeWidth;
        // With radius 150 and a 30 px stroke: dial radius 120, needle 72, outer tick end 108,
        // minor ticks 6, major ticks 9, label text 12.
        needleLength = 0.6f * dialRadius;
        tickOuterRadius = 0.90f * dialRadius;
        minorTickLength = 0.05f * dialRadius;
        majorTickLength = 0.075f * dialRadius;
        labelTextSize = 0.10f * dialRadius;
        labelPaint.setTextSize(labelTextSize);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Only when the parent gives an upper bound is the height raised by one stroke width,
        // leaving room for the end dots whose centers sit at y = radius and reach half a stroke
        // below it; other modes keep the size from super.onMeasure.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int height = MeasureSpec.getSize(heightMeasureSpec) + (int) strokeWidth;
            setMeasuredDimension(width, height);
        }
    }

    public void setWeight(final float weight) {
        this.weight = weight;
        // Clamps to the 0 to 30 scale drawn by the ticks.
        if (this.weight > 30)
            this.weight = 30;
        if (this.weight < 0)
            this.weight = 0;
        invalidate();
    }

    /**
     * The animation starts from the current clamped weight, and each frame passes through
     * setWeight, so a target outside 0 to 30 is clamped frame by frame.
     */
    public void setWeightViaAnimator(final float newWeight) {
        if (weightAnimator != null)
            weightAnimator.cancel();
        weightAnimator = ValueAnimator.ofFloat(weight, newWeight).setDuration(500);
        weightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                setWeight(animatedValue);
            }
        });
        weightAnimator.start();
    }

    @Override
	protected void onDraw(Canvas canvas) {
        // SweepGradient with null positions spreads the two colors evenly around the full circle
        // starting at 0°, the right side; rotating by −180° about the center moves that start to
        // the left end, so the visible upper half shows only the first half of the blend.
        int[] colors = new int[]{Color.parseColor("#a1adc2"), Color.parseColor("#080b10")};
        SweepGradient sweepGradient = new SweepGradient(arcSize / 2, centerY, colors, null);

        Matrix matrix = new Matrix();
        matrix.setRotate(-180, arcSize / 2, centerY);
        sweepGradient.setLocalMatrix(matrix);
        progressPaint.setShader(sweepGradient);

        // Draw the background track
        canvas.drawArc(arcRect, ARC_DEGREES, ARC_SWEEP_DEGREES, false , trackPaint); // background track
        // Knob centers lie on the track's centerline, half a stroke inside radius, at 180° and
        // 360°.
        canvas.drawCircle(
                polarX(180, radius, radius - strokeWidth / 2),
                polarY(180, radius, radius - strokeWidth / 2),
                strokeWidth / 2, knobPaint); // starting knob
        canvas.drawCircle(
                polarX(360, radius, radius - strokeWidth / 2),
                polarY(360, radius, radius - strokeWidth / 2),
                strokeWidth / 2, knobPaint); // ending knob

        // Draw the progress meter
        canvas.drawArc(arcRect, ARC_DEGREES, weightToAngle(weight) - ARC_DEGREES , false , progressPaint); // progress arc

            // dots at the beginning and at the end of progress arc
        canvas.drawCircle(
                polarX(ARC_DEGREES, radius, radius - strokeWidth / 2),
                polarY(ARC_DEGREES, radius, radius - strokeWidth / 2),
                strokeWidth / 2, startDotPaint); // small dot at the beginning
        // This dot sits at weightToAngle(weight), where the progress arc's sweep of weight / 30 ×
        // 180 degrees ends; a weight of 10 sweeps 60° and puts it at 240°.
        canvas.drawCircle(
                polarX(weightToAngle(weight), radius, radius - strokeWidth / 2),
                polarY(weightToAngle(weight), radius, radius - strokeWidth / 2),
                strokeWidth / 2, endDotPaint); // small dot at the end of arc

        // The center dot and the needle after it share the dial center (arcSize / 2, centerY); the
        // needle ends needleLength out at the same angle as the progress arc.
        canvas.drawCircle(arcSize / 2, centerY, strokeWidth / 2, centerDotPaint); // center dot in the center of dial

        // Draw the needle
        canvas.drawLine(
                arcSize / 2,
                centerY,
                polarX(weightToAngle(weight), radius, needleLength),
                polarY(weightToAngle(weight), radius, needleLength),
                tickPaint
        );

        // Draw the tick and label
        for (int i = 0; i <= 30; i++) {
            // The loop draws 31 ticks 6° apart; 0, 15 and 30 get the longer major tick and a
            // label, the rest a minor tick.
            if (i == 0) {
                // draw the beginning tick
                canvas.drawLine(
                        polarX(weightToAngle(i), radius, tickOuterRadius - majorTickLength),
                        polarY(weightToAngle(i), radius, tickOuterRadius - majorTickLength),
                        polarX(weightToAngle(i), radius, tickOuterRadius),
                        polarY(weightToAngle(i), radius, tickOuterRadius),
                        tickPaint
                );

                // Label positions are fixed nudges from each major tick's inner end, scaled by the
                // label size, keeping the text inside the dial next to its tick.
                canvas.drawText(
                        "0",
                        polarX(weightToAngle(i), radius, tickOuterRadius - majorTickLength) + labelTextSize / 2.5f,
                        polarY(weightToAngle(i), radius, tickOuterRadius - majorTickLength) + labelTextSize / 2.5f,
                        labelPaint
                );
            } else if (i == 15) {
                // draw the middle tick
                canvas.drawLine(
                        polarX(weightToAngle(i), radius, tickOuterRadius - majorTickLength),
                        polarY(weightToAngle(i), radius, tickOuterRadius - majorTickLength),
                        polarX(weightToAngle(i), radius, tickOuterRadius),
                        polarY(weightToAngle(i), radius, tickOuterRadius),
                        tickPaint
                );
                canvas.drawText(
                        "15",
                        polarX(weightToAngle(i), radius, tickOuterRadius - majorTickLength) - labelTextSize / 2,
                        polarY(weightToAngle(i), radius, tickOuterRadius - majorTickLength) + labelTextSize,
                        labelPaint
                );
            } else if (i == 30) {
                // draw the end tick
                canvas.drawLine(
                        polarX(weightToAngle(i), radius, tickOuterRadius - majorTickLength),
                        polarY(weightToAngle(i), radius, tickOuterRadius - majorTickLength),
                        polarX(weightToAngle(i), radius, tickOuterRadius),
                        polarY(weightToAngle(i), radius, tickOuterRadius),
                        tickPaint
                );

                // Shifted left by half the text size plus a major tick length, so the label at the
                // right end does not run past its tick.
                canvas.drawText(
                        "30",
                        polarX(weightToAngle(i), radius, tickOuterRadius - majorTickLength) - labelTextSize / 2 - majorTickLength,
                        polarY(weightToAngle(i), radius, tickOuterRadius - majorTickLength) + labelTextSize / 2.5f,
                        labelPaint
                );
            } else {
                // draw other ticks
                canvas.drawLine(
                        polarX(weightToAngle(i), radius, tickOuterRadius - minorTickLength),
                        polarY(weightToAngle(i), radius, tickOuterRadius - minorTickLength),
                        polarX(weightToAngle(i), radius, tickOuterRadius),
                        polarY(weightToAngle(i), radius, tickOuterRadius),
                        tickPaint
                );
            }
        }

        super.onDraw(canvas);
	}

    /**
     * Calculate the xCoord of a point on a circle
     *
     * @param theta   angle in degrees
     * @param centerX x coordinate of the center
     * @param r       radius
     * @return xCoord
     */
    private float polarX(float theta, float centerX, float r) {
        // Together with polarY, θ = 270 gives the top of the dial, (centerX, centerY − r).
        return new Double(centerX + r * Math.cos(Math.toRadians(theta))).floatValue();
    }

    /**
     * Calculate the yCoord of a point on a circle
     *
     * @param theta   angle in degrees
     * @param centerY y coordinate of the center
     * @param r       radius
     * @return yCoord
     */
    private float polarY(float theta, float centerY, float r) {
        return new Double(centerY + r * Math.sin(Math.toRadians(theta))).floatValue();
    }

    private float weightToAngle(final float weight) {
        // Maps 0, 15 and 30 to 180°, 270° and 360°; nothing is clamped here, but setWeight has
        // already clamped the stored weight.
        return ARC_DEGREES + weight / 30.0f * ARC_SWEEP_DEGREES;
    }
}
