/*
 * Draws an arc gauge. setRange sets the full-scale value and display step, setData sets the
 * current value, and both trigger a redraw. The redraw paints a grey 270-degree track, a cyan arc
 * for the filled fraction, and the step-rounded value followed by unit in the centre. Subclasses
 * set unit directly.
 */
package com.zalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge: a 270-degree arc filled in proportion to value / max, with the value (rounded to the step) in the middle.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100, step = 1;
    private float value;
    protected String unit = "";

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRange(int max, int step) {
        this.max = max;
        // A step below 1 becomes 1, so the rounding in onDraw never divides by zero.
        this.step = Math.max(1, step);
        invalidate();
    }

    public void setData(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        paint.setColor(Color.GRAY);
        // Angles run clockwise from 3 o'clock, so starting at 135 degrees (lower left) and
        // sweeping 270 leaves the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.CYAN);
        // The fraction is clamped to 0..1. For example, max 100 and value 40 give a 108-degree
        // arc, and any value above max fills the track.
        canvas.drawArc(oval, 135, 270 * Math.max(0, Math.min(1, value / max)), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 3);
        // Math.round turns the float into an int, so the text is a whole multiple of step. For
        // example, value 47.6 with step 5 gives 9.52, which rounds to 10 and shows as 50 followed
        // by unit.
        canvas.drawText(Math.round(value / step) * step + unit, cx, cy + r / 8, paint);
    }
}
