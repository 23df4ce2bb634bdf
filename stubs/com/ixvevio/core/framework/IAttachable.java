// Stand-in for the chart library's IAttachable, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.framework;

import com.ixvevio.core.IServiceContainer;

public interface IAttachable {
    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();
}
