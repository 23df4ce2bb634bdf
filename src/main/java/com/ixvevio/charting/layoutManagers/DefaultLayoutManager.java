/*
 * Lays out a chart surface by routing each axis to one of eight layout strategies: four sides,
 * each either outer (a band outside the plot rectangle) or inner (a band inside it, for center
 * axes). The choice depends on the axis alignment, its center flag and whether it is an X axis.
 * attachAxis, detachAxis and onAxisPlacementChanged keep the strategies' axis sets in step with
 * each axis's placement. onLayoutChart first has every strategy measure into the shared
 * chartLayoutState, then derives the plot rectangle from padding and outer sizes and places the
 * center and every band around it. A nested Builder supplies default strategies that can be
 * replaced one at a time.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public class DefaultLayoutManager extends LayoutManagerBase {

    /**
     * Passed to every strategy's measureAxes during a layout pass; its area-size fields are read
     * right after measuring and it is cleared when the pass ends, so values never carry over
     * between passes.
     */
    public final ChartLayoutState chartLayoutState = new ChartLayoutState();

    /**
     * Set once by the constructor. onLayoutChart calls all eight strategies without a null check,
     * so none may be null when an attached layout runs.
     */
    public final IAxisLayoutStrategy leftOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy rightOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy topOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy bottomOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy leftInnerAxesLayoutStrategy;
    public final IAxisLayoutStrategy rightInnerAxesLayoutStrategy;
    public final IAxisLayoutStrategy topInnerAxesLayoutStrategy;
    public final IAxisLayoutStrategy bottomInnerLayoutStrategy;

    public DefaultLayoutManager(
            IAxisLayoutStrategy leftOuterAxesLayoutStrategy,
            IAxisLayoutStrategy rightOuterAxesLayoutStrategy,
            IAxisLayoutStrategy topOuterAxesLayoutStrategy,
            IAxisLayoutStrategy bottomOuterAxesLayoutStrategy,
            IAxisLayoutStrategy leftInnerAxesLayoutStrategy,
            IAxisLayoutStrategy rightInnerAxesLayoutStrategy,
            IAxisLayoutStrategy topInnerAxesLayoutStrategy,
            IAxisLayoutStrategy bottomInnerLayoutStrategy) {
        this.leftOuterAxesLayoutStrategy = leftOuterAxesLayoutStrategy;
        this.rightOuterAxesLayoutStrategy = rightOuterAxesLayoutStrategy;
        this.topOuterAxesLayoutStrategy = topOuterAxesLayoutStrategy;
        this.bottomOuterAxesLayoutStrategy = bottomOuterAxesLayoutStrategy;
        this.leftInnerAxesLayoutStrategy = leftInnerAxesLayoutStrategy;
        this.rightInnerAxesLayoutStrategy = rightInnerAxesLayoutStrategy;
        this.topInnerAxesLayoutStrategy = topInnerAxesLayoutStrategy;
        this.bottomInnerLayoutStrategy = bottomInnerLayoutStrategy;
    }

    @Override
    public void attachAxis(IAxis axis, boolean isXAxis) {
        // The strategy is resolved from the isXAxis argument rather than the axis's own flag,
        // which is only set below. With no parent surface the lookup returns null, so the axis is
        // not registered with any strategy but is still attached and flagged.
        final IAxisLayoutStrategy layoutStrategy = resolveLayoutStrategy(axis.getAxisAlignment(), axis.isCenterAxis(), isXAxis);
        if (layoutStrategy != null) {
            layoutStrategy.addAxis(axis);
        }
        axis.attachTo(services);
        axis.setIsXAxis(isXAxis);
    }

    @Override
    public void detachAxis(IAxis axis) {
        // Relies on the axis's current alignment, center flag and X flag matching those used when
        // it was added; otherwise the lookup finds a different strategy and the removal misses.
        // The lookup must run before detach.
        final IAxisLayoutStrategy layoutStrategy = resolveLayoutStrategy(axis.getAxisAlignment(), axis.isCenterAxis(), axis.isXAxis());
        if (layoutStrategy != null) {
            layoutStrategy.removeAxis(axis);
        }
        axis.detach();
    }

    @Override
    public void onAxisPlacementChanged(IAxis axis, AxisAlignment oldAlignment, boolean oldIsCenter, AxisAlignment newAlignment, boolean newIsCenter) {
        // Updates on the axis stay suspended while it moves between strategies and the change is
        // announced; try-with-resources ends the suspension on every path. Any exception,
        // including one from closing, is logged and not rethrown.
        try (AutoCloseable updateSuspender = axis.suspendUpdates()) {

            final boolean isXAxis = axis.isXAxis();
            // The old strategy is resolved from the old placement and the axis's existing X flag.
            // Removal comes before adding, so if old and new map to the same strategy the axis
            // ends up in it once.
            final IAxisLayoutStrategy oldLayoutStrategy = resolveLayoutStrategy(oldAlignment, oldIsCenter, isXAxis);
            if (oldLayoutStrategy != null) {
                oldLayoutStrategy.removeAxis(axis);
            }

            final IAxisLayoutStrategy newLayoutStrategy = resolveLayoutStrategy(newAlignment, newIsCenter, isXAxis);
            if (newLayoutStrategy != null) {
                newLayoutStrategy.addAxis(axis);
            }

            notifyOnAxisAlignmentChanged(axis, oldAlignment, newAlignment);

        } catch (Exception ex) {
            IxveVioDebugLogger.instance.handleException(ex);
        }
    }

    /**
     * Maps placement to a strategy. Auto sends X axes to the bottom and other axes to the right,
     * e.g. Auto, center, Y axis gives rightInnerAxesLayoutStrategy. Returns null when there is no
     * parent surface or the alignment is none of the five handled values.
     */
    private IAxisLayoutStrategy resolveLayoutStrategy(AxisAlignment alignment, boolean isCenter, boolean isXAxis) {
        if (parentSurface == null) {
            return null;
        }

        if (isCenter) {
            switch (alignment) {
                case Left:
                    return leftInnerAxesLayoutStrategy;
                case Right:
                    return rightInnerAxesLayoutStrategy;
                case Top:
                    return topInnerAxesLayoutStrategy;
                case Bottom:
                    return bottomInnerLayoutStrategy;
                case Auto:
                    if (isXAxis) {
                        return bottomInnerLayoutStrategy;
                    }

                    return rightInnerAxesLayoutStrategy;

                default:
                    return null;
            }
        } else {
            switch (alignment) {
                case Left:
                    return leftOuterAxesLayoutStrategy;
                case Right:
                    return rightOuterAxesLayoutStrategy;
                case Top:
                    return topOuterAxesLayoutStrategy;
                case Bottom:
                    return bottomOuterAxesLayoutStrategy;
                case Auto:
                    if (isXAxis) {
                        return bottomOuterAxesLayoutStrategy;
                    }

                    return rightOuterAxesLayoutStrategy;

                default:
                    return null;
            }
        }
    }

    private void addAxisToStrategy(IAxis axis, AxisAlignment alignment, boolean isCenter, boolean isXAxis) {
        final IAxisLayoutStrategy layoutStrategy = resolveLayoutStrategy(alignment, isCenter, isXAxis);
        if (layoutStrategy != null) {
            layoutStrategy.addAxis(axis);
        }
    }

    private void removeAxisFromStrategy(IAxis axis, AxisAlignment alignment, boolean isCenter, boolean isXAxis) {
        final IAxisLayoutStrategy layoutStrategy = resolveLayoutStrategy(alignment, isCenter, isXAxis);
        if (layoutStrategy != null) {
            layoutStrategy.removeAxis(axis);
        }
    }

    @Override
    public Size onLayoutChart(int width, int height) {
        // A manager without a surface measures nothing and reports an empty size.
        if (!isAttached()) {
            return Size.Empty;
        }

        final int rightPadding = parentSurface.getPaddingRight();
        final int leftPadding = parentSurface.getPaddingLeft();
        final int topPadding = parentSurface.getPaddingTop();
        final int bottomPadding = parentSurface.getPaddingBottom();

        // The space left after padding. It is not clamped, so padding larger than the size yields
        // a negative value that is passed to the strategies.
        final int innerWidth = width - leftPadding - rightPadding;
        final int innerHeight = height - topPadding - bottomPadding;

        try {
            // Every strategy measures before any is laid out, because each band's rectangle
            // depends on the sizes reported by the other sides.
            topOuterAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);
            bottomOuterAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);

            leftOuterAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);
            rightOuterAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);

            leftInnerAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);
            rightInnerAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);

            topInnerAxesLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);
            bottomInnerLayoutStrategy.measureAxes(innerWidth, innerHeight, chartLayoutState);

            // The plot must be at least wide enough for the left and right inner bands together,
            // and never less than 10. E.g. inner sizes 0 and 4 give 10; 30 and 25 give 55.
            final int totalHorizontalInnerSize = Math.max(chartLayoutState.leftInnerAreaSize + chartLayoutState.rightInnerAreaSize, 10);
            final int totalVerticalInnerSize = Math.max(chartLayoutState.topInnerAreaSize + chartLayoutState.bottomInnerAreaSize, 10);

            // Space left for the plot once the outer bands are taken from the padded area. It may
            // be small or negative; the max below enforces the minimum.
            final int innerChartWidth = innerWidth - chartLayoutState.leftOuterAreaSize - chartLayoutState.rightOuterAreaSize;
            final int innerChartHeight = innerHeight - chartLayoutState.topOuterAreaSize - chartLayoutState.bottomOuterAreaSize;

            final int chartLeft = leftPadding + chartLayoutState.leftOuterAreaSize;
            // E.g. width 500, padding 10 on each side, left outer 40, right outer 30: innerWidth
            // 480, innerChartWidth 410, chartLeft 50, chartRight 460. If the minimum wins, the
            // plot can extend past the available width.
            final int chartRight = chartLeft + Math.max(innerChartWidth, totalHorizontalInnerSize);
            final int chartTop = topPadding + chartLayoutState.topOuterAreaSize;
            final int chartBottom = chartTop + Math.max(innerChartHeight, totalVerticalInnerSize);

            // The plot area is placed first. The axis bands below are positioned relative to its
            // edges.
            layoutChartCenter(chartLeft, chartTop, chartRight, chartBottom);

            // Side bands run only from chartTop to chartBottom, and top and bottom bands only from
            // chartLeft to chartRight, so no outer band claims the corner areas.
            leftOuterAxesLayoutStrategy.layoutAxes(leftPadding, chartTop, chartLeft, chartBottom);
            // The right band starts at the plot's right edge and is exactly rightOuterAreaSize
            // wide. The bottom band below is built the same way from chartBottom.
            rightOuterAxesLayoutStrategy.layoutAxes(chartRight, chartTop, chartRight + chartLayoutState.rightOuterAreaSize, chartBottom);

            topOuterAxesLayoutStrategy.layoutAxes(chartLeft, topPadding, chartRight, chartTop);
            bottomOuterAxesLayoutStrategy.layoutAxes(chartLeft, chartBottom, chartRight, chartBottom + chartLayoutState.bottomOuterAreaSize);

            // Inner bands are measured inward from the plot edges, so they overlap the plot area
            // rather than shrinking it.
            final int leftInnerAreaRight = chartLeft + chartLayoutState.leftInnerAreaSize;
            final int rightInnerAreaLeft = chartRight - chartLayoutState.rightInnerAreaSize;
            final int topInnerAreaBottom = chartTop + chartLayoutState.topInnerAreaSize;
            final int bottomInnerAreaTop = chartBottom - chartLayoutState.bottomInnerAreaSize;

            // Left and right inner bands span the plot's full height, and top and bottom inner
            // bands its full width, so where they meet they overlap inside the plot.
            leftInnerAxesLayoutStrategy.layoutAxes(chartLeft, chartTop, leftInnerAreaRight, chartBottom);
            rightInnerAxesLayoutStrategy.layoutAxes(rightInnerAreaLeft, chartTop, chartRight, chartBottom);

            topInnerAxesLayoutStrategy.layoutAxes(chartLeft, chartTop, chartRight, topInnerAreaBottom);
            bottomInnerLayoutStrategy.layoutAxes(chartLeft, bottomInnerAreaTop, chartRight, chartBottom);

            // Reports the plot rectangle's size, not the size of the whole surface including
            // padding and outer bands.
            return new Size(chartRight - chartLeft, chartBottom - chartTop);
        } finally {
            // Runs even when a strategy throws, so the next pass never reads stale sizes.
            chartLayoutState.clear();
        }
    }

    /**
     * Mutable builder whose public fields start as fresh default strategies, one per side and
     * band. Because build passes these references, calling it twice hands the same strategy
     * instances to both managers.
     */
    public static final class Builder {
        public IAxisLayoutStrategy leftOuterAxesLayoutStrategy = new LeftAlignmentOuterAxisLayoutStrategy();
        public IAxisLayoutStrategy rightOuterAxesLayoutStrategy = new RightAlignmentOuterAxisLayoutStrategy();
        public IAxisLayoutStrategy topOuterAxesLayoutStrategy = new TopAlignmentOuterAxisLayoutStrategy();
        public IAxisLayoutStrategy bottomOuterAxesLayoutStrategy = new BottomAlignmentOuterAxisLayoutStrategy();

        public IAxisLayoutStrategy leftInnerAxesLayoutStrategy = new LeftAlignmentInnerAxisLayoutStrategy();
        public IAxisLayoutStrategy rightInnerAxesLayoutStrategy = new RightAlignmentInnerAxisLayoutStrategy();
        public IAxisLayoutStrategy topInnerAxesLayoutStrategy = new TopAlignmentInnerAxisLayoutStrategy();
        public IAxisLayoutStrategy bottomInnerLayoutStrategy = new BottomAlignmentInnerAxisLayoutStrategy();

        /**
         * Passes the fields in the constructor's parameter order. Swapping two arguments here
         * would silently put axes on the wrong side.
         */
        public DefaultLayoutManager build() {
            return new DefaultLayoutManager(
                    leftOuterAxesLayoutStrategy,
                    rightOuterAxesLayoutStrategy,
                    topOuterAxesLayoutStrategy,
                    bottomOuterAxesLayoutStrategy,
                    leftInnerAxesLayoutStrategy,
                    rightInnerAxesLayoutStrategy,
                    topInnerAxesLayoutStrategy,
                    bottomInnerLayoutStrategy);
        }

        /**
         * Each setter only replaces one field and returns the builder for chaining. Assigning the
         * public field directly has the same effect.
         */
        public Builder setBottomInnerLayoutStrategy(IAxisLayoutStrategy bottomInnerLayoutStrategy) {
            this.bottomInnerLayoutStrategy = bottomInnerLayoutStrategy;
            return this;
        }

        public Builder setBottomOuterAxesLayoutStrategy(IAxisLayoutStrategy bottomOuterAxesLayoutStrategy) {
            this.bottomOuterAxesLayoutStrategy = bottomOuterAxesLayoutStrategy;
            return this;
        }

        public Builder setLeftInnerAxesLayoutStrategy(IAxisLayoutStrategy leftInnerAxesLayoutStrategy) {
            this.leftInnerAxesLayoutStrategy = leftInnerAxesLayoutStrategy;
            return this;
        }

        public Builder setLeftOuterAxesLayoutStrategy(IAxisLayoutStrategy leftOuterAxesLayoutStrategy) {
            this.leftOuterAxesLayoutStrategy = leftOuterAxesLayoutStrategy;
            return this;
        }

        public Builder setRightInnerAxesLayoutStrategy(IAxisLayoutStrategy rightInnerAxesLayoutStrategy) {
            this.rightInnerAxesLayoutStrategy = rightInnerAxesLayoutStrategy;
            return this;
        }

        public Builder setRightOuterAxesLayoutStrategy(IAxisLayoutStrategy rightOuterAxesLayoutStrategy) {
            this.rightOuterAxesLayoutStrategy = rightOuterAxesLayoutStrategy;
            return this;
        }

        public Builder setTopInnerAxesLayoutStrategy(IAxisLayoutStrategy topInnerAxesLayoutStrategy) {
            this.topInnerAxesLayoutStrategy = topInnerAxesLayoutStrategy;
            return this;
        }

        public Builder setTopOuterAxesLayoutStrategy(IAxisLayoutStrategy topOuterAxesLayoutStrategy) {
            this.topOuterAxesLayoutStrategy = topOuterAxesLayoutStrategy;
            return this;
        }
    }
}
