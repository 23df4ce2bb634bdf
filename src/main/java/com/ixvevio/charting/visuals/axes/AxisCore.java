/*
 * Base class for a chart axis over a Comparable data type T. It keeps styling and tick settings as
 * smart properties whose change callbacks call the abstract invalidateElement, either with layout
 * (true) or redraw only (false). It owns the visible range and watches it with an observer. Each
 * change is checked for range type, definedness, non-zero width and the zoom constraints. A change
 * that fails and cannot be coerced is rolled back to its previous bounds; an accepted change
 * stores those previous bounds in lastValidVisibleRange and rebuilds the coordinate calculator.
 * Child services are attached to the axis's service container only while the axis itself is
 * attached. Subclasses supply the data type, the range type, the calculator and the invalidation.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.DefaultTickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeAnimators.VisibleRangeAnimator;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IRangeChangeObserver;
import com.ixvevio.data.model.RangeClipMode;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.Objects;

/**
 * The top level class for an Axis which has common functionality
 *
 * @param <T> Data-type 
 */

public abstract class AxisCore<T extends Comparable<T>> implements IAxisCore {
    //region Fields

    public final InvalidateElementCallback invalidateElementCallback = new InvalidateElementCallback();
    /**
     * Shared listener for properties that only change how already laid out parts are drawn; it
     * calls invalidateElement(false), while invalidateElementCallback passes true.
     */
    public final RedrawElementCallback redrawElementCallback = new RedrawElementCallback();

    public final SmartProperty<CharSequence> axisTitleProperty = new SmartProperty<>(invalidateElementCallback);
    /**
     * Both format strings start as null, so label providers reading them must allow for an unset
     * format.
     */
    public final SmartProperty<String> textFormattingProperty = new SmartProperty<>(invalidateElementCallback);//Default is null!
    public final SmartProperty<String> cursorTextFormattingProperty = new SmartProperty<>(invalidateElementCallback);//Default is null!

    public final SmartPropertyBoolean drawMajorTicksProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
    /**
     * Grid lines and bands are wired to the redraw callback, whereas the tick and label toggles
     * around them go through the layout-invalidating callback, since ticks and labels can change
     * the axis size.
     */
    public final SmartPropertyBoolean drawMajorGridLinesProperty = new SmartPropertyBoolean(redrawElementCallback, true);
    public final SmartPropertyBoolean drawMajorBandsProperty = new SmartPropertyBoolean(redrawElementCallback, false);
    public final SmartPropertyBoolean drawMinorTicksProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
    public final SmartPropertyBoolean drawMinorGridLinesProperty = new SmartPropertyBoolean(redrawElementCallback, true);
    public final SmartPropertyBoolean drawLabelsProperty = new SmartPropertyBoolean(invalidateElementCallback, true);

    /**
     * Style properties marked themable are also written by applyThemeProvider through
     * setWeakValue, separately from the setStrongValue calls in the public setters.
     */
    public final SmartProperty<PenStyle> majorGridLineStyleProperty = new SmartProperty<>(redrawElementCallback);//Themable!
    public final SmartProperty<PenStyle> minorGridLineStyleProperty = new SmartProperty<>(redrawElementCallback);//Themable!
    public final SmartProperty<PenStyle> majorTickLineStyleProperty = new SmartProperty<>(invalidateElementCallback);//Themable!
    public final SmartProperty<PenStyle> minorTickLineStyleProperty = new SmartProperty<>(invalidateElementCallback);//Themable!
    public final SmartProperty<BrushStyle> axisBandsStyleProperty = new SmartProperty<>(redrawElementCallback);//Themable!

