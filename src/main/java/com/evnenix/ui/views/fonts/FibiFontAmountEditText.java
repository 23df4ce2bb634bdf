/*
 * An amount field that extends the font edit text with a DecimalInputWatcher and returns the
 * cleaned amount text. Its loadAttributes repeats the parent's steps: emoji filter, font
 * attributes, font-switching watcher and editor-action forwarding. It then creates the watcher,
 * registers it in all of its roles through setEditTextListener and calls finishEditing on it.
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.listeners2.DecimalInputWatcher;
import app.navigation.AmountFormatter;

import com.evnenix.R;

public class FibiFontAmountEditText extends FibiFontEditText implements TextView.OnEditorActionListener {
    public DecimalInputWatcher amountEditTextListener;

    /**
     * Like the parent's context-only constructor, this skips loadAttributes, so
     * amountEditTextListener stays null and there is no filter or font switching.
     */
    public FibiFontAmountEditText(Context context) {
        super(context);
    }

    public FibiFontAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FibiFontAmountEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void loadAttributes(AttributeSet attrs) {
        // block emoji characters (surrogates and other symbols)
        final InputFilter[] filters = new InputFilter[getFilters().length + 1];
        System.arraycopy(getFilters(), 0, filters, 0, getFilters().length);
        filters[getFilters().length] = new CharacterTypeFilter();
        setFilters(filters);

        if (!isInEditMode()) {
            final TypedArray estedTextAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.FibiFontEditText);
            filledTextFont = estedTextAttributes.getString(1);
            emptyTextFont = estedTextAttributes.getString(3);
            useHintTextColor = estedTextAttributes.getBoolean(5, true);
            filledTextSize = (int) getTextSize();
            emptyTextSize = (int) estedTextAttributes.getDimension(2, filledTextSize);

            addTextChangedListener(new FontSwitchingTextWatcher());
            updateFont();

            estedTextAttributes.recycle();

            if (useHintTextColor) {
                setHintTextColor(getTextColors());
            }

            setOnEditorActionListener(this);
        }

        hintText = getHint();
        // Created after hintText is captured and once the editor-action hook is installed, so the
        // watcher is registered last.
        amountEditTextListener = new DecimalInputWatcher(this); // edittext listener
        setEditTextListener(amountEditTextListener);
        amountEditTextListener.finishEditing();
    }

    public String getAmount() {
        return AmountFormatter.cleanAmount(getText().toString());
    }

    public DecimalInputWatcher getAmountEditTextListener() {
        return amountEditTextListener;
    }

}
