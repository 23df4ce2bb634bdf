/*
 * Shows one tooltip for a group of stacked series, with one child tooltip for each series in the
 * group. The child tooltips are kept in a projection collection built from the group's series
 * list. This object is the projection function, so subclasses decide how each series becomes a
 * child tooltip. An observer on that collection detaches removed children and attaches added
 * children to this tooltip's own service container. Attaching or detaching this tooltip forwards
 * to that container. On update, the group info is refreshed first and then each child.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

import java.util.List;

public abstract class StackedSeriesTooltipBase implements ISeriesTooltip, Func1<IStackedRenderableSeries, ISeriesTooltip> {

    public final StackedSeriesInfo seriesInfo;
    /**
     * There is one child tooltip for each entry in seriesInfo.renderableSeries, and the observer
     * keeps their attachment state in step with that list.
     */
    public final ProjectionCollection<ISeriesTooltip, IStackedRenderableSeries> tooltips;
    /**
     * Children attach here rather than to the parent directly, so they reach the parent's services
     * through this container once attachTo has run.
     */
    public final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();

    public StackedSeriesTooltipBase(StackedSeriesInfo seriesInfo) {
        this.seriesInfo = seriesInfo;
        // Passing this as the Func1 means that each stacked series is mapped through this class's
        // apply implementation, which is left to subclasses.
        this.tooltips = new ProjectionCollection<ISeriesTooltip, IStackedRenderableSeries>(this.seriesInfo.renderableSeries, this);

        tooltips.addObserver(new ICollectionObserver<ISeriesTooltip>() {
            @Override
            public void onCollectionChanged(ObservableCollection<ISeriesTooltip> sender, CollectionChangedEventArgs<ISeriesTooltip> e) {
                // Removed tooltips are detached before added ones are attached, so in a
                // replacement the outgoing child releases the container first.
                final List<? extends ISeriesTooltip> oldItems = e.getOldItems();

                //noinspection ForLoopReplaceableByForEach
                for (int i = 0, size = oldItems.size(); i < size; i++) {
                    oldItems.get(i).detach();
                }

                final List<? extends ISeriesTooltip> newItems = e.getNewItems();

                //noinspection ForLoopReplaceableByForEach
                for (int i = 0, size = newItems.size(); i < size; i++) {
                    newItems.get(i).attachTo(serviceContainer);
                }
            }
        });
    }

    @Override
    public IRenderableSeries getRenderableSeries() {
        return seriesInfo.getRenderableSeries();
    }

    @Override
    public SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    @Override
    public void clear() {
        seriesInfo.clear();
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean xySlicesAvailable) {
        // The group info is updated before the children, in the same call with the same hit-test
        // data.
        seriesInfo.update(hitTestInfo, xySlicesAvailable);

        for (int i = 0, size = tooltips.size(); i < size; i++) {
            final ISeriesTooltip stackedTooltip = tooltips.get(i);
            final IRenderableSeriesBase renderableSeries = stackedTooltip.getRenderableSeries();
            // A child whose series is missing or hidden is cleared rather than updated, so it
            // shows no stale values from an earlier hit.
            if (renderableSeries != null && renderableSeries.getIsVisible()) {
                stackedTooltip.update(hitTestInfo, xySlicesAvailable);
            } else {
                stackedTooltip.clear();
            }
        }
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries hitSeries) {
        // Matches any member of the stack, so a hit on one stacked series counts as a hit for this
        // group tooltip.
        return seriesInfo.renderableSeries.contains(hitSeries);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // The theme goes only to the child tooltips, which render the per-series content.
        for (int i = 0, size = tooltips.size(); i < size; i++) {
            tooltips.get(i).applyThemeProvider(themeProvider);
        }
    }

    @Override
    public final boolean isAttached() {
        return serviceContainer.isAttached();
    }

    @Override
    public void attachTo(IServiceContainer parentServices) {
        serviceContainer.attachTo(parentServices);
    }

    @Override
    public void detach() {
        serviceContainer.detach();
    }
}
