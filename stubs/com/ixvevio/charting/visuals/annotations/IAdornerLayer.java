// Stand-in for the chart library's IAdornerLayer, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import android.view.View;

public interface IAdornerLayer {
    View getView();
}
