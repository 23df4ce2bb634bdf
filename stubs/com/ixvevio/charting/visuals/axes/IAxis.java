// Stand-in for the chart library's IAxis, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.rendering.IUpdatable;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Map;

public interface IAxis extends IAxisCore, ILayoutable, IUpdatable, IHitTestable {
    String getAxisId();

    void setAxisId(String axisId);

    AxisAlignment getAxisAlignment();

    void setAxisAlignment(AxisAlignment axisAlignment);

    AxisTitlePlacement getAxisTitlePlacement();

    void setAxisTitlePlacement(AxisTitlePlacement axisTitlePlacement);

    boolean isXAxis();

    void setIsXAxis(boolean isXAxis);

    boolean isHorizontalAxis();

    boolean isCenterAxis();

    boolean isPrimaryAxis();

    void setIsPrimaryAxis(boolean isPrimaryAxis);

    void setOrientation(int orientation);

    int getVisibility();

    void setVisibility(int visibility);

    AxisLayoutState getAxisLayoutState();

    IAxisInfoProvider getAxisInfoProvider();

    com.ixvevio.charting.visuals.annotations.IAnnotationSurface getAxisModifierSurface();

    int getAxisViewportDimension();

    IReadWriteLock getAxisParamsLock();

    IAxisInteractivityHelper getCurrentInteractivityHelper();

    ICoordinateCalculator createCoordinateCalculatorFrom(IRange visibleRange);

    IRange getDataRange();

    IRange getMaximumRange();

    IRange getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators);

    AxisInfo hitTest(Comparable dataValue);

    void scroll(float pixels, ClipMode clipMode);

    void scroll(float pixels, ClipMode clipMode, ClipModeTarget clipModeTarget);

    void zoomBy(double minFraction, double maxFraction);

    void updateCore(RenderPassState state);

    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);

    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers renderOperationLayers);

    /** The value as the axis labels show it. */
    CharSequence formatText(Comparable value);

    /** The value as the axis cursor label shows it. */
    CharSequence formatCursorText(Comparable value);

    /** Measures the tick labels into the axis layout state (the axis size the layout reserves). */
    void updateAxisMeasurements();
}
