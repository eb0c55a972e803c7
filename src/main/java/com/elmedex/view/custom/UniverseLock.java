/*
 * Draws a spinner of three concentric rings with a knob on the outer ring and a dot on the inner
 * ring that travel in opposite directions. startSpinning runs an endless linear animator sweeping
 * the knob angle from -90 to 270 degrees and sets the dot angle to 180 minus it, redrawing each
 * frame; stopSpinning cancels it and eases the knob on to 270 so it comes to rest at the top.
 * onMeasure supplies radius, and onDraw places every shape around the point (radius, radius), with
 * calculateX and calculateY turning an angle and two radii into a position.
 */
package com.elmedex.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.elmedex.AppResources;
import com.elmedex.util.DensityUtil;

public class UniverseLock extends View {

    int outerRingColor = Color.parseColor("#566170"); //circle1 fill color
    float outerRingAlpha = 0.15f;

    int innerRingColor = Color.parseColor("#566170");  //circle2 fill color
    float innerRingAlpha = 0.2f;

    // gradient
    int gradientColorStart = Color.parseColor("#737e90");
    int gradientColorMid = Color.parseColor("#465365");
    float gradientAlpha = 0.3f;

    int knobColor = Color.parseColor("#d7d9db"); //knob fill color
    int dotColor = Color.parseColor("#d0d2d5"); //  dot fill color


    private float strokeWidth; //stroke width
    private float radius;
    private float left; //left position of circle1's bounds
    private float top; //top position of circle1's bounds
    private float right; //right position of circle1's bounds
    private float bottom; //bottom position of circle1's bounds
    /**
     * Degrees, 0 pointing right and growing clockwise on screen because y grows downward; -90 is
     * the top.
     */
    private float angle = -90f; // angle of knob
    /**
     * Both animators keep it at 180 minus angle, mirroring the knob across the vertical axis.
     */
    private float dotAngle = -90f; // angle of dot (opposed)

    private float knobRadius;
    private float dotRadius;

    private Paint ringPaint; // paint object for drawing circle ring
    private Paint gradientPaint; // paint object for drawing gradient sweep
    private Paint knobPaint; // paint object for drawing knob and dot
    private RectF bounds; //a rectangle for use in drawArc
    private Context context;

    private static final float START_ANGLE = -90f; //start angle
    private static final float END_ANGLE = 270f; //end angle

    /**
     * Changed the moment startSpinning or stopSpinning is called, so it reads true while the
     * settling animation is still running.
     */
    private boolean stopped = true; // boolean variable used to indicate if knob is stopped
    private ValueAnimator spinAnimator;
    private ValueAnimator settleAnimator;

    public UniverseLock(Context context) {
        this(context, null);
    }

