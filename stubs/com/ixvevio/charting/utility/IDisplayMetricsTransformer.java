// Stand-in for the chart library's interface IDisplayMetricsTransformer, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.utility;

public interface IDisplayMetricsTransformer {
    int transformFromDeviceIndependentPixels(float value);
    int transformFromInches(float value);
    int transformFromMillimeters(float value);
    int transformFromPoints(float value);
    int transformFromScaledPixels(float value);
}
