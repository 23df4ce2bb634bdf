// Stand-in for the chart library's ICleanable, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. An object an ObjectPool reuses.
package com.ixvevio.core.framework;

public interface ICleanable {
    void clear();
}
