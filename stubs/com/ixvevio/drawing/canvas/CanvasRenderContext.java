// Stand-in for the chart library's CanvasRenderContext, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. A plain stand-in: it keeps the canvas
// of the frame being drawn, its size and its save/restore/translate state, and draws no series.
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.core.common.Action1;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;

public class CanvasRenderContext implements IRenderContext2D {
    private Canvas canvas;

    public void beginDrawing(Canvas canvas) {
        this.canvas = canvas;
    }

    public void endDrawing() {
        this.canvas = null;
    }

    public void dispose() {
        this.canvas = null;
    }

    @Override
    public int getViewportWidth() {
        return canvas != null ? canvas.getWidth() : 0;
    }

    @Override
    public int getViewportHeight() {
        return canvas != null ? canvas.getHeight() : 0;
    }

    @Override
    public void save() {
        if (canvas != null) canvas.save();
    }

    @Override
    public void restore() {
        if (canvas != null) canvas.restore();
    }

    @Override
    public void translate(float dx, float dy) {
        if (canvas != null) canvas.translate(dx, dy);
    }

    @Override
    public void drawLines(float[] points, int startIndex, int count, IPen2D pen) {
    }

    @Override
    public void drawRects(float[] rects, int startIndex, int count, IPen2D pen) {
    }

    @Override
    public void fillRects(float[] rects, int startIndex, int count, IBrush2D brush) {
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, IBrush2D brush) {
    }

    @Override
    public void drawTrianglesStrip(float[] vertices, int startIndex, int count, IBrush2D brush) {
    }

    @Override
    public void drawSprite(ITexture2D sprite, float x, float y) {
    }

    @Override
    public void drawSprites(ITexture2D sprite, float[] points, int startIndex, int count, float size) {
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> drawAction) {
    }
}
