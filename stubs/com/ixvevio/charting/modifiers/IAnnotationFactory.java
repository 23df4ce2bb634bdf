// Stand-in for the chart library's interface IAnnotationFactory, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;

public interface IAnnotationFactory {
    IAnnotation createAnnotation(IIxveVioSurface ixveVioSurface, int value);
}
