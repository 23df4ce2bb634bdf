/*
 * Property-change listener that calls invalidateLayout on the given pie chart surface whenever an
 * object or float property it is registered on changes. The old and new values are ignored.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;

public final class InvalidateSciPieChartSurfaceLayoutListener implements
        SmartProperty.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener {

    public final ISciPieChartSurface pieChartSurface;

    public InvalidateSciPieChartSurfaceLayoutListener(ISciPieChartSurface pieChartSurface) {
        this.pieChartSurface = pieChartSurface;
    }

    /**
     * Both listener interfaces are implemented, so one instance can serve object properties and
     * float properties alike.
     */
    @Override
    public void onPropertyChanged(Object oldValue, Object newValue) {
        pieChartSurface.invalidateLayout();
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue) {
        pieChartSurface.invalidateLayout();
    }

}
