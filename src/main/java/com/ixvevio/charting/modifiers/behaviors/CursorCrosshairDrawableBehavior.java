/*
 * Draws a crosshair through the last cursor position on the overlay, using the cursor modifier's
 * crosshair paint.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.ixvevio.charting.modifiers.CursorModifier;

public class CursorCrosshairDrawableBehavior<T extends CursorModifier> extends DrawableBehavior<T> {

    public CursorCrosshairDrawableBehavior(Class<T> modifierType) {
        super(modifierType);
    }

    public final Path crosshairPath = new Path();

    @Override
    public void onDrawOverlay(Canvas canvas) {
        if (!isLastPointValid()) return;

        PointF lastUpdatePoint = this.lastUpdatePoint;

        final float x = lastUpdatePoint.x, y = lastUpdatePoint.y;

        final Paint paint = modifier.getCrosshairPaint();

        // The lines span the whole canvas. For a 400 by 300 canvas and point (120, 80), they run
        // from (120, 0) to (120, 300) and from (0, 80) to (400, 80).
        crosshairPath.moveTo(x, 0);
        crosshairPath.lineTo(x, canvas.getHeight());

        crosshairPath.moveTo(0, y);
        crosshairPath.lineTo(canvas.getWidth(), y);

        canvas.drawPath(crosshairPath, paint);
        crosshairPath.rewind();
    }
}
