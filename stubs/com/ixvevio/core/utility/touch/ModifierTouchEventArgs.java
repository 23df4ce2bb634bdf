// Stand-in for the chart library's ModifierTouchEventArgs, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. The touch event handed to modifiers.
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

public class ModifierTouchEventArgs {
    public MotionEvent e;
    public IReceiveMotionEvents source;
    public boolean isMaster;
    public boolean isInSourceBounds;
    public boolean isHandled;

    public void clear() {
        e = null;
        source = null;
        isMaster = false;
        isInSourceBounds = false;
        isHandled = false;
    }
}
