// Stand-in for the chart library's InvalidateElementListener, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. Invalidates an
// element when one of its properties changes.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.IInvalidatableElement;

public class InvalidateElementListener extends InvalidateElementCallback {
    public InvalidateElementListener(IInvalidatableElement element) {
        super(element);
    }
}
