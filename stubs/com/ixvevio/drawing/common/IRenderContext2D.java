// Stand-in for the chart library's IRenderContext2D, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.drawing.common;

import android.graphics.Canvas;

import com.ixvevio.core.common.Action1;

public interface IRenderContext2D {
    int getViewportWidth();

    int getViewportHeight();

    void save();

    void restore();

    void translate(float dx, float dy);

    void drawLines(float[] points, int startIndex, int count, IPen2D pen);

    void drawRects(float[] rects, int startIndex, int count, IPen2D pen);

    void fillRects(float[] rects, int startIndex, int count, IBrush2D brush);

    void fillRect(float left, float top, float right, float bottom, IBrush2D brush);

    void drawTrianglesStrip(float[] vertices, int startIndex, int count, IBrush2D brush);

    void drawSprite(ITexture2D sprite, float x, float y);

    void drawSprites(ITexture2D sprite, float[] points, int startIndex, int count, float size);

    void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> drawAction);
}
