/*
 * Draws a circular gauge for a weight from 0 to 30 as a 260-degree arc with its gap at the bottom,
 * shading 0 to 20 in the progress colour and anything past 20 in the warning colour. onMeasure
 * must run before onDraw, because it makes the view square and fills radius and arcBounds, which
 * every drawing step reads. setWeight clamps and stores the value and asks for a redraw, and
 * setWeightViaAnimator reaches a target by calling setWeight on each frame. weightToAngle maps a
 * weight to a canvas angle, and polarX and polarY turn that angle into a point on the stroke's
 * centre line, where the dots, knob and labels go.
 */
package com.elmedex.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elmedex.util.DensityUtil;

public class KgWeighBar extends View {

    /**
     * Kept in [0, 30] by setWeight; read on every onDraw and used as the start value of the next
     * animation.
     */
    private float weight = 0;
    private Context context;

    private Paint trackPaint;
    private Paint progressPaint;
    private Paint warningPaint;

    private Paint lightDotPaint;
    private Paint darkDotPaint;
    private Paint warningDotPaint;
    private Paint knobPaint;

    private Paint textPaint;

    private RectF arcBounds;

    /**
     * Set in onMeasure to half the smaller side; it is both the x and the y of the gauge centre.
     */
    private float radius;
    private float left;
    private float right;
    private float top;
    private float bottom;
    /**
     * Stroke width in pixels shared by all arcs; end dots use half of it as their radius so they
     * round off the stroke ends.
     */
    private float strokeWidth;

    /**
     * Canvas angles start at three o'clock and grow clockwise, so the arc runs from 140 over the
     * top to 400 (the same as 40), leaving a 100-degree gap centred on the bottom.
     */
    private static final float ARC_START_ANGLE = 140;
    private static final float ARC_SWEEP_ANGLE = 260;

    public KgWeighBar(Context context) {
        this(context, null);
    }

    public KgWeighBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KgWeighBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        //初始化数据
        strokeWidth = DensityUtil.dpToPx(this.context, 16);

        // Track, progress and warning paints share one stroke width so the stacked arcs cover each
        // other exactly; the dot paints use FILL to draw solid circles.
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#dcdcdc"));
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#3F4D62"));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        warningPaint = new Paint();
        warningPaint.setColor(Color.parseColor("#EF6C6C"));
        warningPaint.setAntiAlias(true);
        warningPaint.setStrokeWidth(strokeWidth);
        warningPaint.setStyle(Paint.Style.STROKE);

        lightDotPaint = new Paint();
        lightDotPaint.setColor(Color.parseColor("#dcdcdc"));
        lightDotPaint.setAntiAlias(true);
        lightDotPaint.setStyle(Paint.Style.FILL);

        darkDotPaint = new Paint();
        darkDotPaint.setColor(Color.parseColor("#3F4D62"));
        darkDotPaint.setAntiAlias(true);
        darkDotPaint.setStyle(Paint.Style.FILL);

