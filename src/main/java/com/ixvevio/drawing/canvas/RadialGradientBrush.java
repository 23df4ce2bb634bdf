/*
 * Fills shapes with a radial gradient brush style, using the base brush's shared paint and mapping
 * rules.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class RadialGradientBrush extends BrushBase<RadialGradientBrushStyle> {

    public RadialGradientBrush(RadialGradientBrushStyle brushStyle, float opacity, TextureMappingMode mappingMode) {
        super(brushStyle, opacity, mappingMode);
    }

    @Override
    public void drawPath(Canvas canvas, Path path) {
        // The mapping mode plays no part for paths; the gradient is always laid out over the full
        // canvas.
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        style.initPaint(paint, 0, 0, width, height);
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawRect(Canvas canvas, RectF rect) {
        // Rectangles and ovals follow the mapping mode, so with PerPrimitive the gradient fits
        // each shape's own bounds.
        initPaintForRect(canvas, rect);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawOval(Canvas canvas, RectF rect) {
        initPaintForRect(canvas, rect);
        canvas.drawOval(rect, paint);
    }

    @Override
    public int getColorCode() {
        return style.colors[0];
    }
}
