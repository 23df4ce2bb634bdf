/*
 * Formats numbers with the inherited label and cursor patterns, then restyles any exponent letter
 * in the result. Normalized mode replaces the letter with "x10", otherwise the letter stays, and
 * the exponent text becomes superscript. Text without 'e' or 'E' is returned unchanged.
 */
package com.ixvevio.charting.numerics.labelProviders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.core.utility.ComparableUtil;

public class ScientificNumericLabelFormatter<T extends NumericAxis> extends SimpleNumericLabelFormatter<T>
{
    public final boolean normalized;

    public ScientificNumericLabelFormatter(boolean normalized)
    {
        this.normalized = normalized;
    }

    /**
     * Finds whichever of 'e' or 'E' comes first, scanning from left to right.
     */
    public static int indexOfExponent(CharSequence value)
    {
        final int length = value.length();
        for (int i = 0; i < length; i++)
        {
            char c = value.charAt(i);

            if (c == 'e' || c == 'E')
                return i;
        }

        return -1;
    }

    public static CharSequence formatScientific(CharSequence value, boolean normalized)
    {
        int exponentCharIndex = indexOfExponent(value);
        // With no exponent letter, the formatter's output is returned as it is, without spans.
        if (exponentCharIndex == -1) return value;
        
        SpannableStringBuilder builder = new SpannableStringBuilder();

        CharSequence base = value.subSequence(0, exponentCharIndex);
        CharSequence exponent = value.subSequence(exponentCharIndex + 1, value.length());
        CharSequence delimiter = normalized ? "x10" : String.valueOf(value.charAt(exponentCharIndex));

        builder.append(base)
                .append(delimiter)
                .append(exponent);

        // For "1.5E3" in normalized mode, base "1.5" and delimiter "x10" put the exponent at
        // offsets 6 to 7. Without normalizing the letter stays, and the span covers offsets 4 to
        // 5.
        int exponentStart = base.length() + delimiter.length();
        int exponentEnd = exponentStart + exponent.length();
        builder.setSpan(new SuperscriptSpan(), exponentStart, exponentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        // Uses the cursor pattern that the inherited update sets.
        final CharSequence formattedLabel = cursorLabelFormat.format(ComparableUtil.toDouble(dataValue));
        return formatScientific(formattedLabel, normalized);
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        final CharSequence formattedLabel = super.labelFormat.format(ComparableUtil.toDouble(dataValue));
        return formatScientific(formattedLabel, normalized);
    }
}
