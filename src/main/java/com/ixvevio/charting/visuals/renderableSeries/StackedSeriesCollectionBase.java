/*
 * Groups stacked series in an observable collection and presents the whole group to a surface as
 * one renderable series, so it can be updated, hit-tested and drawn like a single series. A
 * collection observer wires children as they are added or removed: each child is attached to this
 * object's service container and subscribed to the visibility and selection listeners registered
 * here. All of that is batched in one suspended update of the parent surface. During a render
 * pass, updateRenderPassData lets each child compute its own data and then calls the subclass's
 * updateStackedRenderPassDataValues when any child asks for restacking. update runs every child
 * before the subclass's internalUpdate. Locks, visibility, selection and axis ids live on the
 * group, while per-series styling and data-series access throw UnsupportedOperationException.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.MultiReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.framework.IContextProvider;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class StackedSeriesCollectionBase<T extends IStackedRenderableSeries> extends ObservableCollection<T> implements IIxveVioSurfaceProvider, IRenderableSeries
{
    /**
     * Log tag used when invalidateElement drops a call during suspension.
     */
    public static final String TAG = "StackedSeriesCollection";
    /**
     * Message carried by every UnsupportedOperationException thrown by the single-series members
     * below.
     */
    public static final String OPERATION_NOT_SUPPORTED_MESSAGE = "This operation is not supported in StackedSeriesCollectionBase and inheritors";

    /**
     * Callback passed to every SmartProperty below; it is constructed with this collection.
     */
    public final InvalidateElementCallback invalidateElementCallback = new InvalidateElementCallback(this);
    /**
     * Defaults to Auto; setResamplingMode stores the value here and also pushes it to every
     * current child.
     */
    public final SmartProperty<ResamplingMode> resamplingModeProperty = new SmartProperty<ResamplingMode>(invalidateElementCallback, ResamplingMode.Auto);
    /**
     * Both axis ids default to "DefaultAxisId" and are kept on the group only; the setters do not
     * forward them to children.
     */
    public final SmartProperty<String> xAxisIdProperty = new SmartProperty<String>(invalidateElementCallback, "DefaultAxisId");
    public final SmartProperty<String> yAxisIdProperty = new SmartProperty<String>(invalidateElementCallback, "DefaultAxisId");
    /**
     * Defaults to true; isValidForUpdate and isValidForDrawing both read only this value.
     */
    public final SmartPropertyBoolean isVisibleProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
    public final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(invalidateElementCallback, false);
    /**
     * Composite lock over a projection of this collection that maps each child to its data series
     * lock; getDataSeriesLock returns it.
     */
    public final MultiReadWriteLock dataSeriesLock = new MultiReadWriteLock(new ProjectionCollection<IReadWriteLock, T>(this, new Func1<T, IReadWriteLock>() {
        @Override
        public IReadWriteLock func(T x) {
            return x.getDataSeriesLock();
        }
    }));
    /**
     * Same projection as above, but over each child's render pass data lock; getRenderPassDataLock
     * returns it.
     */
    public final MultiReadWriteLock renderPassDataLock = new MultiReadWriteLock(new ProjectionCollection<IReadWriteLock, T>(this, new Func1<T, IReadWriteLock>() {
        @Override
        public IReadWriteLock func(T x) {
            return x.getRenderPassDataLock();
        }
    }));

    /**
     * Registers this group as IRenderableSeries in the constructor. Children added by the
     * collection observer attach to this container, whereas attachTo passes the parent's container
     * to the children already present.
     */
    public final AttachableServiceContainer services = new AttachableServiceContainer();
    /**
     * Listeners registered on the group. Each one is also added to every current child and to
     * every child added later, and each list is guarded by synchronizing on itself.
     */
    public final ArrayList<RenderableSeriesChangeListener> visibleChangeListeners = new ArrayList<RenderableSeriesChangeListener>();
    public final ArrayList<RenderableSeriesChangeListener> selectedChangeListeners = new ArrayList<RenderableSeriesChangeListener>();

    public ISeriesInfoProvider seriesInfoProvider;

    /**
     * Set in attachTo and cleared in detach. While it is null, the collection observer does
     * nothing, invalidateElement does not propagate and getContext returns null.
     */
    public IIxveVioSurface parentSurface;
    /**
     * Stored at the end of updateRenderPassData, so both are null until the first render pass.
     */
    public IAxis xAxis;
    public IAxis yAxis;

    /**
     * Written once by LicenseValidator at the end of the constructor.
     */
    public boolean licenseValid;

    public StackedSeriesCollectionBase(ISeriesInfoProvider seriesInfoProvider) {
        // Lets anything resolving IRenderableSeries from this container get the group itself.
        services.registerService(IRenderableSeries.class, this);

        // Goes through the setter so the provider is attached. A null argument equals the initial
        // field value and returns early.
        setSeriesInfoProvider(seriesInfoProvider);

        // Keeps children in step with group state: removed items lose the group listeners and are
        // detached; added items are attached and given the group listeners.
        this.addObserver(new ICollectionObserver<T>() {
            @Override
            public void onCollectionChanged(ObservableCollection<T> collection, CollectionChangedEventArgs<T> e) throws Exception {
                List<T> oldItems = e.getOldItems();
                List<T> newItems = e.getNewItems();

                // skip when not attached to a surface
                IIxveVioSurface surface = getParentSurface();
                // Before attachment, children added or removed are not wired or detached here.
                if(surface == null) {
                    return;
                }

                // Suspends the surface so the listener changes, detach/attach calls and the final
                // invalidation resolve into one surface update when the block closes.
                try(IUpdateSuspender ignored = surface.suspendUpdates())
                {
                    // Every group-level listener is removed from an old child before it is
                    // detached.
                    for (IRenderableSeries oldItem : oldItems) {
                        synchronized (visibleChangeListeners) {
                            for (int i = 0, j = visibleChangeListeners.size(); i < j; i++) {
                                oldItem.removeIsVisibleChangeListener(visibleChangeListeners.get(i));
                            }
                        }

                        synchronized (selectedChangeListeners) {
                            for (int i = 0, j = selectedChangeListeners.size(); i < j; i++) {
                                oldItem.removeIsSelectedChangeListener(selectedChangeListeners.get(i));
                            }
                        }

                        oldItem.detach();
                    }

                    for (IRenderableSeries newItem : newItems) {
                        // Attaches to this group's container before listeners are added, so the
                        // child is attached by the time it can raise change events.
                        newItem.attachTo(services);

                        synchronized (visibleChangeListeners) {
                            for (int i = 0, j = visibleChangeListeners.size(); i < j; i++) {
                                newItem.addIsVisibleChangeListener(visibleChangeListeners.get(i));
                            }
                        }

                        synchronized (selectedChangeListeners) {
                            for (int i = 0, j = selectedChangeListeners.size(); i < j; i++) {
                                newItem.addIsSelectedChangeListener(selectedChangeListeners.get(i));
                            }
                        }
                    }

                    // Runs inside the surface suspension, so the forwarded invalidation is held
                    // until the try block ends.
                    invalidateElement();
                }
            }
        });
        new LicenseValidator().validate(this);
    }

    @Override
    public void decrementSuspend() {

    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        // Suspension state is tracked by UpdateSuspender against this object; getIsSuspended
        // queries that same state.
        return new UpdateSuspender(this);
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        // Issues the invalidation that invalidateElement dropped while updates were suspended.
        invalidateElement();
    }

    @Override
    public void invalidateElement() {
        // While suspended, the call is logged and dropped; resumeUpdates performs it later.
        if (getIsSuspended()) {
            IxveVioDebugLogger.instance.writeLine(TAG, "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }

        // Reads the field once into a local, so a detach that nulls parentSurface between the
        // check and the call cannot cause a null dereference.
        final IInvalidatableElement parent = parentSurface;

        if (parent != null) {
            parent.invalidateElement();
        }
    }

    @Override
    public final void addIsVisibleChangeListener(RenderableSeriesChangeListener listener) {
        // A null listener is rejected by Guard before the list is locked.
        Guard.notNull(listener, "listener");
        synchronized (visibleChangeListeners) {
            // A duplicate is ignored here and is not added to the children again either.
            if (!visibleChangeListeners.contains(listener)) {
                visibleChangeListeners.add(listener);

                int j = this.size();

                for (int i = 0; i < j; i++) {
                    get(i).addIsVisibleChangeListener(listener);
                }
            }
        }
    }

    @Override
    public final void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener) {
        synchronized (visibleChangeListeners) {
            // Removal is forwarded to every child even when the listener was never registered on
            // the group.
            visibleChangeListeners.remove(listener);

            int j = this.size();

            for (int i = 0; i < j; i++) {
                get(i).removeIsVisibleChangeListener(listener);
            }
        }
    }

    @Override
    public final void addIsSelectedChangeListener(RenderableSeriesChangeListener listener) {
        Guard.notNull(listener, "listener");
        synchronized (selectedChangeListeners) {
            // Same duplicate rule as for visibility listeners: a listener already present is added
            // neither here nor to the children.
            if (!selectedChangeListeners.contains(listener)) {
                selectedChangeListeners.add(listener);

                int j = this.size();

                for (int i = 0; i < j; i++) {
                    get(i).addIsSelectedChangeListener(listener);
                }
            }
        }
    }

    @Override
    public final void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener) {
        synchronized (selectedChangeListeners) {
            selectedChangeListeners.remove(listener);

            int j = this.size();

            for (int i = 0; i < j; i++) {
                get(i).removeIsSelectedChangeListener(listener);
            }
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {

    }

    @Override
    public void updateRenderPassData(IAxis xAxis, IAxis yAxis, RenderPassState renderPassState) {
        // Counts children that end up with valid render pass data; combining is skipped when none
        // do.
        int seriesValidCount = 0;
        boolean isValuesTransformationRequired = false;

        for (int i = 0; i < size(); i++) {
            final IStackedRenderableSeries series = get(i);

            // Asked before the child's own update, given the current coordinate calculators and
            // viewport size; the |= keeps the flag set once any child needs restacking.
            isValuesTransformationRequired |= series.isUpdateOfStackedRenderPassDataRequired(
                    xAxis.getCurrentCoordinateCalculator(),
                    yAxis.getCurrentCoordinateCalculator(),
                    renderPassState.getViewportSize());

            series.updateRenderPassData(xAxis, yAxis, renderPassState);

            if(series.hasValidRenderPassData()) {
                seriesValidCount++;
            }
        }

        // Example: with three children where one needs restacking and two have valid data, the
        // stacked values are recomputed. If no child has valid data, nothing is combined even if
        // restacking was requested.
        if(isValuesTransformationRequired && seriesValidCount > 0) {
            updateStackedRenderPassDataValues(xAxis, yAxis);
        }

        // The axes are kept after the pass and returned by getXAxis and getYAxis.
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    /**
     * Subclasses combine the children's render pass data into stacked values here; it runs only
     * when the conditions in updateRenderPassData hold.
     */
    public abstract void updateStackedRenderPassDataValues(IAxis xAxis, IAxis yAxis);

    @Override
    public void update(IAssetManager2D assetManager, RenderPassState renderPassState) {
        final int size = size();

        for (int i = 0; i < size; i++) {
            get(i).update(assetManager, renderPassState);
        }

        // Runs after every child has been updated, so the subclass sees each child's fresh state.
        internalUpdate(assetManager, renderPassState);
    }

    public abstract void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState);

    @Override
    public void hitTest(HitTestInfo outHitTestInfo, float touchPointX, float touchPointY) {
        // Uses a default precision of 10.0f.
        hitTest(outHitTestInfo, touchPointX, touchPointY, 10.0f);
    }

    @Override
    public void hitTest(HitTestInfo outHitTestInfo, float touchPointX, float touchPointY, float hitTestPrecision) {
        final int size = size();

        // Children are tested in collection order, and the first one reporting a hit ends the
        // search, so earlier children take precedence.
        for (int i = 0; i < size; i++) {
            final IStackedRenderableSeries series = get(i);
            series.hitTest(outHitTestInfo, touchPointX, touchPointY, hitTestPrecision);

            if (outHitTestInfo.isHit) {
                // A nested collection has already set hitRenderableSeries to its own hit child, so
                // that value is left in place rather than replaced by the collection.
                if (!(series instanceof StackedSeriesCollectionBase)) {
                    outHitTestInfo.hitRenderableSeries = series;
                }

                return;
            }
        }
    }

    @Override
    public void verticalSliceHitTest(HitTestInfo outHitTestInfo, float touchPointX, float touchPointY) {
        final int size = size();

        for (int i = 0; i < size; i++) {
            final IStackedRenderableSeries series = get(i);
            series.verticalSliceHitTest(outHitTestInfo, touchPointX, touchPointY);

            if (outHitTestInfo.isHit) {
                // Same nesting rule as hitTest: the innermost non-collection series stays as the
                // hit series.
                if (!(series instanceof StackedSeriesCollectionBase)) {
                    outHitTestInfo.hitRenderableSeries = series;
                }

                return;
            }
        }
    }

    @Override
    public boolean isValidForUpdate() {
        return getIsVisible();
    }

    @Override
    public boolean isValidForDrawing() {
        return isValidForUpdate();
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        final int size = size();

        // Children draw in collection order, so later children paint over earlier ones.
        for (int i = 0; i < size; i++) {
            get(i).onDraw(renderContext, assetManager);
        }
    }

    @Override
    public void onRenderSurfaceChanged() {
        final int size = size();

        for (int i = 0; i < size; i++) {
            get(i).onRenderSurfaceChanged();
        }
    }

    @Override
    public IAxis getXAxis() {
        return xAxis;
    }

    @Override
    public IAxis getYAxis() {
        return yAxis;
    }

    @Override
    public ResamplingMode getResamplingMode() {
        return this.resamplingModeProperty.getValue();
    }

    @Override
    public void setResamplingMode(ResamplingMode resamplingMode) {
        // The value is stored on the group, then pushed to each current child; children added
        // afterwards do not receive it here.
        this.resamplingModeProperty.setStrongValue(resamplingMode);

        final int size = size();
        for (int i = 0; i < size; i++) {
            get(i).setResamplingMode(resamplingMode);
        }
    }

    @Override
    public int getSeriesColor() {
        // Reports the first child's colour, or -1 when the collection is empty.
        if (size() > 0) {
            IRenderableSeries firstSeries = get(0);
            return firstSeries.getSeriesColor();
        } else {
            return -1;
        }
    }

    @Override
    public boolean getIsSelected() {
        return isSelectedProperty.getValue();
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        // Only the group property changes; children keep their own selection state.
        isSelectedProperty.setStrongValue(isSelected);
    }

    @Override
    public boolean getIsVisible() {
        return isVisibleProperty.getValue();
    }

    @Override
    public void setIsVisible(boolean isVisible) {
        isVisibleProperty.setStrongValue(isVisible);
    }

    @Override
    public String getXAxisId() {
        return xAxisIdProperty.getValue();
    }

    @Override
    public void setXAxisId(String x) {
        xAxisIdProperty.setStrongValue(x);
    }

    @Override
    public String getYAxisId() {
        return yAxisIdProperty.getValue();
    }

    @Override
    public void setYAxisId(String y) {
        yAxisIdProperty.setStrongValue(y);
    }

    @Override
    public ISeriesInfoProvider getSeriesInfoProvider()
    {
        return seriesInfoProvider;
    }

    @Override
    public void setSeriesInfoProvider(ISeriesInfoProvider seriesInfoProvider) {
        // The same reference is a no-op. Otherwise the old provider is detached, the new one
        // attached and the group invalidated.
        if (this.seriesInfoProvider == seriesInfoProvider) {
            return;
        }

        RenderableSeriesInfoHelper.detachSeriesInfoProvider(this, this.seriesInfoProvider);

        this.seriesInfoProvider = seriesInfoProvider;

        RenderableSeriesInfoHelper.attachSeriesInfoProvider(this, this.seriesInfoProvider);

        invalidateElement();
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public final Context getContext() {
        final IContextProvider contextProvider = this.parentSurface;
        return contextProvider != null ? contextProvider.getContext() : null;
    }

    @Override
    public void attachTo(IServiceContainer parentServices) {
        // The parent surface is taken from the parent container and is null if that container has
        // no IIxveVioSurface. Children then attach to the same parent container, and the info
        // provider is attached last.
        services.attachTo(parentServices);
        // parentSurface is taken from the parent container and is null if that container has no
        // IIxveVioSurface.
        this.parentSurface = parentServices.getService(IIxveVioSurface.class);

        final int size = size();

        for (int i = 0; i < size; i++) {
            get(i).attachTo(parentServices);
        }

        RenderableSeriesInfoHelper.attachSeriesInfoProvider(this, seriesInfoProvider);
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public void detach() {
        // Reverses attachTo: provider first, then children, then the surface reference, and the
        // container last.
        RenderableSeriesInfoHelper.detachSeriesInfoProvider(this, seriesInfoProvider);

        final int size = size();

        for (int i = 0; i < size; i++) {
            get(i).detach();
        }

        parentSurface = null;
        services.detach();
    }

    @Override
    public final IIxveVioSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public final IReadWriteLock getDataSeriesLock() {
        return dataSeriesLock;
    }

    @Override
    public final IReadWriteLock getRenderPassDataLock() {
        return renderPassDataLock;
    }

    @Override
    public boolean hasDataSeries()
    {
        // True only if every child has a data series; an empty collection yields true.
        boolean result = true;

        final int size = this.size();

        for(int i=0; i < size; i++) {
            result &= get(i).hasDataSeries();
        }

        return result;
    }

    @Override
    public void setDataSeries(IDataSeries dataSeries) {
        // A group has no single data series; it and the style members below all throw the shared
        // unsupported message.
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public IDataSeries getDataSeries() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public final ISeriesRenderPassData getCurrentRenderPassData() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public final IRenderPassDataTransformation getRenderPassDataTransformation() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public final void setRenderPassDataTransformation(IRenderPassDataTransformation renderPassDataTransformation) {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public IPaletteProvider getPaletteProvider() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public void setPaletteProvider(IPaletteProvider paletteProvider) {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public ISeriesStyle getSelectedSeriesStyle() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public void setSelectedSeriesStyle(ISeriesStyle selectedSeriesStyle) {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public PenStyle getStrokeStyle() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public void setStrokeStyle(PenStyle strokeStyle) {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public IPointMarker getPointMarker() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public void setPointMarker(IPointMarker pointMarker) {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public float getOpacity() {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public void setOpacity(float opacity) {
        throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
    }

    /**
     * Sets licenseValid from the inherited Credentials check when given a
     * StackedSeriesCollectionBase; any other object is ignored.
     */
    private static final class LicenseValidator extends Credentials implements ILicenseProvider {

        @Override
        public void validate(Object serviceProvider) {
            if(serviceProvider instanceof StackedSeriesCollectionBase){
                ((StackedSeriesCollectionBase)serviceProvider).licenseValid = isLicenseValid();
            }
        }
    }
}
