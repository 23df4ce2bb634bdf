// Stand-in for the chart library's AnnotationBuilder, which is not served: written from its callers (the app's
// chart screens), with only the members they use. Each nested builder makes the annotation it names and sets
// its position, axes, anchor points and content.
package com.ixvevio.extensions.builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.visuals.annotations.AnchorPointAnnotation;
import com.ixvevio.charting.visuals.annotations.AnnotationBase;
import com.ixvevio.charting.visuals.annotations.CustomAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation;
import com.ixvevio.drawing.common.FontStyle;

public abstract class AnnotationBuilder<TAnnotation extends AnnotationBase, TBuilder extends AnnotationBuilder<TAnnotation, TBuilder>> {
    protected final Context context;
    protected final TAnnotation annotation;

    protected AnnotationBuilder(Context context, TAnnotation annotation) {
        this.context = context;
        this.annotation = annotation;
    }

    protected abstract TBuilder getThis();

    public TBuilder withXAxisId(String xAxisId) {
        annotation.setXAxisId(xAxisId);
        return getThis();
    }

    public TBuilder withYAxisId(String yAxisId) {
        annotation.setYAxisId(yAxisId);
        return getThis();
    }

    public TBuilder withIsHidden(boolean isHidden) {
        annotation.setIsHidden(isHidden);
        return getThis();
    }

    public TBuilder withIsEditable(boolean isEditable) {
        annotation.setIsEditable(isEditable);
        return getThis();
    }

    /** The first point (X1, Y1) in data values of the annotation's axes. */
    public TBuilder withPosition(Comparable x, Comparable y) {
        annotation.setX1(x);
        annotation.setY1(y);
        return getThis();
    }

    public TBuilder withPosition(Comparable x1, Comparable y1, Comparable x2, Comparable y2) {
        annotation.setCoordinates(x1, y1, x2, y2);
        return getThis();
    }

    public TBuilder withX1(Comparable x1) {
        annotation.setX1(x1);
        return getThis();
    }

    public TBuilder withY1(Comparable y1) {
        annotation.setY1(y1);
        return getThis();
    }

    public TAnnotation build() {
        return annotation;
    }

    public abstract static class AnchorPointAnnotationBuilder<TAnnotation extends AnchorPointAnnotation, TBuilder extends AnchorPointAnnotationBuilder<TAnnotation, TBuilder>> extends AnnotationBuilder<TAnnotation, TBuilder> {
        protected AnchorPointAnnotationBuilder(Context context, TAnnotation annotation) {
            super(context, annotation);
        }

        public TBuilder withHorizontalAnchorPoint(HorizontalAnchorPoint horizontalAnchorPoint) {
            annotation.setHorizontalAnchorPoint(horizontalAnchorPoint);
            return getThis();
        }

        public TBuilder withVerticalAnchorPoint(VerticalAnchorPoint verticalAnchorPoint) {
            annotation.setVerticalAnchorPoint(verticalAnchorPoint);
            return getThis();
        }
    }

    public static class CustomAnnotationBuilder extends AnchorPointAnnotationBuilder<CustomAnnotation, CustomAnnotationBuilder> {
        public CustomAnnotationBuilder(Context context) {
            super(context, new CustomAnnotation(context));
        }

        @Override
        protected CustomAnnotationBuilder getThis() {
            return this;
        }

        public CustomAnnotationBuilder withContent(View content) {
            annotation.setContentView(content);
            return this;
        }

        /** Inflates the layout as the annotation's content. */
        public CustomAnnotationBuilder withContent(int layoutId) {
            annotation.setContentView(LayoutInflater.from(context).inflate(layoutId, annotation, false));
            return this;
        }
    }

    /** Builds the library's own TextAnnotation. */
    public static class TextAnnotationBuilder extends AnchorPointAnnotationBuilder<TextAnnotation, TextAnnotationBuilder> {
        public TextAnnotationBuilder(Context context) {
            super(context, new TextAnnotation(context));
        }

        @Override
        protected TextAnnotationBuilder getThis() {
            return this;
        }

        public TextAnnotationBuilder withText(CharSequence text) {
            annotation.setText(text);
            return this;
        }

        public TextAnnotationBuilder withFontStyle(FontStyle fontStyle) {
            annotation.setFontStyle(fontStyle);
            return this;
        }

        public TextAnnotationBuilder withTextGravity(int textGravity) {
            annotation.setTextGravity(textGravity);
            return this;
        }

        public TextAnnotationBuilder withBackgroundDrawableId(int drawableId) {
            annotation.setBackgroundResource(drawableId);
            return this;
        }
    }

    public static class HorizontalLineAnnotationBuilder extends AnnotationBuilder<HorizontalLineAnnotation, HorizontalLineAnnotationBuilder> {
        public HorizontalLineAnnotationBuilder(Context context) {
            super(context, new HorizontalLineAnnotation(context));
        }

        @Override
        protected HorizontalLineAnnotationBuilder getThis() {
            return this;
        }
    }

    public static class VerticalLineAnnotationBuilder extends AnnotationBuilder<VerticalLineAnnotation, VerticalLineAnnotationBuilder> {
        public VerticalLineAnnotationBuilder(Context context) {
            super(context, new VerticalLineAnnotation(context));
        }

        @Override
        protected VerticalLineAnnotationBuilder getThis() {
            return this;
        }
    }
}
