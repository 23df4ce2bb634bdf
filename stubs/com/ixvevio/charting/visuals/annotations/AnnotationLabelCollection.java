// Stand-in for the chart library's AnnotationLabelCollection, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.core.observable.ObservableCollection;

public class AnnotationLabelCollection extends ObservableCollection<AnnotationLabel> {
}
