/*
 * Draws a vertex range as rectangle outlines through drawRects; the path color is cast to IPen2D,
 * so it must be a pen.
 */
package com.ixvevio.drawing.common;

public final class RectsDrawingContext implements IDrawingContext {

    @Override
    public void draw(IRenderContext2D renderContext, IPathColor pathColor, float[] points,
                     int position, int verticesCount) {
        renderContext.drawRects(points, position, verticesCount, (IPen2D) pathColor);
    }
}
