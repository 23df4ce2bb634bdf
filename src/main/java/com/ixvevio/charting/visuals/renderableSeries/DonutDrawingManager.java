/*
 * Draws donut segments as closed ring slices on an Android Canvas, adding an inner circle to the
 * shared pie/donut drawing manager. onBeginDrawing must run first: it places innerPieRect around
 * the center and derives the inner spacing angle from the inner radius. onEndDrawing empties the
 * rectangle and leaves that angle as NaN. Each segment is built in the shared path buffer from an
 * outer arc and a reversed inner arc, then filled and stroked, and the buffer and paint are reset
 * afterwards.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.List;

public final class DonutDrawingManager extends PieDonutDrawingManagerBase<DonutRenderPassData> implements IDonutDrawingManager {
    public final RectF innerPieRect;
    public float innerSpacingAngle;

    public DonutDrawingManager() {
        this.innerPieRect = new RectF();
    }

    @Override
    public void onBeginDrawing(Canvas canvas, DonutRenderPassData renderPass) {
        super.onBeginDrawing(canvas, renderPass);

        float innerRadius = renderPass.innerRadius;

        innerPieRect.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);

        // Spacing is turned into an angle per radius, so the inner arc gets its own gap angle,
        // separate from the outer spacingAngle.
        this.innerSpacingAngle = PieDonutDrawingManagerBase.calculateSpacingAngle(innerRadius, spacing);
    }

    @Override
    public void onEndDrawing() {
        super.onEndDrawing();

        innerPieRect.setEmpty();
        innerSpacingAngle = Float.NaN;
    }

    @Override
    public void drawDonutSegments(List<IPieSegment> segmentsCollection, FloatValues segmentsStartAngles, FloatValues segmentAngles, float explodedSegmentOffset) {
        int count = segmentsStartAngles.size();

        for (int i = 0; i < count; i++) {
            IPieSegment segment = segmentsCollection.get(i);

            float startAngle = segmentsStartAngles.get(i);
            float sweepAngle = segmentAngles.get(i);

            // Selected segments are drawn shifted outward along the bisector of their slice. The
            // save/restore pair keeps that translation from affecting later segments.
            if (segment.getIsSelected()) {
                canvas.save();

                // Explode
                double midAngleRad = Math.toRadians(startAngle + sweepAngle / 2);

                double xOffset = explodedSegmentOffset * Math.cos(midAngleRad);
                double yOffset = explodedSegmentOffset * Math.sin(midAngleRad);

                canvas.translate((float) xOffset, (float) yOffset);

                drawSegment(startAngle, sweepAngle, segment.getStrokeStyle(), segment.getFillStyle());

                canvas.restore();
            } else {
                drawSegment(startAngle, sweepAngle, segment.getStrokeStyle(), segment.getFillStyle());
            }
        }
    }

    private void drawSegment(float startAngle, float sweepAngle, PenStyle strokeStyle, BrushStyle fillStyle) {
        try {
            // The outer arc is trimmed by spacingAngle at both ends. The inner arc runs backwards
            // from the slice end toward its start, trimmed by innerSpacingAngle, so the path
            // travels around the ring slice. For example, start 0, sweep 90, spacing 2 and inner
            // spacing 4 give an outer arc from 2 to 88 and an inner arc starting at 86 with a
            // sweep of -82, ending at 4.
            float outerStartAngle = startAngle + spacingAngle;
            float outerSweepAngle = sweepAngle - spacingAngle * 2;

            float innerStartAngle = startAngle + sweepAngle - innerSpacingAngle;
            float innerSweepAngle = innerSpacingAngle * 2 - sweepAngle;

            // Sweeps of 180° or more are handed to addLargeArc instead of a single arcTo call.
            if (sweepAngle < 180f) {
                pathBuffer.arcTo(outerPieRect, outerStartAngle, outerSweepAngle, false);
                pathBuffer.arcTo(innerPieRect, innerStartAngle, innerSweepAngle, false);
            } else {
                addLargeArc(outerStartAngle, outerSweepAngle, outerPieRect);
                addLargeArc(innerStartAngle, innerSweepAngle, innerPieRect);
            }

            // Closing the path joins the end of the inner arc back to the start of the outer arc.
            pathBuffer.close();

            if (fillStyle != null) {
                fillStyle.initPaint(paint, piePaintRect.left, piePaintRect.top, piePaintRect.right, piePaintRect.bottom);
                canvas.drawPath(pathBuffer, paint);
            }

            if (strokeStyle != null) {
                // The paint is reset so the fill's shader and style do not carry over into the
                // stroke.
                paint.reset();
                strokeStyle.initPaint(paint);
                canvas.drawPath(pathBuffer, paint);
            }
        } finally {
            // The finally block empties the shared path and paint even if drawing throws, so the
            // next segment starts from a clean buffer.
            pathBuffer.reset();
            paint.reset();
        }
    }
}
