/*
 * Pen style whose stroke is painted from a TextureBrushStyle. Stroke thickness and dashes come
 * from PenStyle, while the color and part of the visibility test come from the wrapped brush.
 */
package com.ixvevio.drawing.common;

public class TexturePenStyle extends PenStyle {

    public final TextureBrushStyle textureBrushStyle;

    public TexturePenStyle(TextureBrushStyle textureBrushStyle, boolean dashEnabled, float strokeThickness, float[] dashIntervals) {
        super(dashEnabled, strokeThickness, dashIntervals);
        this.textureBrushStyle = textureBrushStyle;
    }

    @Override
    public boolean isVisible() {
        // TextureBrushStyle.isVisible always returns true, so in practice the result follows the
        // base pen settings.
        return super.isVisible() && textureBrushStyle.isVisible();
    }

    @Override
    public int getColor() {
        return textureBrushStyle.getColor();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class is required, so a subclass instance never equals a TexturePenStyle.
        if (o == null || TexturePenStyle.class != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        TexturePenStyle that = (TexturePenStyle) o;

        //noinspection RedundantIfStatement
        if (!textureBrushStyle.equals(that.textureBrushStyle)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the brush hash into the PenStyle hash with factor 31, matching equals, which
        // compares both parts.
        result = 31 * result + textureBrushStyle.hashCode();
        return result;
    }
}
