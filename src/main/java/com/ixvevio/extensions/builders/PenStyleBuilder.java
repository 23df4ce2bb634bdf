package com.ixvevio.extensions.builders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.LinearGradientPenStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TexturePenStyle;

/**
 * A Builder that can create instances of PenStyle
 */
public abstract class PenStyleBuilder<TPenStyle extends PenStyle, TBuilder extends PenStyleBuilder<TPenStyle, TBuilder>> {

    /**
     * Null is the default dash array. build() passes strokeDashArray through unchanged, so a
     * builder never given one hands null to the pen constructor.
     */
    public static final float[] emptyStrokeDashArray = null;

    public boolean antiAliasing = true;
    /**
     * Stored in pixels, like values set through withThickness. This default is never scaled, so it
     * stays 1 px on every screen density.
     */
    public float thickness = 1f;
    public float[] strokeDashArray = emptyStrokeDashArray;
    public BrushStyle fillStyle = null;

    /**
     * Each withThickness call converts against these metrics. A thickness already stored is a
     * plain pixel value and is not recomputed.
     */
    public final DisplayMetrics displayMetrics;

    /**
     * Creates a new instance of PenStyleBuilder
     *
     * @param context Application context
     */
    public PenStyleBuilder(Context context) {
        // The Context is used only to read display metrics and is not kept.
        this(context.getResources().getDisplayMetrics());
    }

    /**
     * Creates a new instance of PenStyleBuilder, where DisplayMetrics is used to calculate pixels from
     * different units
     *
     * @param displayMetrics the DisplayMetrics, containing the current screen density
     */
    public PenStyleBuilder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    /**
     * @see PenStyle#antiAliasing
     */
    public TBuilder withAntiAliasing(boolean value) {
        antiAliasing = value;
        return getThis();
    }

    /**
     * Initializes PenStyleBuilder instance with a PenStyle instance, copying its AntiAliasing,
     * Thickness and StrokeDashArray.
     *
     * @param penStyle the PenStyle to use as a basis for the Builder
     * @return the PenStyleBuilder
     */
    public TBuilder withPenStyle(TPenStyle penStyle) {
        // Only the base fields are copied here. Each subclass override adds its own color or
        // brush, and fillStyle is left as it was.
        this.antiAliasing = penStyle.antiAliasing;
        this.thickness = penStyle.thickness;
        // Assigns the reference, so the array is shared with the source pen and later edits to it
        // show in both.
        this.strokeDashArray = penStyle.strokeDashArray;
        return getThis();
    }

    /**
     * @see PenStyle#strokeDashArray
     */
    public TBuilder withStrokeDashArray(float[] value) {
        this.strokeDashArray = value;
        return getThis();
    }

