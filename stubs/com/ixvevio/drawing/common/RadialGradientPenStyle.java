// Stand-in for the chart library's RadialGradientPenStyle, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A pen filled with
// a radial gradient.
package com.ixvevio.drawing.common;

public class RadialGradientPenStyle extends PenStyle {
    public final RadialGradientBrushStyle gradientStyle;

    public RadialGradientPenStyle(RadialGradientBrushStyle gradientStyle, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.gradientStyle = gradientStyle;
    }

    @Override
    public int getColor() {
        return gradientStyle.getColor();
    }
}
