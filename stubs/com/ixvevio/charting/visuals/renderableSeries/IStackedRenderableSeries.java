// Stand-in for the chart library's IStackedRenderableSeries, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A series stacked
// on others in a stacked series collection.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.common.Size;

public interface IStackedRenderableSeries extends IRenderableSeries {
    boolean hasValidRenderPassData();

    boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordCalculator, ICoordinateCalculator yCoordCalculator, Size renderableSeriesSizeHint);
}
