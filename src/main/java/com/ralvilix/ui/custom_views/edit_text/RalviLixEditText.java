/*
 * A composite input field whose inflated layout holds an edit text, a hint label, an error text
 * and clear buttons at the start and end. init builds the binding, adds a text watcher and focus
 * handler, wires both clear buttons and then applies the XML attributes for hint, error text,
 * style, length and character filtering, gravity, input type and the delete-button switch.
 * onFocusChanged refreshes the clear button and reports focus and current text to the optional
 * OnTextChangeListener. errorShown tracks whether the error text is visible and is kept in step by
 * showError, hideError and updateError.
 */
package com.ralvilix.ui.custom_views.edit_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.EditTextBindingBase;

import com.evnenix.R;

import openaccount.edittext.ClearTextAltClickListener;
import openaccount.edittext.ClearTextClickListener;
import openaccount.edittext.EditTextFocusChangeListener;
import app.open.ui.views.edittext.EditTextTextWatcher;

public class RalviLixEditText extends ConstraintLayout {

    public EditTextBindingBase binding;
    /**
     * 0 puts the clear button at the start and right-aligns the text; any other value uses the end
     * button and left alignment.
     */
    public int clearButtonSide;
    /**
     * Overwritten in setSetting from attribute index 0, which also defaults to true.
     */
    public boolean deleteButtonEnabled = true;
    public boolean errorEnabled = false;
    public OnTextChangeListener listener;
    /**
     * Mirrors the error text's visibility; only showError, hideError and updateError change it.
     */
    public boolean errorShown;

    public RalviLixEditText(Context context) {
        super(context);
        // Unlike the card view, null attributes still reach setSetting, so the attribute defaults
        // apply: DEFAULT style, maximum length 25, right-aligned text and plain text input.
        init(null, 0);
    }

    public RalviLixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RalviLixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public void addTextWatcher() {
        binding.editText.addTextChangedListener(new EditTextTextWatcher(this));
    }

    public OnTextChangeListener getListener() {
        return listener;
    }

    public String getText() {
        return binding.editText.getText().toString();
    }

    public Editable getTextEditable() {
        return binding.editText.getText();
    }

    public boolean hasTextFocus() {
        return binding.editText.isFocused();
    }

    public void hideError() {
        // INVISIBLE keeps the error's space in the layout, so hiding it does not move surrounding
        // views.
        binding.errorText.setVisibility(INVISIBLE);
        errorShown = false;
    }

    public final void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, and every later step in init reads binding, so the inflation has
        // to come first.
        binding = DataBindingUtil.inflate(inflater, R.layout.open_account_edit_text_layout, this, true);

        addTextWatcher();

        binding.editText.setOnFocusChangeListener(new EditTextFocusChangeListener(this));
        setButtonListeners();
        setSetting(attrs);

        // Drops any focus gained during setup so the field starts unfocused.
        binding.editText.clearFocus();

