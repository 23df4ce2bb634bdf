// Stand-in for the chart library's enum VerticalAnchorPoint, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting.visuals.annotations;

public enum VerticalAnchorPoint {
    Top, Center, Bottom
}
