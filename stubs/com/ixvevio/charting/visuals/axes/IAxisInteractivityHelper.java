// Stand-in for the chart library's IAxisInteractivityHelper, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.data.model.IRange;

public interface IAxisInteractivityHelper {
    void scrollInMinDirection(IRange range, float pixels);

    void scrollInMaxDirection(IRange range, float pixels);

    void zoom(IRange range, float minPixel, float maxPixel);
}
