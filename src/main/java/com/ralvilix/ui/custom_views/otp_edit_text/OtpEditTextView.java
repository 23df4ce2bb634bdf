/*
 * Builds a six-digit code input from six single-character numeric fields placed in
 * numbersContainer, and moves focus between them as digits are typed or deleted. Each field gets
 * its own DigitWatcher, FocusListener and BackspaceListener carrying its position, and those call
 * the private focus helpers with that position. Typing advances to the next field, and filling the
 * last field hides the keyboard only once all six hold a digit. Backspace on an empty field clears
 * and focuses the one before it. After each edit the listener's button is enabled only when the
 * joined text has six characters.
 */
package com.ralvilix.ui.custom_views.otp_edit_text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.EditTextBinding;

import app.openaccount.ui.screens.otp.FocusRunnable;
import app.openaccount.ui.screens.otp.InitialFocusRunnable;
import app.openaccount.popup.OtpVerificationFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;

import java.lang.reflect.Field;

public class OtpEditTextView extends LinearLayout {

    public LinearLayout numbersContainer;
    public Listener listener;

    public OtpEditTextView(Context context) {
        super(context);
        initViews();
    }

    public OtpEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OtpEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }



    /**
     * Declares no methods, yet DigitWatcher casts a set listener to OtpVerificationFragment, so
     * any other implementation throws ClassCastException on the first edit.
     */
    public interface Listener{

    }

    /**
     * Each pass inflates one field layout, wires its three listeners with its index, and inserts
     * it at position i. This puts the field for digit i at child index i, which is where the
     * index-based helpers look for it.
     */
    private void initViews() {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View rootView = inflater.inflate(R.layout.otp_edit_text_view,this, true);

        numbersContainer=rootView.findViewById(R.id.numbersContainer);

        for (int i=0; i<6; i++){
            EditTextBinding binding = DataBindingUtil.inflate((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    R.layout.open_account_otp_view_layout, null, false);


            FibiFontEditText numberEditText=binding.editText;
            numberEditText.addTextChangedListener(new DigitWatcher(i));
            numberEditText.setOnFocusChangeListener(new FocusListener(i));
            numberEditText.setSingleLine();
            numberEditText.clearFocus();
            numberEditText.setOnKeyListener(new BackspaceListener(i));
            // A one-character length filter keeps each field to a single digit, which is what lets
            // getText reach length 6 only when all six are filled.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(1);
            numberEditText.setFilters(FilterArray);
            numberEditText.setFocusableInTouchMode(true);
            numberEditText.setGravity(Gravity.CENTER);
            numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);


            // Clears the cursor drawable through reflection; failures are only logged.
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(numberEditText, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            numberEditText.setTextColor(getResources().getColor(R.color.dark_jungle_green));
            numberEditText.setBackground(getResources().getDrawable(R.drawable.open_account_edittext_bg));
            numberEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            if (i==5)
                numberEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            else
                numberEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT );

            binding.editText.postDelayed(new InitialFocusRunnable(this,i,numberEditText), 100);

            numbersContainer.addView(binding.getRoot(), i);

        }
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * deleting is recorded before each change and read in onTextChanged to tell removals from
     * insertions.
     */
    private class DigitWatcher implements TextWatcher {

        public int index;
        public boolean deleting=false;

        public DigitWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Erasing a digit gives count 1 and after 0, so deleting is true. Typing into an empty
            // field gives count 0 and after 1, so deleting is false.
            deleting = count > after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only insertions move focus. Field 5 tries to finish entry, and any other field
            // passes focus to index + 1.
            if (!deleting) {
                if (index >= 5) {
                    hideKeyboardAndClearFocus(index);
                } else
                    focusNext(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, deletions included, so the button is disabled again as soon
            // as a digit is removed, and any visible error is hidden.
            if (listener!=null){
                boolean complete = OtpEditTextView.this.isComplete();
                ((OtpVerificationFragment)listener).button.setEnabled( complete);
                ((OtpVerificationFragment)listener).errorView.setVisibility(INVISIBLE);
            }
        }
    }


    private class BackspaceListener implements OnKeyListener {

        public int index;

        public BackspaceListener(int index) {
            this.index = index;
        }

        /**
         * Acts only on key-down and only for fields after the first. Backspace on an empty field
         * blanks the previous field and focuses it, so one press steps back and erases. Returning
         * false lets the field still handle the key, which deletes its own digit when it is not
         * empty.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (index != 0) {
                    EditText view = (EditText) v;

                    if (view == null || view.getText().toString().isEmpty()) {
                        clearPrevious(index);
                        focusPrevious(index);
                    }

                }

            }

            return false;
        }
    }

    public class FocusListener implements OnFocusChangeListener {

            public int index;

            public FocusListener(int index) {
                this.index = index;
            }

            /**
             * Looks up the field by its own index in the container and, on gaining focus, posts a
             * FocusRunnable for it. Losing focus does nothing.
             */
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) numbersContainer.getChildAt(index);

                if (hasFocus) {
                    if (editText != null) {
                        editText.post(new FocusRunnable(this, editText));
                        String msg = "onFocus  index:" + index;
                    }
                }
            }
        }

    private boolean isFull() {
            return getText().length()==6;
    }

    /**
     * getText joins all fields, so with six one-character fields a length of 6 means every field
     * holds a digit.
     */
    public boolean isComplete() {
        return  getText().length()==6;
    }



    /**
     * setText on each field fires its DigitWatcher, which updates the listener's button and error
     * view.
     */
    public void clearAll() {
        if (numbersContainer!=null) {
            for (int i = 0; i < numbersContainer.getChildCount(); i++) {
                FibiFontEditText editText = ((FibiFontEditText) numbersContainer.getChildAt(i));

                if (editText != null) {
                    editText.setText("");

                }

            }
        }
    }

    /**
     * Focuses the first field and asks for the soft keyboard with SHOW_IMPLICIT. Does nothing if
     * the container or the first child is missing.
     */
    public void focusFirst() {

        if (numbersContainer!=null) {


            FibiFontEditText editText = ((FibiFontEditText) numbersContainer.getChildAt(0));
            if (editText != null) {
                editText.requestFocus();

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }

            }
        }
    }

    /**
     * Concatenates field texts in child order. Empty fields add nothing, so a gap shortens the
     * result instead of leaving a placeholder.
     */
    public String getText() {

        StringBuilder stringBuilder=new StringBuilder();
        if (numbersContainer!=null) {

            for (int i = 0; i < numbersContainer.getChildCount(); i++) {
                EditText editText = ((EditText) numbersContainer.getChildAt(i));

                if (editText != null) {
                    stringBuilder.append(editText.getText());

                }

            }
        }
        return stringBuilder.toString();
    }

    /**
     * Does nothing unless all six fields are filled, so typing the last digit while an earlier
     * field is blank keeps focus and the keyboard. When the input is full, it hides the keyboard
     * using the field's window token, then clears focus and moves the cursor to the start of every
     * field.
     */
    private void hideKeyboardAndClearFocus(int index) {

        if (numbersContainer!=null) {


            EditText editText = ((EditText) numbersContainer.getChildAt(index));
            if (isFull()) {


                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && editText != null)
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                if (numbersContainer != null) {
                    for (int i = 0; i < numbersContainer.getChildCount(); i++) {
                        FibiFontEditText currentEditText = ((FibiFontEditText) numbersContainer.getChildAt(i));

                        if (currentEditText != null) {
                            currentEditText.clearFocus();
                            currentEditText.setSelection(0);

                        }

                    }
                }
            }
        }
    }



    /**
     * The index > 0 guard skips the first field, which has no previous neighbor.
     */
    private void clearPrevious(int index) {
        if (numbersContainer!=null && index>0 ) {
            FibiFontEditText editText = ((FibiFontEditText) numbersContainer.getChildAt(index - 1));
            if (editText != null) {
                editText.setText("");
            }
        }
    }




    /**
     * Moves focus one field back, with the same guard against the first field.
     */
    private void focusPrevious(int index) {
        if (numbersContainer!=null && index>0 ) {
                EditText editText = ((EditText) numbersContainer.getChildAt(index - 1));

                if (editText != null) {
                    editText.requestFocus();
                }
        }
    }


    /**
     * getChildAt returns null past the last child, so the null check makes a call with the last
     * index a no-op.
     */
    private void focusNext(int index) {

        if (numbersContainer!=null ) {
            EditText editText = ((EditText) numbersContainer.getChildAt(index + 1));
            if (editText != null) {
                editText.requestFocus();
            }
        }
    }


}
