// Stand-in for the chart library's SolidBrushStyle, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A brush of one colour.
package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.Paint;

public class SolidBrushStyle extends BrushStyle {
    public final int color;

    public SolidBrushStyle(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isVisible() {
        return Color.alpha(color) != 0;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        paint.setColor(color);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SolidBrushStyle && ((SolidBrushStyle) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