    /**
     * Sets thickness for created PenStyle. The value is interpreted as COMPLEX_UNIT_DIP (from TypedValue), and the
     * result is stored in pixels. The result will be floating point
     *
     * @param value value in density-independent pixels
     * @return the PenStyleBuilder
     * @see PenStyle#thickness
     */
    public TBuilder withThickness(float value) {
        return withThickness(value, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Sets thickness for created PenStyle. Accepts COMPLEX_UNIT (from TypedValue), and returns result in pixels. The
     * result will be floating point
     *
     * @param value value to be interpreted based on "unit"
     * @param unit  one of COMPLEX_UNIT (from TypedValue), such as COMPLEX_UNIT_DIP, COMPLEX_UNIT_PX etc
     * @return the PenStyleBuilder
     * @see PenStyle#thickness
     */
    public TBuilder withThickness(float value, int unit) {
        // Converted once, when set. For example, with a density of 2.0, 1.5 dip becomes 3 px,
        // while COMPLEX_UNIT_PX leaves the value unchanged.
        thickness = TypedValue.applyDimension(unit, value, displayMetrics);
        return getThis();
    }

    /**
     * Creates a new instance of PenStyle from the builder's settings
     *
     * @return a new instance of PenStyle
     */
    public abstract PenStyle build();

    /**
     * Returns the concrete builder type so shared setters can be chained with subclass setters
     * without casts.
     */
    public abstract TBuilder getThis();

    public static class LinearGradientPenStyleBuilder extends PenStyleBuilder<LinearGradientPenStyle,
            LinearGradientPenStyleBuilder> {
        public LinearGradientBrushStyle linearGradientBrush;

        public LinearGradientPenStyleBuilder(Context context) {
            super(context);
        }

        public LinearGradientPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        public LinearGradientPenStyleBuilder withLinearGradientBrush(LinearGradientBrushStyle linearGradientBrush) {
            this.linearGradientBrush = linearGradientBrush;
            return getThis();
        }

        @Override
        public LinearGradientPenStyleBuilder withPenStyle(LinearGradientPenStyle penStyle) {
            // super.withPenStyle returns this builder typed as the subclass, which lets the
            // gradient brush be copied in the same chain.
            return super.withPenStyle(penStyle).withLinearGradientBrush(penStyle.gradientStyle);
        }

        @Override
        public PenStyle build() {
            // Reads the current fields on every call, so one builder can produce several pens. The
            // brush is null if it was never set.
            return new LinearGradientPenStyle(linearGradientBrush, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        public LinearGradientPenStyleBuilder getThis() {
            return this;
        }
    }

    public static class RadialGradientPenStyleBuilder extends PenStyleBuilder<RadialGradientPenStyle,
            RadialGradientPenStyleBuilder> {
        public RadialGradientBrushStyle radialGradientBrush;

        public RadialGradientPenStyleBuilder(Context context) {
            super(context);
        }

        public RadialGradientPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        public RadialGradientPenStyleBuilder withRadialGradientBrush(RadialGradientBrushStyle radialGradientBrush) {
            this.radialGradientBrush = radialGradientBrush;
            return getThis();
        }

        @Override
        public RadialGradientPenStyleBuilder withPenStyle(RadialGradientPenStyle penStyle) {
            return super.withPenStyle(penStyle).withRadialGradientBrush(penStyle.gradientStyle);
        }

        @Override
        public PenStyle build() {
            return new RadialGradientPenStyle(radialGradientBrush, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        public RadialGradientPenStyleBuilder getThis() {
            return this;
        }
    }

    public static class SolidPenStyleBuilder extends PenStyleBuilder<SolidPenStyle, SolidPenStyleBuilder> {

        /**
         * Opaque black in ARGB: alpha 0xFF, all color channels zero.
         */
        public int color = 0xFF000000;

        public SolidPenStyleBuilder(Context context) {
            super(context);
        }

        public SolidPenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        /**
         * @see SolidPenStyle#color
         */
        public SolidPenStyleBuilder withColor(int value) {
            this.color = value;
            return getThis();
        }

        @Override
        public SolidPenStyleBuilder withPenStyle(SolidPenStyle penStyle) {
            return super.withPenStyle(penStyle).withColor(penStyle.color);
        }

        @Override
        public PenStyle build() {
            return new SolidPenStyle(color, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        public SolidPenStyleBuilder getThis() {
            return this;
        }
    }

    public static class TexturePenStyleBuilder extends PenStyleBuilder<TexturePenStyle, TexturePenStyleBuilder> {

        public TextureBrushStyle textureBrushStyle;

        public TexturePenStyleBuilder(Context context) {
            super(context);
        }

        public TexturePenStyleBuilder(DisplayMetrics displayMetrics) {
            super(displayMetrics);
        }

        public TexturePenStyleBuilder withTextureBrush(TextureBrushStyle textureBrush) {
            this.textureBrushStyle = textureBrush;
            return getThis();
        }

        @Override
        public TexturePenStyleBuilder withPenStyle(TexturePenStyle penStyle) {
            return super.withPenStyle(penStyle).withTextureBrush(penStyle.textureBrushStyle);
        }

        @Override
        public PenStyle build() {
            return new TexturePenStyle(textureBrushStyle, antiAliasing, thickness, strokeDashArray);
        }

        @Override
        public TexturePenStyleBuilder getThis() {
            return this;
        }
    }
}
