/*
 * Draws an ellipse that fills the sprite canvas, inset by half the stroke width so the stroke
 * stays inside the bitmap; for example, a 10x10 canvas with stroke 2 gives the oval 1..9.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Ellipse
 */
public final class EllipseDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {
    public final RectF rect = new RectF();

    @Override
    public void onDraw(Canvas canvas, Paint strokePaint, Paint fillPaint) {
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        final float strokeHalf = strokePaint.getStrokeWidth() / 2f;

        rect.set(strokeHalf, strokeHalf, width - strokeHalf, height - strokeHalf);

        // Fill is drawn first and stroke second, so the outline sits on top of the fill.
        canvas.drawOval(rect, fillPaint);
        canvas.drawOval(rect, strokePaint);
    }
}
