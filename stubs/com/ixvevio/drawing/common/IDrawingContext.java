// Stand-in for the chart library's interface IDrawingContext, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.drawing.common;

public interface IDrawingContext {
    void draw(IRenderContext2D renderContext2D, IPathColor pathColor, float[] floats, int value, int value2);
}
