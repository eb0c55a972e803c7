/*
 * Draws a rounded horizontal track with 21 tick dots and a fill running from the left end to a
 * thumb, and turns touches into a position on that track. onTouchEvent maps the active pointer's x
 * to a fraction in xToNormalized, stores it in normalizedValue and mirrors it into progress on the
 * 0..20 scale set by min and max. onDraw reads normalizedValue each frame and snaps the thumb to
 * an even tick, so the drawn thumb can sit ahead of the stored value. The listener gets raw values
 * while dragging, the even tick index on release, and clamped values from setProgress.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal sensitivity bar with a fixed value range, 20 tick marks and a
 * progress fill that snaps to even ticks.
 */
public class SensitivityBar extends View {
    public static final int MAX_ALPHA = 255;
    private static final float MIN_RANGE = -100;
    private static final float MAX_RANGE = 100;

    /**
     * Same values as MotionEvent's ACTION_POINTER_UP, ACTION_POINTER_INDEX_MASK and
     * ACTION_POINTER_INDEX_SHIFT; handlePointerUp uses the mask and shift to pull the lifted
     * pointer's index out of the action word.
     */
    public static final int ACTION_POINTER_UP = 0x6, ACTION_POINTER_INDEX_MASK = 0x0000ff00, ACTION_POINTER_INDEX_SHIFT = 8;


    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Value range for normalizedToValue and valueToNormalized; with 0 and 20 a value equals its
     * tick index, so fraction 0.35 maps to 7.
     */
    private double min = 0d;
    private double max = 20d;
    /**
     * Thumb position as a fraction of the track; touch input keeps it in [0,1], and onDraw snaps
     * it to an even tick only when drawing.
     */
    private double normalizedValue = 0d;

    private OnSensitivityChangeListener listener;

    /**
     * Gates the listener calls on ACTION_DOWN and ACTION_MOVE; the ACTION_UP and setProgress calls
     * ignore it.
     */
    private boolean notifyOnMove = true;


    /**
     * Id of the pointer whose x drives the value; replaced on DOWN, POINTER_DOWN and, when it
     * lifts, in handlePointerUp.
     */
    private int activePointerId = 255;

    private int lineColor = Color.parseColor("#DCDCDC");
    private int backgroundColor = Color.parseColor("#F5F5F5");
    private int progressColor = Color.parseColor("#00BFFF");
    private int majorTickColor = Color.parseColor("#9C9C9C");
    private int tickColor = Color.parseColor("#B5B5B5");
    /**
     * Value on the min..max scale, refreshed from normalizedValue after each touch step and set by
     * setProgress; getProgress returns it as is.
     */
    private double progress;
    private int strokeWidth = 2;
    private float thumbDiameter;
    private float horizontalPadding;

    private double normalizedToValue(double normalized) {
        return min + normalized * (max - min);
    }

    /**
     * Returns 0 for an empty range instead of dividing by zero. Example: value 5 on 0..20 gives
     * 0.25.
     */
    private double valueToNormalized(double value) {
        if (0 == (max - min)) {
            return 0;
        }
        return (value - min) / (max - min);
    }

    public SensitivityBar(Context context) {
        this(context, null);
    }

    public SensitivityBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SensitivityBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Padding is 1.3 thumb radii, so the end caps of one radius drawn around the padding edges
        // stay inside the view.
        thumbDiameter = dpToPx(context, 45);
        horizontalPadding = thumbDiameter / 2 * 1.3f;

        setFocusable(true);
        setFocusableInTouchMode(true);


