// Stand-in for the chart library's interface IMotionEventManager, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.core.utility.touch;

public interface IMotionEventManager {
    void subscribe(IPublishMotionEvents publishMotionEvents, IReceiveMotionEvents receiveMotionEvents);
    void unsubscribe(IPublishMotionEvents publishMotionEvents);
    void unsubscribe(IReceiveMotionEvents receiveMotionEvents);
}
