/*
 * Keeps a legend view's adapter filled with SeriesInfo entries for the parent surface's renderable
 * series that pass the sourceMode filter and have data. The legend is hosted in a placeholder
 * FrameLayout that is added to or removed from the renderable series area. updateLegend rebuilds
 * the whole dataset and runs on attach, on series changes and on source-mode or orientation
 * changes. onRenderSurfaceRendered only refreshes the existing entries. Changing orientation swaps
 * the placeholder, and when autoAddLegend is set the legend view itself is moved from the old
 * container to the new one.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.legend.SeriesInfoLegendAdapter;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a IxveVioLegend inside a placeholder container added to the renderable series area.
 * Entries are rebuilt on every series change and refreshed after every render.
 */
public class LegendModifier extends ChartModifierBase
{
    /**
     * A single layout params object shared by every placeholder. It is applied to containers only
     * when autoAddLegend is true, and setLegendPosition changes it in place.
     */
    public final FrameLayout.LayoutParams legendLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    public final SeriesInfoLegendAdapter legendAdapter;
    /**
     * True only through the Context constructor. When false, this class never adds the legend view
     * to a container, although the container is still added to the series area.
     */
    public final boolean autoAddLegend;
    public final IxveVioLegend legend;

    /**
     * Replaced by setOrientation, so any reference held elsewhere can become stale.
     */
    public FrameLayout legendContainer;
    public boolean legendVisible = true;
    public SourceMode sourceMode = SourceMode.AllVisibleSeries;

