// Stand-in for the chart library's ThemeManager, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Applies a theme to a chart
// element. The themes' styles live in the library's resources, which are not at hand, so every
// theme gives the same plain default styles.
package com.ixvevio.charting.themes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public final class ThemeManager {
    public static final int DEFAULT_THEME = 0;

    private static final PenStyle LINE = new SolidPenStyle(Color.GRAY, true, 1f, null);
    private static final BrushStyle FILL = new SolidBrushStyle(Color.LTGRAY);
    private static final FontStyle TEXT = new FontStyle(12f, Color.DKGRAY);

    private ThemeManager() {
    }

    public static IThemeProvider getThemeProvider(int themeResId) {
        return new ThemeProvider(themeResId);
    }

    public static void applyTheme(IThemeable themeable, int themeResId, Context context) {
        themeable.applyThemeProvider(new ThemeProvider(themeResId));
    }

    private static final class ThemeProvider implements IThemeProvider {
        private final int themeId;

        ThemeProvider(int themeId) {
            this.themeId = themeId;
        }

        @Override
        public PenStyle getCrossPointerLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getCursorLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getDefaultColumnLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getDefaultDownBandLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getDefaultLineSeriesStyle() {
            return LINE;
        }

        @Override
        public PenStyle getDefaultMountainLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getDefaultUpBandLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getMajorGridLinesStyle() {
            return LINE;
        }

        @Override
        public PenStyle getMinorGridLinesStyle() {
            return LINE;
        }

        @Override
        public PenStyle getRolloverLineStyle() {
            return LINE;
        }

        @Override
        public PenStyle getRubberBandStrokeStyle() {
            return LINE;
        }

        @Override
        public BrushStyle getAxisBandsStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getDefaultCandleFillDownStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getDefaultCandleFillUpStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getDefaultColumnFillStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getDefaultDownBandFillStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getDefaultMountainFillStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getDefaultUpBandFillStyle() {
            return FILL;
        }

        @Override
        public BrushStyle getRubberBandFillStyle() {
            return FILL;
        }

        @Override
        public FontStyle getAxisTitleTextStyle() {
            return TEXT;
        }

        @Override
        public FontStyle getDefaultLabelTextStyle() {
            return TEXT;
        }

        @Override
        public FontStyle getDefaultPieSegmentTitleStyle() {
            return TEXT;
        }

        @Override
        public FontStyle getDefaultTextAnnotationStyle() {
            return TEXT;
        }

        @Override
        public FontStyle getTickTextStyle() {
            return TEXT;
        }

        @Override
        public float getMajorTickLineLength() {
            return 6f;
        }

        @Override
        public float getMinorTickLineLength() {
            return 3f;
        }

        @Override
        public int getThemeId() {
            return themeId;
        }

        @Override
        public int getLegendBackground() {
            return 0;
        }

        @Override
        public Drawable getDefaultAnnotationGrip() {
            return new ColorDrawable(Color.GRAY);
        }
    }
}
