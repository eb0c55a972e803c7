/*
 * Small working replacement for Circle-Progress-View's at.grabner.circleprogress
 * .CircleProgressView (not served). The OAD screen shows its progress on it: it draws the ring in
 * the middle of its bounds and, over it, the arc of the value set (0 to 100).
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        // Ignores the XML styling attributes the library reads; colours and widths here are fixed.
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.LTGRAY);
        ring.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
        arc.setStyle(Paint.Style.STROKE);
        arc.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        arc.setStrokeWidth(ring.getStrokeWidth());
    }

    /** The progress shown, out of 100. */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - ring.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
        canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                getHeight() / 2f + radius, -90, 360 * value / 100, false, arc);
    }
}
