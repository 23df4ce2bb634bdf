// Stand-in for the chart library's enum TextureMappingMode, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.drawing.common;

public enum TextureMappingMode {
    PerScreen, PerPrimitive
}
