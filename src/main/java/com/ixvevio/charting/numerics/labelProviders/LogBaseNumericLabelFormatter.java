/*
 * Formats logarithmic-axis values as a mantissa, an "x", the base and a superscript exponent.
 * update reads the axis base and splits the axis's label and cursor patterns at their exponent
 * letter into mantissa and exponent patterns. Format calls read baseString.length(), so they throw
 * NullPointerException before the first update.
 */
package com.ixvevio.charting.numerics.labelProviders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.visuals.axes.LogarithmicNumericAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DoubleUtil;

public class LogBaseNumericLabelFormatter implements ILabelFormatter<LogarithmicNumericAxis>
{
    /**
     * The letters are searched in this order, so a lowercase 'e' anywhere wins over an earlier
     * uppercase 'E'.
     */
    public static char[] EXPONENT_CHARS = new char[] {'e', 'E'};

    public String baseString;
    public double logarithmicBase;

    /**
     * Its pattern "0" is used only to write the base itself into baseString.
     */
    public final ColumnFillAction baseFormat = new ColumnFillAction("0");
    public final ColumnFillAction exponentFormat = new ColumnFillAction();

    public final ColumnFillAction labelBaseFormat = new ColumnFillAction();
    public final ColumnFillAction cursorExponentFormat = new ColumnFillAction();
    public final ColumnFillAction cursorBaseFormat = new ColumnFillAction();

    public static int indexOfExponent(String s)
    {
        // Returns -1 when neither letter occurs. For "0.##E0" no 'e' is found, and the 'E' gives
        // 4.
        int index = -1;
        for (int i = 0; i < EXPONENT_CHARS.length; i++)
        {
            char exponentChar = EXPONENT_CHARS[i];
            index = s.indexOf(exponentChar);
            if (index != -1)
                break;
        }
        return index;
    }

    public static CharSequence formatLogBaseLabel(Comparable dataValue,
                                                   ColumnFillAction baseFormat,
                                                   ColumnFillAction exponentFormat,
                                                   double base,
                                                   String baseString)
    {
        double value = ComparableUtil.toDouble(dataValue);
        // The exponent is the floor of the base-b log of the magnitude, taken after
        // DoubleUtil.roundOff. For 2000 in base 10 the log is about 3.301, so the exponent is 3
        // and the mantissa is 2000 / 1000 = 2.
        double exponent = Math.floor(DoubleUtil.roundOff(DoubleUtil.log(Math.abs(value), base), 9, false));
        // The sign stays on the mantissa, so -2000 gives a mantissa of -2.
        double mantissa = value / Math.pow(base, exponent);
        String formattedMantissa = baseFormat.format(mantissa) + "x";
        String formattedExponent = exponentFormat.format(exponent);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(formattedMantissa)
                .append(baseString)
                .append(formattedExponent);

        int mantissaLength = formattedMantissa.length();
        // With mantissa text "2x", base "10" and exponent "3", the superscript covers offsets 4 to
        // 5, which is only the exponent digits.
        int exponentStart = mantissaLength + baseString.length();
        int exponentEnd = exponentStart + formattedExponent.length();
        builder.setSpan(new SuperscriptSpan(), exponentStart, exponentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static void splitAndFormatExponent(String source, ColumnFillAction baseFormat, ColumnFillAction exponentFormat)
    {
        // The source must contain 'e' or 'E'. Otherwise the index is -1 and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        int exponentCharIndex = indexOfExponent(source);

        String baseString = source.substring(0, exponentCharIndex);
        String exponentString = source.substring(exponentCharIndex + 1);

        baseFormat.applyPattern(baseString);
        // An explicit plus sign, as in "+0", becomes the two-part pattern "+0;-0", so negative
        // exponents get their own subpattern with a minus sign.
        if (exponentString.startsWith("+"))
        {
            exponentFormat.applyPattern(String.format("%s;%s", exponentString, exponentString.replace('+', '-')));
        }
        else
        {
            exponentFormat.applyPattern(exponentString);
        }
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        return formatLogBaseLabel(dataValue, cursorBaseFormat, cursorExponentFormat, logarithmicBase, baseString);
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        return formatLogBaseLabel(dataValue, labelBaseFormat, exponentFormat, logarithmicBase, baseString);
    }

    @Override
    public void update(LogarithmicNumericAxis axis)
    {
        this.logarithmicBase = axis.getLogarithmicBase();
        // Only a base exactly equal to Math.E is written as "E", and any other base goes through
        // baseFormat.
        this.baseString = (Double.compare(this.logarithmicBase, Math.E) == 0) ?
                "E" : baseFormat.format(this.logarithmicBase);

        splitAndFormatExponent(axis.getTextFormatting(), labelBaseFormat, exponentFormat);
        splitAndFormatExponent(axis.getCursorTextFormatting(), cursorBaseFormat, cursorExponentFormat);
    }
}
