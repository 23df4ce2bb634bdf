// Stand-in for the chart library's IMotionEventDispatcher, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

public interface IMotionEventDispatcher {
    boolean onTouchEvent(MotionEvent event);

    boolean onGenericMotionEvent(MotionEvent event);
}
