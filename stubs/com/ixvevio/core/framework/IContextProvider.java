// Stand-in for the chart library's IContextProvider, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.core.framework;

import android.content.Context;

public interface IContextProvider {
    Context getContext();
}
