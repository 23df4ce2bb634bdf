// Stand-in for the chart library's enum ScientificNotation, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting.visuals.axes;

public enum ScientificNotation {
    None, Normalized, E, LogarithmicBase
}
