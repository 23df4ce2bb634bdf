/*
 * An anchor-point annotation that hosts a TextLabelContainer child and delegates its text, font,
 * gravity, rotation, editability and selection to it. Every constructor creates the container and
 * adds it as a child view. The container attaches after the annotation and detaches before it.
 * When editing is enabled, touch interception and the adorner hit action change, so the inner
 * editor can receive input.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.drawing.common.FontStyle;

public abstract class TextAnnotationBase extends AnchorPointAnnotation {

    public TextLabelContainer labelContainer;

    protected static abstract class CartesianTextAnnotationPlacementStrategyBase<T extends TextAnnotationBase> extends CartesianAnchorPointAnnotationPlacementStrategyBase<T> {
        public CartesianTextAnnotationPlacementStrategyBase(final T annotation, final boolean useCachedResults) {
            super(annotation, useCachedResults);
        }

        @Override
        public IAnnotationAdornerAction createAdornerActionForAnnotationHit() {
            // Editable text annotations return no adorner action for a body hit, and others use
            // the base action.
            return annotation.getCanEditText() ? null : super.createAdornerActionForAnnotationHit();
        }
    }

    public TextAnnotationBase(final Context context) {
        super(context);
        this.createLabelContainer(context);
    }

    public TextAnnotationBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.createLabelContainer(context);
    }

    public TextAnnotationBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.createLabelContainer(context);
    }

    public TextAnnotationBase(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.createLabelContainer(context);
    }

    private void createLabelContainer(final Context context){
        labelContainer = new TextLabelContainer(context);
        this.addView(labelContainer);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // The container receives this.getServices() after super.attachTo, not the raw argument.
        this.labelContainer.attachTo(this.getServices());
    }

    @Override
    public void detach() {
        // The container is detached first, mirroring the attach order.
        this.labelContainer.detach();
        super.detach();
    }

    public final boolean getCanEditText() {
        return this.labelContainer.getCanEditText();
    }

    public final void setCanEditText(final boolean canEditText) {
        this.labelContainer.setCanEditText(canEditText);
    }

    public final FontStyle getFontStyle() {
        return this.labelContainer.getFontStyle();
    }

    public final void setFontStyle(final FontStyle fontStyle) {
        this.labelContainer.setFontStyle(fontStyle);
    }

    public final float getRotationAngle() {
        return this.labelContainer.getRotationAngle();
    }

    public final void setRotationAngle(final float rotationAngle) {
        this.labelContainer.setRotationAngle(rotationAngle);
    }

    public final CharSequence getText() {
        return this.labelContainer.getText();
    }

    public final void setText(final CharSequence text) {
        this.labelContainer.setText(text);
    }

    public final int getTextGravity() {
        return this.labelContainer.getTextGravity();
    }

    public final void setTextGravity(final int textGravity) {
        this.labelContainer.setTextGravity(textGravity);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are intercepted unless the text is editable and the annotation is selected. Only
        // in that case does the decision fall to the superclass, which lets the editor child see
        // the event.
        return !this.getCanEditText() || !this.isSelected() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onAnnotationSelected() {
        this.labelContainer.onAnnotationSelected();
    }

    @Override
    public void onAnnotationUnselected() {
        this.labelContainer.onAnnotationUnselected();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // The superclass is not called here: the grip is set weakly from the theme, and the text
        // styling is handed to the container.
        this.resizingGripProperty.setWeakValue(themeProvider.getDefaultAnnotationGrip());
        this.labelContainer.applyThemeProvider(themeProvider);
    }
}
