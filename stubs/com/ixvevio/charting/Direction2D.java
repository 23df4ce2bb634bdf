// Stand-in for the chart library's enum Direction2D, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting;

public enum Direction2D {
    XDirection, YDirection, XyDirection
}
