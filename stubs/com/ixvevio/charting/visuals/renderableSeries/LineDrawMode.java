// Stand-in for the chart library's enum LineDrawMode, which is not served: the constants its
// callers (the library's own files and the app) name.
package com.ixvevio.charting.visuals.renderableSeries;

public enum LineDrawMode {
    Gaps, ClosedLines
}
