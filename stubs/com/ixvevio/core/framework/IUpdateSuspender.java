// Stand-in for the chart library's IUpdateSuspender, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.core.framework;

public interface IUpdateSuspender extends IDisposable {
    boolean isSuspended();

    boolean getResumeTargetOnClose();

    void setResumeTargetOnClose(boolean resumeTargetOnClose);
}
