// Stand-in for the chart library's RadialGradientBrushStyle, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A brush of a
// radial gradient around a centre given as fractions of the filled area.
package com.ixvevio.drawing.common;

import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public class RadialGradientBrushStyle extends BrushStyle {
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final int[] colors;
    public final float[] stops;

    public RadialGradientBrushStyle(float centerX, float centerY, float radius, int[] colors, float[] stops, TextureMappingMode mappingMode) {
        super(mappingMode);
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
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
        final float r = Math.max(1f, radius * Math.max(width, height));
        paint.setShader(new RadialGradient(x + centerX * width, y + centerY * height, r, colors, stops, Shader.TileMode.CLAMP));
    }
}
