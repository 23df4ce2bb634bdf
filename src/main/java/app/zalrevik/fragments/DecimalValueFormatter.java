/*
 * Turns a chart axis value into text by rounding it to two decimals with String.format, which uses
 * the default locale, and then passing that string to AmountFormatter.format.
 */
package app.zalrevik.fragments;

import app.navigation.AmountFormatter;

import com.github.mikephil.charting.utils.ValueFormatter;

public class DecimalValueFormatter implements ValueFormatter {

    public DecimalValueFormatter(ZalreVikGraphFragment f) {}

    @Override
    public String getFormattedValue(float value) {
        return AmountFormatter.format(String.format("%.2f", value));
    }
}
