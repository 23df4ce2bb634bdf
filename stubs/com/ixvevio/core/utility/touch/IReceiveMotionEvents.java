// Stand-in for the chart library's IReceiveMotionEvents, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.core.utility.touch;

public interface IReceiveMotionEvents {
    String getName();

    boolean getIsEnabled();

    boolean getReceiveHandledEvents();

    void onTouch(ModifierTouchEventArgs args);

    void onGenericMotion(ModifierTouchEventArgs args);
}
