/*
 * Draws a triangle with a flat top edge and its apex at the bottom centre. The vertices are inset
 * by half the stroke width so the outline stays within the canvas. The shape is filled first and
 * stroked second.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Triangle
 */
public final class TriangleDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {
    public final Path path = new Path();

    @Override
    public void onDraw(Canvas canvas, Paint strokePaint, Paint fillPaint) {
        // The shared Path is reset on each call, so shapes from earlier sprites do not accumulate.
        path.reset();

        final float strokeHalf = strokePaint.getStrokeWidth() / 2f;
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        path.moveTo(strokeHalf, strokeHalf);
        path.lineTo(width - strokeHalf, strokeHalf);
        // The apex x uses integer halving, so a width of 9 places it at 4.
        path.lineTo(width / 2, height - strokeHalf);
        path.close();

        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
    }
}
