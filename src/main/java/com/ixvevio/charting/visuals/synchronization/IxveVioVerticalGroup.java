/*
 * Aligns the left and right outer axis areas of several chart surfaces, so that stacked charts
 * share the same widths. addSurfaceToGroup wraps a surface's DefaultLayoutManager in a
 * GroupLayoutManager. Its left and right outer-axis strategies report each measured size into
 * leftSizes and rightSizes, then widen that surface's area to the group maximum. After each layout
 * pass, checkAllLayouts invalidates every member whose applied size differs from the current
 * maximum, so that member lays out again with the wider value. removeSurfaceFromGroup drops the
 * surface's entries and restores its original manager.
 */
package com.ixvevio.charting.visuals.synchronization;

import com.ixvevio.charting.layoutManagers.ChartLayoutState;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.LeftAlignmentOuterAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.RightAlignmentOuterAxisLayoutStrategy;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;
import java.util.HashMap;

public class IxveVioVerticalGroup
{
    /**
     * One wrapper per grouped surface; checkAllLayouts walks this list.
     */
    public final ArrayList<GroupLayoutManager> layoutManagers = new ArrayList<>();

    /**
     * Last natural size reported by each strategy. The maps are keyed by strategy instance, so
     * each grouped surface contributes one entry per side.
     */
    public final HashMap<RightAxisAlignmentGroupStrategy, Integer> rightSizes = new HashMap<>();
    public final HashMap<LeftAxisAlignmentGroupStrategy, Integer> leftSizes = new HashMap<>();

    /**
     * Maxima over leftSizes and rightSizes, recomputed each time a strategy reports a size.
     */
    public int maxLeftSize, maxRightSize;

    public void removeSurfaceFromGroup(IxveVioSurface surface)
    {
        // The surface must still carry a GroupLayoutManager, that is, it must have been added to a
        // group.
        GroupLayoutManager groupLayoutManager = Guard.instanceOf(surface.getLayoutManager(), GroupLayoutManager.class);

        leftSizes.remove(groupLayoutManager.leftStrategy);
        rightSizes.remove(groupLayoutManager.rightStrategy);
        layoutManagers.remove(groupLayoutManager);

        // Removing entries does not recompute the maxima; they change the next time a remaining
        // strategy measures.
        surface.setLayoutManager(groupLayoutManager.originalManager);
    }

    public void addSurfaceToGroup(IxveVioSurface surface)
    {
        LeftAxisAlignmentGroupStrategy leftStrategy = new LeftAxisAlignmentGroupStrategy();
        RightAxisAlignmentGroupStrategy rightStrategy = new RightAxisAlignmentGroupStrategy();

        // The surface must use a DefaultLayoutManager; its top, bottom and inner strategies are
        // reused by the wrapper.
        DefaultLayoutManager manager = Guard.instanceOf(surface.getLayoutManager(), DefaultLayoutManager.class);
        GroupLayoutManager groupLayoutManager = new GroupLayoutManager(manager, leftStrategy, rightStrategy);

        // Seeded with 0, so a new member does not raise the maxima until it has measured.
        leftSizes.put(leftStrategy, 0);
        rightSizes.put(rightStrategy, 0);

        layoutManagers.add(groupLayoutManager);
        surface.setLayoutManager(groupLayoutManager);
    }

    /**
     * Starts at 0, so an empty map, or one holding only negative sizes, yields 0.
     */
    public static int maxValue(HashMap<?, Integer> sizes)
    {
        int max = 0;
        for (Integer size: sizes.values())
        {
            max = Math.max(max, size);
        }

        return max;
    }

    private void checkAllLayouts()
    {
        for (GroupLayoutManager layoutManager: layoutManagers)
        {
            layoutManager.invalidateIfSizeChanged();
        }
    }

    private class GroupLayoutManager extends DefaultLayoutManager{
        public final LeftAxisAlignmentGroupStrategy leftStrategy;
        public final RightAxisAlignmentGroupStrategy rightStrategy;
        public final DefaultLayoutManager originalManager;

        public GroupLayoutManager(DefaultLayoutManager originalManager, LeftAxisAlignmentGroupStrategy leftStrategy, RightAxisAlignmentGroupStrategy rightStrategy)
        {
            super(leftStrategy, rightStrategy, originalManager.topOuterAxesLayoutStrategy, originalManager.bottomOuterAxesLayoutStrategy,
                    originalManager.leftInnerAxesLayoutStrategy, originalManager.rightInnerAxesLayoutStrategy,
                    originalManager.topInnerAxesLayoutStrategy, originalManager.bottomInnerLayoutStrategy);

            this.originalManager = originalManager;
            this.leftStrategy = leftStrategy;
            this.rightStrategy = rightStrategy;
        }

        /**
         * Compares the size this surface last applied with the group maximum. For example, if it
         * applied a left size of 40 and another surface reported 60, the maximum is 60, so this
         * surface is invalidated and widens to 60 on its next pass.
         */
        public final void invalidateIfSizeChanged(){
            if(leftStrategy.leftSize != maxLeftSize || rightStrategy.rightSize != maxRightSize){
                parentSurface.invalidateElement();
            }
        }

        @Override
        public Size onLayoutChart(int chartWidth, int chartHeight) {
            Size size = super.onLayoutChart(chartWidth, chartHeight);
            // Runs after this chart's own measurement has updated the maxima, so every member is
            // checked against the new values.
            checkAllLayouts();

            return size;
        }
    }

    private class LeftAxisAlignmentGroupStrategy extends LeftAlignmentOuterAxisLayoutStrategy
    {
        public int leftSize;

        @Override
        public void measureAxes(int chartWidth, int chartHeight, final ChartLayoutState state)
        {
            super.measureAxes(chartWidth, chartHeight, state);
            // Reports the natural size before widening, so the maxima follow the real axis needs
            // and can shrink when the widest surface narrows.
            updateLeftSize(this, state.leftOuterAreaSize);

            // Writes the widened size back into the layout state and keeps it for
            // invalidateIfSizeChanged.
            leftSize = state.leftOuterAreaSize = Math.max(state.leftOuterAreaSize, maxLeftSize);
        }
    }

    private class RightAxisAlignmentGroupStrategy extends RightAlignmentOuterAxisLayoutStrategy
    {
        public int rightSize;

        @Override
        public void measureAxes(int chartWidth, int chartHeight, final ChartLayoutState state)
        {
            super.measureAxes(chartWidth, chartHeight, state);
            updateRightSize(this, state.rightOuterAreaSize);

            rightSize = state.rightOuterAreaSize = Math.max(state.rightOuterAreaSize, maxRightSize);
        }
    }

    private void updateLeftSize(LeftAxisAlignmentGroupStrategy strategy, int leftSize)
    {
        leftSizes.put(strategy, leftSize);
        maxLeftSize = maxValue(leftSizes);
    }

    private void updateRightSize(RightAxisAlignmentGroupStrategy strategy, int rightSize)
    {
        rightSizes.put(strategy, rightSize);
        maxRightSize = maxValue(rightSizes);
    }
}
