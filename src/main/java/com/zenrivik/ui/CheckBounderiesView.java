package com.zenrivik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay that outlines where the document must be placed: green once its boundaries are found,
 * white while they are not.
 */
public class CheckBounderiesView extends View {
    public final Paint boundariesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean boundariesFound;
    public boolean boundariesVisible = true;

    public CheckBounderiesView(Context context) {
        super(context);
    }

    public CheckBounderiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBounderiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showBounderies(boolean found, boolean visible) {
        boundariesFound = found;
        boundariesVisible = visible;
    }

    public void drawDocumentBoundaries(Canvas canvas) {
        if (!boundariesVisible) {
            return;
        }
        boundariesPaint.setStyle(Paint.Style.STROKE);
        boundariesPaint.setStrokeWidth(6);
        boundariesPaint.setColor(boundariesFound ? Color.GREEN : Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), boundariesPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDocumentBoundaries(canvas);
    }
}
