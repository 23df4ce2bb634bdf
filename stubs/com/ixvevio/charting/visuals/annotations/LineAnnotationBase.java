// Stand-in for the chart library's LineAnnotationBase, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// An annotation between two points, drawn by internalDraw with its stroke paint on the annotation's own canvas.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.drawing.common.PenStyle;

public abstract class LineAnnotationBase extends AnnotationBase {
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PenStyle stroke;
    private final PointF drawPt1 = new PointF();
    private final PointF drawPt2 = new PointF();

    public LineAnnotationBase(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public final PenStyle getStroke() {
        return stroke;
    }

    public final void setStroke(PenStyle stroke) {
        this.stroke = stroke;
        onStrokeChanged(stroke);
        refresh();
    }

    public void onStrokeChanged(PenStyle style) {
        if (style != null) style.initPaint(linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CartesianAnnotationPlacementStrategy<LineAnnotationBase>(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The annotation's view spans the two points; draw between them in its own coordinates.
        drawPt1.set(annotationCoordinates.pt1.x - getLeft(), annotationCoordinates.pt1.y - getTop());
        drawPt2.set(annotationCoordinates.pt2.x - getLeft(), annotationCoordinates.pt2.y - getTop());
        internalDraw(canvas, drawPt1, drawPt2);
    }

    public void internalDraw(Canvas canvas, PointF pt1, PointF pt2) {
        canvas.drawLine(pt1.x, pt1.y, pt2.x, pt2.y, linePaint);
    }

    /** Lays the annotation out over the rectangle between its two points. */
    public static class CartesianAnnotationPlacementStrategy<T extends LineAnnotationBase> extends CartesianPlacementStrategyBase<T> {
        public CartesianAnnotationPlacementStrategy(T annotation, boolean useCachedResults) {
            super(annotation, useCachedResults);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
            super.placeAnnotation(coordinates, layoutParams);
            layoutParams.width = Math.max(1, (int) Math.ceil(coordinates.getWidth()));
            layoutParams.height = Math.max(1, (int) Math.ceil(coordinates.getHeight()));
        }
    }
}
