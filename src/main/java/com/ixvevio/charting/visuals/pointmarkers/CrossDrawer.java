package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The {@link com.ixvevio.charting.visuals.pointmarkers.CrossDrawer} exposes an {@link com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker.ISpritePointMarkerDrawer#onDraw(android.graphics.Canvas, android.graphics.Paint, android.graphics.Paint)}
 * function that renders the sprite of a {@link com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker}. Draws a '+' sign as the point-marker
 */
public final class CrossDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {
    /**
     * Two line segments of four floats each (x0, y0, x1, y1), reused across draws.
     */
    public final float[] points = new float[2 * 4];

    @Override
    public void onDraw(Canvas canvas, Paint strokePaint, Paint fillPaint) {
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // Centre of the sprite; for example, a 10x10 canvas gives 5, 5.
        final float dx = width * 0.5f;
        final float dy = height * 0.5f;

        points[0] = 0;
        points[1] = dy;
        points[2] = width;
        points[3] = dy;

        points[4] = dx;
        points[5] = 0;
        points[6] = dx;
        points[7] = height;

        // Only the stroke paint is used; the cross has no fill.
        canvas.drawLines(points, strokePaint);
    }
}
