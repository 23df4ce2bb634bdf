/*
 * Property-change listener that calls invalidateElement, not invalidateLayout, on the given pie
 * chart surface whenever an object or float property it watches changes. The old and new values
 * are ignored.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;

public final class InvalidateSciPieChartSurfaceListener implements
        SmartProperty.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener {

    public final ISciPieChartSurface pieChartSurface;

    public InvalidateSciPieChartSurfaceListener(ISciPieChartSurface pieChartSurface) {
        this.pieChartSurface = pieChartSurface;
    }

    /**
     * Both interfaces are implemented, so a single instance can be registered on object and float
     * properties.
     */
    @Override
    public void onPropertyChanged(Object oldValue, Object newValue) {
        pieChartSurface.invalidateElement();
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue) {
        pieChartSurface.invalidateElement();
    }

}
