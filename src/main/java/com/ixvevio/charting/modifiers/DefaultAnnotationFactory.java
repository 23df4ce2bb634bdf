/*
 * Maps integer annotation type codes to per-type IAnnotationFactory instances held in a
 * SparseArray, and createAnnotation looks up and delegates to the factory for the requested code.
 * The constructor registers factories for five codes. BOX_ANNOTATION, CUSTOM_ANNOTATION and
 * TEXT_ANNOTATION have constants but no factory, so requesting them throws until a factory is
 * registered through setFactoryForAnnotationType.
 */
package com.ixvevio.charting.modifiers;

import android.util.SparseArray;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AxisMarkerAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.LineAnnotation;
import com.ixvevio.charting.visuals.annotations.LineArrowAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation;

import java.util.Locale;

public class DefaultAnnotationFactory implements IAnnotationFactory
{

    /**
     * These codes are keys into annotationFactories. A code only produces an annotation if a
     * factory has been put under it.
     */
    public static final int BOX_ANNOTATION = 0;
    public static final int LINE_ANNOTATION = 1;
    public static final int LINE_ARROW_ANNOTATION = 2;
    public static final int AXIS_MARKER_ANNOTATION = 3;
    public static final int CUSTOM_ANNOTATION = 4;
    public static final int TEXT_ANNOTATION = 5;
    public static final int HORIZONTAL_LINE_ANNOTATION = 6;
    public static final int VERTICAL_LINE_ANNOTATION = 7;

    /**
     * This map is public and mutable, and setFactoryForAnnotationType writes into it. Any code
     * holding the instance can add or replace entries.
     */
    public final SparseArray<IAnnotationFactory> annotationFactories = new SparseArray<IAnnotationFactory>();

    public DefaultAnnotationFactory()
    {
        setFactoryForAnnotationType(LINE_ANNOTATION, new IAnnotationFactory()
        {
            @Override
            public IAnnotation createAnnotation(final IIxveVioSurface surface, final int annotationType)
            {
                // Each built-in factory ignores annotationType and returns a new annotation built
                // with the surface's Context, so every call yields a fresh instance.
                return new LineAnnotation(surface.getContext());
            }
        });
        setFactoryForAnnotationType(LINE_ARROW_ANNOTATION, new IAnnotationFactory()
        {
            @Override
            public IAnnotation createAnnotation(final IIxveVioSurface surface, final int annotationType)
            {
                return new LineArrowAnnotation(surface.getContext());
            }
        });

        setFactoryForAnnotationType(AXIS_MARKER_ANNOTATION, new IAnnotationFactory()
        {
            @Override
            public IAnnotation createAnnotation(final IIxveVioSurface surface, final int annotationType)
            {
                return new AxisMarkerAnnotation(surface.getContext());
            }
        });
        setFactoryForAnnotationType(HORIZONTAL_LINE_ANNOTATION, new IAnnotationFactory()
        {
            @Override
            public IAnnotation createAnnotation(final IIxveVioSurface surface, final int annotationType)
            {
                return new HorizontalLineAnnotation(surface.getContext());
            }
        });
        setFactoryForAnnotationType(VERTICAL_LINE_ANNOTATION, new IAnnotationFactory()
        {
            @Override
            public IAnnotation createAnnotation(final IIxveVioSurface surface, final int annotationType)
            {
                return new VerticalLineAnnotation(surface.getContext());
            }
        });
    }

    @Override
    public IAnnotation createAnnotation(IIxveVioSurface surface, int annotationType)
    {
        final IAnnotationFactory factory = annotationFactories.get(annotationType);

        // An unregistered code is rejected here. For example, createAnnotation(surface,
        // BOX_ANNOTATION) finds no entry for 0 and throws UnsupportedOperationException with 0 in
        // the message.
        if (factory == null)
        {
            throw new UnsupportedOperationException(String.format(Locale.getDefault(), "There is no factory for %d annotation type. Look for annotationType in DefaultAnnotationFactory", annotationType));
        }

        // The type code is passed on unchanged, so one factory registered under several codes can
        // tell them apart.
        return factory.createAnnotation(surface, annotationType);
    }

    public final void setFactoryForAnnotationType(int annotationType, IAnnotationFactory factory)
    {
        // SparseArray.put replaces any existing factory for the same code. Calling this with
        // LINE_ANNOTATION overrides the built-in line factory, and calling it with TEXT_ANNOTATION
        // adds support for that type.
        annotationFactories.put(annotationType, factory);
    }
}
