// Stand-in for the chart library's IIxveVioController, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals;

public interface IIxveVioController {
    void zoomExtents();

    void zoomExtentsX();

    void zoomExtentsY();

    void animateZoomExtents(long durationMs);

    void animateZoomExtentsX(long durationMs);

    void animateZoomExtentsY(long durationMs);
}
