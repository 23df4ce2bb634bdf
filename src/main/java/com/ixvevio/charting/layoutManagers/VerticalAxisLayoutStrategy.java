/*
 * Stacks vertical axes side by side. addAxis appends to the inherited axes list and sets
 * orientation 1. Each layout method walks the list in order and reserves a slot of axisSize plus
 * the left and right extras. It gives the axis the part between the extras, then moves the running
 * edge past the whole slot, so list order decides which axis sits nearest the starting edge.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.utility.ListUtil;

import java.util.List;

abstract public class VerticalAxisLayoutStrategy extends AxisLayoutStrategyBase {

    @Override
    public void addAxis(final IAxis axis)
    {
        ListUtil.safeAdd(axes, axis);

        axis.setOrientation(1);
    }

    /**
     * Total slot width one axis needs, extras included; the layout methods advance their edge by
     * exactly this amount.
     */
    public static int getRequiredAxisSize(final AxisLayoutState axisLayout)
    {
        return axisLayout.axisSize + axisLayout.additionalLeftSize + axisLayout.additionalRightSize;
    }

    /**
     * Example: left 10, axisSize 40, extras 5 left and 3 right gives right 58; the axis is laid
     * out from 15 to 55, and the next axis starts at 58.
     */
    public static void layoutFromLeftToRight(int left, final int top, final int bottom, final List<IAxis> axes)
    {
        for (int i = 0; i < axes.size(); i++)
        {
            final IAxis axis = axes.get(i);
            final AxisLayoutState axisLayout = axis.getAxisLayoutState();

            final int axisSize = axisLayout.axisSize;
            final int additionLeftSize = axisLayout.additionalLeftSize;
            final int additionRightSize = axisLayout.additionalRightSize;

            // The outlined sum helper is written back as the plain sum it stood for (the library
            // does not depend on the app's helpers).
            final int right = axisSize + left + additionLeftSize + additionRightSize;

            axis.layoutArea(left + additionLeftSize, top, right - additionRightSize, bottom);

            left = right;
        }
    }

    /**
     * Mirror of the left-to-right pass. Example: right 100, axisSize 40, extras 5 and 3 gives left
     * 52; the axis gets 57 to 97, and the next axis ends at 52.
     */
    public static void layoutFromRightToLeft(int right, final int top, final int bottom, final List<IAxis> axes)
    {
        for (int i = 0; i < axes.size(); i++)
        {
            final IAxis axis = axes.get(i);
            final AxisLayoutState axisLayout = axis.getAxisLayoutState();

            final int axisSize = axisLayout.axisSize;
            final int additionLeftSize = axisLayout.additionalLeftSize;
            final int additionRightSize = axisLayout.additionalRightSize;

            final int left = right - axisSize - additionLeftSize - additionRightSize;

            axis.layoutArea(left + additionLeftSize, top, right - additionRightSize, bottom);

            right = left;
        }
    }
}
