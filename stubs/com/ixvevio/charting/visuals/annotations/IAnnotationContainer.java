// Stand-in for the chart library's IAnnotationContainer, which is not served: written from its callers (the library's
// own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;

public interface IAnnotationContainer extends IAttachable, IInvalidatableElement, IThemeable {
    void makeVisible();

    void makeInvisible();

    IServiceContainer getServices();
}
