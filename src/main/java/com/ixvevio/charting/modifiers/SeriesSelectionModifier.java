/*
 * Selects a renderable series when a touch lands on it and gives newly selected series a shared
 * selection style. seriesInfos mirrors the parent surface's renderable series through
 * seriesInfoSelector and is rebound on attach, on detach and when the series collection is
 * replaced. On a master touch down or move each series is hit-tested at the point under its data
 * and render locks. The first hit series becomes the only selection, and a touch that hits nothing
 * deselects everything. Style application runs when the style changes and when new series enter
 * the selected collection.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.ISeriesStyle;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SeriesSelectionModifier extends MasterSlaveTouchModifierBase {
    public static final Func1<IRenderableSeries, SeriesInfo> seriesInfoSelector = new Func1<IRenderableSeries, SeriesInfo>() {
        @Override
        public SeriesInfo func(IRenderableSeries renderableSeries) {
            return renderableSeries.getSeriesInfoProvider().getSeriesInfo();
        }
    };
    public final HitTestInfo hitTestInfo = new HitTestInfo();
    /**
     * Each element is the SeriesInfo taken from a renderable series via seriesInfoSelector, so hit
     * results are written into objects owned by the series' info providers.
     */
    public final ProjectionCollection<SeriesInfo, IRenderableSeries> seriesInfos = new ProjectionCollection<SeriesInfo, IRenderableSeries>(seriesInfoSelector);
    public ISeriesStyle selectedSeriesStyle;

    @Override
    public void clearAll() {

    }


    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        seriesInfos.setSourceCollection(getParentSurface().getRenderableSeries());
    }

    @Override
    public void detach() {
        seriesInfos.setSourceCollection(null);
        super.detach();
    }

    public final ISeriesStyle getSelectedSeriesStyle() {
        return selectedSeriesStyle;
    }

    public final void setSelectedSeriesStyle(ISeriesStyle selectedSeriesStyle) {
        // Setting the same instance again returns early and does not reapply the style.
        if (this.selectedSeriesStyle == selectedSeriesStyle) {
            return;
        }

        this.selectedSeriesStyle = selectedSeriesStyle;
        applyStyleToSelectedSeries();
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged(IIxveVioSurface surface) {
        seriesInfos.setSourceCollection(surface.getRenderableSeries());
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args) {
        if (!ListUtil.isNullOrEmpty(args.getNewItems())) {
            // Only additions trigger restyling; a change that only removes items leaves styles
            // alone.
            applyStyleToSelectedSeries();
        }
    }

    private void applyStyleToSelectedSeries() {
        IIxveVioSurface surface = getParentSurface();
        if (surface != null) {
            for (IRenderableSeries renderableSeries : surface.getSelectedRenderableSeries()) {
                trySetStyle(renderableSeries);
            }
        }
    }

    @Override
    public void handleMasterTouchDownEvent(PointF point) {
        // Hit results are refreshed before the loop, so the isHit flags belong to this touch point
        // only.
        updateSeriesInfos(seriesInfos, point.x, point.y);

        boolean hit = false;
        // The loop breaks at the first hit, so when series overlap the earliest one in the
        // collection wins.
        for (SeriesInfo info : seriesInfos) {
            if (info.isHit) {
                hit = true;
                IRenderableSeries renderableSeries = info.renderableSeries;
                deselectAllBut(renderableSeries);
                break;
            }
        }
        if (!hit) {
            ArrayList<IRenderableSeries> selectedSeries = getParentSurface().getSelectedRenderableSeries();
            if (!ListUtil.isNullOrEmpty(selectedSeries)) {
                deselectAll();
            }
        }
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF point) {
        // Moving re-runs the down logic, so dragging across series moves the selection with the
        // finger.
        handleMasterTouchDownEvent(point);
    }

    @Override
    @SuppressWarnings({"EmptyMethod"})
    public void handleMasterTouchUpEvent(PointF point) {
    }


    @Override
    public void handleSlaveTouchDownEvent(PointF point) {

    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF point) {

    }

    @Override
    public void handleSlaveTouchUpEvent(PointF point) {

    }

    public void deselectAll() {
        final ArrayList<IRenderableSeries> selectedSeries = getParentSurface().getSelectedRenderableSeries();
        if (selectedSeries.isEmpty()) {
            return;
        }

        for (IRenderableSeries selectedItem : selectedSeries) {
            selectedItem.setIsSelected(false);
        }
    }

    /**
     * Clears every selection and then toggles the target based on its state after that clearing.
     * Example: with A selected and the list holding [A], reSelect is true, deselectAll sets A
     * false and the toggle sets it true again, so tapping a selected series keeps it selected.
     * reSelect is false only when the series reports selected while the selected list is empty.
     */
    public void deselectAllBut(IRenderableSeries renderableSeries) {
        final boolean isBeingDeselected = renderableSeries.getIsSelected();
        final ArrayList<IRenderableSeries> selectedSeries = getParentSurface().getSelectedRenderableSeries();
        final boolean wasSelectedSeriesNull = selectedSeries.isEmpty();
        final boolean reSelect = !(isBeingDeselected && wasSelectedSeriesNull);

        deselectAll();

        if (reSelect) {
            toggleSelection(renderableSeries);
        }
    }

    private void toggleSelection(IRenderableSeries renderableSeries) {
        renderableSeries.setIsSelected(!renderableSeries.getIsSelected());
    }

    public void trySetStyle(IRenderableSeries renderableSeries) {
        if (selectedSeriesStyle != null) {
            // The style is applied only to series whose class fits the style's styleable type, and
            // never replaces a selected style the series already has.
            boolean seriesStyleIsAssignableFromTargetType = selectedSeriesStyle.getStyleableObjectType().isAssignableFrom(renderableSeries.getClass());
            if (renderableSeries.getSelectedSeriesStyle() == null && seriesStyleIsAssignableFromTargetType) {
                renderableSeries.setSelectedSeriesStyle(selectedSeriesStyle);
            }
        }
    }

    public void updateSeriesInfos(List<SeriesInfo> seriesInfos, final float x, final float y) {
        updateSeriesInfos(seriesInfos, new Action2<IRenderableSeries, HitTestInfo>() {
            @Override
            public void execute(IRenderableSeries renderableSeries, HitTestInfo hitTestInfo) {
                // Hit-test radius of 10 around the touch point.
                renderableSeries.hitTest(hitTestInfo, x, y, 10);
            }
        });
    }

    public final void updateSeriesInfos(List<SeriesInfo> seriesInfos, Action2<IRenderableSeries, HitTestInfo> updatePointAction) {

        // Returns at once for an empty list; otherwise every info is cleared first, so series
        // skipped as invalid keep no stale hit.
        if (seriesInfos.isEmpty()) {
            return;
        }

        for (int i = 0, count = seriesInfos.size(); i < count; i++) {
            SeriesInfo seriesInfo = seriesInfos.get(i);
            seriesInfo.clear();

            IRenderableSeries renderableSeries = seriesInfo.getRenderableSeries();
            if (!isSeriesValid(renderableSeries)) {
                continue;
            }

            // Both read locks are held while hit-testing so the data and the render-pass data
            // cannot change during it. They are released in reverse order in finally, even if the
            // action throws.
            IReadWriteLock dataSeriesLock = renderableSeries.getDataSeriesLock();
            IReadWriteLock renderPassDataLock = renderableSeries.getRenderPassDataLock();

            dataSeriesLock.readLock();
            renderPassDataLock.readLock();

            try {
                // One shared hitTestInfo is reused for every series, so its result must be copied
                // into the SeriesInfo before the next iteration.
                updatePointAction.execute(renderableSeries, hitTestInfo);

                if (isHitPointValid(hitTestInfo)) {
                    seriesInfo.update(hitTestInfo, true);
                } else {
                    seriesInfo.clear();
                }
            } finally {
                renderPassDataLock.readUnlock();
                dataSeriesLock.readUnlock();
            }
        }
    }

    public boolean isSeriesValid(IRenderableSeries renderableSeries) {
        return renderableSeries != null && renderableSeries.hasDataSeries();
    }

    /**
     * A hit needs both a non-empty result and the isHit flag.
     */
    public boolean isHitPointValid(HitTestInfo hitTestInfo) {
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }
}
