/*
 * A logged message that a publisher sends to ask for a zoom to extents, with a flag that can limit
 * the zoom to the Y axis.
 */
package com.ixvevio.charting.utility;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

public final class ZoomExtentsMessage extends LoggedMessageBase {

    public final boolean zoomYOnly;

    /**
     * This constructor leaves zoomYOnly false.
     */
    public ZoomExtentsMessage(Object publisher) {
        super(publisher);
        this.zoomYOnly = false;
    }

    public ZoomExtentsMessage(Object publisher, boolean zoomYOnly) {
        super(publisher);
        this.zoomYOnly = zoomYOnly;
    }

    public final boolean isZoomYOnly() {
        return zoomYOnly;
    }
}
