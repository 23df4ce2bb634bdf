// Stand-in for the chart library's SolidPen, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A pen of one colour.
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.SolidPenStyle;

public final class SolidPen extends PenBase<SolidPenStyle> {
    public SolidPen(SolidPenStyle penStyle, float opacity) {
        super(penStyle, opacity);
    }

    @Override
    public void applyPaint(Canvas canvas) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
    }
}
