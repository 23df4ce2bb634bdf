// Stand-in for the chart library's interface IPieSegment, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IPieSegment {
    void addChangeListener(PieSegmentChangeListener pieSegmentChangeListener);
    void addIsSelectedChangeListener(PieSegmentChangeListener pieSegmentChangeListener);
    void applyThemeProvider(IThemeProvider themeProvider);
    BrushStyle getFillStyle();
    boolean getIsSelected();
    IStyle<IPieSegment> getSelectedSegmentStyle();
    PenStyle getStrokeStyle();
    String getTitle();
    FontStyle getTitleStyle();
    double getValue();
    void removeChangeListener(PieSegmentChangeListener pieSegmentChangeListener);
    void removeIsSelectedChangeListener(PieSegmentChangeListener pieSegmentChangeListener);
    void setFillStyle(BrushStyle brushStyle);
    void setIsSelected(boolean flag);
    void setSelectedSegmentStyle(IStyle<IPieSegment> style);
    void setStrokeStyle(PenStyle penStyle);
    void setTitle(String text);
    void setTitleStyle(FontStyle fontStyle);
    void setValue(double value);
}
