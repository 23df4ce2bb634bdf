/*
 * Toggles the selection of the pie segment under a master touch-down and gives selected segments a
 * selected style. seriesInfos projects the parent surface's renderable series into their
 * PieSeriesInfo objects; it is bound on attach, rebound on a drastic series change and unbound on
 * detach. On touch down every series is hit tested at the point through the shared hitTestInfo,
 * and the first hit series decides the outcome. When a selected-segments collection gains items,
 * or the style changes, the style is handed to selected segments that have none. Every other touch
 * handler does nothing.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.IStyle;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class PieSegmentSelectionModifier extends PieChartMasterSlaveTouchModifierBase {
	/**
	 * Maps each series to the info object from its series info provider, so seriesInfos always
	 * mirrors its source collection.
	 */
	public static final Func1<IPieRenderableSeries, PieSeriesInfo> seriesInfoSelector = new Func1<IPieRenderableSeries, PieSeriesInfo>() {
		@Override
		public PieSeriesInfo func(IPieRenderableSeries iPieRenderableSeries) {
			return iPieRenderableSeries.getSeriesInfoProvider().getSeriesInfo();
		}
	};

	public final ProjectionCollection<PieSeriesInfo, IPieRenderableSeries> seriesInfos =
			new ProjectionCollection<>(seriesInfoSelector);
	/**
	 * One instance is reused for every hit test, so after updateSeriesInfos it holds the result
	 * for the last series tested.
	 */
	public final PieHitTestInfo hitTestInfo = new PieHitTestInfo();
	public IStyle<IPieSegment> selectedSegmentStyle;

	/**
	 * Walks only segments of series the surface reports as selected, and does nothing when there
	 * is no parent surface.
	 */
	private void applySelectedStyles() {
		final ISciPieChartSurface surface = this.getParentSurface();
		if (surface != null) {
			final ObservableCollection<IPieRenderableSeries> selectedSeries = surface.getSelectedRenderableSeries();

			for (IPieRenderableSeries renderableSeries : selectedSeries) {
				final ObservableCollection<IPieSegment> selectedSegments = renderableSeries.getSelectedSegmentsCollection();

				for (IPieSegment segment : selectedSegments) {
					trySetStyle(segment);
				}
			}
		}
	}

	@Override
	public void attachTo(final IServiceContainer services) {
		super.attachTo(services);
		seriesInfos.setSourceCollection(getParentSurface().getRenderableSeries());
	}

	@Override
	public void clearAll() {
		// do nothing
	}

	/**
	 * Unlike applySelectedStyles, this does not null-check the surface, so it must only be called
	 * while attached; each selected series loses its own flag and all its segment flags.
	 */
	public void deselectAll() {
		final ISciPieChartSurface surface = this.getParentSurface();
		final ObservableCollection<IPieRenderableSeries> selectedSeries = surface.getSelectedRenderableSeries();
		if (selectedSeries.isEmpty()) {
			return;
		}

		final int size = selectedSeries.size();

		for (int i = 0; i < size; i++) {
			final IPieRenderableSeries series = selectedSeries.get(i);

			series.setIsSelected(false);
			deselectSegments(series);
		}
	}

	/**
	 * Also tolerates a null selected collection, which deselectAll would not.
	 */
	private void deselectAllIfNeeded() {
		final ObservableCollection<IPieRenderableSeries> selectedSeries = getParentSurface().getSelectedRenderableSeries();

		if (!ListUtil.isNullOrEmpty(selectedSeries)) {
			deselectAll();
		}
	}

	private void deselectSegments(final IPieRenderableSeries series) {
		@SuppressWarnings("unchecked")
		final ArrayList<IPieSegment> segments = (ArrayList<IPieSegment>) series.getSegmentsCollection();
		if (segments.isEmpty()) {
			return;
		}

		final int size = segments.size();
		for (int i = 0; i < size; i++) {
			final IPieSegment segment = segments.get(i);

			segment.setIsSelected(false);
		}
	}

	@Override
	public void detach() {
		seriesInfos.setSourceCollection(null);
		super.detach();
	}

	public final IStyle<IPieSegment> getSelectedSegmentStyle() {
		return selectedSegmentStyle;
	}

	@Override
	public void handleMasterTouchDownEvent(final PointF point) {
		// Refreshes the hit state of every series info before the scan below reads isHit.
		updateSeriesInfos(seriesInfos, point.x, point.y);
		for (PieSeriesInfo seriesInfo : seriesInfos) {
			if (seriesInfo.isHit) {
				final IPieRenderableSeries renderableSeries = seriesInfo.renderableSeries;
				final ArrayList<IPieSegment> segments = (ArrayList<IPieSegment>) renderableSeries.getSegmentsCollection();
				// segmentIndex indexes the hit series' segment collection.
				final IPieSegment segment = segments.get(seriesInfo.segmentIndex);
				boolean isAlreadySelected = segment.getIsSelected();

				// Tapping an unselected segment clears all selections and then selects it; tapping
				// a selected segment only deselects that segment.
				if (!isAlreadySelected) {
					deselectAll();
				}

				segment.setIsSelected(!isAlreadySelected);
				// Only the first hit series in collection order is handled.
				return;
			}
		}

		// Reached when the tap misses every segment; it clears all selections.
		deselectAllIfNeeded();
	}

	@Override
	public void handleMasterTouchMoveEvent(final PointF pt) {
	}

	@Override
	public void handleMasterTouchUpEvent(final PointF pt) {
	}

	@Override
	public void handleSlaveTouchDownEvent(final PointF pt) {
	}

	@Override
	public void handleSlaveTouchMoveEvent(final PointF pt) {
	}

	@Override
	public void handleSlaveTouchUpEvent(final PointF pt) {
	}

	public boolean isHitPointValid(final PieHitTestInfo hitTestInfo) {
		return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
	}

	/**
	 * Series with no segments are skipped, so hitTest never runs on them.
	 */
	public boolean isSeriesValid(final IPieRenderableSeries series) {
		return series != null && series.hasSegments();
	}

	@Override
	public void onPieRenderableSeriesDrasticallyChanged(ISciPieChartSurface sciPieChart) {
		// Rebinds the projection to the surface's current series collection.
		seriesInfos.setSourceCollection(sciPieChart.getRenderableSeries());
	}

	@Override
	public void onSelectedSegmentsCollectionChanged(final CollectionChangedEventArgs<IPieSegment> args) {
		final List<IPieSegment> newItems = args.getNewItems();

		// Only additions trigger restyling; removals change nothing.
		if (!ListUtil.isNullOrEmpty(newItems)) {
			applySelectedStyles();
		}
	}

	public final void setSelectedSegmentStyle(final IStyle<IPieSegment> newValue) {
		// Reassigning the same instance does nothing; a null style is stored, but trySetStyle then
		// applies nothing.
		if (selectedSegmentStyle == newValue) {
			return;
		}

		selectedSegmentStyle = newValue;
		applySelectedStyles();
	}

	/**
	 * A style is applied only when the segment's class fits the style's styleable type and the
	 * segment has no selected style yet, so a style already set on a segment is never overwritten.
	 */
	public void trySetStyle(final IPieSegment segment) {
		if (this.selectedSegmentStyle != null) {
			final Class<?> segmentType = this.selectedSegmentStyle.getStyleableObjectType();
			final boolean isCompatibleStyle = segmentType.isAssignableFrom(segment.getClass());
			if (segment.getSelectedSegmentStyle() == null && isCompatibleStyle) {
				segment.setSelectedSegmentStyle(this.selectedSegmentStyle);
			}
		}
	}

	public void updateSeriesInfos(final List<PieSeriesInfo> seriesInfos, final float x, final float y) {
		updateSeriesInfos(seriesInfos, new Action2<IPieRenderableSeries, PieHitTestInfo>() {
			@Override
			public void execute(IPieRenderableSeries arg1, PieHitTestInfo arg2) {
				arg1.hitTest(arg2, x, y);
			}
		});
	}

	public final void updateSeriesInfos(final List<PieSeriesInfo> seriesInfos,
								   Action2<IPieRenderableSeries, PieHitTestInfo> hitTester) {
		if (!seriesInfos.isEmpty()) {

			final int size = seriesInfos.size();
			for (int i = 0; i < size; i++) {
				final PieSeriesInfo currentSeriesInfo = seriesInfos.get(i);
				// Cleared first, so a series skipped by isSeriesValid does not keep a hit from an
				// earlier touch.
				currentSeriesInfo.clear();

				final IPieRenderableSeries pieRenderableSeries = currentSeriesInfo.getRenderableSeries();
				if (isSeriesValid(pieRenderableSeries)) {
					hitTester.execute(pieRenderableSeries, hitTestInfo);

					if (isHitPointValid(hitTestInfo)) {
						currentSeriesInfo.update(hitTestInfo);
					} else {
						currentSeriesInfo.clear();
					}
				}
			}
		}
	}

}
