/*
 * A line annotation that owns a collection of AnnotationLabel children and keeps them in step with
 * its own lifecycle. Labels attach to the annotation's services when it attaches and detach before
 * it detaches. While it is attached, the collection observer swaps labels as items are added or
 * removed. On each update it refreshes the axis info for the axis the subclass picks, formats a
 * label value through the formatted value provider, then asks each label to update. Visibility,
 * theme and stroke changes are passed on to every label, and the nested placement strategy extends
 * hit testing and layout to the labels.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.AxisInfo;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.drawing.common.PenStyle;

import java.util.List;

public abstract class LineAnnotationWithLabelsBase extends LineAnnotation {
    /**
     * Starts with a DefaultFormattedValueProvider, and its change listener does nothing. A new
     * provider is therefore only used at the next update, when updateLabelValue reads it.
     */
    public final SmartProperty<IFormattedValueProvider> formattedLabelValueProviderProperty;
    /**
     * Written through setWeakValue by updateLabelValue on every update, and through setStrongValue
     * by setLabelValue.
     */
    public final SmartProperty<CharSequence> labelValueProperty;

    /**
     * Cached between updates and null until the first one. updateAxisInfo refreshes it in place
     * while the axis stays the same and replaces it from a hit test when the axis changes.
     */
    public AxisInfo axisInfo;

    /**
     * The only label collection this annotation uses. Every forwarding loop, attach pass and
     * placement pass walks it in index order.
     */
    public final AnnotationLabelCollection annotationLabels;

    /**
     * Registered once by each constructor. It passes the removed and added items of each change to
     * handleLabelCollectionChanged.
     */
    public final ICollectionObserver<AnnotationLabel> labelsObserver = new ICollectionObserver<AnnotationLabel>() {
        @Override
        public void onCollectionChanged(ObservableCollection<AnnotationLabel> sender, CollectionChangedEventArgs<AnnotationLabel> args) {
            handleLabelCollectionChanged(LineAnnotationWithLabelsBase.this, args.getOldItems(), args.getNewItems());
        }
    };

    /**
     * Static, with the annotation passed in explicitly. Changes made while detached are ignored
     * here, because attachTo attaches the whole collection later. Removed items are detached
     * before added items are attached, so an item that is both removed and re-added ends up
     * attached.
     */
    public static void handleLabelCollectionChanged(LineAnnotationWithLabelsBase that, List<AnnotationLabel> oldItems, List<AnnotationLabel> newItems){
        if(that.isAttached()){
            that.detachLabels(oldItems);
            that.attachLabels(newItems);
        }
    }

    public LineAnnotationWithLabelsBase(final Context context)
    {
        super(context);

        this.formattedLabelValueProviderProperty = new SmartProperty<IFormattedValueProvider>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        }, new DefaultFormattedValueProvider());
        this.labelValueProperty = new SmartProperty<CharSequence>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        });

        this.annotationLabels = new AnnotationLabelCollection();

        // Must run after annotationLabels is assigned, because subscribeLabelsObserver
        // dereferences it. All four constructors end with this same sequence.
        this.subscribeLabelsObserver();
    }

    public LineAnnotationWithLabelsBase(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        this.formattedLabelValueProviderProperty = new SmartProperty<IFormattedValueProvider>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        }, new DefaultFormattedValueProvider());
        this.labelValueProperty = new SmartProperty<CharSequence>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        });

        this.annotationLabels = new AnnotationLabelCollection();

        this.subscribeLabelsObserver();
    }

    public LineAnnotationWithLabelsBase(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);

        this.formattedLabelValueProviderProperty = new SmartProperty<IFormattedValueProvider>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        }, new DefaultFormattedValueProvider());
        this.labelValueProperty = new SmartProperty<CharSequence>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        });

        this.annotationLabels = new AnnotationLabelCollection();

        this.subscribeLabelsObserver();
    }

    public LineAnnotationWithLabelsBase(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.formattedLabelValueProviderProperty = new SmartProperty<IFormattedValueProvider>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        }, new DefaultFormattedValueProvider());
        this.labelValueProperty = new SmartProperty<CharSequence>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldValue, Object newValue) {
            }
        });

        this.annotationLabels = new AnnotationLabelCollection();

        this.subscribeLabelsObserver();
    }

    private void subscribeLabelsObserver(){
        this.annotationLabels.addObserver(this.labelsObserver);
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        // Labels are attached after super.attachTo and receive whatever this.getServices() returns
        // at that point, not the services argument directly.
        super.attachTo(services);

        this.attachLabels(this.annotationLabels);
    }

    @Override
    public void detach()
    {
        // Labels are detached before the annotation itself, which reverses the attach order.
        for (int i = 0, size = this.annotationLabels.size(); i < size; i++) {
            this.annotationLabels.get(i).detach();
        }

        super.detach();
    }

    @Override
    public void update(ICoordinateCalculator xCalc, ICoordinateCalculator yCalc)
    {
        // The order matters: axis info must be current before the label value is formatted from
        // it, and labels call updateLabel only after the new value is set.
        super.update(xCalc, yCalc);

        this.updateAxisInfo(this.getUsedAxis());
        this.updateLabelValue(this.getFormattedLabelValueProvider());

        for (int i = 0, size = this.annotationLabels.size(); i < size; i++) {
            this.annotationLabels.get(i).updateLabel();
        }
    }

    @Override
    public void makeVisible()
    {
        // The annotation's own visibility change is posted to the UI thread, while each label is
        // told directly and handles its own threading.
        Dispatcher.runOnUiThread(visibleRunnable);

        for (int i = 0, size = this.annotationLabels.size(); i < size; i++) {
            this.annotationLabels.get(i).makeVisible();
        }
    }

    @Override
    public void makeInvisible()
    {
        Dispatcher.runOnUiThread(invisibleRunnable);

        for (int i = 0, size = this.annotationLabels.size(); i < size; i++) {
            this.annotationLabels.get(i).makeInvisible();
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        for (int i = 0, size = this.annotationLabels.size(); i < size; i++) {
            this.annotationLabels.get(i).applyThemeProvider(themeProvider);
        }
    }

    public abstract IAxis getUsedAxis();
    public abstract LabelPlacement resolveAutoPlacement();

    /**
     * Only Auto is delegated to the subclass, and every other placement passes through unchanged.
     */
    public final LabelPlacement resolvePlacement(final LabelPlacement labelPlacement){
        return labelPlacement == LabelPlacement.Auto ? resolveAutoPlacement() : labelPlacement;
    }

    /**
     * Axis placement, including an Auto that resolves to Axis, draws on the used axis's modifier
     * surface. Every other placement draws on the parent's annotation surface.
     */
    public final IAnnotationSurface getLabelSurface(final LabelPlacement labelPlacement){
        final LabelPlacement placement = resolvePlacement(labelPlacement);
        if (placement == LabelPlacement.Axis) {
            return getUsedAxis().getAxisModifierSurface();
        }

        return getParentSurface().getAnnotationSurface();
    }

    @Override
    public void onXAxisIdChanged() {
        // Passing the same collection as both old and new detaches and then reattaches every label
        // so they pick up the new axis. It does nothing while the annotation is not attached.
        replaceLabels(this.annotationLabels, this.annotationLabels);
    }

    @Override
    public void onYAxisIdChanged() {
        replaceLabels(this.annotationLabels, this.annotationLabels);
    }

    @Override
    public void onStrokeChanged(final PenStyle style) {
        super.onStrokeChanged(style);

        for (int i = 0, size = this.annotationLabels.size(); i < size; i++) {
            this.annotationLabels.get(i).onAnnotationStrokeChanged();
        }
    }

    /**
     * The value tracked on the axis is X1 for an x axis and Y1 otherwise.
     */
    private void updateAxisInfo(IAxis axis){
        Comparable x;
        if (axis.isXAxis()) {
            x = this.getX1();
        } else {
            x = this.getY1();
        }

        // The axis is compared by reference, so an equal but different axis instance triggers a
        // fresh hitTest.
        if (this.axisInfo != null && this.axisInfo.getAxis() == axis) {
            this.axisInfo.update(x);
        } else {
            this.axisInfo = axis.hitTest(x);
        }
    }

    private void updateLabelValue(final IFormattedValueProvider formattedValueProvider){
        // A null provider leaves the previous label value in place.
        if (formattedValueProvider != null) {
            this.labelValueProperty.setWeakValue(formattedValueProvider.formatValue(this.axisInfo));
        }
    }

    private void attachLabels(final List<AnnotationLabel> annotationLabels){
        final IServiceContainer services = this.getServices();
        for (int i = 0, size = annotationLabels.size(); i < size; i++) {
            final AnnotationLabel label = annotationLabels.get(i);
            label.attachTo(services);
        }
    }

    private void detachLabels(final List<AnnotationLabel> annotationLabels){
        for (int i = 0, size = annotationLabels.size(); i < size; i++) {
            final AnnotationLabel label = annotationLabels.get(i);
            label.detach();
        }
    }

    private void replaceLabels(final List<AnnotationLabel> oldAnnotationLabels, final List<AnnotationLabel> newAnnotationLabels){
        // Same guard as handleLabelCollectionChanged: labels are only moved between service
        // containers while the annotation is attached.
        if(!this.isAttached()) {
            return;
        }

        this.detachLabels(oldAnnotationLabels);
        this.attachLabels(newAnnotationLabels);
    }

    public final void setLabelValue(final CharSequence value) {
        this.labelValueProperty.setStrongValue(value);
    }

    public final void setFormattedLabelValueProvider(final IFormattedValueProvider formattedValueProvider) {
        this.formattedLabelValueProviderProperty.setStrongValue(formattedValueProvider);
    }

    public final CharSequence getLabelValue() {
        return this.labelValueProperty.getValue();
    }

    public final IFormattedValueProvider getFormattedLabelValueProvider() {
        return this.formattedLabelValueProviderProperty.getValue();
    }

    /**
     * Adds the labels to hit testing and placement of the Cartesian line strategy. Subclasses
     * supply the adorner action for a label hit and the layout of each label.
     */
    protected static abstract class CartesianAnnotationWithLabelsPlacementStrategyBase<T extends LineAnnotationWithLabelsBase> extends LineAnnotationBase.CartesianAnnotationPlacementStrategy<T> {

        public CartesianAnnotationWithLabelsPlacementStrategyBase(final T annotation, final boolean useCachedResults) {
            super(annotation, useCachedResults);
        }

        @Override
        public IAnnotationAdornerAction selectAdornerActionForPoint(final float x, final float y, final IAdornerLayer adornerLayer) {
            final IAnnotationAdornerAction adornerActionForPoint = super.selectAdornerActionForPoint(x, y, adornerLayer);
            // A hit on the annotation body takes priority over any label.
            if (adornerActionForPoint != null) {
                return adornerActionForPoint;
            }

            final List<AnnotationLabel> labels = this.annotation.annotationLabels;

            // The first label in collection order whose bounds contain the point wins, and null is
            // returned when none does.
            for (int i = 0, count = labels.size(); i < count; i++) {
                final AnnotationLabel label = labels.get(i);
                if (ViewUtil.isPointWithinBounds(label, x, y, adornerLayer.getView())) {
                    return createAdornerActionForAnnotationLabel(label);
                }
            }

            return null;
        }

        public abstract IAnnotationAdornerAction createAdornerActionForAnnotationLabel(final AnnotationLabel annotationLabel);

        @Override
        public void placeAnnotation(final AnnotationCoordinates coordinates, final CanvasLayout.LayoutParams layoutParams)
        {
            // The annotation is placed first, so placeAnnotationLabel gets the same coordinates.
            // Each label's placement is resolved through resolvePlacement, so Auto never reaches
            // the subclass.
            super.placeAnnotation(coordinates, layoutParams);

            final List<AnnotationLabel> labels = this.annotation.annotationLabels;

            for (int i = 0, count = labels.size(); i < count; i++) {
                final AnnotationLabel label = labels.get(i);

                CanvasLayout.LayoutParams labelLayoutParams = label.layoutParams;
                LabelPlacement labelPlacement = this.annotation.resolvePlacement(label.getLabelPlacement());

                this.placeAnnotationLabel(coordinates, labelLayoutParams, labelPlacement);
            }
        }

        public abstract void placeAnnotationLabel(final AnnotationCoordinates coords, final CanvasLayout.LayoutParams layoutParams, final LabelPlacement labelPlacement);
    }
}
