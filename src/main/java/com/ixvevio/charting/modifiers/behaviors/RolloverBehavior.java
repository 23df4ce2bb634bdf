/*
 * Rollover behavior with a single vertical slice that also drives a vertical line drawable. Begin,
 * update, end, clear and detach each reach the line behavior after the slice behavior handles
 * them. The edit point is first copied into the slice's coordinate, and the line receives that
 * coordinate on begin and update.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.core.IServiceContainer;

public class RolloverBehavior<T extends RolloverModifier> extends VerticalSliceBehaviorBase<T> {

    public final Slice slice = new Slice(this);
    public final DrawableBehavior<?> verticalLineBehavior = new RolloverVerticalLineDrawableBehavior<>(RolloverModifier.class);

    public RolloverBehavior(Class<T> modifierType) {
        super(modifierType);

        // The only slice this behavior adds; begin and update write the edit point into it.
        slices.add(slice);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The line behavior is attached to the chart modifier found in the services, and enabled,
        // before the base attach runs.
        ModifierBehavior.attachTo(verticalLineBehavior, services.<IChartModifier>getService(IChartModifier.class), true);

        super.attachTo(services);
    }

    @Override
    public void clear() {
        super.clear();

        verticalLineBehavior.clear();
    }

    @Override
    public void detach() {
        super.detach();

        verticalLineBehavior.detach();
    }

    @Override
    public void onBeginUpdate(PointF editPoint, boolean isInertia) {
        final PointF sliceEditPoint = slice.xyCoordinate;
        sliceEditPoint.set(editPoint);

        // The base receives the raw edit point, while the line below gets the slice's coordinate
        // object.
        super.onBeginUpdate(editPoint, isInertia);

        verticalLineBehavior.onBeginUpdate(sliceEditPoint, isInertia);
    }

    @Override
    public void onEndUpdate(PointF editPoint, boolean isInertia) {
        super.onEndUpdate(editPoint, isInertia);

        verticalLineBehavior.onEndUpdate(editPoint, isInertia);
    }

    @Override
    public void onUpdate(PointF editPoint, boolean isInertia) {
        final PointF sliceEditPoint = slice.xyCoordinate;
        sliceEditPoint.set(editPoint);

        // Unlike onBeginUpdate, the base here gets the slice coordinate, the same object passed on
        // to the line.
        super.onUpdate(sliceEditPoint, isInertia);

        verticalLineBehavior.onUpdate(sliceEditPoint, isInertia);
    }

}
