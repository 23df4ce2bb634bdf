// Stand-in for the chart library's ColorMap, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Gradient colours and their stops.
package com.ixvevio.charting.visuals.renderableSeries;

public class ColorMap {
    public final int[] colors;
    public final float[] stops;

    public ColorMap(int[] colors, float[] stops) {
        this.colors = colors;
        this.stops = stops;
    }
}