        // Finger travel in pixels that ACTION_MOVE needs before starting a drag when none is
        // running.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    public void setOnSeekBarChangeListener(OnSensitivityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        int height = Float.valueOf(thumbDiameter).intValue();
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(
            width,
            height
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        int pointerIndex;

        final int action = event.getAction();
        // Masking drops the pointer index bits so multi-pointer DOWN and UP actions reach their
        // cases.
        switch (action & MotionEvent.ACTION_MASK) {

        case MotionEvent.ACTION_DOWN:

            // Remember where the motion event started
            if (event.getPointerCount() >= 1) {
                // Takes the last pointer in the event; findPointerIndex returns -1 for an unknown
                // id, and the check below turns that into index 0.
                activePointerId = event.getPointerId(event.getPointerCount()-1);
                int index = event.findPointerIndex(activePointerId);
                pointerIndex = index > 0 ? index : 0;
                lastTouchX = event.getX(pointerIndex);
                touching = true;

                setPressed(true);
                invalidate();
                // The drag starts at once on touch down, so the next ACTION_MOVE updates the value
                // without waiting for touchSlop.
                beginDrag();
                updateValueFromTouch(event);
                disallowParentIntercept();
                progress = normalizedToValue(normalizedValue);
                if(notifyOnMove && listener != null){
                    listener.onValueChanged(this,normalizedToValue(normalizedValue),true,false,false);
                }

            }
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
            final int index = event.getPointerCount() - 1;

            if (index >= 0) {
                lastTouchX = event.getX(index);

                activePointerId = event.getPointerId(index);
                invalidate();
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (touching) {
                // dragging is normally set already by ACTION_DOWN; the slop check runs only after
                // it was cleared, for example by ACTION_CANCEL, which leaves touching set.
                if (dragging) {
                    updateValueFromTouch(event);
                } else {

                    final float x = event.getX(event.findPointerIndex(activePointerId));
                    if (Math.abs(x - lastTouchX) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        beginDrag();
                        updateValueFromTouch(event);
                        disallowParentIntercept();
                    }
                }
                progress = normalizedToValue(normalizedValue);
                if(notifyOnMove && listener != null){
                    listener.onValueChanged(this,normalizedToValue(normalizedValue),true,true,false);
                }
            }
            break;

        case MotionEvent.ACTION_UP:
            // Both branches set the value from the release point, so a tap that never became a
            // drag still moves the thumb.
            if (dragging) {
                updateValueFromTouch(event);
                endDrag();
                setPressed(false);
            } else {
                beginDrag();
                updateValueFromTouch(event);
                endDrag();
            }
            touching = false;
            invalidate();
            progress = normalizedToValue(normalizedValue);
            if(listener != null ) {
                // Same even-tick snapping as onDraw: fraction 0.37 gives 7.4, truncated to 7, odd,
                // so 8 is sent; 0.33 gives 6 and stays 6. The result is a tick index 0..20, equal
                // to the value on the 0..20 scale.
                int i = Double.valueOf(normalizedValue * 20).intValue() % 2 >= 1 ? Double.valueOf(normalizedValue * 20).intValue() + 1 : (int) Double.valueOf(normalizedValue * 20).intValue();
                listener.onValueChanged(this,i,false,false,true);
            }

            break;

        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                endDrag();
                setPressed(false);
            }
            invalidate();
            break;


        case ACTION_POINTER_UP:
            handlePointerUp(event);
            invalidate();
            break;
        }
        return true;
    }

