// Stand-in for the chart library's enum RangeClipMode, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.data.model;

public enum RangeClipMode {
    MinMax, Min, Max
}
