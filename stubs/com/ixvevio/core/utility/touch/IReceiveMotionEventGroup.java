// Stand-in for the chart library's IReceiveMotionEventGroup, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.core.utility.touch;

import android.graphics.PointF;

import com.ixvevio.core.framework.IHitTestable;

public interface IReceiveMotionEventGroup extends IReceiveMotionEvents {
    String getMotionEventGroup();

    IHitTestable getEventsSource();

    boolean getPointRelativeTo(PointF point, IHitTestable relativeTo);
}
