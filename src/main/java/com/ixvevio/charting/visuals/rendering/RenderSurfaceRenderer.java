/*
 * Drives each frame of a chart surface. onDraw creates a RenderPassState and calls renderPass,
 * which first checks that the surface has a render surface, axes and managers. It then runs the
 * layout pass and, only if that succeeds, updates elements, draws, and raises onIxveVioRendered.
 * The layout pass auto-ranges the axes, validates their ranges, updates the viewport and asks the
 * layout manager for the viewport size. It then updates axes, series and annotations while holding
 * read locks on series data and axis parameters. Drawing puts down the background, then the
 * clipped series area (fill, axis layers, unselected then selected series, border), then the
 * unclipped axes. Problems are recorded on the state as errors or warnings.
 */
package com.ixvevio.charting.visuals.rendering;

import android.graphics.Rect;

import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

import java.util.ArrayList;
import java.util.List;

public final class RenderSurfaceRenderer implements IRenderSurfaceRenderer {
    public final IIxveVioSurface surface;
    /**
     * Reused buffer for the four border segments, each stored as x0,y0,x1,y1 (4 × 4 = 16 values),
     * so no array is allocated per frame.
     */
    public final float[] borderLinePoints = new float[16];
    /**
     * A single message object handed to onIxveVioRendered. Its context and assets are set only
     * while that call runs.
     */
    public final RenderedMessage renderedMessage;
    /**
     * Reused wrapper that limits drawing to the series area rectangle on each frame.
     */
    public final RegionRenderContextWrapper regionContext = new RegionRenderContextWrapper();
    /**
     * Collects operations that axes queue in drawAxisLayers. It is drawn and then disposed at the
     * end of every such pass.
     */
    public final RenderOperationLayers renderLayers = new RenderOperationLayers();
    /**
     * Holds selected series that drawSeries defers to the end. It is cleared in a finally block,
     * so it is empty between frames.
     */
    public final ArrayList<IRenderableSeries> selectedSeries = new ArrayList<>();
    /**
     * Non-null only while attached to a render surface that lacks transparency support.
     */
    public IBackgroundRenderer transparencyRenderer;

    public static final Predicate<IAxis> invalidAxisPredicate = new Predicate<IAxis>() {
        @Override
        public boolean select(IAxis item) {
            // An axis blocks rendering if its range is still invalid. This predicate is used after
            // performAutoRanges, so every axis able to auto-range has had its chance to fix it.
            return !item.hasValidVisibleRange();
        }
    };

    /**
     * validateChart requires every series to pass this predicate for its data-series-assigned
     * check.
     */
    public static final Predicate<IRenderableSeries> hasDataSeriesPredicate = new Predicate<IRenderableSeries>() {
        @Override
        public boolean select(IRenderableSeries item) {
            return item.hasDataSeries();
        }
    };

    /**
     * The rendered message is bound to the surface once here and reused on every frame.
     */
    public RenderSurfaceRenderer(IIxveVioSurface surface) {
        this.surface = surface;
        this.renderedMessage = new RenderedMessage(surface);
    }

    /**
     * A surface that cannot be transparent gets a CachedBackgroundRenderer, which paints first. A
     * transparent surface gets null, and drawContent then skips that step.
     */
    private IBackgroundRenderer createTransparencyRenderer(IRenderSurface renderSurface) {
        if (!renderSurface.supportsTransparency()) {
            return new CachedBackgroundRenderer(surface);
        }

        return null;
    }

    @Override
    public void onSurfaceAttached(IRenderSurface renderSurface) {
        // Chosen for each attached render surface, because the need depends on that surface's
        // transparency support.
        this.transparencyRenderer = createTransparencyRenderer(renderSurface);
    }

    @Override
    public void onSurfaceDetached(IRenderSurface renderSurface) {
        // Disposes the background renderer and clears the field, so drawContent sees null until
        // the next attach.
        if (transparencyRenderer != null) {
            transparencyRenderer.dispose();
            transparencyRenderer = null;
        }
    }

