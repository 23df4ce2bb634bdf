/*
 * Turns style objects into Canvas-based drawing objects. Each brush style type and each pen style
 * type has its own concrete class, fonts wrap a Paint, and all textures are PixelTexture
 * instances. Dispatch is by instanceof, so the first matching check wins. Any other style, null
 * included, ends in an exception.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.drawing.common.AssetManagerBase;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IFont;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.LinearGradientPenStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.common.TexturePenStyle;

public final class CanvasAssetManager extends AssetManagerBase {

    /**
     * Canvas textures and pixel textures come from the same PixelTexture class, so both paths
     * build the same type of object for a given size.
     */
    @Override
    public ICanvasTexture2D createCanvasTexture(int pixelWidth, int pixelHeight) {
        return new PixelTexture(pixelWidth, pixelHeight);
    }

    @Override
    public IBrush2D createNewBrushFrom(BrushStyle brushStyle, TextureMappingMode mappingMode, float opacity) {
        // Style, opacity and mapping mode are passed straight through; the brush derives its
        // transparency and paint alpha from them.
        if (brushStyle instanceof SolidBrushStyle) {
            final SolidBrushStyle style = (SolidBrushStyle) brushStyle;
            return new SolidBrush(style, opacity, mappingMode);
        }
        if (brushStyle instanceof LinearGradientBrushStyle) {
            final LinearGradientBrushStyle style = (LinearGradientBrushStyle) brushStyle;
            return new LinearGradientBrush(style, opacity, mappingMode);
        }
        if (brushStyle instanceof RadialGradientBrushStyle) {
            final RadialGradientBrushStyle style = (RadialGradientBrushStyle) brushStyle;
            return new RadialGradientBrush(style, opacity, mappingMode);
        }
        if (brushStyle instanceof TextureBrushStyle) {
            final TextureBrushStyle style = (TextureBrushStyle) brushStyle;
            return new TextureBrush(style, opacity, mappingMode);
        }
        // A null or unknown brush style fails every instanceof test and ends here with
        // IllegalArgumentException. The pen factory below throws UnsupportedOperationException
        // instead.
        throw new IllegalArgumentException("Unsupported brush style");
    }

    @Override
    public IFont createNewFontFrom(FontStyle fontStyle) {
        return new PaintFont(fontStyle);
    }

    @Override
    public IPen2D createNewPenFrom(PenStyle penStyle, float opacity) {
        // Pens take no mapping mode; the gradient pens always size their shader to the whole
        // canvas when they apply their paint.
        if (penStyle instanceof SolidPenStyle) {
            return new SolidPen((SolidPenStyle) penStyle, opacity);
        } else if (penStyle instanceof LinearGradientPenStyle) {
            return new LinearGradientPen((LinearGradientPenStyle) penStyle, opacity);
        } else if (penStyle instanceof RadialGradientPenStyle) {
            return new RadialGradientPen((RadialGradientPenStyle) penStyle, opacity);
        } else if (penStyle instanceof TexturePenStyle) {
            return new TexturePen((TexturePenStyle) penStyle, opacity);
        }
        throw new UnsupportedOperationException("Unsupported pen style");
    }

    @Override
    public IPixelTexture2D createTexture(int pixelWidth, int pixelHeight) {
        return new PixelTexture(pixelWidth, pixelHeight);
    }

    /**
     * Builds the texture from a supplied bitmap and bounds rather than from a pixel size.
     */
    @Override
    public IPixelTexture2D createTexture(Bitmap bitmap, RectF bounds) {
        return new PixelTexture(bitmap, bounds);
    }
}
