/*
 * Collects a one-time code typed into six single-character cells and hands it to OtpCallbacks.
 * Each cell has an OtpDigitWatcher that knows its neighbours and passes edits to
 * handleDigitChange. handleDigitChange counts filled cells in digitCount and moves focus forward
 * on entry and back on deletion. At six counted cells, or on the keyboard's done action, the retry
 * button is clicked, and SubmitClickListener either sends the joined code or shows an error. The
 * public activity and listener fields must be set before use, since onCreateView, onResume and
 * submit dereference them.
 */
package app.pay.wallet.otp;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import app.databinding.BaseFibiActivity;
import app.databinding2.OtpFillPasswordFragmentBinding;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.evnenix.ui.views.fonts.FibiFontEditText;

public class OtpFragment extends Fragment {

    /**
     * Must be set by the caller before onCreateView; used for the header back arrow and the
     * progress state.
     */
    public FibiPayMainActivity activity;
    /**
     * Cells counted as filled, raised on each entry and lowered on each deletion; reaching 6
     * triggers submit.
     */
    private int digitCount = 0;
    private boolean locked = false;
    /**
     * When set, the next handleDigitChange call is swallowed and the flag is cleared.
     */
    private boolean skipNextChange = false;
    private FibiFontEditText digit1;
    private FibiFontEditText digit2;
    private FibiFontEditText digit3;
    private FibiFontEditText digit4;
    private FibiFontEditText digit5;
    private FibiFontEditText digit6;
    private OtpFillPasswordFragmentBinding binding;
    /**
     * Set when a cell receives a second character and is about to be overwritten with one; the
     * resulting programmatic change is then ignored by the watcher.
     */
    private boolean isAutoFilling = false;
    public OtpCallbacks listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_fill_password_fragment, container, false);

        binding.retryButton.setOnClickListener(new SubmitClickListener());
        binding.messageText.setOnClickListener(new EmptyClickListener());

        // Digit order follows the digit1..digit6 chain, not the field names: digit1 is the second
        // field, digit2 the fourth, and so on; getEnteredCode and describeCell use the same order.
        digit1 = binding.headerBinding.secondPasswordField.editText;
        digit2 = binding.headerBinding.fourthPasswordField.editText;
        digit3 = binding.headerBinding.sixthPasswordField.editText;
        digit4 = binding.headerBinding.thirdPasswordField.editText;
        digit5 = binding.headerBinding.firstPasswordField.editText;
        digit6 = binding.headerBinding.fifthPasswordField.editText;

        // Each watcher gets its previous, own and next cell; the ends pass null so focus never
        // moves past the first or last cell.
        digit1.addTextChangedListener(new OtpDigitWatcher(null, digit1, digit2));
        digit2.addTextChangedListener(new OtpDigitWatcher(digit1, digit2, digit3));
        digit3.addTextChangedListener(new OtpDigitWatcher(digit2, digit3, digit4));
        digit4.addTextChangedListener(new OtpDigitWatcher(digit3, digit4, digit5));
        digit5.addTextChangedListener(new OtpDigitWatcher(digit4, digit5, digit6));
        digit6.addTextChangedListener(new OtpDigitWatcher(digit5, digit6, null));

        OtpKeyListener keyListener = new OtpKeyListener();

        // One shared listener serves all cells for both the back key and editor actions.
        digit1.setOnKeyPreImeListener(keyListener);
        digit2.setOnKeyPreImeListener(keyListener);
        digit3.setOnKeyPreImeListener(keyListener);
        digit4.setOnKeyPreImeListener(keyListener);
        digit5.setOnKeyPreImeListener(keyListener);
        digit6.setOnKeyPreImeListener(keyListener);

        digit1.setOnEditorActionListener(keyListener);
        digit2.setOnEditorActionListener(keyListener);
        digit3.setOnEditorActionListener(keyListener);
        digit4.setOnEditorActionListener(keyListener);
        digit5.setOnEditorActionListener(keyListener);
        digit6.setOnEditorActionListener(keyListener);
        ((BaseFibiActivity) activity).fibiHeader.getLeftImage().setOnClickListener(v -> activity.onBackPressed());

        // Labels are set once here, so the digit part reflects what each cell held when the view
        // was created.
        describeCell(binding.headerBinding.secondPasswordField.editText, "1");
        describeCell(binding.headerBinding.fourthPasswordField.editText, "2");
        describeCell(binding.headerBinding.sixthPasswordField.editText, "3");
        describeCell(binding.headerBinding.thirdPasswordField.editText, "4");
        describeCell(binding.headerBinding.firstPasswordField.editText, "5");
        describeCell(binding.headerBinding.fifthPasswordField.editText, "6");

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setProgressVisible(false);
        // Focus goes to digit1 and the soft keyboard is forced open.
        binding.headerBinding.secondPasswordField.editText.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void handleDigitChange(String s, FibiFontEditText editText, FibiFontEditText next, FibiFontEditText previous) {
        // A swallowed call changes neither digitCount nor focus.
        if (locked || skipNextChange) {
            skipNextChange = false;
            return;
        }

        // Overwrite path: the cell is already counted, so digitCount stays; setText fires the
        // watcher again with one character, which clears isAutoFilling before focus moves on.
        if (isAutoFilling) {
            editText.setText(s);
            if (next != null) {
                next.requestFocus();
            }
            return;
        }

        // Any non-blank text counts one more filled cell; a now-empty cell counts one fewer and
        // hands focus back.
        if (editText.getText().toString().trim().length() > 0) {
            digitCount++;
            binding.errorView.hideError();

            if (next != null) {
                editText.clearFocus();
                next.requestFocus();
            }
        } else if (editText.getText().toString().trim().length() == 0) {
            digitCount--;
            binding.errorView.hideError();
            if (previous != null) {
                editText.clearFocus();
                previous.requestFocus();
            }
        }

        // Auto-submits through the retry button, the same path as a manual tap.
        if (digitCount == 6) {
            binding.retryButton.performClick();
        }
    }

    /**
     * Builds a label of the form "<cell label>, <digit>, ", with the digit part empty for an empty
     * cell.
     */
    void describeCell(View view, String number) {
        getContext();
        StringBuilder description = new StringBuilder();

        String digitContent = ((FibiFontEditText) view)
                .getText().toString();
        description
                .append(getString(R.string.conDesc_otp_cell, number)).append(", ")
                .append(digitContent.isEmpty() ? "" : digitContent).append(", ");

        view.setContentDescription(description.toString());
    }

    /**
     * Joins the cells in digit1..digit6 order; an empty cell adds nothing, so the result can be
     * shorter than six characters.
     */
    private String getEnteredCode() {
        return binding.headerBinding.secondPasswordField.editText.getText().toString() +
                binding.headerBinding.fourthPasswordField.editText.getText().toString() +
                binding.headerBinding.sixthPasswordField.editText.getText().toString() +
                binding.headerBinding.thirdPasswordField.editText.getText().toString() +
                binding.headerBinding.firstPasswordField.editText.getText().toString() +
                binding.headerBinding.fifthPasswordField.editText.getText().toString();
    }

    private class OtpKeyListener implements FibiFontEditText.KeyPreImeListener, FibiFontEditText.EditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's done key submits whatever is entered; an incomplete code shows the
            // error.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.retryButton.performClick();
                return true;
            }
            return false;
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // On back, if the first cell takes focus, the keyboard is set to stay visible and the
            // host activity is finished; returning false leaves the key event unconsumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.headerBinding.secondPasswordField.editText.requestFocus()) {
                    getActivity().getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    getActivity().finish();
                }
            }
            return false;
        }
    }

    private class OtpDigitWatcher implements TextWatcher {

        private final FibiFontEditText previous, watchedEditText, next;

        OtpDigitWatcher(FibiFontEditText previous, FibiFontEditText watchedEditText, FibiFontEditText next) {
            this.previous = previous;
            this.watchedEditText = watchedEditText;
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Changes that leave the cell empty are passed on only when a character was removed
            // from a counted cell; after a submit the counter starts again at 0.
            if (s != null && !s.toString().isEmpty()) {
                // strVal is the character to keep in the cell.
                String strVal = null;
                skipNextChange = false;
                // One character is a normal entry, unless it is the echo of the overwrite done in
                // handleDigitChange.
                if (s.length() == 1) {
                    if (isAutoFilling) {
                        //We have received a text changed event due to setting text programmatically
                        isAutoFilling = false;
                        return;
                    } else {
                        strVal = s.toString();
                    }
                } else {
                    // Two characters mean a key went into a filled cell. Typing "7" before "5"
                    // gives s "75", start 0, count 1, so "7" is kept; typing it after gives start
                    // 1, count 1, and the last character "7" is kept.
                    if (start < count) {
                        strVal = s.toString().substring(0, s.length() - 1);
                        isAutoFilling = true;

                    } else if (start == count) {
                        strVal = s.toString().substring(s.length() - 1);
                        isAutoFilling = true;
                    }
                }
                handleDigitChange(strVal, watchedEditText, next, previous);
            } else if (s != null && before > 0 && digitCount > 0) {
                handleDigitChange("", watchedEditText, next, previous);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Click handler with no action, set on the message text.
     */
    private class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Only a full count sends the code; the string itself is read from the cells, not
            // derived from digitCount.
            if (digitCount == 6) {

                digitCount = 0;

                String strcode = getEnteredCode();

                listener.onActivationCodeEntered(strcode);

            } else {
                // The same message becomes the content description, and the error view gets
                // accessibility focus so screen readers announce it.
                binding.errorView.showError(getContext().getString(R.string.transmit_temp_password_error_line2));
                binding.errorView.setContentDescription(getContext().getString(R.string.transmit_temp_password_error_line2));
                ViewUtils.setAccessibilityFocus(binding.errorView, OtpFragment.this);
            }
        }
    }

    /**
     * Receives the joined cell contents when six cells are counted at submit time.
     */
    public interface OtpCallbacks {
        void onActivationCodeEntered(String code);
    }
}
