/*
 * Fills paths, rectangles and ovals with a brush style through one shared Paint, and leaves each
 * subclass to choose how the style's shader area is set before each fill. Style, opacity and
 * mapping mode are fixed at construction, and together they decide equality and hashing.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class BrushBase<T extends BrushStyle> extends PaintBase implements IBrush2D {

    public final T style;

    public final TextureMappingMode mappingMode;
    public final boolean transparent;
    public final float opacity;

    public BrushBase(T style, float opacity, TextureMappingMode mappingMode) {
        this.style = style;
        this.opacity = opacity;
        this.mappingMode = mappingMode;
        // The brush counts as transparent when opacity is exactly zero or the style is not
        // visible. It is computed once because both inputs are final.
        this.transparent = opacity == 0f || !style.isVisible();
        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BrushBase<?> that = (BrushBase<?>) o;

        return Float.compare(that.opacity, opacity) == 0
                && style.equals(that.style)
                && mappingMode == that.mappingMode;
    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        // Zero opacity of either sign adds 0 here; any other opacity adds its Float.floatToIntBits
        // pattern.
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        result = 31 * result + mappingMode.hashCode();
        return result;
    }

    @Override
    public final boolean isTransparent() {
        return transparent;
    }

    public abstract void drawPath(Canvas canvas, Path path);

    public abstract void drawRect(Canvas canvas, RectF rect);

    public abstract void drawOval(Canvas canvas, RectF rect);

    /**
     * With PerPrimitive mapping the shader area is the shape itself, truncated to ints: left 10.7,
     * top 20.2, width 40.2 and height 39.8 give 10, 20, 40 and 39. Any other mode uses the whole
     * canvas from 0,0.
     */
    public final void initPaintForRect(Canvas canvas, RectF rect) {
        if (mappingMode == TextureMappingMode.PerPrimitive) {
            style.initPaint(paint, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        } else {
            style.initPaint(paint, 0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }
}
