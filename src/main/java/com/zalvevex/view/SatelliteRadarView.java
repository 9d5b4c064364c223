/*
 * Plots satellites on a polar sky chart. setSatellites keeps the given list by reference, using an
 * empty list in place of null, and redraws. onDraw draws three rings, a cross-hair and the N, S, E
 * and W letters. It then draws one dot and SVID label for each satellite, placed by position().
 */
package com.zalvevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalvevex.model.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sky plot: north up, the rim is the horizon (elevation 0°), the centre is straight overhead.
 * Satellites used in the fix are green, the others yellow.
 */
public class SatelliteRadarView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<SatelliteInfo> satellites = new ArrayList<>();

    public SatelliteRadarView(Context context) {
        this(context, null);
    }

    public SatelliteRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSatellites(List<SatelliteInfo> satellites) {
        this.satellites = satellites == null ? new ArrayList<>() : satellites;
        invalidate();
    }

    /** Position of a satellite as {x, y} inside a plot of the given centre and radius. */
    private static float[] position(float azimuth, float elevation, float cx, float cy, float radius) {
        // Distance from the centre falls linearly as elevation rises, with elevation clamped to
        // 0..90. For example, radius 300 and elevation 30 give r = 300 * 60 / 90 = 200, and
        // elevation 90 sits at the centre.
        double r = radius * (90 - Math.max(0, Math.min(90, elevation))) / 90.0;
        double a = Math.toRadians(azimuth);
        // Azimuth runs clockwise from north while screen y grows downward, so sin gives the
        // eastward x offset and cos is subtracted from y. Azimuth 90 therefore lands to the right
        // of the centre, on the east side.
        return new float[]{(float) (cx + r * Math.sin(a)), (float) (cy - r * Math.cos(a))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps 30 pixels outside the rim for the compass letters; a view too small for that draws
        // nothing at all.
        float radius = Math.min(cx, cy) - 30;
        if (radius <= 0) return;
        // Rings at one, two and three thirds of the radius mark elevations 60, 30 and 0 degrees.
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, linePaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        canvas.drawText("N", cx, cy - radius - 4, textPaint);
        canvas.drawText("S", cx, cy + radius + 26, textPaint);
        canvas.drawText("E", cx + radius + 14, cy + 10, textPaint);
        canvas.drawText("W", cx - radius - 14, cy + 10, textPaint);
        for (SatelliteInfo s : satellites) {
            float[] p = position(s.getAzimuthDegrees(), s.getElevationDegrees(), cx, cy, radius);
            dotPaint.setColor(s.isUsedInFix() ? Color.GREEN : Color.YELLOW);
            canvas.drawCircle(p[0], p[1], 12, dotPaint);
            // The label sits 16 pixels above the dot's centre, just clear of the 12-pixel dot
            // radius.
            canvas.drawText(String.valueOf(s.getSvid()), p[0], p[1] - 16, textPaint);
        }
    }
}
