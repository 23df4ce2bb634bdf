// Stand-in for the chart library's TexturePen, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A pen filled with a texture.
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.TexturePenStyle;

public final class TexturePen extends PenBase<TexturePenStyle> {
    public TexturePen(TexturePenStyle penStyle, float opacity) {
        super(penStyle, opacity);
    }

    @Override
    public void applyPaint(Canvas canvas) {
        initPaintFromBrush(paint, canvas, style.textureBrushStyle);
        paint.setStyle(Paint.Style.STROKE);
    }
}
