// Stand-in for the chart library's TextureBrush, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A fill of a texture brush style.
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class TextureBrush extends BrushBase<TextureBrushStyle> {
    public TextureBrush(TextureBrushStyle style, float opacity, TextureMappingMode mappingMode) {
        super(style, opacity, mappingMode);
    }

    @Override
    public void drawPath(Canvas canvas, Path path) {
        style.initPaint(paint, 0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawRect(Canvas canvas, RectF rect) {
        style.initPaint(paint, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        canvas.drawRect(rect, paint);
    }

    @Override
    public void drawOval(Canvas canvas, RectF rect) {
        style.initPaint(paint, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        canvas.drawOval(rect, paint);
    }

    @Override
    public int getColorCode() {
        return style.getColor();
    }
}
