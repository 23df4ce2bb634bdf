/*
 * Shows a money amount on one line. It keeps the raw text the caller gives and shows a spanned
 * version with a currency prefix and a separately styled decimal tail. Each setText trims the text
 * and, when it has no comma, reformats it through AmountFormatter. It can cut the decimals to two,
 * then puts size, font and color spans on the prefix and on the tail. The currency, color and
 * specified-currency setters call setText again with the raw text from getText, so the shown text
 * changes at once; the font and size setters do not, and take effect on the next setText.
 */
package com.evnenix.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import app.navigation.AmountFormatter;

import app.ui.font.CustomFontSpan;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class AmountTextView extends FibiFontTextView {

    /**
     * Rebuilt from text on every setText; it is the amount before the prefix and spans are added.
     */
    public CharSequence formattedText;
    public String leftFont;
    public int leftSize;
    public String rightFont;
    public int rightSize;
    public int currency;
    public ColorStateList fractionTextColor;
    public ColorStateList currencySymbolColor;

    /**
     * Raw text from the last setText; getText returns it, so re-rendering always starts from
     * unformatted input.
     */
    public CharSequence text;
    /**
     * When true, decimals beyond two are dropped and the last three characters get the tail
     * styling.
     */
    public boolean shouldAddDecimals;
    /**
     * A non-empty value replaces the currency code when the prefix is built.
     */
    public String specifiedCurrency;

    public AmountTextView(Context context) {
        super(context, null, 0);
        applyAttributes(context, null);
        setLines(1);
    }

    public AmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        applyAttributes(context, attrs);
        setLines(1);
    }

    public AmountTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        applyAttributes(context, attrs);
        setLines(1);
    }

    /**
     * Returns null in the layout editor or when the span can't be built, so the caller gets no
     * custom font there.
     */
    public CustomFontSpan createFontSpan(String font) {
        CustomFontSpan customFontSpan = null;
        if (!isInEditMode()) {
            try {
                customFontSpan = new CustomFontSpan(getContext(), font);
            } catch (Exception e) {
                customFontSpan = null;
            }
        }
        return customFontSpan;
    }

    /**
     * Called from every constructor; with no attributes only the default fonts are set, and sizes
     * stay 0 and colors stay null.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.AmountTextView);

            shouldAddDecimals = a.getBoolean(R.styleable.
                    AmountTextView_addZerosUntilRequiredDecimalPlaces, false);
            setLeftFont(a.getString(R.styleable.AmountTextView_leftFont));
            setRightFont(a.getString(R.styleable.AmountTextView_rightFont));

            setLeftSize(a.getDimensionPixelSize(R.styleable.AmountTextView_leftSize,
                    context.getResources().getDimensionPixelSize(R.dimen.font_size_6)));
            setRightSize(a.getDimensionPixelSize(R.styleable.AmountTextView_rightSize,
                    context.getResources().getDimensionPixelSize(R.dimen.font_size_6)));

            // The default code 3 is not among the switch cases in setText, so it takes the default
            // branch.
            setCurrency(a.getInt(R.styleable.AmountTextView_amtCurrency, 3));
            currencySymbolColor = a.getColorStateList(R.styleable.
                    AmountTextView_currencyColor);
            fractionTextColor = a.getColorStateList(R.styleable.
                    AmountTextView_fractionColor);
            if (a.hasValue(R.styleable.AmountTextView_autoSize))
                setAutoSize(a.getBoolean(R.styleable.AmountTextView_autoSize, false));

            a.recycle();
        }

        // These defaults run after the attributes, so they fill in only fonts the XML left unset.
        if (leftFont == null)
            setLeftFont(context.getString(R.string.reforma_regular));

        if (rightFont == null)
            setRightFont(context.getString(R.string.roboto_light));
    }

    /**
     * Gives the tail, the prefix and the base text the same color; the spans change only on the
     * next setText.
     */
    public void resetTextColor() {
        fractionTextColor = getContext().getResources().getColorStateList(R.color.t9);
        currencySymbolColor = fractionTextColor;
        setTextColor(fractionTextColor);
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public CharSequence getContentDescription() {
        // A set description wins; otherwise the shown amount is used, with its minus sign replaced
        // by readable text.
        CharSequence contentDescription = super.getContentDescription();
        if (contentDescription != null && !contentDescription.toString().isEmpty()) {
            return contentDescription;
        }
        return getTextWithCurrencyType();
    }

    @Override
    public CharSequence getDisplayText() {
        return super.getText();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    public CharSequence getTextWithCurrencyType() {
        String currencyMinusPrefix = getContext().getString(R.string.conDesc_minusPrefix);
        // Only the first "-" is replaced, e.g. "-12.50" becomes the minus-prefix string followed
        // by "12.50".
        return super.getText().toString().replaceFirst("-", currencyMinusPrefix);
    }

    //sets the total text color to one color
    public void setAmountViewColorTotal(int color) {
        ColorStateList colorStateList = getContext().getResources().getColorStateList(color);
        fractionTextColor = colorStateList;
        currencySymbolColor = colorStateList;
        setTextColor(colorStateList);
        // Runs formatting again so new color spans replace the old ones.
        setText(getText());
    }

    /**
     * The currency is printed left to <link>formattedText</link>.
     *
     * @param currency The currency type. If a different currency type
     *                 is needed, set <link>specifiedCurrency<link/> with the desired type.
     */
    public void setCurrency(int currency) {
        this.currency = currency;
        setText(getText());
    }

    public void setCurrencySymbolColor(int currencyColor) {
        currencySymbolColor = getContext().getResources().getColorStateList(currencyColor);
        setText(getText());
    }

    public void setFractiontTextColor(int fractionColor) {
        fractionTextColor = getContext().getResources().getColorStateList(fractionColor);
        setText(getText());
    }

    public void setLeftFont(String leftFont) {
        this.leftFont = leftFont;
    }

    public void setLeftSize(int leftSize) {
        this.leftSize = leftSize;
    }

    public void setRightFont(String rightFont) {
        this.rightFont = rightFont;
    }

    public void setRightSize(int rightSize) {
        this.rightSize = rightSize;
    }

    public void setShouldAddDecimals(boolean shouldAddDecimals) {
        this.shouldAddDecimals = shouldAddDecimals;
    }

    /**
     * Sets the specified currency string of the object.
     *
     * @param specifiedCurrency The specified currency type can be set to be any desired currency,
     *                          if a type other than the predefined is needed.
     *                          This is set to the specified currency of the object.
     */
    public void setSpecifiedCurrency(String specifiedCurrency) {
        this.specifiedCurrency = specifiedCurrency;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Stored before any formatting, so later re-renders start from the caller's text.
        this.text = text;
        formattedText = text == null ? "" : text.subSequence(0, text.length());

        if (formattedText.toString().length() == 0)
            formattedText = "";

        // Trimmed before the comma check that follows; text with a comma, e.g. "1,234.5", counts
        // as already formatted and skips AmountFormatter.
        formattedText = formattedText.toString().trim();

        //if our amount format doesn't contain a comma, we parse it using the amount formatter
        if (!formattedText.toString().contains(","))
            formattedText = AmountFormatter.formatAmount(formattedText.toString());

        int requiredDecimalPlaces ;
        if (shouldAddDecimals) {
            if (!formattedText.toString().contains(".")) {
                formattedText = formattedText + "";

            } else {
                // Text after the first dot; e.g. "12.345" gives "345", so decimalPlaces is 3.
                String decimalPlaceText = formattedText.toString().split("\\.")[1];

                int decimalPlaces = decimalPlaceText.length();
                while (decimalPlaces < 2) {
                    formattedText = formattedText + "";
                    decimalPlaces++;
                }
                // drop any decimals beyond the second one
                if (decimalPlaces > 2){
                    // Keeps two decimals: for "12.345" the length is 6, and 6 minus 3 plus 2 is 5,
                    // giving "12.34".
                    formattedText = formattedText.subSequence(0, formattedText.length() - decimalPlaces + 2);
                }
            }
            // Three characters, the dot and two decimals, get the right-hand styling.
            requiredDecimalPlaces = 3;
        } else {
            // Otherwise the styled tail runs from the dot to the end; for "1,234.5" the dot is at
            // index 5 and the length is 7, so the tail ".5" is 2 characters. With no dot there is
            // no tail.
            requiredDecimalPlaces = formattedText.toString().contains(".") ?
                    formattedText.length() - formattedText.toString().indexOf(".") : 0;
        }

        String currencyText;
        // A specified currency is used even when the amount text is empty.
        if (specifiedCurrency != null && !specifiedCurrency.isEmpty()) { // Specified currency forces the use of a specified currency type.
            currencyText = "" + specifiedCurrency + "";
        } else if (!TextUtils.isEmpty(formattedText))
            switch (currency) {
                case 0:
                    currencyText = "";
                    break;
                case 1:
                    currencyText = "";
                    break;
                case 2:
                    currencyText = "";
                    break;
                case 4:
                    currencyText = "";
                    break;
                default:
                    currencyText = "";
                    break;
            }
        else
            currencyText = "";


        String ss = currencyText + formattedText;

        SpannableStringBuilder outSpannable = new SpannableStringBuilder(ss);

        // The tail starts this many characters from the end, so the decimal spans cover just the
        // fraction; the prefix spans cover index 0 up to the prefix length.
        int rightStartingIndex = outSpannable.length() - requiredDecimalPlaces;
        int leftCurrencyPos = currencyText.length();
        // Size and font go on the tail here; the left size and font below cover only the prefix,
        // so the integer part keeps the view's own style.
        if (rightFont != null) {
            CustomFontSpan rightFontSpan = createFontSpan(rightFont);
            outSpannable.setSpan(
                    new AbsoluteSizeSpan(rightSize), rightStartingIndex,
                    outSpannable.length(), 0);
            outSpannable.setSpan(rightFontSpan, rightStartingIndex, outSpannable.length(), 0);
        }
        if (leftFont != null) {
            outSpannable.setSpan(new AbsoluteSizeSpan(leftSize), 0, leftCurrencyPos, 0);
            outSpannable.setSpan(createFontSpan(leftFont), 0, leftCurrencyPos, 0);
        }
        if (fractionTextColor != null) {
            outSpannable.setSpan(new ColorStateSpan(fractionTextColor), rightStartingIndex,
                    outSpannable.length(), 0);
        }
        if (currencySymbolColor != null) {
            outSpannable.setSpan(new ColorStateSpan(currencySymbolColor), 0, leftCurrencyPos, 0);
        }
        // The super call skips this override, so the spanned result is what is shown while text
        // keeps the raw input.
        super.setText(outSpannable, type);
    }

    /**
     * Colors a span from a ColorStateList using the paint's current drawable state, so states such
     * as pressed or disabled change the tail and prefix colors.
     */
    class ColorStateSpan extends CharacterStyle {
        public final ColorStateList colorStateList;

        public ColorStateSpan(ColorStateList list) {
            colorStateList = list;
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            // Falls back to color 0 when the list has no match for the state.
            drawState.setColor(colorStateList.getColorForState(drawState.drawableState, 0));
        }
    }
}
