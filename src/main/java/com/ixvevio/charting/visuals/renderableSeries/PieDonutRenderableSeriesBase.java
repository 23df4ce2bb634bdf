/*
 * Holds the state shared by pie and donut series and turns the segment collection into per-segment
 * start and sweep angles that subclasses draw. Property setters, segment listeners and the
 * segments observer only set updateRequired and invalidate the parent surface. The next onDraw
 * rebuilds the render pass data under its write lock, and hitTest reads that data under the read
 * lock. updateLayoutPassData supplies the center and outer radius that the rebuild copies.
 * attachTo and detach connect the series, its animator, info provider and hit provider to the
 * service container, and selectedSegmentsCollection is kept in step with each segment's selection
 * flag.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieChartModifierCollection;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.PieChartLayoutState;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultPieChartSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieChartHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.seriesAnimators.ISeriesAnimator;
import com.ixvevio.charting.visuals.renderableSeries.seriesAnimators.PieDonutSeriesSweepAnimator;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class for Pie and Donut series.
 */
public abstract class PieDonutRenderableSeriesBase implements IPieRenderableSeries
{
    /**
     * Full turn in degrees, divided by the sum of segment values to get degreesPerValue in
     * internalUpdateRenderPassData.
     */
    public static final int DEGREE_IN_CIRCLE = 360;

    /**
     * Used with ListUtil.any in segmentIsSelectedListener to ask whether any segment in
     * selectedSegmentsCollection still reports itself selected.
     */
    public final Predicate<IPieSegment> selectionPredicate = new Predicate<IPieSegment>()
    {
        private boolean isSegmentSelected(IPieSegment pieSegment)
        {
            return pieSegment.getIsSelected();
        }

        @Override
        public boolean select(IPieSegment item)
        {
            return isSegmentSelected(item);
        }
    };

