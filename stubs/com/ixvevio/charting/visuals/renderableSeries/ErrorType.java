// Stand-in for the chart library's enum ErrorType, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting.visuals.renderableSeries;

public enum ErrorType {
    Absolute, Relative
}
