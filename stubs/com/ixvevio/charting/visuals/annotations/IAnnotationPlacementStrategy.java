// Stand-in for the chart library's IAnnotationPlacementStrategy, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

public interface IAnnotationPlacementStrategy {
    /** Turns the annotation's data coordinates into pixel coordinates and lays the annotation out. */
    void placeAnnotation(AnnotationCoordinates coordinates);

    boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface annotationSurface);

    IAnnotationAdornerAction selectAdornerActionForPoint(float x, float y, IAdornerLayer adornerLayer);
}
