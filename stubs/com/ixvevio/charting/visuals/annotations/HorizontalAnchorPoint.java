// Stand-in for the chart library's enum HorizontalAnchorPoint, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting.visuals.annotations;

public enum HorizontalAnchorPoint {
    Left, Center, Right
}
