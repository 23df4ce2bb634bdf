// Stand-in for the chart library's LinearGradientBrushStyle, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A brush of a
// linear gradient between two points given as fractions of the filled area.
package com.ixvevio.drawing.common;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class LinearGradientBrushStyle extends BrushStyle {
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;
    public final int[] colors;
    public final float[] stops;

    public LinearGradientBrushStyle(float x0, float y0, float x1, float y1, int[] colors, float[] stops, TextureMappingMode mappingMode) {
        super(mappingMode);
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public int getColor() {
        return colors[0];
    }

    @Override
    public boolean isVisible() {
        return colors != null && colors.length > 0;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(x + x0 * width, y + y0 * height, x + x1 * width, y + y1 * height, colors, stops, Shader.TileMode.CLAMP));
    }
}
