/*
 * Frame layout that draws its background, foreground and children in grayscale through a
 * colour-filtered offscreen layer.
 */
package com.zalvevex.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GrayFrameLayout extends FrameLayout {
    private Paint grayPaint = new Paint();

    public GrayFrameLayout(Context context, AttributeSet set) {
        super(context, set);
        // Saturation 0 strips all colour, leaving only luminance.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn into an offscreen layer, and restore composites it through the gray
        // paint. draw does the same for the background and foreground.
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null,
                grayPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
