// Stand-in for the chart library's IAxisProviderBase, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.numerics;

import com.ixvevio.core.framework.IAttachable;

public interface IAxisProviderBase extends IAttachable {
}
