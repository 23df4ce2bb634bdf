// Stand-in for the chart library's PieChartRenderedMessage, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. Published after a pie surface rendered.
package com.ixvevio.charting.visuals;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

public class PieChartRenderedMessage extends LoggedMessageBase {
    public PieChartRenderedMessage(Object sender) {
        super(sender);
    }
}
