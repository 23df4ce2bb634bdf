// Stand-in for the chart library's PenStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. How a line is stroked.
package com.ixvevio.drawing.common;

import android.graphics.Paint;

import java.util.Arrays;

public abstract class PenStyle {
    public final boolean antiAliasing;
    public final float thickness;
    public final float[] strokeDashArray;

    protected PenStyle(boolean antiAliasing, float thickness, float[] strokeDashArray) {
        this.antiAliasing = antiAliasing;
        this.thickness = thickness;
        this.strokeDashArray = strokeDashArray;
    }

    public abstract int getColor();

    public boolean isVisible() {
        return thickness > 0;
    }

    public float getThickness() {
        return thickness;
    }

    public void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(antiAliasing);
        paint.setStrokeWidth(thickness);
        paint.setColor(getColor());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PenStyle)) return false;
        final PenStyle that = (PenStyle) o;
        return antiAliasing == that.antiAliasing && Float.compare(thickness, that.thickness) == 0 && Arrays.equals(strokeDashArray, that.strokeDashArray);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (antiAliasing ? 1 : 0) + Float.floatToIntBits(thickness)) + Arrays.hashCode(strokeDashArray);
    }
}
