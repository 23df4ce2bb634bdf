// Stand-in for the chart library's BitmapExporter, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in: nothing is
// rendered off screen, so the bitmap is only cleared.
package com.ixvevio.drawing.opengl;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixvevio.drawing.common.IDrawable;

public final class BitmapExporter {
    private BitmapExporter() {
    }

    public static void export(Bitmap bitmap, IDrawable drawable) {
        bitmap.eraseColor(Color.TRANSPARENT);
    }
}
