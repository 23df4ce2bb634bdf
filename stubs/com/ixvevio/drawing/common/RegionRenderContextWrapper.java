// Stand-in for the chart library's RegionRenderContextWrapper, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Hands drawing on to another
// render context, moved to a region's top-left corner and sized to that region.
package com.ixvevio.drawing.common;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ixvevio.core.common.Action1;

public class RegionRenderContextWrapper implements IRenderContext2D {
    private IRenderContext2D inner;
    private final Rect region = new Rect();

    public void onBeginDrawing(IRenderContext2D renderContext, Rect region, boolean clip) {
        this.inner = renderContext;
        this.region.set(region);
        inner.save();
        inner.translate(region.left, region.top);
    }

    public void onEndDrawing() {
        if (inner != null) inner.restore();
        inner = null;
    }

    @Override
    public int getViewportWidth() {
        return region.width();
    }

    @Override
    public int getViewportHeight() {
        return region.height();
    }

    @Override
    public void save() {
        inner.save();
    }

    @Override
    public void restore() {
        inner.restore();
    }

    @Override
    public void translate(float dx, float dy) {
        inner.translate(dx, dy);
    }

    @Override
    public void drawLines(float[] points, int startIndex, int count, IPen2D pen) {
        inner.drawLines(points, startIndex, count, pen);
    }

    @Override
    public void drawRects(float[] rects, int startIndex, int count, IPen2D pen) {
        inner.drawRects(rects, startIndex, count, pen);
    }

    @Override
    public void fillRects(float[] rects, int startIndex, int count, IBrush2D brush) {
        inner.fillRects(rects, startIndex, count, brush);
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, IBrush2D brush) {
        inner.fillRect(left, top, right, bottom, brush);
    }

    @Override
    public void drawTrianglesStrip(float[] vertices, int startIndex, int count, IBrush2D brush) {
        inner.drawTrianglesStrip(vertices, startIndex, count, brush);
    }

    @Override
    public void drawSprite(ITexture2D sprite, float x, float y) {
        inner.drawSprite(sprite, x, y);
    }

    @Override
    public void drawSprites(ITexture2D sprite, float[] points, int startIndex, int count, float size) {
        inner.drawSprites(sprite, points, startIndex, count, size);
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> drawAction) {
        inner.drawCanvasTexture(texture, drawAction);
    }
}
