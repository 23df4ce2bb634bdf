// Stand-in for the chart library's PieDonutDrawingManagerBase, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. The shared state
// of the pie and donut drawing managers (the in-tree PieDrawingManager and DonutDrawingManager): the
// canvas, paint, path and the circle of the current series. Segment labels are not drawn.
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.core.model.FloatValues;

import java.util.List;

public abstract class PieDonutDrawingManagerBase<T extends PieDonutRenderPassDataBase> {
    public final Path pathBuffer = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF outerPieRect = new RectF();
    public final RectF piePaintRect = new RectF();
    public Canvas canvas;
    public float cx;
    public float cy;
    public float outerRadius;
    public float spacing;
    public float spacingAngle;

    /** The angle, in degrees, that a gap of the given width takes at the given radius. */
    public static float calculateSpacingAngle(float radius, float spacing) {
        return radius > 0 ? (float) Math.toDegrees(Math.asin(Math.min(1f, spacing / 2f / radius))) : 0f;
    }

    public void onBeginDrawing(Canvas canvas, T renderPassData) {
        this.canvas = canvas;
        this.cx = renderPassData.center.x;
        this.cy = renderPassData.center.y;
        this.outerRadius = renderPassData.outerRadius;
        this.spacing = renderPassData.segmentSpacing;
        outerPieRect.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius);
        piePaintRect.set(outerPieRect);
        spacingAngle = calculateSpacingAngle(outerRadius, spacing);
    }

    public void onEndDrawing() {
        canvas = null;
    }

    /** Puts the arc of the angles on the circle of the rect into the path (whole circles as two halves). */
    protected final void setArcRect(float startAngle, float sweepAngle, RectF rect) {
        if (Math.abs(sweepAngle) >= 360f) {
            pathBuffer.arcTo(rect, startAngle, 180f, false);
            pathBuffer.arcTo(rect, startAngle + 180f, 180f, false);
        } else {
            pathBuffer.arcTo(rect, startAngle, sweepAngle, false);
        }
    }

    /** Puts an arc of 180 degrees or more into the path in two halves (one arcTo can't take a whole circle). */
    protected final void addLargeArc(float startAngle, float sweepAngle, RectF rect) {
        final float half = sweepAngle / 2f;
        pathBuffer.arcTo(rect, startAngle, half, false);
        pathBuffer.arcTo(rect, startAngle + half, half, false);
    }

    /** A plain stand-in: segment titles are not drawn. */
    public void drawLabels(List<IPieSegment> segments, FloatValues startAngles, FloatValues sweepAngles, PointF center, float labelRadius, float segmentOffset) {
    }
}
