/*
 * Small working replacement for WheelPicker (com.aigestudio.wheelpicker, not served): a vertical
 * wheel that shows its data with the current item in the middle. Dragging it turns it item by
 * item; on release it settles on the nearest item and, when that item changed, tells the
 * OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int currentPosition;
    private float downY;
    private float dragOffset;

    /**
     * attrs goes only to View: the library's wheel attributes set in XML, such as item text size
     * or visible item count, are not read here, unlike the library, so text stays at 18sp and five
     * items show.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows these items; the current position stays where it was, or on the last item. */
    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    /** Turns the wheel to this item without telling the listener. */
    public void setSelectedItemPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) (widest + itemHeight()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        int reach = VISIBLE_ITEMS / 2 + 1 + (int) (Math.abs(dragOffset) / h);
        for (int i = -reach; i <= reach; i++) {
            int index = currentPosition + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float shift = i * h + dragOffset;
            paint.setColor(Math.abs(shift) < h / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, centerY + shift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            // On release the wheel only snaps to the item nearest the drag distance, with no
            // fling, unlike the library, whose wheel keeps turning with the speed of the release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight());
                dragOffset = 0;
                int target = Math.max(0, Math.min(currentPosition + steps, data.size() - 1));
                invalidate();
                if (target != currentPosition) {
                    currentPosition = target;
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(target), target);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
