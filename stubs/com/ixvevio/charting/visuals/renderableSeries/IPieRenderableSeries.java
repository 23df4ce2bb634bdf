// Stand-in for the chart library's interface IPieRenderableSeries, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.PieChartLayoutState;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ObservableCollection;

public interface IPieRenderableSeries extends com.ixvevio.core.framework.IAttachable, com.ixvevio.core.framework.IInvalidatableElement, com.ixvevio.charting.themes.IThemeable {
    void addIsSelectedChangeListener(PieRenderableSeriesChangeListener pieRenderableSeriesChangeListener);
    void addIsVisibleChangeListener(PieRenderableSeriesChangeListener pieRenderableSeriesChangeListener);
    void animate(long value);
    void animate(long value, TimeInterpolator timeInterpolator);
    void applyThemeProvider(IThemeProvider themeProvider);
    void attachTo(IServiceContainer serviceContainer);
    void detach();
    Context getContext();
    IPieDonutRenderPassData getCurrentRenderPassData();
    boolean getDrawLabels();
    float getHeight();
    SizingMode getHeightSizingMode();
    boolean getIsSelected();
    boolean getIsVisible();
    ISciPieChartSurface getParentSurface();
    float getScale();
    float getSegmentSpacing();
    PieSegmentCollection getSegmentsCollection();
    float getSelectedSegmentOffset();
    PieSegmentCollection getSelectedSegmentsCollection();
    IPieSeriesInfoProvider getSeriesInfoProvider();
    String getSeriesName();
    IServiceContainer getServices();
    float getStartAngle();
    boolean hasSegments();
    void hitTest(PieHitTestInfo pieHitTestInfo, float value, float value2);
    void invalidateElement();
    void invalidateLayout();
    boolean isAttached();
    boolean isValidForDrawing();
    boolean isValidForUpdate();
    void onDraw(Canvas canvas);
    void removeIsSelectedChangeListener(PieRenderableSeriesChangeListener pieRenderableSeriesChangeListener);
    void removeIsVisibleChangeListener(PieRenderableSeriesChangeListener pieRenderableSeriesChangeListener);
    void setDrawLabels(boolean flag);
    void setHeight(float value);
    void setHeightSizingMode(SizingMode sizingMode);
    void setIsSelected(boolean flag);
    void setIsVisible(boolean flag);
    void setScale(float value);
    void setSegmentSpacing(float value);
    void setSelectedSegmentOffset(float value);
    void setSeriesInfoProvider(IPieSeriesInfoProvider pieSeriesInfoProvider);
    void setSeriesName(String text);
    void setStartAngle(float value);
    void updateLayoutPassData(PieChartLayoutState pieChartLayoutState);
}
