// Stand-in for the chart library's AxisMarkerAnnotation, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// A label marking a value on an axis (Y1 on a Y axis, X1 on an X axis).
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvevio.charting.visuals.axes.AxisInfo;
import com.ixvevio.charting.visuals.axes.IAxis;

public class AxisMarkerAnnotation extends AnchorPointAnnotation {
    private final TextView label = new TextView(getContext());
    private IFormattedValueProvider formattedValueProvider = new DefaultFormattedValueProvider();
    private CharSequence formattedValue;

    public AxisMarkerAnnotation(Context context) {
        super(context);
        addView(label);
    }

    public AxisMarkerAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(label);
    }

    public AxisMarkerAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(label);
    }

    public AxisMarkerAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addView(label);
    }

    public final void setFormattedValueProvider(IFormattedValueProvider formattedValueProvider) {
        this.formattedValueProvider = formattedValueProvider;
        refresh();
    }

    public final IFormattedValueProvider getFormattedValueProvider() {
        return formattedValueProvider;
    }

    public final void setFormattedValue(CharSequence formattedValue) {
        this.formattedValue = formattedValue;
        label.setText(formattedValue);
    }

    public final CharSequence getFormattedValue() {
        return formattedValue;
    }

    @Override
    public void update(IAxis xAxis, IAxis yAxis) {
        super.update(xAxis, yAxis);
        if (formattedValueProvider != null && yAxis != null && getY1() != null) {
            final AxisInfo axisInfo = new AxisInfo(yAxis, getY1());
            if (yAxis.getLabelProvider() != null) axisInfo.axisFormattedDataValue = yAxis.getLabelProvider().formatLabel(getY1());
            label.setText(formattedValueProvider.formatValue(axisInfo));
        }
    }
}
