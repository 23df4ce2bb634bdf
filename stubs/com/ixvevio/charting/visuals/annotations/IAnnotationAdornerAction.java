// Stand-in for the chart library's IAnnotationAdornerAction, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

/** What dragging at a point of an annotation does (move it, or resize it by one grip). */
public interface IAnnotationAdornerAction {
    void onAdornerDragStarted(float x, float y);

    void onAdornerDragged(float dx, float dy);

    void onAdornerDragEnded();
}