    private void handlePointerUp(MotionEvent event) {
        // Example: action 0x0106 masks to 0x0100 and shifts to pointer index 1.
        int pointerIndex = (event.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;
        int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    private void disallowParentIntercept() {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
    }

    private float lastTouchX;
    private boolean touching;
    private int touchSlop;
    private boolean dragging;


    private void updateValueFromTouch(MotionEvent event) {
        // Reads the active pointer's x, so activePointerId has to name a pointer present in this
        // event.
        setNormalizedValue(xToNormalized(event.getX(event.findPointerIndex(activePointerId))));
    }

    private double xToNormalized(float x) {
        // A view no wider than both paddings has no track to map onto, so the value becomes 0.
        if (getWidth() <= horizontalPadding * 2) {
            return 0;
        } else {
            // Subtracts the left padding, divides by the track width and clamps to [0,1]. Example:
            // width 1000 px, padding 58.5 px (45 dp at density 2), x 500 gives 441.5 / 883 = 0.5.
            return Math.min(1, Math.max(0, (x - horizontalPadding) / ((float) getWidth() - horizontalPadding * 2)));
        }
    }

    private void setNormalizedValue(double normalized) {
        normalizedValue = Math.max(0, normalized);

        invalidate();

    }

    public void setProgress(double value) {
        // Clamps into [min, max]: setProgress(25) becomes 20, fraction 1.
        if (value > max || value < min) {
            if (value > max) {
                value = max;
            } else {
                value = min;
            }
        }
        double normalize_progress = valueToNormalized(value);
        progress = normalizedToValue(normalize_progress);
        if (listener != null) {
            // The listener runs before normalizedValue changes, so during the callback the thumb
            // still has its old position while getProgress already returns the new value.
            listener.onValueChanged(this, progress, false, false, false);
        }
        normalizedValue = normalize_progress;

        invalidate();
    }

    public double getProgress() {
        return progress;
    }


    void beginDrag() {
        dragging = true;
    }

    void endDrag() {
        dragging = false;
    }

    public interface OnSensitivityChangeListener {
        void onValueChanged(SensitivityBar seekBar, double value, boolean fromUser, boolean moving, boolean finished);


    }


    private float normalizedToX(double normalized) {
        return (float) (horizontalPadding + normalized * (getWidth() - horizontalPadding * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // background line
        paint.setColor(backgroundColor);
        RectF background = new RectF(horizontalPadding, 0, getWidth() - horizontalPadding, getHeight());

        canvas.drawRect(background, paint);

        //绘制 左右圆弧
        paint.setColor(backgroundColor);
        canvas.drawCircle(horizontalPadding, getHeight() / 2f, thumbDiameter / 2, paint);


        if (normalizedToValue(normalizedValue) == max) {
            canvas.drawCircle(getWidth() - horizontalPadding, getHeight() / 2f, thumbDiameter / 2, paint);

        }

        if (normalizedToValue(normalizedValue) != max) {
            canvas.drawCircle(getWidth() - horizontalPadding, getHeight() / 2f, thumbDiameter / 2, paint);
        }

        //画圈上下两线条
        paint.setColor(lineColor);
        canvas.drawLine(horizontalPadding, strokeWidth, getWidth() - horizontalPadding, strokeWidth, paint);
        canvas.drawLine(horizontalPadding, getHeight() - strokeWidth, getWidth() - horizontalPadding, getHeight() - strokeWidth, paint);

        //画圆弧
        RectF LeftWave = new RectF();
        LeftWave.left = horizontalPadding - thumbDiameter / 2 + strokeWidth;
        LeftWave.top = getHeight() / 2f - thumbDiameter / 2 + strokeWidth;
        LeftWave.right = horizontalPadding + thumbDiameter / 2 - strokeWidth;
        LeftWave.bottom = getHeight() / 2f + thumbDiameter / 2 - strokeWidth;

        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);

        // Start 90 with sweep 180 traces the left half of the circle from bottom through left to
        // top; the arc at -90 below draws the right half.
        canvas.drawArc(LeftWave, 90, 180, false, paint);

        //画圆弧
        LeftWave.left = getWidth() - horizontalPadding - thumbDiameter / 2 + strokeWidth;
        LeftWave.top = getHeight() / 2f - thumbDiameter / 2 + strokeWidth;
        LeftWave.right = getWidth() - horizontalPadding + thumbDiameter / 2 - strokeWidth;
        LeftWave.bottom = getHeight() / 2f + thumbDiameter / 2 - strokeWidth;

        canvas.drawArc(LeftWave, -90, 180, false, paint);
        paint.setStyle(Paint.Style.FILL);

        double i =  normalizedValue * 20;


        // snap to the next even tick
        double normalize_progress = Double.valueOf(i).intValue() % 2 >= 1 ? Double.valueOf(i).intValue() + 1 : Double.valueOf(i).intValue();


        // Example: fraction 0.62 gives 12.4, tick 12, fraction 0.6; 0.57 gives 11.4, tick 11, odd,
        // so 12 and 0.6.
        normalize_progress = normalize_progress * 0.05;


        // The band is inset 30% of the thumb radius top and bottom, so its half-height is 0.7 of
        // the radius, matching the fill circles used as its caps.
        RectF Progress = new RectF(horizontalPadding,
                (getHeight() - thumbDiameter) * 0.5f + thumbDiameter / 2 * 0.3f,
                getWidth() - horizontalPadding,
                (getHeight() + thumbDiameter) * 0.5f - thumbDiameter / 2 * 0.3f);

        //填充
        paint.setColor(progressColor);

        //画左端圆
        canvas.drawCircle(horizontalPadding,getHeight()/2f,thumbDiameter/2-(thumbDiameter/2*0.3f),paint);

        // 当值为 max 时，画一个圆
        if (normalizedToValue(normalize_progress) == max) {
            canvas.drawCircle(getWidth() - horizontalPadding,getHeight()/2f,thumbDiameter/2-(thumbDiameter/2*0.3f),paint);
        }
        //填充值
        if (normalizedToX(valueToNormalized(0)) < normalizedToX(normalize_progress)) {
            Progress.left = normalizedToX(valueToNormalized(0));
            Progress.right = normalizedToX(normalize_progress);
        } else {
            Progress.right = normalizedToX(valueToNormalized(0));
            Progress.left = normalizedToX(normalize_progress);
        }

        //填充值
        paint.setColor(progressColor);
        canvas.drawRect(Progress, paint);

        //画小圆
        canvas.drawCircle(normalizedToX(normalize_progress), getHeight() / 2f, thumbDiameter / 2 - (thumbDiameter / 2 * 0.3f), paint);

        int tickNum = 20;
        // 21 dots at ticks 0..20 split the track into 20 steps; both ends and the middle are
        // larger and darker.
        for (int i1 = 0; i1 <= tickNum; i1++) {
            int r = 4;
            float x = ((getWidth() - horizontalPadding * 2) / tickNum * i1) + horizontalPadding;
            float y = getHeight() / 2f;
            //draw tick
            int color = tickColor;
            if (i1 == 0 || i1 == tickNum / 2 || i1 == tickNum) {
                r = 6;
                color = majorTickColor;
            }

            paint.setColor(color);
            // Alpha is set after the color because setColor replaces it; the next frame's setColor
            // restores full opacity.
            paint.setAlpha(128);
            canvas.drawCircle(x, y, r, paint);
        }
    }

    /**
     * 根据分辨率来决定转换多少像素
     */
    public static int dpToPx(final Context context, final float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 45 dp at density 2.625 gives 118.125 +
        // 0.5, cast to 118.
        return (int) (dipValue * scale + 0.5f);
    }

}