    public final InvalidateElementListener invalidateElementListener = new InvalidateElementListener(this);
    /**
     * Receives changes from heightProperty, selectedSegmentOffsetProperty and
     * heightSizingModeProperty, the properties that feed updateLayoutPassData, rather than
     * invalidateElementListener.
     */
    public final Frame invalidateLayoutListener = new Frame(this);
    /**
     * A visibility change does not set updateRequired, because isValidForUpdate reads the flag on
     * every draw; it notifies the registered listeners first, then asks for a redraw.
     */
    public final SmartPropertyBoolean isVisibleProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue)
        {
            notifyIsVisibleChanged();
            invalidateElement();
        }
    }, true);
    public final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue)
        {
            notifyIsSelectedChanged();
            invalidateElement();
        }
    }, false);
    public final SmartPropertyBoolean drawLabelsProperty = new SmartPropertyBoolean(invalidateElementListener, true);
    /**
     * The start angle is copied into the render pass data, so a change must force a rebuild and
     * not only a redraw.
     */
    public final SmartPropertyFloat startAngleProperty = new SmartPropertyFloat(new SmartPropertyFloat.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(float oldValue, float newValue)
        {
            updateRequired = true;
            invalidateElement();
        }
    }, 0.f);
    public final SmartPropertyFloat heightProperty = new SmartPropertyFloat(invalidateLayoutListener, 1.f);
    public final SmartPropertyFloat selectedSegmentOffsetProperty = new SmartPropertyFloat(invalidateLayoutListener, 10.f);
    public final SmartProperty<SizingMode> heightSizingModeProperty = new SmartProperty<SizingMode>(invalidateLayoutListener, SizingMode.Relative);
    public final SmartPropertyFloat segmentSpacingProperty = new SmartPropertyFloat(invalidateElementListener, 5.f);
    /**
     * Scale multiplies every sweep angle during the rebuild, so, like the start angle, it sets
     * updateRequired.
     */
    public final SmartPropertyFloat scaleProperty = new SmartPropertyFloat(new SmartPropertyFloat.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(float oldValue, float newValue)
        {
            updateRequired = true;
            invalidateElement();
        }
    }, 1.f);
    public final SmartProperty<String> seriesNameProperty = new SmartProperty<String>(invalidateElementListener);

    /**
     * Holds the segments whose IsSelected flag is true; modifiersObserver, added in the
     * constructor, forwards its changes to the surface's chart modifiers.
     */
    public final PieSegmentCollection selectedSegmentsCollection = new PieSegmentCollection();

    public final AttachableServiceContainer services = new AttachableServiceContainer();

    /**
     * Each list is guarded by synchronizing on the list itself in the add, remove and notify
     * methods.
     */
    public final ArrayList<PieRenderableSeriesChangeListener> isVisibleChangeListeners = new ArrayList<PieRenderableSeriesChangeListener>();
    public final ArrayList<PieRenderableSeriesChangeListener> isSelectedChangeListeners = new ArrayList<PieRenderableSeriesChangeListener>();

    /**
     * Written by renderPassDataIfRequired under the data's write lock and read by hitTest under
     * its read lock.
     */
    public final IPieDonutRenderPassData renderPassData;

    public ISciPieChartSurface parentSurface;

    public PieSegmentCollection segmentsCollection;

    public ISeriesAnimator seriesAnimator;

    public IPieSeriesInfoProvider seriesInfoProvider;

    /**
     * Set from property and segment callbacks and cleared after a rebuild in onDraw; volatile
     * makes a write from one thread visible to the draw thread.
     */
    public volatile boolean updateRequired;

    /**
     * Both values are set by updateLayoutPassData and copied into the render pass data on the next
     * rebuild.
     */
    public final PointF center = new PointF();
    public float outerRadius;
    /**
     * Set by LicenseChecker in the constructor and again on each attachTo; while false, onDraw
     * skips internalDraw.
     */
    public boolean licenseValid;
    public final IPieChartHitProvider hitProvider;

    public PieDonutRenderableSeriesBase(IPieDonutRenderPassData renderPassData, IPieChartHitProvider hitProvider)
    {
        this.renderPassData = renderPassData;
        this.hitProvider = hitProvider;

        // Registers the series itself, so anything attached to these services can look it up as
        // IPieRenderableSeries.
        services.registerService(IPieRenderableSeries.class, this);

        // These setters run before any attach, so their attach calls are skipped by tryAttachTo;
        // attachTo attaches the animator and info provider later.
        setSegmentsCollection(new PieSegmentCollection());
        setSeriesInfoProvider(new DefaultPieChartSeriesInfoProvider());
        setSeriesAnimator(new PieDonutSeriesSweepAnimator());

        selectedSegmentsCollection.addObserver(modifiersObserver);
        
        new LicenseChecker().validate(this);
    }
    
    @Override
    public boolean isValidForDrawing()
    {
        // Drawing needs valid render pass data as well as the update conditions: at least one
        // segment and visible.
        return renderPassData.isValid() && isValidForUpdate();
    }

    @Override
    public boolean isValidForUpdate()
    {
        return hasSegments() && getIsVisible();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Rebuilds the render pass data first, so changes made since the last frame are drawn in
        // this one.
        renderPassDataIfRequired();

        if (isValidForDrawing())
        {
            if (isLicenseValid())
            {
                internalDraw(canvas, renderPassData);
            }
        }
    }

    @Override
    public final float getScale()
    {
        return scaleProperty.getValue();
    }

    @Override
    public final void setScale(float scale)
    {
        scaleProperty.setStrongValue(scale);
    }

    @Override
    public final float getSelectedSegmentOffset()
    {
        return selectedSegmentOffsetProperty.getValue();
    }

    @Override
    public final void setSelectedSegmentOffset(float selectedSegmentOffset)
    {
        selectedSegmentOffsetProperty.setStrongValue(selectedSegmentOffset);
    }

    @Override
    public final float getSegmentSpacing()
    {
        return segmentSpacingProperty.getValue();
    }

    @Override
    public final void setSegmentSpacing(float segmentSpacing)
    {
        segmentSpacingProperty.setStrongValue(segmentSpacing);
    }

    @Override
    public final boolean getDrawLabels()
    {
        return drawLabelsProperty.getValue();
    }

    @Override
    public final void setDrawLabels(boolean drawLabels)
    {
        drawLabelsProperty.setStrongValue(drawLabels);
    }

    @Override
    public final ISciPieChartSurface getParentSurface()
    {
        return parentSurface;
    }

    @Override
    public final PieSegmentCollection getSegmentsCollection()
    {
        return segmentsCollection;
    }

    /**
     * Swaps the observed collection: listeners and selection entries of the old segments are
     * removed, the new ones are hooked and their selected segments added. Passing the current
     * collection returns at once; null is allowed and leaves hasSegments false.
     */
    public final void setSegmentsCollection(PieSegmentCollection value)
    {
        if (segmentsCollection == value)
            return;
        if (segmentsCollection != null)
        {
            int size = segmentsCollection.size();
            for (int i = 0; i < size; i ++)
            {
                final IPieSegment pieSegment = segmentsCollection.get(i);
                pieSegment.removeIsSelectedChangeListener(segmentIsSelectedListener);
                pieSegment.removeChangeListener(segmentChangeListener);

                if (selectedSegmentsCollection.contains(pieSegment))
                {
                    selectedSegmentsCollection.remove(pieSegment);
                }
            }
            segmentsCollection.removeObserver(segmentsObserver);
        }
        segmentsCollection = value;

        // Set even for a null collection; renderPassDataIfRequired skips the rebuild until a
        // collection is present.
        updateRequired = true;
        if (segmentsCollection != null)
        {
            segmentsCollection.addObserver(segmentsObserver);
            int size = segmentsCollection.size();
            for (int i = 0; i < size; i ++)
            {
                final IPieSegment pieSegment = segmentsCollection.get(i);
                // Removing before adding keeps a segment from holding the same listener twice if
                // it was already hooked.
                pieSegment.removeIsSelectedChangeListener(segmentIsSelectedListener);
                pieSegment.addIsSelectedChangeListener(segmentIsSelectedListener);

                pieSegment.removeChangeListener(segmentChangeListener);
                pieSegment.addChangeListener(segmentChangeListener);

                if (pieSegment.getIsSelected())
                {
                    if (!selectedSegmentsCollection.contains(pieSegment))
                    {
                        selectedSegmentsCollection.add(pieSegment);
                    }
                }
            }
        }
        invalidateElement();
    }

    @Override
    public final float getStartAngle()
    {
        return startAngleProperty.getValue();
    }

    @Override
    public final void setStartAngle(float startAngle)
    {
        startAngleProperty.setStrongValue(startAngle);
    }

    @Override
    public final float getHeight()
    {
        return heightProperty.getValue();
    }

    @Override
    public final void setHeight(float height)
    {
        heightProperty.setStrongValue(height);
    }

    @Override
    public final SizingMode getHeightSizingMode()
    {
        return heightSizingModeProperty.getValue();
    }

    @Override
    public final void setHeightSizingMode(SizingMode heightSizingMode)
    {
        heightSizingModeProperty.setStrongValue(heightSizingMode);
    }

    @Override
    public final boolean getIsVisible()
    {
        return isVisibleProperty.getValue();
    }

    @Override
    public final void setIsVisible(boolean isVisible)
    {
        isVisibleProperty.setStrongValue(isVisible);
    }

    @Override
    public final boolean getIsSelected()
    {
        return isSelectedProperty.getValue();
    }

    @Override
    public final void setIsSelected(boolean isSelected)
    {
        isSelectedProperty.setStrongValue(isSelected);
    }

    @Override
    public final PieSegmentCollection getSelectedSegmentsCollection()
    {
        return selectedSegmentsCollection;
    }

    /**
     * Gets the Series Info Provider for the chart.
     */
    @Override
    public final IPieSeriesInfoProvider getSeriesInfoProvider()
    {
        return seriesInfoProvider;
    }

    @Override
    public final void setSeriesInfoProvider(IPieSeriesInfoProvider seriesInfoProvider)
    {
        // The old provider is detached before the new one is attached; either may be null, and
        // tryDetachFrom and tryAttachTo skip null.
        if (this.seriesInfoProvider == seriesInfoProvider)
        {
            return;
        }
        tryDetachFrom(this, this.seriesInfoProvider);
        this.seriesInfoProvider = seriesInfoProvider;
        tryAttachTo(this, this.seriesInfoProvider);

        invalidateElement();
    }

    @Override
    public final IPieDonutRenderPassData getCurrentRenderPassData()
    {
        return renderPassData;
    }

    @Override
    public final Context getContext()
    {
        final ISciPieChartSurface surface = parentSurface;
        // Null while the series is not attached to a surface.
        return surface != null ? surface.getContext() : null;
    }

    @Override
    public final String getSeriesName()
    {
        return seriesNameProperty.getValue();
    }

    @Override
    public final void setSeriesName(String seriesName)
    {
        this.seriesNameProperty.setStrongValue(seriesName);
    }

    /**
     * Uses the hit provider of this series to perform a hit test
     *
     * @param hitTestResult The object which will hold the results of the hit test
     * @param x The x-coordinate in pixel
     * @param y The y-coordinate in pixel
     */
    @Override
    public final void hitTest(PieHitTestInfo hitTestResult, float x, float y)
    {
        Guard.notNull(hitTestResult, "hitTestResult");
        // The result is cleared first, so a series with no segments or invalid data leaves it
        // empty.
        hitTestResult.clear();

        if (!hasSegments())
        {
            return;
        }

        final IReadWriteLock lock = renderPassData.getLock();

        // The read lock keeps hit testing from seeing data half rebuilt by
        // renderPassDataIfRequired, which holds the write lock.
        lock.readLock();
        try
        {
            if (renderPassData.isValid())
            {
                hitProvider.update(hitTestResult, x, y);
            }
        }
        finally
        {
            lock.readUnlock();
        }
    }

    @Override
    public final boolean hasSegments()
    {
        // Reads the field once, so the null check and size call see the same collection.
        final ArrayList<IPieSegment> segments = segmentsCollection;
        return segments != null && segments.size() > 0;
    }

    @Override
    public void attachTo(IServiceContainer serviceContainer)
    {
        // The licence is checked again on each attach, refreshing licenseValid.
        new LicenseChecker().validate(this);

        services.attachTo(serviceContainer);

        // Requires the container to provide an ISciPieChartSurface; its theme, when a provider
        // exists for it, is applied to every segment.
        parentSurface = serviceContainer.getService(ISciPieChartSurface.class);
        IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());
        if (themeProvider != null)
        {
            applyThemeProvider(themeProvider);
        }

        // Runs after services.attachTo, because tryAttachTo acts only once the series reports
        // itself attached.
        tryAttachTo(this, seriesAnimator);
        tryAttachTo(this, seriesInfoProvider);
        tryAttachTo(this, hitProvider);

        disposeCachedData();
    }

    @Override
    public void detach()
    {
        // Detaches in reverse order and before services.detach, since tryDetachFrom acts only
        // while the series is still attached.
        tryDetachFrom(this, hitProvider);
        tryDetachFrom(this, seriesInfoProvider);
        tryDetachFrom(this, seriesAnimator);

        parentSurface = null;

        services.detach();

        disposeCachedData();
    }

    public void disposeCachedData()
    {
        renderPassData.dispose();
    }

    // The services this series registers its drawing manager and animator in (read through
    // getServices() by the subclasses and by tryAttachTo).
    @Override
    public final IServiceContainer getServices()
    {
        return services;
    }

    @Override
    public final boolean isAttached()
    {
        return services.isAttached();
    }

    /**
     * Invalidates the parent surface, if there is one.
     */
    @Override
    public void invalidateElement()
    {
        final IInvalidatableElement surface = parentSurface;
        if (surface != null)
        {
            surface.invalidateElement();
        }
    }

    @Override
    public void invalidateLayout()
    {
        final ISciPieChartSurface surface = parentSurface;
        if (surface != null)
        {
            surface.invalidateLayout();
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // With no collection there is nothing to theme.
        if (segmentsCollection == null)
        {
            return;
        }
        for (int i = 0, size = segmentsCollection.size(); i < size; i ++)
        {
            final IPieSegment segment = segmentsCollection.get(i);
            segment.applyThemeProvider(themeProvider);
        }
    }
    
    @Override
    public void updateLayoutPassData(PieChartLayoutState state)
    {
        // Series stack outward: each adds its height to the running outer radius in state.
        // Example: a relative height of 1 with pixelPerRelativeUnit 100 and state.outerRadius 50
        // gives outerRadius 150, the start for the next series.
        center.set(state.center);
        float height = getHeight();
        if (getHeightSizingMode() == SizingMode.Relative)
        {
            height *= state.pixelPerRelativeUnit;
        }
        state.outerRadius += height;
        outerRadius = state.outerRadius;
    }

    @Override
    public void animate(long durationMs)
    {
        animate(durationMs, new LinearInterpolator());
    }

    @Override
    public void animate(long durationMs, TimeInterpolator interpolator)
    {
        // A running animation is cancelled before the new one starts, so two never run at once.
        seriesAnimator.cancelAnimation();
        seriesAnimator.animate(durationMs, interpolator);
    }

    public final ISeriesAnimator getSeriesAnimator()
    {
        return seriesAnimator;
    }

    public final void setSeriesAnimator(ISeriesAnimator animator)
    {
        // Unlike the info provider, the animator must never be null, since animate calls it
        // without a check.
        Guard.notNull(animator, "SeriesAnimator should not be null.");

        if (seriesAnimator == animator)
        {
            return;
        }

        tryDetachFrom(this, seriesAnimator);

        seriesAnimator = animator;
        tryAttachTo(this, seriesAnimator);

        invalidateElement();
    }

    /**
     * Does nothing before the series is attached or when the attachable is null or already
     * attached, so it is safe to call from setters at any time.
     */
    public static void tryAttachTo(IPieRenderableSeries series, IAttachable attachable)
    {
        if (series.isAttached() && attachable != null && !attachable.isAttached())
        {
            attachable.attachTo(series.getServices());
        }
    }

    public static void tryDetachFrom(IPieRenderableSeries series, IAttachable attachable)
    {
        if (series.isAttached() && attachable != null && attachable.isAttached())
        {
            attachable.detach();
        }
    }

    private void renderPassDataIfRequired()
    {
        // Skips the rebuild when nothing changed or there is no collection; in the latter case
        // updateRequired stays set.
        if (!isUpdateOfRenderPassDataRequired() || segmentsCollection == null)
        {
            return;
        }

        final IReadWriteLock lock = renderPassData.getLock();

        // The write lock keeps hitTest from reading while the data is cleared and refilled;
        // onBeginDataUpdate and onEndDataUpdate bracket the fill.
        lock.writeLock();
        try
        {
            renderPassData.clear();
            renderPassData.onBeginDataUpdate();
            internalUpdateRenderPassData(renderPassData);
            renderPassData.onEndDataUpdate();
        }
        finally
        {
            lock.writeUnlock();
        }

        updateRequired = false;
    }

    public boolean isUpdateOfRenderPassDataRequired()
    {
        return updateRequired;
    }

    /**
     * Called only when the data is valid, the series has segments, is visible and the licence
     * check passed.
     */
    public abstract void internalDraw(Canvas canvas, IPieDonutRenderPassData renderPassData);

    @SuppressWarnings("UnnecessaryLocalVariable")
    public void internalUpdateRenderPassData(IPieDonutRenderPassData data)
    {
        // Requires the data to be a PieDonutRenderPassDataBase, whose fields are filled directly.
        PieDonutRenderPassDataBase renderPassData = (PieDonutRenderPassDataBase)data;

        final ArrayList<IPieSegment> segmentsCollection = getSegmentsCollection();

        // Example: values 10, 20 and 30 sum to 60, so degreesPerValue is 360 / 60 = 6.
        double sumValues = 0.0;
        for (int i = 0; i < segmentsCollection.size(); i ++)
        {
            sumValues += segmentsCollection.get(i).getValue();
        }
        renderPassData.degreesPerValue = (float)(DEGREE_IN_CIRCLE / sumValues);

        renderPassData.startAngle = getStartAngle();

        renderPassData.center.set(center);
        renderPassData.outerRadius = outerRadius;
        renderPassData.segmentSpacing = getSegmentSpacing();

        // Each segment starts where the previous one ended. With the values above, start angle 0
        // and scale 1, sweeps are 60, 120 and 180 and starts are 0, 60 and 180.
        float nextStartAngle = renderPassData.startAngle;
        float nextSweepAngle = 0.f;

        for (int i = 0, size = segmentsCollection.size(); i < size; i ++)
        {
            nextSweepAngle = (float)(segmentsCollection.get(i).getValue() * renderPassData.degreesPerValue);

            // A scale below 1 shrinks every sweep by the same factor; with scale 0.5 the sweeps
            // above become 30, 60 and 90, covering 180 degrees.
            nextSweepAngle *= getScale();

            renderPassData.segmentsStartAngles.add(nextStartAngle);
            renderPassData.segmentsAngles.add(nextSweepAngle);

            nextStartAngle += nextSweepAngle;
        }
    }

    /**
     * Remove-then-add avoids a second registration; a segment that is already selected joins the
     * selection collection at most once.
     */
    private void attachSegmentListeners(IPieSegment pieSegment)
    {
        pieSegment.removeIsSelectedChangeListener(segmentIsSelectedListener);
        pieSegment.addIsSelectedChangeListener(segmentIsSelectedListener);

        pieSegment.removeChangeListener(segmentChangeListener);
        pieSegment.addChangeListener(segmentChangeListener);

        if (pieSegment.getIsSelected())
        {
            if (!selectedSegmentsCollection.contains(pieSegment))
            {
                selectedSegmentsCollection.add(pieSegment);
            }
        }
    }

    /**
     * Sets the series' IsSelected when a segment in the selection collection is still selected or
     * the changed segment is, then adds or removes that segment and forces a rebuild.
     */
    public final PieSegmentChangeListener segmentIsSelectedListener = new PieSegmentChangeListener()
    {
        @Override
        public void onPieSegmentChanged(IPieSegment pieSegment)
        {
            setIsSelected(ListUtil.any(selectedSegmentsCollection, selectionPredicate) || pieSegment.getIsSelected());

            if (pieSegment.getIsSelected())
            {
                selectedSegmentsCollection.add(pieSegment);
            }
            else
            {
                selectedSegmentsCollection.remove(pieSegment);
            }

            updateRequired = true;
            invalidateElement();
        }
    };

    /**
     * Any other segment change, such as its value, forces the angles to be recomputed.
     */
    public final PieSegmentChangeListener segmentChangeListener = new PieSegmentChangeListener()
    {
        @Override
        public void onPieSegmentChanged(IPieSegment pieSegment)
        {
            updateRequired = true;
            invalidateElement();
        }
    };

    private void detachSegmentListeners(IPieSegment pieSegment)
    {
        pieSegment.removeIsSelectedChangeListener(segmentIsSelectedListener);
        pieSegment.removeChangeListener(segmentChangeListener);

        if (selectedSegmentsCollection.contains(pieSegment))
        {
            selectedSegmentsCollection.remove(pieSegment);
        }
    }

    /**
     * Removed segments are unhooked before added ones are hooked, so a replaced segment drops its
     * listeners and selection entry first.
     */
    public final ICollectionObserver<IPieSegment> segmentsObserver = new ICollectionObserver<IPieSegment>()
    {
        @Override
        public void onCollectionChanged(ObservableCollection<IPieSegment> sender, CollectionChangedEventArgs<IPieSegment> collectionEventArgs)
        {
            final List<IPieSegment> oldItems = collectionEventArgs.getOldItems();
            final List<IPieSegment> newItems = collectionEventArgs.getNewItems();

            for (int i = 0, sizeOldItems = oldItems.size(); i < sizeOldItems; i ++)
            {
                IPieSegment pieSegment = oldItems.get(i);
                detachSegmentListeners(pieSegment);
            }

            for (int i = 0, sizeNewItems = newItems.size(); i < sizeNewItems; i ++)
            {
                IPieSegment pieSegment = newItems.get(i);
                attachSegmentListeners(pieSegment);
            }

            updateRequired = true;
            invalidateElement();
        }
    };

    @Override
    public final void addIsVisibleChangeListener(PieRenderableSeriesChangeListener listener)
    {
        // A listener already present is not added again.
        Guard.notNull(listener, "listener");
        synchronized (isVisibleChangeListeners)
        {
            if (!isVisibleChangeListeners.contains(listener))
            {
                isVisibleChangeListeners.add(listener);
            }
        }
    }

    private void notifyIsVisibleChanged()
    {
        synchronized (isVisibleChangeListeners)
        {
            notifyRenderableSeriesChanged(isVisibleChangeListeners, this);
        }
    }

    @Override
    public final void removeIsVisibleChangeListener(PieRenderableSeriesChangeListener listener)
    {
        synchronized (isVisibleChangeListeners)
        {
            isVisibleChangeListeners.remove(listener);
        }
    }

    @Override
    public final void addIsSelectedChangeListener(PieRenderableSeriesChangeListener listener)
    {
        Guard.notNull(listener, "listener");
        synchronized (isSelectedChangeListeners)
        {
            if (!isSelectedChangeListeners.contains(listener))
            {
                isSelectedChangeListeners.add(listener);
            }
        }
    }

    private void notifyIsSelectedChanged()
    {
        synchronized (isSelectedChangeListeners)
        {
            notifyRenderableSeriesChanged(isSelectedChangeListeners, this);
        }
    }

    @Override
    public final void removeIsSelectedChangeListener(PieRenderableSeriesChangeListener listener)
    {
        synchronized (isSelectedChangeListeners)
        {
            isSelectedChangeListeners.remove(listener);
        }
    }

    /**
     * Calls each listener in list order; callers hold the list's lock while it runs.
     */
    public static void notifyRenderableSeriesChanged(ArrayList<PieRenderableSeriesChangeListener> listeners, IPieRenderableSeries sender)
    {
        int listenersSize = listeners.size();
        for (int i = 0; i < listenersSize; i ++)
        {
            listeners.get(i).onRenderableSeriesChanged(sender);
        }
    }

    /**
     * Forwards selection changes to the surface's chart modifiers, only when the series is
     * attached and the surface has at least one modifier.
     */
    public final ICollectionObserver<IPieSegment> modifiersObserver = new ICollectionObserver<IPieSegment>()
    {
        @Override
        public void onCollectionChanged(ObservableCollection<IPieSegment> sender, CollectionChangedEventArgs<IPieSegment> args)
        {
            final ISciPieChartSurface surface = parentSurface;
            // selection may change before the series is attached to a surface
            if (surface == null)
            {
                return;
            }
            final PieChartModifierCollection modifierCollection = surface.getChartModifiers();
            if (modifierCollection != null && !modifierCollection.isEmpty())
            {
                modifierCollection.onSelectedSegmentsCollectionChanged(args);
            }
        }
    };

    /**
     * Stores the result of its Credentials base's licence check into the series' licenseValid
     * field; other targets are ignored.
     */
    private final static class LicenseChecker extends Credentials implements ILicenseProvider
    {
        @Override
        public void validate(Object target)
        {
            if (target instanceof PieDonutRenderableSeriesBase)
            {
                ((PieDonutRenderableSeriesBase)target).licenseValid = isLicenseValid();
            }
        }
    }

    private boolean isLicenseValid()
    {
        return licenseValid;
    }

}
