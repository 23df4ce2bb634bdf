// Stand-in for the chart library's ResizedMessage, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. Published when a chart surface changes size.
package com.ixvevio.charting.utility;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

public class ResizedMessage extends LoggedMessageBase {
    public ResizedMessage(Object sender) {
        super(sender);
    }
}
