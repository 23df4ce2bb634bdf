// Stand-in for the chart library's enum Placement, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting.modifiers;

public enum Placement {
    Top, TopLeft, TopRight, Bottom, BottomLeft, BottomRight, Left, Right
}
