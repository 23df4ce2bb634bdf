/*
 * A layout view that shows a colour-map gradient strip with minimum, middle and maximum value
 * labels, inflated in a horizontal or a vertical arrangement. Changes to the minimum, maximum and
 * text format properties go through one TextLabelUpdater, which rewrites all three labels. A
 * colour map change rebuilds the strip's background drawable. Changing orientation discards and
 * re-inflates the child views, then refills the labels and reapplies the recorded theme, because
 * the new children start empty and unstyled.
 */
package com.ixvevio.charting.visuals;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.renderableSeries.ColorMap;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.drawing.common.FontStyle;

import java.text.DecimalFormat;
import java.text.Format;

public class IxveVioHeatmapColourMap extends RelativeLayout implements IThemeable {

    /**
     * Shared default for textFormatProperty. It always shows two decimals, so 3 becomes "3.00" and
     * 2.5 becomes "2.50".
     */
    public static final Format defaultTextFormat = new DecimalFormat("0.00");

    /**
     * A single listener is shared by the three label properties below, so a change to any one of
     * them rewrites every label.
     */
    public final TextLabelUpdater textLabelUpdater = new TextLabelUpdater(this);
    public final SmartPropertyDouble maximumProperty = new SmartPropertyDouble(textLabelUpdater);
    public final SmartPropertyDouble minimumProperty = new SmartPropertyDouble(textLabelUpdater);
    public final SmartProperty<Format> textFormatProperty = new SmartProperty<>(textLabelUpdater, defaultTextFormat);