    public static FrameLayout createLegendPlaceholder(int orientation, Context context)
    {
        // orientation 0 is horizontal
        final int placeHolderResId = (orientation == 0) ? R.layout.horizontal_legend_placeholder_layout : R.layout.vertical_legend_placeholder_layout;

        // With a null root, inflate does not build layout params from the layout's layout_
        // attributes, which is why legendLayoutParams is set explicitly below. The container has
        // no parent until it is added to the series area.
        return (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(placeHolderResId, null, false);
    }

    public LegendModifier(Context context){
        this(new IxveVioLegend(context), new SeriesInfoLegendAdapter(), true);
    }
    public LegendModifier(final IxveVioLegend legend)
    {
        this(legend, new SeriesInfoLegendAdapter(), false);
    }


    public LegendModifier(final IxveVioLegend legend, final SeriesInfoLegendAdapter legendAdapter, final boolean autoAddLegend)
    {
        // Uses the legend passed in, because the legend field is not yet assigned.
        this.legendContainer = createLegendPlaceholder(legend.getLegendOrientation(), legend.getContext());

        this.legend = legend;
        this.legendAdapter = legendAdapter;
        this.autoAddLegend = autoAddLegend;

        this.legend.setAdapter(this.legendAdapter);

        if(autoAddLegend)
        {
            legendContainer.setLayoutParams(legendLayoutParams);
            // The addView call is handed to Dispatcher.runOnUiThread, so the legend may not be in
            // the container when the constructor returns.
            Dispatcher.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    legendContainer.addView(LegendModifier.this.legend);
                }
            });
        }
    }

    private void replaceLegendContainer(final FrameLayout newContainer)
    {
        final FrameLayout oldContainer = legendContainer;

        // The field switches at once, while the legend view is moved later by the posted runnable.
        legendContainer = newContainer;

        if (autoAddLegend)
        {
            newContainer.setLayoutParams(legendLayoutParams);

            Runnable moveLegend = new Runnable()
            {
                @Override
                public void run()
                {
                    oldContainer.removeView(legend);
                    newContainer.addView(legend);
                }
            };

            // Removal and addition run in one posted runnable, so the legend is taken out of the
            // old container before it joins the new one.
            Dispatcher.handler.post(moveLegend);
        }

        // When not attached, nothing is swapped here, and attachTo will add whichever container is
        // current.
        if (isAttached())
        {
            final IViewContainer renderableSeriesArea = getRenderableSeriesArea();

            if (renderableSeriesArea != null)
            {
                renderableSeriesArea.safeRemove(oldContainer);
                // The old container is removed regardless of visibility, and the new one is added
                // only when the legend is visible.
                if (legendVisible)
                {
                    renderableSeriesArea.safeAdd(newContainer);
                }
            }
        }
    }

    public final void setShowLegend(boolean visible)
    {
        this.legendVisible = visible;
        updateContainerVisibility();
    }

    public final void setOrientation(int orientation)
    {
        // Order matters: the container is swapped first, then the legend orientation changes, then
        // entries are rebuilt. updateLegend does nothing while detached.
        FrameLayout placeholder = createLegendPlaceholder(orientation, legend.getContext());
        replaceLegendContainer(placeholder);

        legend.setLegendOrientation(orientation);
        updateLegend();
    }

    public final void setShowCheckboxes(boolean showCheckboxes)
    {
        legend.setShowCheckboxes(showCheckboxes);
    }

    public final void setShowSeriesMarkers(boolean showSeriesMarkers)
    {
        legend.setShowSeriesMarkers(showSeriesMarkers);
    }

    public final void setSourceMode(SourceMode sourceMode)
    {
        this.sourceMode = sourceMode;
        updateLegend();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        legend.setTheme(themeProvider.getThemeId());
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        super.attachTo(services);

        IViewContainer renderableSeriesArea = getRenderableSeriesArea();

        // A hidden legend is not added here, and setShowLegend adds it later if needed.
        if (legendVisible && renderableSeriesArea != null)
        {
            renderableSeriesArea.safeAdd(legendContainer);
        }

        // This runs after super.attachTo so that isAttached and getParentSurface succeed inside
        // updateLegend.
        updateLegend();
    }

    @Override
    public void detach()
    {
        // Empties the current dataset in place before removing the container, so no entries
        // survive detaching.
        legendAdapter.getDataSet().clear();

        IViewContainer renderableSeriesArea = getRenderableSeriesArea();

        if (renderableSeriesArea != null)
        {
            renderableSeriesArea.safeRemove(legendContainer);
        }

        super.detach();
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage message)
    {
        // Refreshes each existing entry and notifies the adapter. Series are never added or
        // removed here; only updateLegend changes which series appear.
        ArrayList<SeriesInfo> dataSet = (ArrayList<SeriesInfo>) legendAdapter.getDataSet();

        for (int i = 0, count = dataSet.size(); i < count; i++)
        {
            dataSet.get(i).update();
        }

        legendAdapter.notifyDataSetUpdated();
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args)
    {
        updateLegend();
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args)
    {
        updateLegend();
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged(IIxveVioSurface parentSurface)
    {
        updateLegend();
    }

    private void updateContainerVisibility()
    {
        IViewContainer renderableSeriesArea = getRenderableSeriesArea();

        if (renderableSeriesArea != null)
        {
            if (legendVisible)
            {
                renderableSeriesArea.safeAdd(legendContainer);
            }
            else
            {
                renderableSeriesArea.safeRemove(legendContainer);
            }
        }
    }

    private boolean matchesSourceMode(IRenderableSeries series)
    {
        // Each mode picks one test, and an unrecognised mode yields false. For example, a hidden,
        // unselected series passes under AllSeries and UnselectedSeries but fails under
        // AllVisibleSeries and SelectedSeries.
        return sourceMode == SourceMode.AllSeries
                || (series.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries)
                || (series.getIsSelected() && sourceMode == SourceMode.SelectedSeries)
                || (!series.getIsSelected() && sourceMode == SourceMode.UnselectedSeries);
    }

    private ObservableCollection<SeriesInfo> toSeriesInfoCollection(List<IRenderableSeries> source)
    {
        ObservableCollection<SeriesInfo> seriesInfoCollection = new ObservableCollection<SeriesInfo>();

        if (source != null)
        {
            for(int i=0, size = source.size(); i < size ; i++)
            {
                SeriesInfo seriesInfo = source.get(i).getSeriesInfoProvider().getSeriesInfo();

                // A stacked group is replaced by its children. A group of three stacked series
                // gives three legend entries and no entry for the group itself.
                if (seriesInfo instanceof StackedSeriesInfo)
                {
                    final StackedSeriesInfo stackedGroupSeriesInfo = (StackedSeriesInfo) seriesInfo;
                    final StackedSeriesCollectionBase seriesToDecompose = (StackedSeriesCollectionBase) stackedGroupSeriesInfo.renderableSeries;

                    for(int j = 0; j < seriesToDecompose.size(); j++)
                    {
                        SeriesInfo seriesFromDecomposedStacked = ((IStackedRenderableSeries)seriesToDecompose.get(j)).getSeriesInfoProvider().getSeriesInfo();
                        // Each entry is updated before it is added, so a fresh dataset already
                        // carries current values.
                        seriesFromDecomposedStacked.update();
                        seriesInfoCollection.add(seriesFromDecomposedStacked);
                    }
                }
                else
                {
                    seriesInfo.update();
                    seriesInfoCollection.add(seriesInfo);
                }
            }
        }

        return seriesInfoCollection;
    }

    /**
     * Wraps isSeriesValid for ListUtil.where, so overriding isSeriesValid changes which series
     * updateLegend includes.
     */
    public final Predicate<IRenderableSeries> seriesPredicate = new Predicate<IRenderableSeries>()
    {
        @Override
        public boolean select(IRenderableSeries value)
        {
            return isSeriesValid(value);
        }
    };

    public boolean isSeriesValid(IRenderableSeries series)
    {
        // The null check comes first because the following checks call methods on the series.
        return series != null &&
                matchesSourceMode(series) &&
                series.hasDataSeries();
    }

    public void updateLegend()
    {
        IIxveVioSurface surface = getParentSurface();

        // If any condition fails, the adapter keeps its previous dataset.
        if (getIsEnabled() && isAttached() && surface != null && surface.getRenderSurface() != null)
        {
            List<IRenderableSeries> seriesToInspect = ListUtil.where(surface.getRenderableSeries(), seriesPredicate);

            ObservableCollection<SeriesInfo> seriesInfa = toSeriesInfoCollection(seriesToInspect);
            // A new collection replaces the adapter's dataset on every rebuild instead of editing
            // the old one.
            legendAdapter.setDataSet(seriesInfa);
        }
    }


    public void setLegendPosition(int gravity, int margin)
    {
        // For example, setLegendPosition(gravity, 10) gives a 10 margin on all four sides.
        setLegendPosition(gravity, margin, margin, margin, margin);
    }

    public void setLegendPosition(int gravity, int margin_left, int margin_top, int margin_right, int margin_bottom)
    {
        // This changes the shared params in place and then asks the legend for a new layout.
        legendLayoutParams.gravity = gravity;
        legendLayoutParams.setMargins(margin_left, margin_top, margin_right, margin_bottom);
        legend.requestLayout();
    }
}
