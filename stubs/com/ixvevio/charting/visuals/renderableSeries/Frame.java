// Stand-in for the chart library's Frame, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. (a name the renamer gave it). Re-lays out the pie series whose\n// layout property changed.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;

public class Frame implements SmartProperty.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener {
    private final IPieRenderableSeries series;

    public Frame(IPieRenderableSeries series) {
        this.series = series;
    }

    @Override
    public void onPropertyChanged(Object oldValue, Object newValue) {
        series.invalidateLayout();
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue) {
        series.invalidateLayout();
    }

    @Override
    public void onPropertyChanged(boolean oldValue, boolean newValue) {
        series.invalidateLayout();
    }
}
