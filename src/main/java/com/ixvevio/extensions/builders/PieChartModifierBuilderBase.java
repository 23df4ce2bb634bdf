/*
 * Configures one pie-chart modifier in place through chained calls. The modifier is created or
 * supplied when the builder is constructed. Each with-method changes that modifier at once and
 * returns the builder. build() then returns that same object rather than making a new one.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.modifiers.PieChartLegendModifier;
import com.ixvevio.charting.modifiers.PieChartModifierBase;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;

/**
 * A Builder class for instances of the PieChartModifierBase and derived classes
 */
public abstract class PieChartModifierBuilderBase<TModifier extends PieChartModifierBase, TBuilder extends
    PieChartModifierBuilderBase<TModifier, TBuilder>> {
    public final Context context;
    /**
     * The only modifier that every setter changes. Because it is final and build() returns it,
     * calling build() twice yields the same object, and changes made after build() still reach it.
     */
    public final TModifier modifier;

    /**
     * Instantiates a new instance of PieChartModifierBuilderBase
     *
     * @param context           the Application context
     * @param chartModifierBase the modifier to configure
     */
    public PieChartModifierBuilderBase(Context context, TModifier chartModifierBase) {
        this.context = context;
        this.modifier = chartModifierBase;
    }

    /**
     * Returns the configured PieChartModifierBase or derived
     *
     * @return the configured PieChartModifierBase or derived
     */
    public TModifier build() {
        return modifier;
    }

    /**
     * @see PieChartModifierBase#setIsEnabled(boolean)
     */
    public TBuilder withIsEnabled(boolean value) {
        modifier.setIsEnabled(value);
        return getThis();
    }

    /**
     * Subclasses return themselves here so that withIsEnabled, declared in the base class, keeps
     * the subclass type in a chain such as withIsEnabled(true).withOrientation(value).
     */
    public abstract TBuilder getThis();

    public static class PieChartLegendModifierBuilder extends PieChartModifierBuilderBase<PieChartLegendModifier,
        PieChartLegendModifierBuilder> {
        public PieChartLegendModifierBuilder(Context context) {
            // Here the builder constructs its own modifier from the context; the next constructor
            // builds one around a given legend instead.
            super(context, new PieChartLegendModifier(context));
        }

        public PieChartLegendModifierBuilder(Context context, IxveVioLegend legend) {
            super(context, new PieChartLegendModifier(legend, false));
        }

        /**
         * Adopts an existing modifier, so the builder configures that instance directly and
         * build() returns it unchanged in identity.
         */
        public PieChartLegendModifierBuilder(Context context, PieChartLegendModifier modifier) {
            super(context, modifier);
        }

        public PieChartLegendModifierBuilder withOrientation(int value) {
            modifier.setOrientation(value);
            return this;
        }

        /**
         * Both arguments are handed together to a single setLegendPosition call on the modifier.
         */
        public PieChartLegendModifierBuilder withPosition(int gravity, int margin) {
            modifier.setLegendPosition(gravity, margin);
            return this;
        }

        public PieChartLegendModifierBuilder withShowCheckBoxes(boolean value) {
            modifier.setShowCheckboxes(value);
            return this;
        }

        public PieChartLegendModifierBuilder withShowSeriesMarkers(boolean value) {
            modifier.setShowSeriesMarkers(value);
            return this;
        }

        public PieChartLegendModifierBuilder withSourceSeries(IPieRenderableSeries pieRenderableSeries) {
            modifier.setSourceSeries(pieRenderableSeries);
            return this;
        }

        @Override
        public PieChartLegendModifierBuilder getThis() {
            return this;
        }
    }
}
