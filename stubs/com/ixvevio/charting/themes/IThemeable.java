// Stand-in for the chart library's IThemeable, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.themes;

public interface IThemeable {
    void applyThemeProvider(IThemeProvider themeProvider);
}
