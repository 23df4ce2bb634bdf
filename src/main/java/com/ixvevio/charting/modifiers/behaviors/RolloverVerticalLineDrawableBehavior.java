/*
 * Draws the rollover line across the whole canvas at the last update point, and only when the
 * modifier asks for it. The line is vertical at that x when the modifier's x axis is horizontal,
 * and horizontal at that y otherwise.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.axes.IAxis;

public class RolloverVerticalLineDrawableBehavior<T extends RolloverModifier> extends DrawableBehavior<T> {

    public final Path linePath = new Path();

    public RolloverVerticalLineDrawableBehavior(Class<T> modifierType) {
        super(modifierType);
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        // No line is drawn before a point is known; NaN coordinates mark that state.
        if (!isLastPointValid()) {
            return;
        }

        final IAxis xAxis = modifier.getXAxis();
        // A null x axis counts as not horizontal, which gives a horizontal line.
        final boolean isXAxisHorizontal = xAxis != null && xAxis.isHorizontalAxis();

        if (modifier.getDrawVerticalLine()) {
            if (isXAxisHorizontal) {
                linePath.moveTo(lastUpdatePoint.x, 0);
                linePath.lineTo(lastUpdatePoint.x, canvas.getHeight());
            } else {
                linePath.moveTo(0, lastUpdatePoint.y);
                linePath.lineTo(canvas.getWidth(), lastUpdatePoint.y);
            }

            canvas.drawPath(linePath, modifier.getVerticalLinePaint());
            // rewind empties the reused path so segments do not pile up across frames.
            linePath.rewind();
        }
    }
}
