/*
 * Draws a line from pt1 to pt2 that ends in a filled triangular head at pt2. Changes to the head
 * length or head width property both trigger refresh. internalDraw computes the two base corners
 * of the head and finds where the shaft crosses the head's base. It then clips the shaft to the
 * view, strokes it and fills the triangle. The corner points are kept in fields, so
 * isPointWithinBounds can hit-test the head drawn last.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.CohenSutherlandLineClipper;
import com.ixvevio.drawing.utility.PointUtil;

public class LineArrowAnnotation extends LineAnnotationBase {

    public final SmartPropertyFloat.IPropertyChangeListener refreshListener = new SmartPropertyFloat.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(float oldValue, float newValue) {
            LineArrowAnnotation.this.refresh();
        }
    };

    /**
     * Defaults: head length 8 and head width 16.
     */
    public final SmartPropertyFloat headLengthProperty = new SmartPropertyFloat(refreshListener, 8f);
    public final SmartPropertyFloat headWidthProperty = new SmartPropertyFloat(refreshListener, 16f);

    /**
     * These drawing objects are reused on every draw to avoid allocating in internalDraw.
     */
    public final Path arrowPath = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final PointF leftHeadPoint = new PointF();
    public final PointF rightHeadPoint = new PointF();
    public final PointF intersectionPoint = new PointF();
    public final CohenSutherlandLineClipper lineClipper = new CohenSutherlandLineClipper(new RectF());

    public LineArrowAnnotation(final Context context) {
        super(context);
    }

    public LineArrowAnnotation(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LineArrowAnnotation(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineArrowAnnotation(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void internalDraw(final Canvas canvas, final PointF pt1, final PointF pt2) {
        // d is the direction from pt2 back toward pt1. For example, pt1=(0,0) and pt2=(100,0) give
        // d=π, sin=0 and cos=-1.
        final double d = Math.atan2(pt1.y - pt2.y, pt1.x - pt2.x);
        final float sin = (float) Math.sin(d);
        final float cos = (float) Math.cos(d);

        final float headLength = getHeadLength();
        final float headWidth = getHeadWidth();

        final float sinL = headLength * sin;
        final float sinW = headWidth * sin;

        final float cosL = headLength * cos;
        final float cosW = headWidth * cos;

        // Continuing the example with the defaults, cosW=-16 and cosL=-8 put the corners at
        // (84,-8) and (84,8). The base sits headWidth behind the tip, and each corner is
        // headLength to either side of the shaft.
        float leftX = cosW - sinL + pt2.x;
        float leftY = sinW + cosL + pt2.y;
        float rightX = cosW + sinL + pt2.x;
        float rightY = sinW - cosL + pt2.y;

        this.leftHeadPoint.set(leftX, leftY);
        this.rightHeadPoint.set(rightX, rightY);

        // The intersection point is where the shaft crosses the line through the two corners,
        // (84,0) in the example. When lineIntersection2D reports none, neither the shaft nor the
        // head is drawn.
        if(!PointUtil.lineIntersection2D(this.intersectionPoint, pt1, pt2, this.leftHeadPoint, this.rightHeadPoint))
            return;

        // Clip bounds are reset to the current view size on each draw.
        this.lineClipper.clipBounds.set(0f, 0f, this.getWidth(), this.getHeight());

        // draw stroke to the arrow position
        this.lineClipper.clip(pt1, this.intersectionPoint);
        this.arrowPath.moveTo(pt1.x, pt1.y);
        this.arrowPath.lineTo(this.intersectionPoint.x, this.intersectionPoint.y);
        canvas.drawPath(this.arrowPath, this.strokePaint);
        // rewind empties the shared path so the head triangle starts fresh.
        this.arrowPath.rewind();

        // draw triangular head
        this.arrowPath.moveTo(pt2.x, pt2.y);
        this.arrowPath.lineTo(leftX, leftY);
        this.arrowPath.lineTo(rightX, rightY);
        this.arrowPath.close();

        canvas.drawPath(this.arrowPath, this.fillPaint);
        this.arrowPath.rewind();
    }

    @Override
    public boolean isPointWithinBounds(final float x, final float y) {
        // The triangle test uses pt2 and the corners from the most recent draw, so before the
        // first draw they are still zero points.
        return super.isPointWithinBounds(x, y) ||
                PointUtil.isPointInTriangle(new PointF(x, y), this.annotationCoordinates.pt2, this.leftHeadPoint, this.rightHeadPoint);
    }

    @Override
    public void onStrokeChanged(final PenStyle style){
        // A null style makes both paints transparent. Otherwise both paints take the style, and
        // the fill paint is switched to FILL for the head.
        if(style != null){
            style.initPaint(this.fillPaint);
            style.initPaint(this.strokePaint);
            this.fillPaint.setStyle(Paint.Style.FILL);
        } else {
            this.strokePaint.setColor(Color.TRANSPARENT);
            this.fillPaint.setColor(Color.TRANSPARENT);
        }
    }

    public final void setHeadLength(final float length){
        this.headLengthProperty.setStrongValue(length);
    }

    public final float getHeadLength(){
        return this.headLengthProperty.getValue();
    }

    public final void setHeadWidth(final float width){
        this.headWidthProperty.setStrongValue(width);
    }

    public final float getHeadWidth(){
        return this.headWidthProperty.getValue();
    }
}
