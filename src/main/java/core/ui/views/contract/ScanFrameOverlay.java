package core.ui.views.contract;

import app.annotation.Annotation;

/**
 * The back button drawn over the scan frame, styled from the screen's options.
 */
public interface ScanFrameOverlay {
    void setColor(int color);

    void setShape(Annotation.ArrowStyle shape);

    void setSide(Annotation.Side side);

    void invalidate();
}
