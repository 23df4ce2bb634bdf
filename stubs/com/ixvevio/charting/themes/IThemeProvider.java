// Stand-in for the chart library's IThemeProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The default styles of a theme.
package com.ixvevio.charting.themes;

import android.graphics.drawable.Drawable;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IThemeProvider {
    PenStyle getCrossPointerLineStyle();

    PenStyle getCursorLineStyle();

    PenStyle getDefaultColumnLineStyle();

    PenStyle getDefaultDownBandLineStyle();

    PenStyle getDefaultLineSeriesStyle();

    PenStyle getDefaultMountainLineStyle();

    PenStyle getDefaultUpBandLineStyle();

    PenStyle getMajorGridLinesStyle();

    PenStyle getMinorGridLinesStyle();

    PenStyle getRolloverLineStyle();

    PenStyle getRubberBandStrokeStyle();

    BrushStyle getAxisBandsStyle();

    BrushStyle getDefaultCandleFillDownStyle();

    BrushStyle getDefaultCandleFillUpStyle();

    BrushStyle getDefaultColumnFillStyle();

    BrushStyle getDefaultDownBandFillStyle();

    BrushStyle getDefaultMountainFillStyle();

    BrushStyle getDefaultUpBandFillStyle();

    BrushStyle getRubberBandFillStyle();

    FontStyle getAxisTitleTextStyle();

    FontStyle getDefaultLabelTextStyle();

    FontStyle getDefaultPieSegmentTitleStyle();

    FontStyle getDefaultTextAnnotationStyle();

    FontStyle getTickTextStyle();

    float getMajorTickLineLength();

    float getMinorTickLineLength();

    int getThemeId();

    int getLegendBackground();

    Drawable getDefaultAnnotationGrip();
}
