// Stand-in for the chart library's IView, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.core.framework;

public interface IView {
    int getWidth();

    int getHeight();
}