        // Reset after setSetting, so a new field never shows its error through updateError until
        // errorEnabled is set again.
        errorEnabled = false;
    }

    /**
     * A null or empty allowedChars permits every character; otherwise c must occur in it, so with
     * "0123456789" the input "a" is forbidden and "7" is not.
     */
    public boolean isCharForbidden(String allowedChars, String c) {
        if (allowedChars != null && !allowedChars.isEmpty()) {
            return !allowedChars.contains(c);
        } else {
            return false;
        }
    }

    public boolean isErrorShown() {
        return errorShown;
    }

    /**
     * Updates the clear button first, then passes hasFocus and the current text to onTextValidated
     * when a listener is set.
     */
    public void onFocusChanged(boolean hasFocus) {
        updateClearButton();
        if (listener != null) {
            listener.onTextValidated(hasFocus, binding.editText.getText().toString());
        }
    }

    public void setButtonListeners() {
        binding.clearButtonStart.setOnClickListener(new ClearTextClickListener(this));
        binding.clearButtonEnd.setOnClickListener(new ClearTextAltClickListener(this));
    }

    public void setDeleteButtonEnable(boolean enable) {
        deleteButtonEnabled = enable;
    }

    public void setErrorText(String text) {
        binding.errorText.setText(text);
    }

    public void setHint(String hint) {
        binding.editText.setHint(hint);
        binding.hintText.setText(hint);
    }

    public void setHintDisplay(String stringHint) {
        // Visibility depends only on the argument, not on the hint text already set.
        binding.hintText.setVisibility(stringHint != null && !stringHint.isEmpty() ? VISIBLE : INVISIBLE);
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every filter on the edit text; the character filter is added only for a non-empty
     * allowedChars, so setLengthFilter(10, "") leaves just the length limit.
     */
    public void setLengthFilter(int maxLen, String allowedChars) {
        InputFilter.LengthFilter filterLength = new InputFilter.LengthFilter(maxLen);
        AllowedCharFilter filterChar = new AllowedCharFilter(allowedChars);

        InputFilter[] filters;
        if (allowedChars == null || allowedChars.isEmpty()) {
            filters = new InputFilter[]{filterLength};
        } else {
            filters = new InputFilter[]{filterLength, filterChar};
        }

        binding.editText.setFilters(filters);
    }

    private void setMode(Style mode) {
        // Each style sets text, hint and hint-label colours, the container background and the icon
        // of both clear buttons together.
        switch (mode) {
            case DEFAULT:
                binding.editText.setTextColor(getResources().getColor(R.color.dark_jungle_green));
                binding.editText.setHintTextColor(getResources().getColor(R.color.dark_jungle_green_50));
                binding.hintText.setTextColor(getResources().getColor(R.color.dark_jungle_green_50));
                binding.container.setBackground(getResources().getDrawable(R.drawable.open_account_edittext_bg));

                binding.clearButtonStart.setImageDrawable(getResources().getDrawable(R.drawable.icon_x_edit_text));
                binding.clearButtonEnd.setImageDrawable(getResources().getDrawable(R.drawable.icon_x_edit_text));
                break;

            case TRANSPARENT:
                binding.editText.setTextColor(getResources().getColor(R.color.white_main));
                binding.editText.setHintTextColor(getResources().getColor(R.color.white_main_50));
                binding.hintText.setTextColor(getResources().getColor(R.color.white_main_50));
                binding.container.setBackground(getResources().getDrawable(R.drawable.open_account_edittext_transperent_bg));

                binding.clearButtonStart.setImageDrawable(getResources().getDrawable(R.drawable.icon_x_edit_text_white));
                binding.clearButtonEnd.setImageDrawable(getResources().getDrawable(R.drawable.icon_x_edit_text_white));
                break;
        }
    }

    public void setSetting(AttributeSet attrs) {
        Context context = getContext();
        // Attribute indexes used here: 0 delete enabled, 1 clear side, 2 error text, 3 hint, 4
        // allowed chars, 5 input type, 6 max length, 7 style.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RalviLixEditText);

        setHint(array.getString(3));
        setErrorText(array.getString(2));

        int mode = array.getInteger(7, 0);
        // The integer is used as an ordinal, so 0 gives DEFAULT and 1 gives TRANSPARENT; any other
        // value throws ArrayIndexOutOfBoundsException.
        setMode(Style.values()[mode]);

        int maxLen = array.getInteger(6, 25);
        String allowedChars = array.getString(4);

        setLengthFilter(maxLen, allowedChars);

        clearButtonSide = array.getInt(1, 0);
        if (clearButtonSide == 0) {
            binding.editText.setGravity(Gravity.RIGHT);
            binding.hintText.setGravity(Gravity.RIGHT);
        } else {
            binding.editText.setGravity(Gravity.LEFT);
            binding.hintText.setGravity(Gravity.LEFT);
        }

        int inputType = array.getInt(5, 0);
        // The attribute value is an ordinal of the nested InputType enum, so 0 is ALL, 1 PHONE, 2
        // NUMBERS and so on.
        switch (InputType.values()[inputType]) {
            // These three share one plain text input type, with no language restriction at that
            // level.
            case HEBREW:
            case ALL:
            case ENGLISH:
                binding.editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;

            // Both use the number class with suggestions off.
            case NUMBERS:
            case PHONE:
                binding.editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;

            case EMAIL:
                binding.editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;

            case ENGLISH_CAP:
                binding.editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
        }

        deleteButtonEnabled = array.getBoolean(0, true);
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    public void showError() {
        binding.errorText.setVisibility(VISIBLE);
        errorShown = true;
    }

    public void updateClearButton() {
        // The button shows only when deletion is enabled, the field has text and it is focused.
        boolean showBtn = deleteButtonEnabled && binding.editText.length() > 0 && binding.editText.isFocused();

        ImageButton iBtn;
        if (showBtn) {
            // With side 0 and text present, the start button is shown and the end one is picked
            // for hiding; otherwise the reverse.
            if (clearButtonSide == 0) {
                binding.clearButtonStart.setVisibility(VISIBLE);
                iBtn = binding.clearButtonEnd;
            } else {
                binding.clearButtonEnd.setVisibility(VISIBLE);
                iBtn = binding.clearButtonStart;
            }
        } else {
            // When hidden, the end button is cleared here and the start button through iBtn below.
            binding.clearButtonEnd.setVisibility(View.GONE);
            iBtn = binding.clearButtonStart;
        }

        // One call hides whichever button was not made visible in the chosen branch.
        iBtn.setVisibility(View.GONE);
    }

    /**
     * errorShown is set in the same step as the visibility in both branches.
     */
    public void updateError(boolean focused) {
        // show the error only when errors are enabled and the field is not focused
        if (errorEnabled && !focused) {
            binding.errorText.setVisibility(VISIBLE);
            errorShown = true;
        } else {
            binding.errorText.setVisibility(INVISIBLE);
            errorShown = false;
        }
    }

    public enum Style {
        DEFAULT,
        TRANSPARENT
    }

    /**
     * Order matters because setSetting looks up a value by the attribute's integer.
     */
    public enum InputType {
        ALL,
        PHONE,
        NUMBERS,
        EMAIL,
        HEBREW,
        ENGLISH,
        ENGLISH_CAP
    }

    public interface OnTextChangeListener {
        void onTextChanged(String s);
        void onTextValidated(boolean focused, String editableText);
    }

    /**
     * An inner class, so filter can call the outer isCharForbidden.
     */
    private class AllowedCharFilter implements InputFilter {

        public String allowedChars;

        public AllowedCharFilter(String allowedChars) {
            this.allowedChars = allowedChars;
        }

        /**
         * A single forbidden character rejects the whole chunk: with allowed "ab", pasting "ab1"
         * returns "" and inserts nothing, while null keeps the input as typed.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {

                String letter = String.valueOf(source.charAt(i));
                if (isCharForbidden(allowedChars, letter)) {
                    return "";
                }
            }

            return null;
        }
    }
}
