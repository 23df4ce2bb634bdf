// Stand-in for the chart library's ISuspendable, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.framework;

public interface ISuspendable {
    IUpdateSuspender suspendUpdates();

    void resumeUpdates(IUpdateSuspender updateSuspender);

    void decrementSuspend();

    boolean getIsSuspended();
}
