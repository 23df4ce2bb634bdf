// Stand-in for the chart library's SolidPenStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A pen of one colour.
package com.ixvevio.drawing.common;

import android.graphics.Color;

public class SolidPenStyle extends PenStyle {
    public static final SolidPenStyle DEFAULT_PEN_STYLE = new SolidPenStyle(Color.TRANSPARENT, true, 0f, null);

    public final int color;

    public SolidPenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isVisible() {
        return super.isVisible() && Color.alpha(color) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SolidPenStyle && super.equals(o) && color == ((SolidPenStyle) o).color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