    /**
     * Rebuilds the gradient background whenever a new colour map is set.
     */
    public final SmartProperty<ColorMap> colorMapProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            onColorMapChanged(IxveVioHeatmapColourMap.this, (ColorMap) newValue);
        }
    });

    /**
     * The theme that applyThemeProvider last recorded. setTheme compares against it, and
     * setOrientation reapplies it after re-inflating.
     */
    public int themeId = ThemeManager.DEFAULT_THEME;

    public View colorMapView;
    public TextView minimumTextView;
    public TextView maximumTextView;
    public TextView middleTextView;

    /**
     * Only LinearLayout.HORIZONTAL selects the horizontal layout and a left-to-right gradient. Any
     * other value gets the vertical layout and a bottom-to-top gradient.
     */
    public int orientation = LinearLayout.VERTICAL;

    public IxveVioHeatmapColourMap(Context context) {
        super(context);

        initViews(context);
    }

    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        initAttributes(context, attrs, 0, 0);
    }

    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads only the android:orientation attribute, where -1 marks it as absent, so the vertical
     * default stays unless the XML sets one. The TypedArray is recycled in finally even if reading
     * fails, and the default theme is applied afterwards.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IxveVioHeatmapColourMap, defStyleAttr, defStyleRes);

        try {
            final int orientation = a.getInt(R.styleable.IxveVioHeatmapColourMap_android_orientation, -1);
            if(orientation >= 0) {
                setOrientation(orientation);
            }
        }
        finally {
            a.recycle();
        }

        ThemeManager.applyTheme(this, ThemeManager.DEFAULT_THEME, context);
    }

    /**
     * Drops any existing children, inflates the layout for the current orientation, looks up the
     * new label and strip views, and repaints the strip with the current colour map, which may be
     * null. Label text and fonts are not set here.
     */
    private void initViews(final Context context) {
        removeAllViews();

        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final int layoutResId = orientation == LinearLayout.HORIZONTAL
                ? R.layout.ixvevio_heatmap_colour_map_horizontal_layout
                : R.layout.ixvevio_heatmap_colour_map_vertical_layout;

        inflater.inflate(layoutResId, this, true);

        minimumTextView = (TextView)findViewById(R.id.minimumTextView);
        middleTextView = (TextView)findViewById(R.id.middleTextView);
        maximumTextView = (TextView)findViewById(R.id.maximumTextView);
        colorMapView = findViewById(R.id.colorMapView);

        applyColorMap(colorMapProperty.getValue());
    }

    /**
     * A null map clears the background. Otherwise the rectangle PaintDrawable's shader factory
     * builds a new LinearGradient at the view's current size on each resize, placing the map's
     * colors at its stops. The vertical gradient runs from the bottom edge up, so the first colour
     * sits at the bottom. CLAMP extends the end colours beyond the first and last stop.
     */
    private void applyColorMap(ColorMap colorMap) {
        final Drawable colorMapDrawable;
        if (colorMap == null) {
            colorMapDrawable = null;
        } else {
            final PaintDrawable colorMapPaintDrawable = new PaintDrawable();
            colorMapPaintDrawable.setShaderFactory(orientation == LinearLayout.HORIZONTAL
                    ? new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    return new LinearGradient(0, 0, width, 0, colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                }
            }
                    : new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    return new LinearGradient(0, height, 0, 0, colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                }
            });
            colorMapPaintDrawable.setShape(new RectShape());
            colorMapDrawable = colorMapPaintDrawable;
        }

        if (colorMapView != null) {
            colorMapView.setBackground(colorMapDrawable);
        }
    }

    /**
     * Records the theme id, styles all three labels with the theme's default label font, and uses
     * the theme's legend background for the whole view.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        themeId = themeProvider.getThemeId();

        final FontStyle fontStyle = themeProvider.getDefaultLabelTextStyle();

        fontStyle.initTextView(minimumTextView);
        fontStyle.initTextView(middleTextView);
        fontStyle.initTextView(maximumTextView);

        this.setBackgroundResource(themeProvider.getLegendBackground());
    }

    /**
     * Returns early when the requested theme is already the recorded one, so no re-theming
     * happens.
     */
    public final void setTheme(int themeResId) {
        if (this.themeId == themeResId) {
            return;
        }

        ThemeManager.applyTheme(this, themeResId, getContext());
    }

    public final ColorMap getColorMap() {
        return colorMapProperty.getValue();
    }

    public final void setColorMap(ColorMap colorMap) {
        colorMapProperty.setStrongValue(colorMap);
    }

    public final double getMaximum() {
        return maximumProperty.getValue();
    }

    public final void setMaximum(double maximum) {
        maximumProperty.setStrongValue(maximum);
    }

    public final double getMinimum() {
        return minimumProperty.getValue();
    }

    public final void setMinimum(double minimum) {
        minimumProperty.setStrongValue(minimum);
    }

    public final Format getTextFormat() {
        return textFormatProperty.getValue();
    }

    public final void setTextFormat(Format textFormat) {
        textFormatProperty.setStrongValue(textFormat);
    }

    /**
     * Setting the same orientation does nothing. Otherwise the children are re-inflated empty and
     * unstyled, so updateLabels must run after initViews to fill the new text views, and the
     * recorded theme is applied again to restyle them.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        initViews(getContext());
        textLabelUpdater.updateLabels();
        ThemeManager.applyTheme(this, themeId, getContext());
    }

    /**
     * These static accessors let the nested TextLabelUpdater reach the current label views, which
     * are replaced each time initViews re-inflates.
     */
    public static TextView getMinimumTextView(IxveVioHeatmapColourMap colourMap) {
        return colourMap.minimumTextView;
    }

    public static TextView getMaximumTextView(IxveVioHeatmapColourMap colourMap) {
        return colourMap.maximumTextView;
    }

    public static TextView getMiddleTextView(IxveVioHeatmapColourMap colourMap) {
        return colourMap.middleTextView;
    }

    public static void onColorMapChanged(IxveVioHeatmapColourMap colourMap, ColorMap colorMap) {
        colourMap.applyColorMap(colorMap);
    }

    /**
     * Implements both the object and the double listener interfaces, so one instance can be
     * registered on the double minimum and maximum properties and on the Format property.
     */
    private static class TextLabelUpdater implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener {

        public final IxveVioHeatmapColourMap owner;

        public TextLabelUpdater(IxveVioHeatmapColourMap owner) {
            this.owner = owner;
        }

        /**
         * Reads the current values at call time instead of the changed value, so all three labels
         * always match. The middle label is the mean: for minimum 0 and maximum 10, the default
         * format gives "0.00", "10.00" and "5.00".
         */
        private void updateLabels() {
            final Format format = owner.getTextFormat();

            final double minimum = owner.getMinimum();
            final double maximum = owner.getMaximum();

            getMinimumTextView(owner).setText(format.format(minimum));
            getMaximumTextView(owner).setText(format.format(maximum));
            getMiddleTextView(owner).setText(format.format((minimum + maximum) / 2.0));
        }

        @Override public void onPropertyChanged(Object oldValue, Object newValue) {
            updateLabels();
        }

        @Override public void onPropertyChanged(double oldValue, double newValue) {
            updateLabels();
        }
    }

}
