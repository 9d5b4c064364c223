/*
 * Draws a compass dial whose angle comes from setDegree. The canvas turns around the view's
 * centre, then a white ring and south needle, a red north needle and an N label are drawn. setLock
 * makes setDegree ignore new headings until it is unlocked, and isLocked reports that state.
 */
package com.zalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial turned by -degree so that its N mark points north. While locked it keeps its rotation.
 */
public class CompassSatelliteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;
    private boolean locked;

    public CompassSatelliteView(Context context) {
        this(context, null);
    }

    public CompassSatelliteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDegree(float degree) {
        // Locking only blocks updates, and unlocking does not redraw, so the dial stays at the
        // frozen angle until the next setDegree.
        if (!locked) {
            this.degree = degree;
            invalidate();
        }
    }

    public void setLock(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is 90% of the smaller half-side, so the ring fits a view that is not square.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        // Turning by minus the heading keeps the red needle on north. For example, heading 90
        // (facing east) turns the dial 90 degrees anticlockwise, so N points to the left.
        canvas.rotate(-degree, cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx, cy, cx, cy + r, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx, cy - r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 5);
        canvas.drawText("N", cx, cy - r * 0.6f, paint);
    }
}
