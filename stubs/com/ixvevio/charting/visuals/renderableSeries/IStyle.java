// Stand-in for the chart library's IStyle, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A set of property values put on
// an object and taken off again (StyleBase in the tree implements it).
package com.ixvevio.charting.visuals.renderableSeries;

public interface IStyle<T> {
    void applyStyle(T styleableObject);

    void discardStyle(T styleableObject);

    Class<? extends T> getStyleableObjectType();
}
