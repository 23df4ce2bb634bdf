// Stand-in for the chart library's Size, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.core.common;

public class Size {
    public static final Size Empty = new Size(0, 0);

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
