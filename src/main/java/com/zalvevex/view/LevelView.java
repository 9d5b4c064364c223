/*
 * Draws a bubble level: a fixed outer ring, a centre circle and a green bubble. The bubble is
 * offset by the two angles from setAngles, which stores them and triggers a redraw.
 */
package com.zalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble level: the bubble moves from the centre by the side-to-side tilt (x, GradienterFragment's
 * "pitch") and the front-to-back tilt (y, its "roll"), 90 degrees reaching the rim.
 */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float pitch, roll;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    public void setAngles(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, bubble = r / 5;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, bubble, paint);
        // Each angle is divided by 90 and clamped to -1..1, then multiplied by the room left
        // inside the ring, so the bubble never crosses the rim. For example, r 100, bubble 20 and
        // pitch 45 give dx = 0.5 * 80 = 40 pixels.
        float dx = Math.max(-1, Math.min(1, pitch / 90f)) * (r - bubble);
        float dy = Math.max(-1, Math.min(1, roll / 90f)) * (r - bubble);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
