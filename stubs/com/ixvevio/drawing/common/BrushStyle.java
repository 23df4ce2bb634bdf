// Stand-in for the chart library's BrushStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. How an area is filled.
package com.ixvevio.drawing.common;

import android.graphics.Paint;

public abstract class BrushStyle {
    public final TextureMappingMode mappingMode;

    protected BrushStyle() {
        this(TextureMappingMode.PerScreen);
    }

    protected BrushStyle(TextureMappingMode mappingMode) {
        this.mappingMode = mappingMode;
    }

    public abstract int getColor();

    public abstract boolean isVisible();

    /** Sets the paint up to fill the given area with this brush. */
    public abstract void initPaint(Paint paint, int x, int y, int width, int height);

    /** The same with float bounds (as the pie drawing managers pass them), rounded down to pixels. */
    public final void initPaint(Paint paint, float x, float y, float width, float height) {
        initPaint(paint, (int) x, (int) y, (int) width, (int) height);
    }
}
