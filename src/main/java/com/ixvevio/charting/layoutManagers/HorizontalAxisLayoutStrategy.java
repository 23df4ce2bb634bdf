package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.utility.ListUtil;

import java.util.List;

/**
 * Horizontal axes always get orientation 0 when added, so the orientation follows the strategy an
 * axis is added to.
 */
abstract public class HorizontalAxisLayoutStrategy extends AxisLayoutStrategyBase {

    @Override
    public void addAxis(final IAxis axis)
    {
        ListUtil.safeAdd(axes, axis);

        axis.setOrientation(0);
    }

    /**
     * Total height an axis needs: its own size plus the extra space above and below it.
     */
    public static int getRequiredAxisSize(final AxisLayoutState axisLayout)
    {
        return axisLayout.axisSize + axisLayout.additionalTopSize + axisLayout.additionalBottomSize;
    }

    /**
     * Stacks axes upward from bottom in list order, each placed directly above the previous one.
     * Example: bottom=500, axisSize=40, top extra=5, bottom extra=3 gives top=452, the axis spans
     * 457..497, and the next axis starts at bottom=452.
     */
    public static void layoutFromBottomToTop(final int left, int bottom, final int right, final List<IAxis> axes)
    {
        for (int i = 0, size = axes.size(); i < size; i++)
        {
            final IAxis axis = axes.get(i);
            final AxisLayoutState axisLayout = axis.getAxisLayoutState();

            final int axisSize = axisLayout.axisSize;
            final int additionTopSize = axisLayout.additionalTopSize;
            final int additionBottomSize = axisLayout.additionalBottomSize;

            final int top = bottom - axisSize - additionTopSize - additionBottomSize;

            axis.layoutArea(left, top + additionTopSize, right, bottom - additionBottomSize);

            bottom = top;
        }
    }

    public static void layoutFromTopToBottom(final int left, int top, final int right, final List<IAxis> axes)
    {
        for (int i = 0, size = axes.size(); i < size; i++)
        {
            final IAxis axis = axes.get(i);
            final AxisLayoutState axisLayout = axis.getAxisLayoutState();

            final int axisSize = axisLayout.axisSize;
            final int additionTopSize = axisLayout.additionalTopSize;
            final int additionBottomSize = axisLayout.additionalBottomSize;

            // Bottom edge is top plus axis size and both extras, so the next axis starts where
            // this one's extras end.
            // The outlined sum helper is written back as the plain sum it stood for (the library
            // does not depend on the app's helpers).
            final int bottom = axisSize + top + additionBottomSize + additionTopSize;

            // The axis area excludes its extras, which stay as gaps inside the slot.
            axis.layoutArea(left, top + additionTopSize, right, bottom - additionBottomSize);

            top = bottom;
        }
    }
}
