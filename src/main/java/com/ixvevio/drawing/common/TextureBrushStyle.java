/*
 * Brush style that paints with a bitmap. initPaint puts a clamped BitmapShader on the Paint,
 * getColor reports one pixel of the bitmap, and isVisible always returns true. Equality and
 * hashing depend only on the texture.
 */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class TextureBrushStyle extends BrushStyle {

    public final Bitmap texture;
    /**
     * One matrix instance is reused by every initPaint call, and it is left out of equals and
     * hashCode.
     */
    public final Matrix transformMatrix = new Matrix();

    public TextureBrushStyle(Bitmap texture) {
        this.texture = texture;
    }

    @Override
    public int getColor() {
        // The top-left pixel (0, 0) serves as the single color of the texture, so an empty bitmap
        // has no pixel to return here.
        return texture.getPixel(0, 0);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void initPaint(Paint paint, int x, int y, int width, int height) {
        // CLAMP repeats the bitmap's edge pixels outside its bounds instead of tiling the bitmap.
        BitmapShader shader = new BitmapShader(texture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        final float textureWidth = texture.getWidth();
        final float textureHeight = texture.getHeight();

        transformMatrix.preScale(width / textureWidth, height / textureHeight);
        transformMatrix.setTranslate(x, y);
        shader.setLocalMatrix(transformMatrix);
        paint.setShader(shader);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || TextureBrushStyle.class != o.getClass()) {
            return false;
        }

        TextureBrushStyle that = (TextureBrushStyle) o;

        //noinspection RedundantIfStatement
        if (!texture.equals(that.texture)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return texture.hashCode();
    }
}
