/*
 * Draws a vertex range as a triangle strip; the path color is cast to IBrush2D, so it must be a
 * brush.
 */
package com.ixvevio.drawing.common;

public final class TriangleStripDrawingContext implements IDrawingContext {

    @Override
    public void draw(IRenderContext2D renderContext, IPathColor pathColor, float[] points,
                     int position, int verticesCount) {
        renderContext.drawTrianglesStrip(points, position, verticesCount, (IBrush2D) pathColor);
    }
}
