/*
 * Tracks whether a layout manager is attached and to which surface. attachTo stores the service
 * container and looks up the surface from it, and detach clears both. layoutChartCenter and
 * notifyOnAxisAlignmentChanged both dereference parentSurface, so they must be called only between
 * attachTo and detach.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;

import java.util.ArrayList;
import java.util.Objects;

public abstract class LayoutManagerBase implements ILayoutManager {

    public IIxveVioSurface parentSurface;
    public boolean attached;
    public IServiceContainer services;

    @Override
    public void attachTo(final IServiceContainer services) {
        this.services = services;
        // The surface is resolved once, at attach time; later changes to the container are not
        // picked up until attachTo runs again.
        parentSurface = this.services.getService(IIxveVioSurface.class);
        attached = true;
    }

    @Override
    public void detach() {
        parentSurface = null;
        services = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    /**
     * The series area, annotation surface and modifier surface are given the identical rectangle,
     * so all three layers share one coordinate space.
     */
    public final void layoutChartCenter(final int left, final int top, final int right, final int bottom)
    {
        parentSurface.getRenderableSeriesArea().layoutArea(left, top, right, bottom);
        parentSurface.getAnnotationSurface().layoutArea(left, top, right, bottom);
        parentSurface.getModifierSurface().layoutArea(left, top, right, bottom);
    }

    public final void notifyOnAxisAlignmentChanged(IAxis axis, AxisAlignment oldAlignment, AxisAlignment newAlignment) {
        final ArrayList<IAnnotation> annotations = parentSurface.getAnnotations();
        for (int i = 0; i < annotations.size(); i++) {
            final IAnnotation annotation = annotations.get(i);
            final String axisId = axis.getAxisId();
            // Objects.equals treats two nulls as equal, so an axis with a null id also matches
            // annotations whose x or y axis id is null.
            if (Objects.equals(axisId, annotation.getXAxisId()) ||
                    Objects.equals(axisId, annotation.getYAxisId())) {
                annotation.onAxisAlignmentChanged(axis, oldAlignment, newAlignment);
            }
        }
    }
}
