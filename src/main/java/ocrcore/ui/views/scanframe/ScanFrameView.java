package ocrcore.ui.views.scanframe;

import android.graphics.Paint;

import app.annotation.Annotation;

/**
 * The frame the card is placed in: styled from the screen's options, and read for its bounds by
 * the moving scanner line.
 */
public interface ScanFrameView {
    void setScanFrameType(Annotation.BoxStyle boxStyle);

    void setScanFrameColorRes(int resourceId);

    int getScanFrameColorRes();

    void setLineLength(float lineLength);

    void setStrokeWidth(float width);

    void setCornerRadius(float radius);

    float getCornerRadius();

    void setFrameStrokeJoin(Paint.Join strokeJoin);

    void setFrameStrokeCap(Paint.Cap strokeCap);

    float getScanFrameLeft();

    float getScanFrameTop();

    float getScanFrameRight();

    float getScanFrameBottom();

    void invalidate();
}
