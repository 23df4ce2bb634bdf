// Stand-in for the chart library's enum ClipMode, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting;

public enum ClipMode {
    None, StretchAtExtents, ClipAtMin, ClipAtMax, ClipAtExtents
}