    /**
     * Flipping swaps the direction of the value-to-pixel mapping, so the calculator is rebuilt
     * before the layout is invalidated; invalidating first would lay out with the old mapping.
     */
    public final SmartPropertyBoolean flipCoordinatesProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            recreateCalculator();
            invalidateElement(true);
        }
    });

    public final SmartProperty<FontStyle> tickLabelStyleProperty = new SmartProperty<>(invalidateElementCallback);//Themable!
    public final SmartProperty<FontStyle> titleStyleProperty = new SmartProperty<>(invalidateElementCallback);//Themable!
    public final SmartPropertyFloat minorTickLineLengthProperty = new SmartPropertyFloat(invalidateElementCallback, 10f);//Themable!
    public final SmartPropertyFloat majorTickLineLengthProperty = new SmartPropertyFloat(invalidateElementCallback, 20f);//Themable!

    /**
     * The deltas are held as raw Comparable; setMajorDelta and setMinorDelta check them against
     * getType() before storing.
     */
    public final SmartProperty<Comparable> minorDeltaProperty = new SmartProperty<>(invalidateElementCallback);
    public final SmartProperty<Comparable> majorDeltaProperty = new SmartProperty<>(invalidateElementCallback);
    public final SmartPropertyBoolean autoTicksProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
    /**
     * Defaults: at most 10 automatic major ticks and 5 minor ticks per major tick.
     */
    public final SmartPropertyInteger maxAutoTicksProperty = new SmartPropertyInteger(invalidateElementCallback, 10);
    public final SmartPropertyInteger minorsPerMajorProperty = new SmartPropertyInteger(invalidateElementCallback, 5);

    /**
     * The auto range mode starts as AutoRange.Once.
     */
    public final SmartProperty<AutoRange> autoRangeProperty = new SmartProperty<>(invalidateElementCallback, AutoRange.Once);

    /**
     * Created first in the constructor, because isAttached reads it and every provider setter
     * calls isAttached through tryAttachTo.
     */
    public final AttachableServiceContainer serviceContainer;

    /**
     * Registered on the current limit range by setVisibleRangeLimit, so that any later change to
     * the limit's bounds clips the visible range to the new limit.
     */
    public final IRangeChangeObserver<T> visibleRangeLimitObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changeFlags) {
            tryApplyVisibleRangeLimitTo(visibleRange);
        }
    };

    /**
     * Central gate for visible range changes. It first gives coerceVisibleRange a chance to repair
     * an invalid range in place, then checks the range again. Example: 0..10 changed to 5..5 is
     * zero width; the default coerce does nothing, so the range is put back to 0..10 and an error
     * is logged.
     */
    public final IRangeChangeObserver<T> visibleRangeChangeObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changeFlags) {
            final IRange<T> visibleRange = AxisCore.this.visibleRange;

            // Validity here means isValidVisibleRange (right type, defined, min/max valid,
            // non-zero width) plus both zoom limits.
            if(!isValidVisibleRange(visibleRange) || !isZoomConstrainSatisfied(visibleRange)) {
                coerceVisibleRange(visibleRange);
            }
            final IRange<T> lastValidVisibleRange = AxisCore.this.lastValidVisibleRange;

            if (isValidVisibleRange(visibleRange) && isZoomConstrainSatisfied(visibleRange)) {
                // lastValidVisibleRange is reused as a holder for the bounds from before this
                // change and is passed as the old range to onVisibleRangeChanged.
                lastValidVisibleRange.setMinMax(oldMin, oldMax);
                onVisibleRangeChanged(lastValidVisibleRange, visibleRange, visibleRangeAnimator.isAnimating());
            }
            else {
                // The observer unhooks itself while restoring the old bounds; otherwise the
                // setMinMax call would re-enter this method with the rejected range as the old
                // value.
                visibleRange.removeRangeChangeObserver(this);
                visibleRange.setMinMax(oldMin, oldMax);
                visibleRange.addRangeChangeObserver(this);

                IxveVioDebugLogger.instance.logError("Axis", "VisibleRange was restored to its last valid value. The range %s either is not valid or it doesn't satisfy MinimalZoomConstrain or MaximumZoomConstrain. To provide fallback value please override AxisCore#coerceVisibleRange(IRange) method", Objects.toString(visibleRange));
            }
        }
    };

    /**
     * Static accessors expose the internal ranges, animator and license flag for a raw AxisCore
     * reference.
     */
    public static IRange getVisibleRangeOf(AxisCore core) {
        return core.visibleRange;
    }

    public static boolean setLicenseValidOf(AxisCore core, boolean valid) {
        core.licenseValid = valid;
        return valid;
    }

    public static IRange getLastValidVisibleRangeOf(AxisCore core) {
        return core.lastValidVisibleRange;
    }

    public static IVisibleRangeAnimator getVisibleRangeAnimatorOf(AxisCore core) {
        return core.visibleRangeAnimator;
    }

    /**
     * Attaches a child only when the axis is already attached and the child is not. Children set
     * before the axis is attached are picked up later by attachTo.
     */
    public static <T extends IAxisCore> void tryAttachTo(T core, IAttachable attachable) {
        if (core.isAttached() && !attachable.isAttached())
            attachable.attachTo(core.getServices());
    }

    /**
     * Detaches a child only while the axis is still attached, which is why detach handles children
     * before detaching the container.
     */
    public static <T extends IAxisCore> void tryDetachFrom(T core, IAttachable attachable) {
        if (core.isAttached() && attachable.isAttached())
            attachable.detach();
    }
    //endregion

    //region Fields
    public final IRange<T> defaultNonZeroRange;
    /**
     * Kept separate from visibleRange and seeded from a clone of the default, so writes to it
     * never change defaultNonZeroRange.
     */
    public final IRange<T> lastValidVisibleRange;

    public IRange<T> visibleRange;
    /**
     * Null until setVisibleRangeLimit receives a range of the visible range type; while it is
     * null, tryApplyVisibleRangeLimitTo does nothing.
     */
    public IRange<T> visibleRangeLimit;

    public RangeClipMode visibleRangeLimitMode = RangeClipMode.MinMax;
    public IVisibleRangeAnimator visibleRangeAnimator;

    public ITickCoordinatesProvider tickCoordinatesProvider;
    public ILabelProvider labelProvider;
    public ITickProvider tickProvider;

    /**
     * Read-only here; setGrowBy stores it and invalidates the layout, but nothing in this class
     * applies it.
     */
    public IRange<Double> growBy;
    /**
     * Both zoom limits are compared with the visible range width (getDiff) after conversion to
     * double; null disables that side.
     */
    public Comparable minimalZoomConstrain;
    public Comparable maximumZoomConstrain;

    /**
     * Written only through setLicenseValidOf, which LicenseValidator calls from the constructor
     * and from attachTo.
     */
    public boolean licenseValid;

    public DataRangeChangeListener dataRangeChangeListener;
    public VisibleRangeChangeListener visibleRangeChangeListener;
    //endregion


    //region Properties
    @Override
    public final AutoRange getAutoRange() {
        return autoRangeProperty.getValue();
    }

    @Override
    public final boolean getAutoTicks() {
        return autoTicksProperty.getValue();
    }

    @Override
    public final BrushStyle getAxisBandsStyle() {
        return axisBandsStyleProperty.getValue();
    }

    @Override
    public final CharSequence getAxisTitle() {
        return axisTitleProperty.getValue();
    }

    @Override
    public float getCoordinate(Comparable value) {
        final ICoordinateCalculator currentCoordinateCalculator = getCurrentCoordinateCalculator();
        // Values are converted to double before mapping; without a calculator the result is
        // Float.NaN rather than an exception.
        return currentCoordinateCalculator != null ? currentCoordinateCalculator.getCoordinate(ComparableUtil.toDouble(value)) : Float.NaN;
    }

    @Override
    public final String getCursorTextFormatting() {
        return cursorTextFormattingProperty.getValue();
    }

    @Override
    public Comparable getDataValue(float coordinate) {
        final ICoordinateCalculator currentCoordinateCalculator = getCurrentCoordinateCalculator();
        // The fallback is a boxed Double NaN, so callers get a Comparable even when no calculator
        // exists yet.
        return currentCoordinateCalculator != null ? currentCoordinateCalculator.getDataValue(coordinate) : Double.NaN;
    }

    @Override
    public final IRange<T> getDefaultNonZeroRange() {
        return defaultNonZeroRange;
    }

    @Override
    public final boolean getDrawLabels() {
        return drawLabelsProperty.getValue();
    }

    @Override
    public final boolean getDrawMajorBands() {
        return drawMajorBandsProperty.getValue();
    }

    @Override
    public final boolean getDrawMajorGridLines() {
        return drawMajorGridLinesProperty.getValue();
    }

    @Override
    public final boolean getDrawMajorTicks() {
        return drawMajorTicksProperty.getValue();
    }

    @Override
    public final boolean getDrawMinorGridLines() {
        return drawMinorGridLinesProperty.getValue();
    }

    @Override
    public final boolean getDrawMinorTicks() {
        return drawMinorTicksProperty.getValue();
    }

    @Override
    public final boolean getFlipCoordinates() {
        return flipCoordinatesProperty.getValue();
    }

    @Override
    public final IRange<Double> getGrowBy() {
        return growBy;
    }

    @Override
    public final boolean getIsSuspended() {
        // Suspension state is kept by UpdateSuspender for this axis rather than by a counter in
        // this class.
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    @Override
    public final Comparable getMajorDelta() {
        return majorDeltaProperty.getValue();
    }

    @Override
    public final PenStyle getMajorGridLineStyle() {
        return majorGridLineStyleProperty.getValue();
    }

    @Override
    public final float getMajorTickLineLength() {
        return majorTickLineLengthProperty.getValue();
    }

    @Override
    public final PenStyle getMajorTickLineStyle() {
        return majorTickLineStyleProperty.getValue();
    }

    @Override
    public final int getMaxAutoTicks() {
        return maxAutoTicksProperty.getValue();
    }

    @Override
    public final Comparable getMaximumZoomConstrain() {
        return maximumZoomConstrain;
    }

    @Override
    public final Comparable getMinimalZoomConstrain() {
        return minimalZoomConstrain;
    }

    @Override
    public final Comparable getMinorDelta() {
        return minorDeltaProperty.getValue();
    }

    @Override
    public final PenStyle getMinorGridLineStyle() {
        return minorGridLineStyleProperty.getValue();
    }

    @Override
    public final float getMinorTickLineLength() {
        return minorTickLineLengthProperty.getValue();
    }

    @Override
    public final PenStyle getMinorTickLineStyle() {
        return minorTickLineStyleProperty.getValue();
    }

    @Override
    public final int getMinorsPerMajor() {
        return minorsPerMajorProperty.getValue();
    }

    @Override
    public final IServiceContainer getServices() {
        return serviceContainer;
    }

    @Override
    public final String getTextFormatting() {
        return textFormattingProperty.getValue();
    }

    @Override
    public final ITickCoordinatesProvider getTickCoordinatesProvider() {
        return tickCoordinatesProvider;
    }

    @Override
    public final FontStyle getTickLabelStyle() {
        return tickLabelStyleProperty.getValue();
    }

    @Override
    public final ITickProvider getTickProvider() {
        return tickProvider;
    }

    @Override
    public final FontStyle getTitleStyle() {
        return titleStyleProperty.getValue();
    }

    /**
     * Gets the data-type of this Axis
     *
     * @return - the data-type of the Axis
     */
    public abstract Class<T> getType();

    /**
     * Gets the VisibleRange for this Axis
     *
     * @return The VisibleRange
     */
    @Override
    public final IRange<T> getVisibleRange() {
        return visibleRange;
    }

    public IVisibleRangeAnimator getVisibleRangeAnimator() {
        return visibleRangeAnimator;
    }

    @Override
    public final IRange<T> getVisibleRangeLimit() {
        return visibleRangeLimit;
    }

    @Override
    public final RangeClipMode getVisibleRangeLimitMode() {
        return visibleRangeLimitMode;
    }

    public abstract Class<? extends IRange<T>> getVisibleRangeType();

    @Override
    public final boolean hasDefaultVisibleRange() {
        // True only when the current range and the last stored range both equal the default, so
        // the axis counts as default only before any accepted change.
        return defaultNonZeroRange.equals(lastValidVisibleRange) && defaultNonZeroRange.equals(visibleRange);
    }

    @Override
    public final boolean hasValidVisibleRange() {
        boolean isValidVisibleRange = isValidVisibleRange(visibleRange);

        // An invalid range is only logged at this point; nothing here repairs it.
        if (!isValidVisibleRange)
            IxveVioDebugLogger.instance.writeLine("Axis", "%s is not valid VisibleRange", Objects.toString(visibleRange));

        return isValidVisibleRange;
    }

    public final boolean hasValidLicense() {
        return licenseValid;
    }

    @Override
    public final boolean isAttached() {
        return this.serviceContainer.isAttached();
    }

    @Override
    public final void setAutoRange(AutoRange value) {
        this.autoRangeProperty.setStrongValue(value);
    }

    @Override
    public final void setAutoTicks(boolean value) {
        this.autoTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setAxisBandsStyle(BrushStyle value) {
        this.axisBandsStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setAxisTitle(CharSequence value) {
        this.axisTitleProperty.setStrongValue(value);
    }

    @Override
    public final void setCursorTextFormatting(String value) {
        this.cursorTextFormattingProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawLabels(boolean value) {
        this.drawLabelsProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMajorBands(boolean value) {
        this.drawMajorBandsProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMajorGridLines(boolean value) {
        this.drawMajorGridLinesProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMajorTicks(boolean value) {
        this.drawMajorTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMinorGridLines(boolean value) {
        this.drawMinorGridLinesProperty.setStrongValue(value);
    }

    @Override
    public final void setDrawMinorTicks(boolean value) {
        this.drawMinorTicksProperty.setStrongValue(value);
    }

    @Override
    public final void setFlipCoordinates(boolean value) {
        this.flipCoordinatesProperty.setStrongValue(value);
    }

    @Override
    public final void setGrowBy(IRange<Double> value) {
        // Reference comparison, so an equal but distinct range still triggers a layout
        // invalidation.
        if (this.growBy == value)
            return;

        this.growBy = value;

        invalidateElement(true);
    }

    @Override
    public final void setLabelProvider(ILabelProvider value) {
        Guard.notNull(value, "LabelProvider should be not null");

        final ILabelProvider oldLabelProvider = labelProvider;
        // Reference comparison skips redundant detach/attach cycles. Otherwise the old provider is
        // detached before the new one is attached, so both are never attached together.
        if (oldLabelProvider == value) return;

        tryDetachFrom(this, oldLabelProvider);
        labelProvider = value;
        tryAttachTo(this, labelProvider);
        invalidateElement(true);
    }

    @Override
    public final void setMajorDelta(Comparable value) {
        // The delta must match the axis data type; for an axis whose getType() is Double, a Double
        // delta is accepted.
        Comparable majorDelta = Guard.instanceOf(value, getType(), "Expected an instance of the %s type as Major Delta.");

        majorDeltaProperty.setStrongValue(majorDelta);
    }

    @Override
    public final void setMajorGridLineStyle(PenStyle value) {
        this.majorGridLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMajorTickLineLength(float value) {
        this.majorTickLineLengthProperty.setStrongValue(value);
    }

    @Override
    public final void setMajorTickLineStyle(PenStyle value) {
        this.majorTickLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMaxAutoTicks(int maxAutoTicks) {
        this.maxAutoTicksProperty.setStrongValue(maxAutoTicks);
    }

    @Override
    public final void setMaximumZoomConstrain(Comparable value) {
        // The reference check comes before the type guard, so passing the current value again is a
        // no-op even without validation.
        if (maximumZoomConstrain == value)
            return;

        // Unlike the other setters, this only stores the value and invalidates; the current
        // visible range is not checked against the new limit until it next changes.
        maximumZoomConstrain = Guard.instanceOf(value, getZoomConstrainType(), "Expected an instance of the %s type as MaximumZoomConstrain.");

        invalidateElement(true);
    }

    @Override
    public final void setMinimalZoomConstrain(Comparable value) {
        if (minimalZoomConstrain == value)
            return;

        minimalZoomConstrain = Guard.instanceOf(value, getZoomConstrainType(), "Expected an instance of the %s type as MinimalZoomConstrain.");

        invalidateElement(true);
    }

    public Class<? extends Comparable> getZoomConstrainType() {
        // Zoom limits are Double by default; subclasses whose widths are measured in another type
        // override this.
        return Double.class;
    }

    @Override
    public final void setMinorDelta(Comparable value) {
        Comparable minorDelta = Guard.instanceOf(value, getType(), "Expected an instance of the %s type as Minor Delta.");

        minorDeltaProperty.setStrongValue(minorDelta);
    }

    @Override
    public final void setMinorGridLineStyle(PenStyle value) {
        this.minorGridLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorTickLineLength(float value) {
        this.minorTickLineLengthProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorTickLineStyle(PenStyle value) {
        this.minorTickLineStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setMinorsPerMajor(int value) {
        this.minorsPerMajorProperty.setStrongValue(value);
    }

    @Override
    public final void setTextFormatting(String value) {
        this.textFormattingProperty.setStrongValue(value);
    }

    @Override
    public final void setTickCoordinatesProvider(ITickCoordinatesProvider value) {
        Guard.notNull(value, "TickCoordinatesProvider should be not null");

        final ITickCoordinatesProvider oldTickCoordinatesProvider = tickCoordinatesProvider;

        if (oldTickCoordinatesProvider == value)
            return;

        tryDetachFrom(this, oldTickCoordinatesProvider);
        tickCoordinatesProvider = value;
        tryAttachTo(this, tickCoordinatesProvider);
        invalidateElement(true);
    }

    @Override
    public final void setTickLabelStyle(FontStyle value) {
        this.tickLabelStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setTickProvider(ITickProvider value) {
        Guard.notNull(value, "TickProvider should be not null");

        final ITickProvider oldTickProvider = tickProvider;

        if (oldTickProvider == value) return;

        tryDetachFrom(this, oldTickProvider);
        this.tickProvider = value;
        tryAttachTo(this, tickProvider);
        invalidateElement(true);
    }

    @Override
    public final void setTitleStyle(FontStyle value) {
        this.titleStyleProperty.setStrongValue(value);
    }

    @Override
    public final void setVisibleRange(IRange range) {
        // Replacing the range object fires no event on it, so the observer is moved from the old
        // object to the new one here.
        if (this.visibleRange == range)
            return;

        // The new range must be non-null and of getVisibleRangeType(); the guard returns it typed
        // as IRange<T>.
        final IRange<T> visibleRange = Guard.instanceOfAndNotNull(range, getVisibleRangeType());

        final IRange<T> oldRange = this.visibleRange;

        oldRange.removeRangeChangeObserver(this.visibleRangeChangeObserver);

        this.visibleRange = visibleRange;

        // The observer is run by hand with flags 0 so the new range goes through the same
        // validation and notification as an in-place edit; equal bounds skip it.
        if (!visibleRange.equals(oldRange))
            this.visibleRangeChangeObserver.onRangeChanged(oldRange.getMin(), oldRange.getMax(), visibleRange.getMin(), visibleRange.getMax(), 0);

        // The observer is attached only after the manual call, so edits made during validation do
        // not trigger it from this range.
        visibleRange.addRangeChangeObserver(this.visibleRangeChangeObserver);
    }

    @Override
    public final void setVisibleRangeLimit(IRange value) {
        final IRange<T> visibleRangeLimit = this.visibleRangeLimit;

        if (visibleRangeLimit == value)
            return;

        if (visibleRangeLimit != null) visibleRangeLimit.removeRangeChangeObserver(visibleRangeLimitObserver);

        // A value of another range type yields null, in which case the stored limit is not
        // replaced.
        final IRange<T> range = Guard.as(value, getVisibleRangeType());

        if (range != null) {
            this.visibleRangeLimit = range;
            // The current visible range is clipped to the new limit at once, not only at its next
            // change.
            tryApplyVisibleRangeLimitTo(visibleRange);
        }

        final IRange<T> newVisibleRangeLimit = this.visibleRangeLimit;

        // The observer is re-registered on whichever limit is stored after the update.
        if (newVisibleRangeLimit != null) newVisibleRangeLimit.addRangeChangeObserver(visibleRangeLimitObserver);
    }

    @Override
    public final void setVisibleRangeLimitMode(RangeClipMode value) {
        if (this.visibleRangeLimitMode == value)
            return;

        this.visibleRangeLimitMode = value;

        // Changing the clip mode re-clips the current range under the new mode right away.
        tryApplyVisibleRangeLimitTo(visibleRange);
    }
    //endregion

    //region Ctor
    public AxisCore(IRange<T> defaultNonZeroRange) {
        // Order matters: the container must exist before the provider setters run, because they
        // query isAttached.
        serviceContainer = new AttachableServiceContainer();

        // These setters call the abstract invalidateElement while visibleRange is still null and
        // before subclass constructors have run, so overrides must cope with uninitialised state.
        setVisibleRangeAnimator(new VisibleRangeAnimator());
        setTickCoordinatesProvider(new DefaultTickCoordinatesProvider());

        this.defaultNonZeroRange = defaultNonZeroRange;
        // Both ranges are clones so that later edits never change defaultNonZeroRange, which
        // hasDefaultVisibleRange compares against.
        this.lastValidVisibleRange = RangeFactory.clone(defaultNonZeroRange);
        this.visibleRange = RangeFactory.clone(defaultNonZeroRange);

        // Only the working range is observed; lastValidVisibleRange is written by the observer
        // itself.
        this.visibleRange.addRangeChangeObserver(visibleRangeChangeObserver);

        // The license flag is evaluated at construction and again on every attachTo.
        new LicenseValidator().validate(this);
    }
//endregion

    //region Methods
    @Override
    public void animateVisibleRangeTo(IRange visibleRangeTo, long durationMs) {
        // A zero duration writes the bounds as doubles straight into the current range, which
        // fires the observer at once; any other duration goes to the animator.
        if (durationMs == 0) {
            this.visibleRange.setMinMaxDouble(visibleRangeTo.getMinAsDouble(), visibleRangeTo.getMaxAsDouble());
        } else {
            // A running animation is cancelled first so that two animations do not drive the range
            // at once.
            visibleRangeAnimator.cancelAnimation();

            visibleRangeAnimator.animate(visibleRangeTo, durationMs);
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        final PenStyle majorPenStyle = themeProvider.getMajorGridLinesStyle();
        // One theme pen serves both grid lines and tick lines of the same rank; explicitly set
        // styles are written through setStrongValue instead.
        majorGridLineStyleProperty.setWeakValue(majorPenStyle);
        majorTickLineStyleProperty.setWeakValue(majorPenStyle);

        final PenStyle minorPenStyle = themeProvider.getMinorGridLinesStyle();
        minorGridLineStyleProperty.setWeakValue(minorPenStyle);
        minorTickLineStyleProperty.setWeakValue(minorPenStyle);

        axisBandsStyleProperty.setWeakValue(themeProvider.getAxisBandsStyle());
        tickLabelStyleProperty.setWeakValue(themeProvider.getTickTextStyle());
        titleStyleProperty.setWeakValue(themeProvider.getAxisTitleTextStyle());

        minorTickLineLengthProperty.setWeakValue(themeProvider.getMinorTickLineLength());
        majorTickLineLengthProperty.setWeakValue(themeProvider.getMajorTickLineLength());
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The license is validated again before attaching.
        new LicenseValidator().validate(this);

        // The container is attached first so that isAttached is true when the children are offered
        // to tryAttachTo below.
        serviceContainer.attachTo(services);

        tryAttachTo(this, visibleRangeAnimator);
        tryAttachTo(this, tickProvider);
        tryAttachTo(this, tickCoordinatesProvider);
        tryAttachTo(this, labelProvider);
    }

    /**
     * Hook run when a visible range change is invalid or breaks a zoom limit. Overrides should fix
     * the range in place; if it is still invalid afterwards, the change is rolled back.
     */
    public void coerceVisibleRange(IRange<T> visibleRange) {
    }

    @Override
    public void decrementSuspend() {
    }

    @Override
    public void detach() {
        // Children are detached while the container is still attached, since tryDetachFrom does
        // nothing on a detached axis.
        tryDetachFrom(this, visibleRangeAnimator);
        tryDetachFrom(this, tickProvider);
        tryDetachFrom(this, tickCoordinatesProvider);
        tryDetachFrom(this, labelProvider);

        this.serviceContainer.detach();
    }

    /**
     * The no-argument form always invalidates layout as well as drawing.
     */
    @Override
    public final void invalidateElement() {
        invalidateElement(true);
    }

    public abstract void invalidateElement(boolean invalidateLayout);

    public boolean isZoomConstrainSatisfied(IRange<T> visibleRange) {
        // Example: with a minimum of 1 and a maximum of 100, a range 0..0.5 (width 0.5) fails and
        // 0..50 passes.
        return (this.minimalZoomConstrain == null || ComparableUtil.toDouble(visibleRange.getDiff()) >= ComparableUtil.toDouble(this.minimalZoomConstrain)) &&
                (this.maximumZoomConstrain == null || ComparableUtil.toDouble(visibleRange.getDiff()) <= ComparableUtil.toDouble(this.maximumZoomConstrain));
    }

    @Override
    public boolean isValidRange(IRange range) {
        final Class<? extends IRange<T>> type = getVisibleRangeType();

        // The range must be the axis range type, defined, and have valid min/max according to the
        // range itself.
        return type.isInstance(range) && range.getIsDefined() && range.getIsMinMaxValid();
    }

    public boolean isValidVisibleRange(IRange range) {
        // A visible range must also have non-zero width, which a plain valid range may lack.
        return isValidRange(range) && !range.getIsZero();
    }

    @Override
    public void onDataRangeChanged() {
        if (dataRangeChangeListener != null)
            dataRangeChangeListener.onDataRangeChanged(this);
    }

    public void onVisibleRangeChanged(IRange oldRange, IRange newRange, boolean isAnimating) {
        // The calculator is rebuilt before invalidating, so the relayout and any listener read
        // coordinates for the new range.
        recreateCalculator();
        invalidateElement(true);
        if (visibleRangeChangeListener != null)
            visibleRangeChangeListener.onVisibleRangeChanged(this, oldRange, newRange, isAnimating);
    }

    public abstract void recreateCalculator();

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        // Whatever was skipped while suspended is made up for by a single full invalidation on
        // resume.
        invalidateElement();
    }

    @Override
    public void setDataRangeChangeListener(DataRangeChangeListener dataRangeChangeListener) {
        this.dataRangeChangeListener = dataRangeChangeListener;
    }

    @Override
    public void setVisibleRangeChangeListener(VisibleRangeChangeListener visibleRangeChangeListener) {
        this.visibleRangeChangeListener = visibleRangeChangeListener;
    }

    public void setVisibleRangeAnimator(IVisibleRangeAnimator value) {
        Guard.notNull(value, "VisibleRangeAnimator should not be null.");

        final IVisibleRangeAnimator oldVisibleRangeAnimator = this.visibleRangeAnimator;

        // Same detach-then-attach swap as the other provider setters, ending with a layout
        // invalidation.
        if (oldVisibleRangeAnimator == value) return;

        tryDetachFrom(this, oldVisibleRangeAnimator);
        this.visibleRangeAnimator = value;
        tryAttachTo(this, visibleRangeAnimator);
        invalidateElement(true);
    }

    /**
     * Suspends updates. You can resume them with the return value.
     *
     * @return An Update Suspender. Resume updates with this
     */
    @Override
    public final IUpdateSuspender suspendUpdates() {
        // Each call returns a fresh suspender tied to this axis; resumeUpdates is called back when
        // updates resume.
        return new UpdateSuspender(this);
    }

    /**
     * Clips the given range to the current limit under the current mode. A missing limit or mode
     * leaves the range untouched. Clipping visibleRange changes it in place, which fires its
     * change observer.
     */
    public final void tryApplyVisibleRangeLimitTo(IRange<T> range) {
        Guard.notNull(range, "range");

        final IRange<T> visibleRangeLimit = this.visibleRangeLimit;

        if (visibleRangeLimit == null)
            return;

        final RangeClipMode visibleRangeLimitMode = this.visibleRangeLimitMode;

        if (visibleRangeLimitMode == null)
            return;

        range.clipTo(visibleRangeLimit, visibleRangeLimitMode);
    }
//endregion

    //region Inner Classes
    protected final class InvalidateElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener, SmartPropertyInteger.IPropertyChangeListener {
        /**
         * Each overload covers one property value type, so every listener-typed property can share
         * this single callback instance.
         */
        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(double oldValue, double newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(float oldValue, float newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(int oldValue, int newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            invalidateElement(true);
        }
    }

    /**
     * Handles only the object and boolean properties, which are the only types wired to the redraw
     * callback.
     */
    protected final class RedrawElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            invalidateElement(false);
        }

        @Override
        public void onPropertyChanged(boolean oldValue, boolean newValue) {
            invalidateElement(false);
        }
    }

    /**
     * Credentials subclass used as the license check; it copies isLicenseValid() into the axis and
     * ignores subjects that are not an AxisCore.
     */
    private static final class LicenseValidator extends Credentials implements ILicenseProvider {
        @Override
        public void validate(Object subject) {
            if (!(subject instanceof AxisCore)) return;

            final AxisCore<?> axis = (AxisCore<?>) subject;

            setLicenseValidOf(axis, isLicenseValid());
        }
    }
    //endregion
}
