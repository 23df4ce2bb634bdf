// Stand-in for the chart library's DrawingContextHolder, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. The drawing
// contexts the series draw through: lines and strokes go to drawLines, fills to fillRects (the
// in-tree FillRectsDrawingContext), areas to drawTrianglesStrip (TriangleStripDrawingContext).
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.FillRectsDrawingContext;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.RectsDrawingContext;
import com.ixvevio.drawing.common.TriangleStripDrawingContext;

public final class DrawingContextHolder {
    public static final IDrawingContext lineContext = new LinesDrawingContext();
    public static final IDrawingContext linesContext = lineContext;
    public static final IDrawingContext lineDrawingContext = lineContext;
    public static final IDrawingContext columnLineDrawingContext = lineContext;
    public static final IDrawingContext ohlcContext = lineContext;
    public static final IDrawingContext drawingContext = lineContext;
    public static final IDrawingContext fillContext = new FillRectsDrawingContext();
    public static final IDrawingContext columnFillDrawingContext = fillContext;
    public static final IDrawingContext fillAndStrokeContext = new RectsDrawingContext();
    public static final IDrawingContext columnStrokeDrawingContext = fillAndStrokeContext;
    public static final IDrawingContext mountainAreaContext = new TriangleStripDrawingContext();
    public static final IDrawingContext bandDrawingContext = mountainAreaContext;

    private DrawingContextHolder() {
    }

    /** The context for sprites drawn with the given opacity. */
    public static IDrawingContext forOpacity(float opacity) {
        return fillContext;
    }

    private static final class LinesDrawingContext implements IDrawingContext {
        @Override
        public void draw(IRenderContext2D renderContext, IPathColor pathColor, float[] points, int position, int verticesCount) {
            renderContext.drawLines(points, position, verticesCount, (IPen2D) pathColor);
        }
    }
}
