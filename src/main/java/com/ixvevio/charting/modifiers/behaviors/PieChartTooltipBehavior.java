/*
 * Shows tooltips for pie series under a touch point. On each update it hit-tests every tooltip's
 * series at the point and fills the tooltips that hit into one inflated tooltip container. It then
 * moves that container to the point and keeps it in a full-size overlay layout only while at least
 * one tooltip shows. The tooltips collection is a projection of the observable series, and its
 * observer attaches, places, removes and detaches tooltip views as series come and go. attachTo
 * must run before any update, since it creates the overlay layout and container that the update,
 * clear and observer paths all use.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.Guard;

public class PieChartTooltipBehavior<T extends IPieChartModifier> extends PieChartTooltipBehaviorBase<T> {
    public final int layoutResId;
    /**
     * Reused for every series in updateTooltip, so its contents only describe the series tested
     * last.
     */
    public final PieHitTestInfo hitTestInfo = new PieHitTestInfo();
    public ITooltipContainer tooltipContainer;
    public PieChartTooltipLayout layout;
    /**
     * positionTooltip changes this same params object in place, so a new position takes effect on
     * the next layout pass without reassigning params to the container.
     */
    public CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Makes the overlay layout cover the whole modifier surface, so a tooltip can be placed
     * anywhere on it.
     */
    public CanvasLayout.LayoutParams fillLayoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * This behavior is passed as the projection function, and its func maps each pie series to
     * that series' own tooltip.
     */
    public final ProjectionCollection<IPieSeriesTooltip, IPieRenderableSeries> tooltips = new ProjectionCollection<IPieSeriesTooltip, IPieRenderableSeries>(this);

    public TooltipPosition tooltipPosition = TooltipPosition.TopRight;

    public PieChartTooltipBehavior(Class<T> modifierType, int layoutResId) {
        super(modifierType);
        this.layoutResId = layoutResId;

        // Keeps tooltip views in step with the projection: removed tooltips leave the container
        // and are detached, and added ones are attached to this behavior's services and placed
        // into the container created in attachTo.
        this.tooltips.addObserver(new ICollectionObserver<IPieSeriesTooltip>() {
            @Override
            public void onCollectionChanged(ObservableCollection<IPieSeriesTooltip> sender,
                                            CollectionChangedEventArgs<IPieSeriesTooltip> args) {
                for (IPieSeriesTooltip oldTooltip : args.getOldItems()) {
                    oldTooltip.removeFrom(tooltipContainer);
                    oldTooltip.detach();
                }
                for (IPieSeriesTooltip newTooltip : args.getNewItems()) {
                    newTooltip.attachTo(services);
                    newTooltip.placeInto(tooltipContainer);
                }

                tooltipContainer.requestLayout();
                tooltipContainer.invalidate();
            }
        });
    }

    @Override
    public void clear() {
        super.clear();

        // Restore default values
        clearTooltips();
    }

    @Override
    public void onBeginUpdate(PointF editPoint, boolean isInertia) {
        super.onBeginUpdate(editPoint, isInertia);

        lastUpdatePoint.set(editPoint);

        // Shows the tooltip at once at the start point instead of waiting for the first move.
        onUpdate(editPoint, isInertia);
    }

    @Override
    public void onEndUpdate(final PointF editPoint, boolean isInertia) {
        super.onEndUpdate(editPoint, isInertia);

        lastUpdatePoint.set(editPoint);

        // Reset tooltip
        clearTooltips();
    }

    @Override
    public void onUpdate(final PointF editPoint, boolean isInertia) {
        super.onUpdate(editPoint, isInertia);

        lastUpdatePoint.set(editPoint);
        // While detached or disabled nothing is hit-tested or laid out; the point is still
        // recorded above.
        if (isAttached() && getIsEnabled()) {
            // updateTooltip decides which tooltips show and whether the container is in the
            // overlay; positionTooltip then moves it to the point.
            updateTooltip(editPoint.x, editPoint.y);
            positionTooltip(editPoint);

            tooltipContainer.requestLayout();
            tooltipContainer.invalidate();
        }
    }

    private void addTooltipView() {
        layout.safeAdd(tooltipContainer.getView());
    }

    private void positionTooltip(PointF editPoint) {
        // Alignment flags passed to CanvasLayout.LayoutParams
        int verticalAlignment;
        int horizontalAlignment;

        // Each of the three listed positions picks its own flag pair; any other position falls to
        // the default pair.
        switch (tooltipPosition) {
            case TopRight:
                horizontalAlignment = 0;
                verticalAlignment = 8;
                break;
            case BottomRight:
                horizontalAlignment = 0;
                verticalAlignment = 0;
                break;
            case BottomLeft:
                horizontalAlignment = 2;
                verticalAlignment = 0;
                break;
            default:
                horizontalAlignment = 2;
                verticalAlignment = 8;
                break;
        }

        // Fractions are dropped: an edit point at (120.7, 45.9) gives left 120 and top 45.
        final int left = (int) editPoint.x;
        final int top = (int) editPoint.y;

        this.layoutParams.setLeftWithAlignment(left, horizontalAlignment);
        this.layoutParams.setTopWithAlignment(top, verticalAlignment);
    }

    private void removeTooltipView() {
        layout.safeRemove(tooltipContainer.getView());
        layout.postInvalidate();
    }

    /**
     * Used by both clear and onEndUpdate; afterwards the container stays out of the overlay until
     * an update hits again.
     */
    private void clearTooltips() {
        for (IPieSeriesTooltip tooltip : tooltips) {
            tooltip.clear();
        }

        removeTooltipView();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // super.attachTo must come first because it resolves parentSurface, which supplies the
        // context and modifier surface used here.
        final Context context = parentSurface.getContext();
        final IViewContainer modifierSurface = parentSurface.getModifierSurface();

        this.layout = createTooltipLayout(context);
        this.tooltipContainer = createTooltip(context);
        // Registered in the shared services, so anything attached to them, such as tooltips
        // attached by the observer, can resolve this container.
        services.registerService(ITooltipContainer.class, tooltipContainer);

        modifierSurface.safeAdd(layout, fillLayoutParams);
        this.tooltipContainer.setLayoutParams(layoutParams);
    }

    /**
     * Inflates layoutResId with no parent and passes the root view through Guard.instanceOf
     * against ITooltipContainer; subclasses may override it to supply another container.
     */
    public ITooltipContainer createTooltip(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return Guard.instanceOf(inflater.inflate(layoutResId, null), ITooltipContainer.class);
    }

    public PieChartTooltipLayout createTooltipLayout(Context context) {
        return new PieChartTooltipLayout(context);
    }

    @Override
    public void detach() {
        removeTooltipView();

        services.deregisterService(ITooltipContainer.class);
        // The modifier is used here before super.detach() sets it to null.
        modifier.getModifierSurface().safeRemove(layout);

        // layout and tooltipContainer are set to null only after this call, because the base
        // detach calls clear(), which here removes the tooltip view through both fields.
        super.detach();

        layout = null;
        tooltipContainer = null;
    }

    public TooltipPosition getTooltipPosition() {
        return tooltipPosition;
    }

    public void setTooltipPosition(TooltipPosition tooltipPosition) {
        this.tooltipPosition = tooltipPosition;
    }

    @Override
    public void onObservableSeriesDrasticallyChanged() {
        // Called by setObservableSeries when the collection reference changes; the tooltip
        // projection is pointed at the new series.
        tooltips.setSourceCollection(getObservableSeries());
    }

    public void updateTooltip(final float x, final float y) {
        updateTooltip(new Action2<IPieRenderableSeries, PieHitTestInfo>() {
            @Override
            public void execute(IPieRenderableSeries renderableSeries, PieHitTestInfo hitTestInfo) {
                renderableSeries.hitTest(hitTestInfo, x, y);
            }
        });
    }

    public final void updateTooltip(Action2<IPieRenderableSeries, PieHitTestInfo> hitTestAction) {
        // With no tooltips the container view is only removed; no tooltip is cleared.
        if (tooltips.isEmpty()) {
            removeTooltipView();
            return;
        }

        // The container is cleared first, and each tooltip that hits in this pass is placed into
        // it again below.
        tooltipContainer.clear();
        final int tooltipsSize = tooltips.size();
        boolean wasAdded = false;

        for (int i = 0; i < tooltipsSize; i++) {
            final IPieSeriesTooltip tooltip = tooltips.get(i);
            final IPieRenderableSeries series = tooltip.getRenderableSeries();

            // Series that are null, excluded by the source mode or without segments get no hit
            // test, and their tooltip is hidden.
            if (!isSeriesValid(series)) {
                tooltip.removeFrom(tooltipContainer);
                tooltip.clear();
                continue;
            }

            // The shared hitTestInfo is overwritten by each call, so it is read right after,
            // before the next series is tested.
            hitTestAction.execute(series, hitTestInfo);

            if (isHitPointValid(hitTestInfo)) {
                tooltip.update(hitTestInfo);
                tooltip.placeInto(tooltipContainer);
                wasAdded = true;
                tooltip.requestLayout();
                tooltip.invalidate();
            } else {
                tooltip.removeFrom(tooltipContainer);
                tooltip.clear();
            }
        }

        // Example: with three tooltips and only the second series hit, wasAdded ends true and the
        // container shows one tooltip; with no hit at all it is removed.
        if (wasAdded) {
            addTooltipView();
        } else {
            removeTooltipView();
        }
    }

    /**
     * Overlay container that sets the tooltip beside the point and pulls it back inside its own
     * bounds.
     */
    protected static class PieChartTooltipLayout extends CanvasViewContainer {
        public PieChartTooltipLayout(Context context) {
            super(context);
        }

        @Override
        public void layoutChildAt(View child, final int left, final int top, final int right, final int bottom) {
            final int childWidth = child.getMeasuredWidth();
            // Shifts the child CURSOR_XY_OFFSET, 6 px, to the right of its requested box.
            int newLeft = (int)(left + CURSOR_XY_OFFSET);
            int newRight = (int)(right + CURSOR_XY_OFFSET);
            int newTop = top;
            int newBottom = bottom;

            // On overflow the child flips to the other side: width 500, left 450 and a 100-wide
            // child give a shifted box of 456..556, which becomes 344..444.
            if (newRight > getWidth()) {
                newLeft = (int) (newLeft - (childWidth + CURSOR_XY_OFFSET * 2));
                newRight = (int) (newRight - (childWidth + CURSOR_XY_OFFSET * 2));
            }

            final int chartHeight = getHeight();

            // A child past the bottom moves up to end there: height 300 with a box of 250..350
            // gives 200..300.
            if (newBottom > chartHeight) {
                newTop += -(newBottom - chartHeight);
                newBottom = chartHeight;
            }

            // This check comes last, so a child taller than the container is pinned to the top and
            // runs past the bottom.
            if (newTop < 0) {
                final int offset = -newTop;
                newTop += offset;
                newBottom += offset;
            }

            child.layout(newLeft, newTop, newRight, newBottom);
        }
    }
}
