// Stand-in for the chart library's MountainRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the pixel of the zero
// line.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class MountainRenderPassData extends LineRenderPassData {
    public float zeroLineCoord;
}
