/*
 * Decides which chart series a tooltip behavior may show tooltips for, and how a series maps to
 * its tooltip. A series qualifies when it is non-null, has a data series and fits the source mode,
 * which defaults to all visible series. A hit result qualifies only when it is non-empty, is a hit
 * and lies within data bounds. Replacing the observed series collection calls the abstract
 * drastic-change hook, which subclasses use to re-source their tooltips.
 */
package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1<IRenderableSeries, ISeriesTooltip> {

  public SourceMode sourceMode;
  public boolean useInterpolation;
  public ObservableCollection<IRenderableSeries> observableSeries;

  /**
   * Pixel gap between the cursor and a tooltip, applied on both axes by the slice layout.
   */
  public static final float CURSOR_XY_OFFSET = 6.0f;

  public final SourceMode getSourceMode() {
    return sourceMode;
  }

  public final ObservableCollection<IRenderableSeries> getObservableSeries() {
    return observableSeries;
  }

  public final boolean getUseInterpolation() {
    return useInterpolation;
  }

  public abstract void onObservableSeriesDrasticallyChanged();

  public final void setSourceMode(SourceMode sourceMode) {
    this.sourceMode = sourceMode;
  }

  public final void setObservableSeries(ObservableCollection<IRenderableSeries> renderableSeries) {
    // Reference comparison: setting the same collection instance again does not call the hook, and
    // null is stored like any other value.
    if (this.observableSeries != renderableSeries) {
      this.observableSeries = renderableSeries;
      onObservableSeriesDrasticallyChanged();
    }
  }

  public final void setUseInterpolation(boolean value) {
    this.useInterpolation = value;
  }

  public boolean isHitPointValid(HitTestInfo ht)
  {
    return !(ht.isEmpty() || !ht.isHit || !ht.isWithinDataBounds);
  }

  public TooltipBehaviorBase(Class<T> modifierTypeClass) {
    super(modifierTypeClass);
    this.sourceMode = SourceMode.AllVisibleSeries;
  }

  private boolean matchesSourceMode(IRenderableSeries renderableSeries) {

    SourceMode sourceMode = getSourceMode();

    // AllSeries accepts every series whatever its visibility or selection; a mode not named here
    // yields false, so under it no series is valid.
    return
      sourceMode == SourceMode.AllSeries
        || renderableSeries.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries
        || renderableSeries.getIsSelected() && sourceMode == SourceMode.SelectedSeries
        || !renderableSeries.getIsSelected() && sourceMode == SourceMode.UnselectedSeries;
  }

  public boolean isSeriesValid(IRenderableSeries renderableSeries) {
    return renderableSeries != null && matchesSourceMode(renderableSeries) && renderableSeries.hasDataSeries();
  }

  @Override
  public ISeriesTooltip func(IRenderableSeries renderableSeries) {
    return renderableSeries.getSeriesInfoProvider().getSeriesTooltip(this.modifierType);
  }
}
