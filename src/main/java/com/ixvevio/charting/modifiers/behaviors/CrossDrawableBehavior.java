/*
 * Draws a small X marker at the last pointer position on the tooltip modifier's overlay, using the
 * modifier's point marker paint.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.ixvevio.charting.modifiers.TooltipModifier;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;

public class CrossDrawableBehavior<T extends TooltipModifier> extends DrawableBehavior<T> {

    public final Path crossPath = new Path();
    public float crossSize;

    public CrossDrawableBehavior(Class<T> modifierType) {
        super(modifierType);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Half the arm length: 5 density-independent pixels converted to device pixels for this
        // display.
        crossSize = services.getService(IDisplayMetricsTransformer.class).transformFromDeviceIndependentPixels(5);
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        if (!isLastPointValid()) return;

        PointF lastUpdatePoint = this.lastUpdatePoint;

        final float x = lastUpdatePoint.x, y = lastUpdatePoint.y;
        final Paint paint = modifier.getTooltipPointMarkerPaint();

        final float crossSize = this.crossSize;
        // Two diagonals through the point: at (100, 50) with crossSize 10, lines run from (90, 40)
        // to (110, 60) and from (90, 60) to (110, 40).
        crossPath.moveTo(x - crossSize, y - crossSize);
        crossPath.lineTo(x + crossSize, y + crossSize);
        crossPath.moveTo(x - crossSize, y + crossSize);
        crossPath.lineTo(x + crossSize, y - crossSize);

        canvas.drawPath(crossPath, paint);

        // rewind empties the reused path so the next frame does not redraw old strokes.
        crossPath.rewind();
    }
}
