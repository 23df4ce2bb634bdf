/*
 * Builds and paints one path per pie segment into the shared pathBuffer, which is reset after each
 * segment. Each segment is narrowed by spacingAngle on both sides, and its straight edges are
 * placed spacing away from the point (cx, cy). Selected segments are shifted outward along their
 * bisector before being filled and stroked.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.RectF;

import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.List;

public final class PieDrawingManager extends PieDonutDrawingManagerBase<PieRenderPassData> implements IPieDrawingManager
{
    public final RectF spacingRect = new RectF();

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public void drawPieSegments(List<IPieSegment> segments, FloatValues startAngles, FloatValues segmentSweepsAngle, float segmentOffset)
    {
        for (int i = 0, size = startAngles.size(); i < size; i ++)
        {
            final IPieSegment segment = segments.get(i);

            //Draw Segment
            float startAngle = startAngles.get(i) + spacingAngle;
            // spacingAngle is removed at both ends of the sweep, so neighbouring segments do not
            // touch.
            float sweepAngle = segmentSweepsAngle.get(i) - spacingAngle * 2f;

            double angle = Math.toRadians(startAngle + sweepAngle / 2f);

            // The apex is moved along the bisector by spacing / sin(sweep / 2), which keeps each
            // straight edge spacing away from (cx, cy); a sweep of 60 moves it by twice spacing.
            if (sweepAngle < 180f)
            {
                float cx = (float)(this.cx + (spacing / Math.sin(Math.toRadians(sweepAngle / 2))) * Math.cos(angle));
                float cy = (float)(this.cy + (spacing / Math.sin(Math.toRadians(sweepAngle / 2))) * Math.sin(angle));

                pathBuffer.moveTo(cx, cy);
                pathBuffer.arcTo(outerPieRect, startAngle, sweepAngle % 360f, false);
                pathBuffer.lineTo(cx, cy);
            }
            else
            {
                // For sweeps of 180 or more the arc on spacingRect runs from start + sweep − 90
                // through 180 − sweep degrees; a sweep of 240 gives a −60 degree arc.
                spacingRect.set(this.cx - spacing, this.cy - spacing, this.cx + spacing, this.cy + spacing);

                setArcRect(startAngle, sweepAngle, outerPieRect);
                pathBuffer.arcTo(spacingRect, startAngle + sweepAngle - 90f, 180f - sweepAngle, false);
                pathBuffer.close();
            }

            // Handle whether the pie segment is selected
            if (segment.getIsSelected())
            {
                canvas.save();

                // Example: an offset of 10 at a bisector of 90 degrees shifts the segment by (0,
                // 10).
                double xOffset = segmentOffset * Math.cos(angle);
                double yOffset = segmentOffset * Math.sin(angle);

                canvas.translate((float) (xOffset), (float) (yOffset));
                strokeAndFill(segment.getStrokeStyle(), segment.getFillStyle());
                canvas.restore();
            }
            else
            {
                strokeAndFill(segment.getStrokeStyle(), segment.getFillStyle());
            }
        }
    }

    private void strokeAndFill(PenStyle strokeStyle, BrushStyle fillStyle)
    {
        try
        {
            if (fillStyle != null)
            {
                fillStyle.initPaint(paint, piePaintRect.left, piePaintRect.top, piePaintRect.right, piePaintRect.bottom);
                canvas.drawPath(pathBuffer, paint);
            }

            // Paint is reset so the fill's settings do not carry into the stroke.
            if (strokeStyle != null)
            {
                paint.reset();
                strokeStyle.initPaint(paint);
                canvas.drawPath(pathBuffer, paint);
            }
        }
        finally
        {
            // Resetting here clears the path and paint before the next segment, even when both
            // styles are null or drawing throws.
            pathBuffer.reset();
            paint.reset();
        }
    }
}
