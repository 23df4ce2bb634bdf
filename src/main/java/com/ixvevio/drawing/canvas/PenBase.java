/*
 * Strokes lines, polylines, rectangles and ovals with a pen style through one shared Paint. The
 * constructor sets the paint from the style and opacity, then picks a stroke drawer. A Path-based
 * drawer is used when the style has a dash array of at least two entries; otherwise the drawer
 * calls the Canvas line methods directly. Each public draw call first runs the subclass's
 * applyPaint for the current canvas and then hands off to that drawer, which holds the same Paint
 * object.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class PenBase<T extends PenStyle> extends PaintBase implements IPen2D {

    public final T style;

    public final boolean dashed;
    public final boolean transparent;
    public final StrokeDrawer strokeDrawer;
    public final float opacity;

    public PenBase(T style, float opacity) {
        this.style = style;
        this.opacity = opacity;
        final float[] dashdArray = style.strokeDashArray;
        // A missing dash array, or one with fewer than two entries, counts as a solid stroke.
        this.dashed = dashdArray != null && dashdArray.length >= 2;
        // Only style visibility decides transparency; opacity, even zero, plays no part.
        this.transparent = !style.isVisible();
        style.initPaint(this.paint);
        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));
        // The drawer keeps a reference to this Paint, so the changes made by applyPaint reach it.
        // Assigning a new Paint to the field afterwards would not reach it.
        strokeDrawer = dashed ? new PathStrokeDrawer(paint) : new LineStrokeDrawer(paint);
    }

    /**
     * Sets a brush style's shader area on the given paint to the whole canvas, from 0,0 to its
     * width and height.
     */
    public static void initPaintFromBrush(Paint paint, Canvas canvas, BrushStyle style) {
        style.initPaint(paint, 0, 0, canvas.getWidth(), canvas.getHeight());
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PenBase<?> penBase = (PenBase<?>) o;

        return Float.compare(penBase.opacity, opacity) == 0
                && style.equals(penBase.style);
    }

    @Override
    public final boolean getAntialised() {
        return style.antiAliasing;
    }

    @Override
    public final int getColorCode() {
        return style.getColor();
    }

    @Override
    public final float getThickness() {
        return style.thickness;
    }

    @Override
    public final boolean hasDashes() {
        return dashed;
    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        return result;
    }

    @Override
    public final boolean isTransparent() {
        return transparent;
    }

    public abstract void applyPaint(Canvas canvas);

    /**
     * applyPaint runs before every draw, so subclasses can fit the paint to the canvas being drawn
     * on.
     */
    public final void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        applyPaint(canvas);
        strokeDrawer.drawLine(canvas, x1, y1, x2, y2);
    }

    public final void drawOval(Canvas canvas, RectF rect) {
        applyPaint(canvas);
        strokeDrawer.drawOval(canvas, rect);
    }

    public final void drawLines(Canvas canvas, float[] pts, int offset, int count) {
        applyPaint(canvas);
        strokeDrawer.drawLines(canvas, pts, offset, count);
    }

    public final void drawRect(Canvas canvas, float x1, float y1, float x2, float y2) {
        applyPaint(canvas);
        strokeDrawer.drawRect(canvas, x1, y1, x2, y2);
    }

    public final void drawPolyline(Canvas canvas, float[] points, int offset, int count) {
        applyPaint(canvas);
        strokeDrawer.drawPolyline(canvas, points, offset, count);
    }

    /**
     * Common shape of the two drawers; each draws with the paint it was given and does not change
     * it.
     */
    private static abstract class StrokeDrawer {

        public final Paint paint;

        public StrokeDrawer(Paint paint) {
            this.paint = paint;
        }

        public abstract void drawLine(Canvas canvas, float x1, float y1, float x2, float y2);

        public abstract void drawOval(Canvas canvas, RectF rect);

        public abstract void drawLines(Canvas canvas, float[] pts, int offset, int count);

        public abstract void drawRect(Canvas canvas, float x1, float y1, float x2, float y2);

        public abstract void drawPolyline(Canvas canvas, float[] points, int offset, int count);
    }

    /**
     * Draws straight through Canvas primitives and is used when the pen has no dashes.
     */
    private static final class LineStrokeDrawer extends StrokeDrawer {

        public LineStrokeDrawer(Paint paint) {
            super(paint);
        }

        @Override
        public final void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
            canvas.drawLine(x1, y1, x2, y2, paint);
        }

        @Override
        public final void drawOval(Canvas canvas, RectF rect) {
            canvas.drawOval(rect, paint);
        }

        @Override
        public final void drawLines(Canvas canvas, float[] pts, int offset, int count) {
            canvas.drawLines(pts, offset, count, paint);
        }

        @Override
        public final void drawRect(Canvas canvas, float x1, float y1, float x2, float y2) {
            canvas.drawRect(x1, y1, x2, y2, paint);
        }

        // Draws the even segments first, then the odd ones starting from the second point.
        @Override
        public final void drawPolyline(Canvas canvas, float[] points, int offset, int count) {
            // Take 4 points p0 to p3 (count 8). The first call draws p0-p1 and p2-p3; shifting by
            // one point with count 4 then draws p1-p2. With 3 points (count 6), the first call
            // uses 4 floats for p0-p1, and the second, starting at p1, draws p1-p2.
            if (count % 4 == 0) {
                canvas.drawLines(points, offset, count, paint);
                offset = offset + 2;
                count = count - 4;
            } else {
                canvas.drawLines(points, offset, count - 2, paint);
                offset = offset + 2;
                count = count - 2;
            }
            canvas.drawLines(points, offset, count, paint);
        }
    }

    /**
     * Builds each shape in one reused Path and draws it with a single drawPath call; it is used
     * when the pen is dashed. rewind after every draw empties the path, and without it earlier
     * shapes would pile up and be drawn again.
     */
    private static final class PathStrokeDrawer extends StrokeDrawer {

        public final Path path = new Path();

        public PathStrokeDrawer(Paint paint) {
            super(paint);
        }

        @Override
        public final void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawOval(Canvas canvas, RectF rect) {
            path.addOval(rect, Path.Direction.CW);
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawLines(Canvas canvas, float[] pts, int offset, int count) {
            // Draws count/4 segments, and each one starts its own subpath with moveTo, so 8 floats
            // give two separate segments. Floats beyond a multiple of 4 are ignored.
            for (int i = 0, indexes = count / 4; i < indexes; i++) {
                final int x1 = offset++;
                final int y1 = offset++;
                final int x2 = offset++;
                final int y2 = offset++;
                path.moveTo(pts[x1], pts[y1]);
                path.lineTo(pts[x2], pts[y2]);
            }
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawRect(Canvas canvas, float x1, float y1, float x2, float y2) {
            path.addRect(x1, y1, x2, y2, Path.Direction.CW);
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawPolyline(Canvas canvas, float[] points, int offset, int count) {
            // Java evaluates these arguments left to right, so x is read before y. The loop then
            // adds count/2 - 1 more points; count 6, for example, gives a start point plus two
            // lineTo calls.
            path.moveTo(points[offset++], points[offset++]);
            for (int i = 1, indexes = count / 2; i < indexes; i++) {
                final int x = offset++;
                final int y = offset++;
                path.lineTo(points[x], points[y]);
            }
            canvas.drawPath(path, paint);
            path.rewind();
        }
    }
}