    public UniverseLock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniverseLock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = this.context.getTheme().obtainStyledAttributes(attrs, AppResources.ResourceStyles.UniverseLock, defStyleAttr, 0);
        int count = typedArray.length();
        // Walks only the attributes present in the set; each listed index overrides one default,
        // and other indices leave the fields unchanged.
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == 3) {
                this.outerRingColor = typedArray.getColor(index, this.outerRingColor);
            } else if (index == 2) {
                this.outerRingAlpha = typedArray.getFloat(index, this.outerRingAlpha);
            } else if (index == 5) {
                this.innerRingColor = typedArray.getColor(index, this.innerRingColor);
            } else if (index == 4) {
                this.innerRingAlpha = typedArray.getFloat(index, this.innerRingAlpha);
            } else if (index == 8) {
                this.gradientColorStart = typedArray.getColor(index, this.gradientColorStart);
            } else if (index == 7) {
                this.gradientColorMid = typedArray.getColor(index, this.gradientColorMid);
            } else if (index == 6) {
                this.gradientAlpha = typedArray.getFloat(index, this.gradientAlpha);
            } else if (index == 0) {
                this.knobColor = typedArray.getColor(index, this.knobColor);
            } else if (index == 1) {
                this.dotColor = typedArray.getColor(index, this.dotColor);
            }
        }

        // Converted from dp before the Paints below take strokeWidth.
        strokeWidth = DensityUtil.dpToPx(this.context, 2f);
        knobRadius = DensityUtil.dpToPx(this.context, 8f);
        dotRadius = DensityUtil.dpToPx(this.context, 5f);
        ringPaint = new Paint();
        ringPaint.setAlpha(Double.valueOf(0.3 * 255).intValue());
        ringPaint.setAntiAlias(true); //anti-aliasing for smoothness
        ringPaint.setStrokeWidth(strokeWidth); //set fixed stroke width
        ringPaint.setStyle(Paint.Style.STROKE);

        gradientPaint = new Paint();
        gradientPaint.setColor(Color.WHITE);
        gradientPaint.setAntiAlias(true); //anti-aliasing for smoothness
        gradientPaint.setStrokeWidth(strokeWidth * 4f); //set fixed stroke width
        gradientPaint.setStyle(Paint.Style.STROKE);

        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);

        bounds = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division happens before widening to float: a 301 x 301 view gives radius 150,
        // not 150.5.
        radius = (width > height ? height : width) /2; //radius is half of the smaller of width and height

        left = (float) (strokeWidth / 2.0 + 0);
        right = (float) (width - (strokeWidth / 2.0));
        top = (float) (strokeWidth / 2.0 + 0);
        bottom = (float) (height - strokeWidth / 2.0);

        //set bounds to current bounds.
        bounds.set(left, top, right, bottom);
    }


    public void startSpinning() {
        stopped = false; // set stopped indicator to false
        // Both angles restart from the top so every spin begins in the same place.
        angle = START_ANGLE;
        dotAngle = START_ANGLE;
        // Release old animator
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // RestartAnimator
        spinAnimator = ValueAnimator.ofFloat(START_ANGLE, END_ANGLE).setDuration(1500);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                angle = (float) valueAnimator.getAnimatedValue();
                // Example: angle -90 puts the dot at 270, both at the top; angle 0 puts it at 180;
                // at 90 both meet at the bottom.
                dotAngle = -angle + 180f;
                invalidate();
            }
        });
        spinAnimator.start();

    }

    public void stopSpinning() {
        stopped = true; // set stopped indicator to true
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        // Runs from wherever the spin was cut off to 270, the same point as -90, so the knob slows
        // to a stop at the top; with no spin before, angle is -90 and the knob makes one full
        // turn.
        settleAnimator = ValueAnimator.ofFloat(angle, END_ANGLE)  // go from current angle the same endAngle
                .setDuration(1000);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                angle = (float) valueAnimator.getAnimatedValue();
                dotAngle = -angle + 180f;
                invalidate();
            }
        });
        settleAnimator.start();
    }

    /**
     * Method to check if this view is in stopped state.
     *
     * @return Boolean indicating if spinner is stopped or not.
     */
    public boolean c() {
        return stopped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw outer big ring
        ringPaint.setColor(outerRingColor);
        ringPaint.setAlpha(Float.valueOf((outerRingAlpha * 255)).intValue());

        // Inset by knobRadius from the 2·radius square, so this circle has radius radius -
        // knobRadius, the distance at which the knob is drawn.
        canvas.drawArc(new RectF(knobRadius + 0f, knobRadius + 0f, radius * 2f - knobRadius, radius * 2f - knobRadius ), 0, 360, false, ringPaint);

        // draw outer small ring
        ringPaint.setColor(innerRingColor);
        ringPaint.setAlpha(Float.valueOf(innerRingAlpha * 255).intValue());
        // Spans 0.275·radius in from each side, widened by strokeWidth, giving a circle of
        // 0.725·radius + strokeWidth, where the dot is placed.
        canvas.drawArc(new RectF(radius* 0.275f + 0f - strokeWidth, radius* 0.275f + 0f - strokeWidth, radius * 2f - radius* 0.275f + strokeWidth, radius * 2f - radius* 0.275f + strokeWidth ), 0, 360, false, ringPaint);

        // draw gradient
        int sweepGradientColors[] = {gradientColorStart, gradientColorMid,gradientColorMid, gradientColorStart};
        SweepGradient sweepGradient = new SweepGradient(radius, radius, sweepGradientColors, null);

        Matrix matrix = new Matrix();
        // SweepGradient begins at the 3 o'clock direction; rotating 90 degrees about the center
        // moves that start and the wrap point to the bottom.
        matrix.setRotate(90f,radius, radius);
        sweepGradient.setLocalMatrix(matrix);
        gradientPaint.setShader(sweepGradient);
        // Setting alpha after the shader dims the whole gradient; 0.3 gives 76.
        gradientPaint.setAlpha(Float.valueOf(gradientAlpha * 255).intValue());

        canvas.drawArc(new RectF(strokeWidth/ 2 + 0f + radius * 0.45f, strokeWidth / 2 + 0f + radius * 0.45f, radius * 2 - strokeWidth / 2 - radius * 0.45f, radius * 2 - strokeWidth / 2 - radius * 0.45f ), 0, 360, false, gradientPaint);


        // draw knob
        knobPaint.setColor(knobColor);
        // calculateX and calculateY use the mean of the two radii: (radius + radius -
        // 2·knobRadius) / 2 = radius - knobRadius, the outer ring's circle.
        canvas.drawCircle(calculateX(angle, radius, radius, radius - knobRadius * 2f) , calculateY(angle, radius, radius, radius - knobRadius * 2f), knobRadius, knobPaint);

        // draw dot
        knobPaint.setColor(dotColor);
        // The two radii are 0.725·radius + strokeWidth plus and minus dotRadius, so their mean
        // puts the dot center on the inner ring.
        canvas.drawCircle(calculateX(dotAngle, radius, radius - radius* 0.275f+ strokeWidth + dotRadius, radius - radius* 0.275f+ strokeWidth - dotRadius) , calculateY(dotAngle, radius, radius - radius* 0.275f+ strokeWidth + dotRadius, radius - 0.275f * radius + strokeWidth - dotRadius), dotRadius, knobPaint);


        super.onDraw(canvas);
    }



    /**
     * Polar to screen coordinates around the center (point, point): distance is the mean of the
     * two radii, angle in degrees. Example: angle 0, point 100, radii 90 and 70 give x 180.
     */
    private float calculateX(float angle, float point, float averageRadius, float effectRadius){
        return Double.valueOf(((averageRadius +  effectRadius) / 2 * Math.cos(Math.toRadians(angle)) + point)).floatValue();
    }

    /**
     * Same as calculateX but with sine; angle 90 lands below the center because screen y grows
     * downward.
     */
    private float calculateY(float angle, float point, float averageRadius, float effectRadius) {
        return Double.valueOf(((averageRadius +  effectRadius) / 2 * Math.sin(Math.toRadians(angle)) + point)).floatValue();
    }

}
