// Stand-in for the chart library's IPublishMotionEvents, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.core.utility.touch;

public interface IPublishMotionEvents {
    void addMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher);
}
