// Stand-in for the chart library's PixelTexture, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A bitmap of the given size.
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;

import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPixelTexture2D;

public class PixelTexture implements ICanvasTexture2D, IPixelTexture2D {
    private final int width;
    private final int height;
    private Bitmap bitmap;

    public PixelTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A texture showing the part of the bitmap within the bounds. */
    public PixelTexture(Bitmap bitmap, android.graphics.RectF bounds) {
        this((int) bounds.width(), (int) bounds.height());
        this.bitmap = Bitmap.createBitmap(bitmap, (int) bounds.left, (int) bounds.top, Math.max(1, width), Math.max(1, height));
    }

    public Bitmap getBitmap() {
        if (bitmap == null) bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void dispose() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }

    @Override
    public void close() {
        dispose();
    }
}