    @Override
    public void onSurfaceSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // A size change only invalidates. The new layout happens in the layout pass of the next
        // onDraw.
        surface.invalidateElement();
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Each frame gets a fresh state that collects errors and warnings. Try-with-resources
        // closes it even when the pass throws.
        try (RenderPassState state = new RenderPassState()) {
            renderPass(renderContext, assetManager, state);
        } catch (Exception e) {
            IxveVioDebugLogger.instance.handleException(e);
        }
    }

    public void renderPass(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderPassState state) {
        // Structural checks run before any lock is taken. On failure the error stays on the state
        // and nothing is drawn.
        if (!validateSurface(surface, state)) {
            return;
        }

        // The object returned by suspendUpdates is held across layout, drawing and notification.
        // Try-with-resources closes it even if a step throws.
        try (AutoCloseable upm = surface.suspendUpdates()) {
            // A false result means validation or layout failed. Nothing is then drawn and
            // onIxveVioRendered is not raised.
            if (runLayoutPass(surface, state, renderContext.getViewportWidth(), renderContext.getViewportHeight())) {
                // draw chart
                updateAll(assetManager, state);
                drawContent(renderContext, assetManager);
                // notify
                renderedMessage.context = renderContext;
                renderedMessage.assets = assetManager;
                surface.onIxveVioRendered(renderedMessage);
                // Clearing the references after the callback stops the reused message from keeping
                // this frame's context and asset manager.
                renderedMessage.context = null;
                renderedMessage.assets = null;
            }
        } catch (Exception e) {
            IxveVioDebugLogger.instance.handleException(e);
        }
    }

    /**
     * Static and public so an export can lay out a surface from a size alone, with no render
     * context. The order matters: auto-ranging comes before validation, validation comes before
     * the viewport update and layout, and the viewport size goes on the state before axes, series
     * and annotations are updated. Returns false if chart validation or the viewport size check
     * fails, and nothing after that point runs.
     */
    public static boolean runLayoutPass(IIxveVioSurface surface, RenderPassState state, int width, int height) throws Exception {
        final RenderableSeriesCollection renderableSeries = surface.getRenderableSeries();
        final AxisCollection xAxes = surface.getXAxes();
        final AxisCollection yAxes = surface.getYAxes();
        final IViewportManager viewportManager = surface.getViewportManager();
        final ILayoutManager layoutManager = surface.getLayoutManager();
        final AnnotationCollection annotations = surface.getAnnotations();

        // Data series read locks are held for the whole pass, from auto-ranging through the last
        // update.
        try (SeriesReadLocks ignored = new SeriesReadLocks(renderableSeries)) {
            performAutoRanges(xAxes, yAxes, viewportManager);

            boolean isValid = validateChart(renderableSeries, xAxes, yAxes, state);

            if (isValid) {
                updateViewport(xAxes, yAxes, viewportManager);

                // The layout manager receives the full surface size and returns the viewport size
                // that is checked next. For example, a result of 1×300 fails the 2-pixel minimum.
                final Size viewportSize = layoutManager.onLayoutChart(width, height);
                isValid = validateViewportSize(viewportSize, state);

                if (isValid) {
                    // Axis parameter read locks are taken only after layout succeeds. They are
                    // nested inside the series locks and released before them.
                    try (AxisReadLocks ignore = new AxisReadLocks(xAxes, yAxes)) {
                        // Stored on the state before any axis, series or annotation update
                        // receives that state.
                        state.setViewportSize(viewportSize);
                        updateAxes(xAxes, state);
                        updateAxes(yAxes, state);
                        // Series are updated after both axis collections, because each series is
                        // paired with its x and y axis by id.
                        updateRenderableSeries(renderableSeries, xAxes, yAxes, state);
                        updateAnnotations(annotations, xAxes, yAxes, state);
                    }
                }
            }

            return isValid;
        }
    }

    private void drawContent(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // A renderer to draw for renderSurfaces that do not support transparency
        IBackgroundRenderer transparencyRenderer = this.transparencyRenderer;

        if (transparencyRenderer != null) {
            transparencyRenderer.render(renderContext, assetManager);
        }

        // Draw stuff that should be clipped to the drawing region
        drawRenderableSeriesArea(renderContext, assetManager);

        // Unclipped axis drawing
        drawAxesOverlay(renderContext, assetManager);
    }

    private void drawTransparencyLayer(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        IBackgroundRenderer transparencyRenderer = this.transparencyRenderer;

        if (transparencyRenderer != null) {
            transparencyRenderer.render(renderContext, assetManager);
        }
    }

    private void drawRenderableSeriesArea(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Clipping is always on, so the series area fill, grid layers, series and border stay
        // inside the series area rectangle.
        final boolean clip = true;

        final Rect rect = surface.getRenderableSeriesArea().getLayoutRect();
        // drawSeriesAreaBackground is given the wrapper, so its 0,0 origin and its viewport width
        // and height are those the wrapper reports for this region.
        regionContext.onBeginDrawing(renderContext, rect, clip);

        drawSeriesAreaBackground(regionContext, assetManager);

        // Ends the region that onBeginDrawing opened, before the unclipped axis drawing that
        // follows.
        regionContext.onEndDrawing();
    }

    private void drawSeriesAreaBackground(IRenderContext2D renderContext, IAssetManager2D assetManager) {

        // Width and height come from the context passed in, which in this call chain is the region
        // wrapper.
        final int width = renderContext.getViewportWidth();
        final int height = renderContext.getViewportHeight();
        final BrushStyle fillStyle = surface.getRenderableSeriesAreaFillStyle();

        // A null or invisible fill style skips only the fill. Grid layers, series and border still
        // draw.
        if (fillStyle != null && fillStyle.isVisible()) {
            renderContext.fillRect(0, 0, width, height, assetManager.createBrush(fillStyle));
        }

        // draw axes grid lines before the series
        drawAxisLayers(renderContext, assetManager);

        // draw series
        drawSeries(renderContext, assetManager);

        // draw RenderableSeriesArea border
        final PenStyle borderStyle = surface.getRenderableSeriesAreaBorderStyle();

        if (borderStyle != null && borderStyle.isVisible()) {
            final IPen2D borderPen = assetManager.createPen(borderStyle);
            // Lines are inset by half the pen thickness so the whole stroke stays inside the area.
            // For example, a 4-pixel pen on a 200×100 area puts the top line at y=2, the bottom at
            // y=98, the left at x=2 and the right at x=198.
            final float halftickness = borderPen.getThickness() * 0.5f;
            final float[] points = this.borderLinePoints;
            // top
            points[0] = 0f;
            points[1] = halftickness;
            points[2] = (float) width;
            points[3] = halftickness;
            // bottom
            points[4] = 0f;
            points[5] = height - halftickness;
            points[6] = (float) width;
            points[7] = height - halftickness;
            // left
            points[8] = halftickness;
            points[9] = halftickness;
            points[10] = halftickness;
            points[11] = height - halftickness;
            // right
            points[12] = width - halftickness;
            points[13] = halftickness;
            points[14] = width - halftickness;
            points[15] = height - halftickness;

            // All four segments are drawn in one call with the same pen.
            renderContext.drawLines(points, 0, points.length, borderPen);
        }
    }

    /**
     * Axes queue operations into the shared renderLayers. The finally block draws and disposes
     * them even if an axis throws.
     */
    private void drawAxisLayers(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        try {
            final ArrayList<IAxis> xAxes = surface.getXAxes();

            for (int i = 0, size = xAxes.size(); i < size; i++) {
                xAxes.get(i).onDraw(renderContext, assetManager, renderLayers);
            }

            final ArrayList<IAxis> yAxes = surface.getYAxes();

            for (int i = 0, size = yAxes.size(); i < size; i++) {
                yAxes.get(i).onDraw(renderContext, assetManager, renderLayers);
            }
        } finally {
            renderLayers.onDraw(renderContext, assetManager);
            renderLayers.dispose();
        }
    }

    private void drawSeries(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        final ArrayList<IRenderableSeries> renderableSeries = surface.getRenderableSeries();

        // With no series there is nothing to draw here. The caller still draws the border
        // afterwards.
        if (ListUtil.isNullOrEmpty(renderableSeries)) {
            return;
        }

        try {
            for (int i = 0, size = renderableSeries.size(); i < size; i++) {
                final IRenderableSeries series = renderableSeries.get(i);

                if (series != null) {
                    // Selected series are held back and drawn after all others so they end up on
                    // top. For example, with A, B (selected) and C, the draw order is A, C, B.
                    if (series.getIsSelected()) {
                        selectedSeries.add(series);
                    } else {
                        series.onDraw(renderContext, assetManager);
                    }
                }
            }

            // draw selected series on top always
            for (int i = 0, size = selectedSeries.size(); i < size; i++) {
                selectedSeries.get(i).onDraw(renderContext, assetManager);
            }
        } finally {
            // Cleared in a finally block so that a throw during drawing does not leave series in
            // the list for the next frame.
            selectedSeries.clear();
        }
    }

    private void drawAxesOverlay(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Runs after the series region has ended, so axes are not clipped to the series area. X
        // axes draw before y axes.
        drawAxes(renderContext, assetManager, surface.getXAxes());
        drawAxes(renderContext, assetManager, surface.getYAxes());
    }

    /**
     * Uses the two-argument onDraw, whereas drawAxisLayers passes renderLayers.
     */
    public static void drawAxes(IRenderContext2D renderContext, IAssetManager2D assetManager, AxisCollection axes) {
        for (int i = 0, count = axes.size(); i < count; i++) {
            axes.get(i).onDraw(renderContext, assetManager);
        }
    }

    private void updateAll(IAssetManager2D assetManager, RenderPassState state) {
        // update axes first, then renderable series
        updateElements(surface.getXAxes(), assetManager, state);
        updateElements(surface.getYAxes(), assetManager, state);
        updateElements(surface.getRenderableSeries(), assetManager, state);
    }

    /**
     * Called from runLayoutPass while the axis read locks are held. Each axis receives the state
     * that already carries the viewport size.
     */
    public static void updateAxes(AxisCollection axes, RenderPassState state) {
        for (int i = 0, count = axes.size(); i < count; i++) {
            axes.get(i).updateCore(state);
        }
    }

    public static void updateAnnotations(AnnotationCollection annotations, AxisCollection xAxes, AxisCollection yAxes, RenderPassState state) {
        // An annotation whose two axes cannot both be found by id is skipped for this pass. It
        // gets one warning per missing axis, which does not fail the layout.
        for (int i = 0; i < annotations.size(); i++) {
            final IAnnotation annotation = annotations.get(i);
            final String xAxisId = annotation.getXAxisId();
            final String yAxisId = annotation.getYAxisId();
            final IAxis xAxis = xAxes.getAxisById(xAxisId);
            final IAxis yAxis = yAxes.getAxisById(yAxisId);

            if (xAxis != null && yAxis != null) {
                annotation.update(xAxis, yAxis);
            } else {
                if (xAxis == null) {
                    state.addWarning(String.format("Could not draw an annotation of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.", annotation.getClass().getSimpleName(), xAxisId != null ? xAxisId : "null"));
                }

                if (yAxis == null) {
                    state.addWarning(String.format("Could not draw an annotation of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.", annotation.getClass().getSimpleName(), yAxisId != null ? yAxisId : "null"));
                }
            }
        }
    }

    /**
     * Uses the same matching as updateAnnotations. For example, a series with an unknown x id and
     * a valid y id gets one warning and no update.
     */
    public static void updateRenderableSeries(RenderableSeriesCollection renderableSeries, AxisCollection xAxes, AxisCollection yAxes, RenderPassState state) {
        for (int i = 0, count = renderableSeries.size(); i < count; i++) {
            final IRenderableSeries series = renderableSeries.get(i);
            final String xAxisId = series.getXAxisId();
            final String yAxisId = series.getYAxisId();
            final IAxis xAxis = xAxes.getAxisById(xAxisId);
            final IAxis yAxis = yAxes.getAxisById(yAxisId);

            if (xAxis != null && yAxis != null) {
                series.updateRenderPassData(xAxis, yAxis, state);
            } else {
                if (xAxis == null) {
                    state.addWarning(String.format("Could not draw a renderable series of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.", series.getClass().getSimpleName(), xAxisId != null ? xAxisId : "null"));
                }

                if (yAxis == null) {
                    state.addWarning(String.format("Could not draw a renderable series of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.", series.getClass().getSimpleName(), yAxisId != null ? yAxisId : "null"));
                }
            }
        }
    }

    /**
     * Runs only after validateChart has passed, so each axis handed to the viewport manager
     * already has a valid visible range.
     */
    public static void updateViewport(AxisCollection xAxes, AxisCollection yAxes, IViewportManager viewportManager) {
        for (int i = 0, count = xAxes.size(); i < count; i++) {
            viewportManager.updateXAxis(xAxes.get(i));
        }

        for (int i = 0, count = yAxes.size(); i < count; i++) {
            viewportManager.updateYAxis(yAxes.get(i));
        }
    }

    /**
     * Generic over IUpdatable so axes and series share one loop. updateAll calls it for x axes,
     * then y axes, then series.
     */
    public static void updateElements(List<? extends IUpdatable> updatables, IAssetManager2D assetManager, RenderPassState state) {
        for (int i = 0, count = updatables.size(); i < count; i++) {
            updatables.get(i).update(assetManager, state);
        }
    }

    /**
     * Gives every axis a chance to auto-range before validateChart checks the ranges, x axes first
     * and then y axes.
     */
    public static void performAutoRanges(AxisCollection xAxes, AxisCollection yAxes, IViewportManager viewportManager) {
        for (int i = 0, count = xAxes.size(); i < count; i++) {
            viewportManager.tryPerformAutoRange(xAxes.get(i));
        }

        for (int i = 0, count = yAxes.size(); i < count; i++) {
            viewportManager.tryPerformAutoRange(yAxes.get(i));
        }
    }

    public static boolean validateChart(RenderableSeriesCollection renderableSeries, AxisCollection xAxes, AxisCollection yAxes, RenderPassState state) {
        // Only invalid axis ranges fail validation. Missing series or data series only add
        // warnings.
        final boolean invalidDataMightNotBeDrawn = ListUtil.any(xAxes, invalidAxisPredicate) || ListUtil.any(yAxes, invalidAxisPredicate);
        final boolean dataSeriesSpecified = !ListUtil.isNullOrEmpty(renderableSeries);
        // False when the list is empty, so an empty chart gets both warnings below. Otherwise it
        // is false as soon as any series lacks a data series.
        final boolean dataSeriesAssigned = dataSeriesSpecified && ListUtil.all(renderableSeries, hasDataSeriesPredicate);

        if (invalidDataMightNotBeDrawn) {
            state.addError("Because the VisibleRange on one or more X or Y Axes is null, zero or undefined.");
        }

        if (!dataSeriesSpecified) {
            state.addWarning("Because the IxveVioSurface.RenderableSeries collection is null or empty. Please ensure that you have set some RenderableSeries with RenderableSeries.DataSeries assigned, or you have set Axis.VisibleRange for all axes in order to view a blank chart.");
        }

        if (!dataSeriesAssigned) {
            state.addWarning("Because none of the IxveVioSurface.RenderableSeries has a DataSeries assigned");
        }

        // For example, valid ranges with no series return true with two warnings, which lets a
        // blank chart with visible ranges still be laid out.
        return !invalidDataMightNotBeDrawn;
    }

    public static boolean validateSurface(IIxveVioSurface surface, RenderPassState state) {
        // Starts false and is set to true only when every check passes.
        boolean validSurface = false;

        final IRenderSurface renderSurface = surface.getRenderSurface();
        final ArrayList<IAxis> xAxes = surface.getXAxes();
        final ArrayList<IAxis> yAxes = surface.getYAxes();
        final IViewportManager viewportManager = surface.getViewportManager();
        final ILayoutManager layoutManager = surface.getLayoutManager();

        // surface sanity
        if (renderSurface == null) {
            // The checks run in order and only the first failure is reported. A surface with a
            // null render surface and no axes gets only the render surface error.
            state.addError(
                    "Because the IxveVioSurface.RenderSurface is null. " +
                            "Please ensure either the default RenderSurface is set, or a custom one has been assigned to IxveVioSurface.RenderSurface");
        } else if (xAxes == null || yAxes == null) {
            state.addError(
                    "Because the IxveVioSurface.XAxes or IxveVioSurface.YAxes property is null. " +
                            "Please ensure that the IxveVioSurface.XAxes and IxveVioSurface.YAxes properties " +
                            "have been set, e.g. check for binding errors if using MVVM");
        } else if (xAxes.isEmpty()) {
            state.addError(
                    "Because the IxveVioSurface has no XAxes. " +
                            "Please ensure IxveVioSurface.XAxis is set, or IxveVioSurface.XAxes has at least one axis");
        } else if (yAxes.isEmpty()) {
            state.addError(
                    "Because the IxveVioSurface has no YAxes. " +
                            "Please ensure IxveVioSurface.YAxis is set, or IxveVioSurface.YAxes has at least one axis");
        } else if (viewportManager == null) {
            state.addError(
                    "Because the IxveVioSurface.ViewportManager is null. " +
                            "Please ensure either the default ViewportManager is set, or a custom one has been assigned to IxveVioSurface.ViewportManager");
        } else if (layoutManager == null) {
            state.addError(
                    "Because the IxveVioSurface.LayoutManager is null. " +
                            "Please ensure either the default LayoutManager is set, or a custom one has been assigned to IxveVioSurface.LayoutManager");
        } else {
            validSurface = true;
        }

        return validSurface;
    }

    public static boolean validateViewportSize(Size viewportSize, RenderPassState state) {
        boolean validViewportSize = true;

        // Either side under 2 pixels fails. For example, 1×500 and 500×0 are rejected, while 2×2
        // passes.
        if (viewportSize.width < 2 || viewportSize.height < 2) {
            validViewportSize = false;
            state.addError(
                    "Because the IxveVioSurface Viewport Size is not valid (e.g. 0 sized)");
        }

        return validViewportSize;
    }

    /**
     * Takes a read lock on the parameter lock of each non-null axis when constructed, x axes
     * before y axes in collection order, and releases every lock it took in close.
     */
    private static class AxisReadLocks implements AutoCloseable {
        public final ArrayList<IReadWriteLock> locks;

        private AxisReadLocks(AxisCollection xAxes, AxisCollection yAxes) {
            final int xAxesSize = xAxes.size();
            final int yAxesSize = yAxes.size();
            this.locks = new ArrayList<>(xAxesSize + yAxesSize);

            for (int i = 0; i < xAxesSize; i++) {
                IAxis axis = xAxes.get(i);

                if (axis != null) {
                    IReadWriteLock lock = axis.getAxisParamsLock();
                    locks.add(lock);
                    lock.readLock();
                }
            }

            for (int i = 0; i < yAxesSize; i++) {
                IAxis axis = yAxes.get(i);

                if (axis != null) {
                    IReadWriteLock lock = axis.getAxisParamsLock();
                    locks.add(lock);
                    lock.readLock();
                }
            }
        }

        @Override
        public void close() {
            for (int i = 0, size = locks.size(); i < size; i++) {
                locks.get(i).readUnlock();
            }

            // Clearing the list means a second close releases nothing.
            locks.clear();
        }
    }

    /**
     * Locks only non-null series that currently have a data series. Series without one are not
     * locked.
     */
    private static class SeriesReadLocks implements AutoCloseable {
        public final ArrayList<IReadWriteLock> locks;

        public SeriesReadLocks(RenderableSeriesCollection seriesCollection) {
            final int size = seriesCollection.size();
            this.locks = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                IRenderableSeries series = seriesCollection.get(i);

                if (series != null && series.hasDataSeries()) {
                    IReadWriteLock lock = series.getDataSeriesLock();
                    locks.add(lock);
                    lock.readLock();
                }
            }
        }

        @Override
        public void close() {
            for (int i = 0, size = locks.size(); i < size; i++) {
                locks.get(i).readUnlock();
            }

            locks.clear();
        }
    }
}