        knobPaint = new Paint();
        knobPaint.setColor(Color.WHITE);
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);

        warningDotPaint = new Paint();
        warningDotPaint.setColor(Color.parseColor("#EF6C6C"));
        warningDotPaint.setAntiAlias(true);
        warningDotPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DensityUtil.spToPx(this.context, 18));

        arcBounds = new RectF();
    }

    @Override
    protected void onMeasure(int modeWidth, int modeHeight) {
        super.onMeasure(modeWidth, modeHeight);

        //宽度
        int width = MeasureSpec.getSize(modeWidth);
        //高度
        int height = MeasureSpec.getSize(modeHeight);

        int realWidth = MeasureSpec.getSize(modeWidth);
        int realHeight = MeasureSpec.getSize(modeHeight);
        // Uses the spec sizes whatever the mode and keeps the smaller one, so a 600x400 spec
        // measures 400x400.
        if (realWidth < realHeight) {
            setMeasuredDimension(realWidth, realWidth);
        } else {
            setMeasuredDimension(realHeight, realHeight);
        }

        // The smaller side is halved in integer arithmetic before widening to float, so an odd
        // side such as 401 gives radius 200.
        radius = ((width > height) ? height : width) / 2;

        // These bounds span the square of side 2 * radius, so the arc and the dots centred on
        // (radius, radius) line up. Each edge is inset by half
        // the stroke so the stroke stays inside the view.
        left = 0 + strokeWidth / 2;
        // With radius 150 and a 48 px stroke the bounds run from 24 to 276, so the stroke's centre
        // line has radius 126, the same radius - strokeWidth / 2 that onDraw passes to polarX and
        // polarY.
        right = 2 * radius - strokeWidth / 2;
        top = 0 + strokeWidth / 2;
        bottom = 2 * radius - strokeWidth / 2;

        arcBounds.set(left, top, right, bottom);
    }

    /**
     * Clamps before storing, so 35 draws as 30 and -2 as 0; invalidate() schedules the redraw that
     * shows the new value.
     */
    public void setWeight(float weight) {
        this.weight = weight;
        if (this.weight > 30) this.weight = 30;
        if (this.weight < 0) this.weight = 0;

        invalidate();
    }

    /**
     * Held so that a new call can cancel the animation still running.
     */
    ValueAnimator weightAnimator;

    public void setWeightViaAnimator(float weight) {

        if (weightAnimator != null) {
            weightAnimator.cancel();
        }
        // Starts from the current, possibly mid-animation weight so a new target carries on from
        // where the bar is. The target is not clamped here, but each frame goes through setWeight,
        // so animating from 10 to 45 reaches and holds 30 before the 500 ms end.
        weightAnimator = ValueAnimator.ofFloat(this.weight, weight).setDuration(500);
        weightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setWeight((Float) animation.getAnimatedValue());
            }
        });
        weightAnimator.start();

    }

    /**
     * Later draws cover earlier ones: the full track and its light end dots, then the progress arc
     * and dots, then a white knob a quarter stroke wide at the weight's angle, then the labels
     * "0", "20" and "30" set off from their points by fixed dp offsets.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //画轨迹
        canvas.drawArc(arcBounds, ARC_START_ANGLE, ARC_SWEEP_ANGLE, false, trackPaint);
        //画轨迹两端的点
        canvas.drawCircle(polarX(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                polarY(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                strokeWidth / 2, lightDotPaint);
        canvas.drawCircle(polarX(ARC_START_ANGLE + ARC_SWEEP_ANGLE, radius, radius - strokeWidth / 2),
                polarY(ARC_START_ANGLE + ARC_SWEEP_ANGLE, radius, radius - strokeWidth / 2),
                strokeWidth / 2, lightDotPaint);

        // Sweep is weightToAngle(weight) - 140, so weight 15 gives 270 - 140 = 130 degrees of dark
        // arc from the start.
        if (this.weight <= 20) {
            //画轨迹进度（深色绘画）
            canvas.drawArc(arcBounds, ARC_START_ANGLE, weightToAngle(this.weight) - ARC_START_ANGLE, false, progressPaint);
            //画进度条外两点（深色绘画）
            canvas.drawCircle(polarX(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                    polarY(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                    strokeWidth / 2, darkDotPaint);
            canvas.drawCircle(polarX(weightToAngle(this.weight), radius, radius - strokeWidth / 2),
                    polarY(weightToAngle(this.weight), radius, radius - strokeWidth / 2),
                    strokeWidth / 2, darkDotPaint);
        } else {
            //画轨迹进度（警告色绘画）
            canvas.drawArc(arcBounds, ARC_START_ANGLE, weightToAngle(this.weight) - ARC_START_ANGLE, false, warningPaint);
            //画进度条外两点
            canvas.drawCircle(polarX(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                    polarY(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                    strokeWidth / 2, warningDotPaint);
            canvas.drawCircle(polarX(weightToAngle(this.weight), radius, radius - strokeWidth / 2),
                    polarY(weightToAngle(this.weight), radius, radius - strokeWidth / 2),
                    strokeWidth / 2, warningDotPaint);


            // The dark 0 to 20 arc and its dots are drawn after the warning arc, so the warning
            // colour stays visible only between 20 and the weight; at 25 the warning arc sweeps
            // about 216.7 degrees and the dark one about 173.3 over its start.
            canvas.drawArc(arcBounds, ARC_START_ANGLE, weightToAngle(20) - ARC_START_ANGLE, false, progressPaint);
            //画进度条外两点
            canvas.drawCircle(polarX(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                    polarY(ARC_START_ANGLE, radius, radius - strokeWidth / 2),
                    strokeWidth / 2, darkDotPaint);
            canvas.drawCircle(polarX(weightToAngle(20), radius, radius - strokeWidth / 2),
                    polarY(weightToAngle(20), radius, radius - strokeWidth / 2),
                    strokeWidth / 2, darkDotPaint);
        }

        //画进度条内小圆点
        canvas.drawCircle(polarX(weightToAngle(this.weight), radius, radius - strokeWidth / 2),
                polarY(weightToAngle(this.weight), radius, radius - strokeWidth / 2),
                (strokeWidth / 2) / 2, knobPaint);

        //画起始位置数字
        canvas.drawText("0",
                polarX(ARC_START_ANGLE, radius, radius - strokeWidth / 2) - DensityUtil.dpToPx(context, 20),
                polarY(ARC_START_ANGLE, radius, radius - strokeWidth / 2) + DensityUtil.dpToPx(context, 20),
                textPaint);
        //画分界点数字
        canvas.drawText("20",
                polarX(weightToAngle(20), radius, radius - strokeWidth / 2) - DensityUtil.dpToPx(context, 25),
                polarY(weightToAngle(20), radius, radius - strokeWidth / 2) + DensityUtil.dpToPx(context, 25),
                textPaint);
        //画结束位置数字
        canvas.drawText("30",
                polarX(ARC_START_ANGLE + ARC_SWEEP_ANGLE, radius, radius - strokeWidth / 2) + DensityUtil.dpToPx(context, 10),
                polarY(ARC_START_ANGLE + ARC_SWEEP_ANGLE, radius, radius - strokeWidth / 2) + DensityUtil.dpToPx(context, 20),
                textPaint);

        super.onDraw(canvas);
    }

    /**
     * Returns x + r * cos(angle in degrees); angle 140 with r 126 around 150 gives about 53.5.
     */
    private float polarX(float angle, float x, float r) {
        double radian = Math.toRadians(angle);
        return Double.valueOf(x + r * Math.cos(radian)).floatValue();
    }

    /**
     * Same as polarX but with sin; on the y-down canvas positive angles point downward, so angle
     * 140 with r 126 around 150 gives about 231.
     */
    private float polarY(float angle, float y, float r) {
        double radian = Math.toRadians(angle);
        return Double.valueOf(y + r * Math.sin(radian)).floatValue();
    }

    /**
     * Linear map from weight to canvas angle: 0 gives 140, 20 about 313.3 and 30 gives 400; values
     * outside [0, 30] are not clamped here.
     */
    private float weightToAngle(float weight) {
        return (weight / 30) * ARC_SWEEP_ANGLE + ARC_START_ANGLE;
    }

}
