// Stand-in for the chart library's IPathColor, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A pen or a brush.
package com.ixvevio.drawing.common;

public interface IPathColor {
}
