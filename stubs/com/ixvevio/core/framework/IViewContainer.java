// Stand-in for the chart library's IViewContainer, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.core.framework;

import android.view.View;
import android.view.ViewGroup;

public interface IViewContainer {
    void safeAdd(View view);

    void safeAdd(View view, ViewGroup.LayoutParams layoutParams);

    void safeRemove(View view);
}
