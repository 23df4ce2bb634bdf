// Stand-in for the chart library's PieSegmentCollection, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. The segments of a pie or donut series.
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.observable.ObservableCollection;

public class PieSegmentCollection extends ObservableCollection<IPieSegment> {
}
