// Stand-in for the chart library's AnnotationLabel, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// A TextView showing the value of the line annotation it belongs to.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

public class AnnotationLabel extends TextView implements IAttachable {
    public final CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(CanvasLayout.LayoutParams.WRAP_CONTENT, CanvasLayout.LayoutParams.WRAP_CONTENT);
    private LabelPlacement labelPlacement = LabelPlacement.Auto;
    private IServiceContainer services;

    public AnnotationLabel(Context context) {
        super(context);
    }

    public AnnotationLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public final void setLabelPlacement(LabelPlacement labelPlacement) {
        this.labelPlacement = labelPlacement;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.services = services;
    }

    @Override
    public void detach() {
        this.services = null;
    }

    @Override
    public boolean isAttached() {
        return services != null;
    }

    /** Re-reads the label's text; the stand-in keeps the text it was last given. */
    public void updateLabel() {
    }

    public void updateLabel(CharSequence text) {
        if (text != null) setText(text);
    }

    public void makeVisible() {
        setVisibility(VISIBLE);
    }

    public void makeInvisible() {
        setVisibility(INVISIBLE);
    }

    public void applyThemeProvider(IThemeProvider themeProvider) {
    }

    public void onAnnotationStrokeChanged() {
    }
}
