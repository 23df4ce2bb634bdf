/*
 * Collects a one-time password through six single-character fields and answers a pending SDK
 * future with the code, a resend request or a new target-selection request. Each field's text
 * watcher moves focus forward on entry and back on clearing, keeps a running count in digitCount,
 * and clicks the submit button once that count reaches 6. The submit and resend listeners fetch a
 * fresh future from the controller whenever the stored one is missing or already completed. The
 * flags clearingDigits, skipNextChange and autoFilling are shared between the watchers and the
 * clearing code to suppress or reroute change handling. controller must be set before onCreateView
 * and otpFuture before onResume, as both are dereferenced without a null check.
 */
package app.auth.otp.select;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import app.databinding2.OtpFillPasswordFragmentBinding;
import app.auth.session.OtpSession;
import app.auth.session.TransmitLoginActivity;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpInputOtpSubmission;
import com.ts.mobile.sdk.OtpInputRequestResend;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Fragment for entering a six-digit one-time password.
 */
public class OtpFillPasswordFragment extends Fragment {

    /**
     * Running count of entered digits, not a scan of the fields: each non-empty manual change adds
     * one and each empty one subtracts one. It goes back to 0 after a submit or a target
     * re-selection, and is recomputed by countFilledDigits when a fresh future is fetched on
     * submit.
     */
    public int digitCount = 0;
    /**
     * Fields in entry order. onCreateView binds them to the header fields in the order second,
     * fourth, sixth, third, first, fifth, and readOtp, clearAllDigits and the accessibility labels
     * use that same order.
     */
    public FibiFontEditText digit1;
    public FibiFontEditText digit2;
    public FibiFontEditText digit3;
    public FibiFontEditText digit4;
    public FibiFontEditText digit5;
    public FibiFontEditText digit6;
    public OtpFillPasswordFragmentBinding binding;
    /**
     * True only while clearAllDigits runs, so onDigitChanged ignores the setText("") calls made
     * there.
     */
    public boolean clearingDigits = false;
    /**
     * When set, onDigitChanged consumes it and does nothing else for that change; onTextChanged
     * sets it back to false before every dispatch.
     */
    public boolean skipNextChange = false;
    /**
     * Completing this future delivers the response to the SDK. A completed future cannot carry
     * another answer, so the click listeners replace it with the controller's pending one first.
     */
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> otpFuture;
    public TransmitLoginActivity controller;
    /**
     * Set when one text change brings more than one character, as with a pasted or autofilled
     * code. In that mode onDigitChanged writes a single character into the field and moves focus
     * without touching digitCount.
     */
    public boolean autoFilling = false;
    public OtpFragmentCallback listener;

    /**
     * Walks the children of the numbers layout, looks up a numberET view in each, and counts those
     * that are FibiFontEditText with non-empty text. Children without such a view are skipped, so
     * an empty layout gives 0.
     */
    private static int countFilledDigits(OtpFillPasswordFragment fragment) {
        LinearLayout numbers = fragment.binding.contentLayout.findViewById(R.id.numbers);
        int count = 0;
        for (int i = 0; i < numbers.getChildCount(); i++) {
            View v = numbers.getChildAt(i).findViewById(R.id.numberET);
            if (v instanceof FibiFontEditText) {
                String digit = ((FibiFontEditText) v).getText().toString();
                if (!digit.isEmpty()) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * Builds the content description "<cell label for index>, <value>, ". For an empty field this
     * gives "<label>, , ". It is only called from onCreateView, so it reflects the text at that
     * moment. The cast throws ClassCastException if digit is not a FibiFontEditText.
     */
    public void describeDigit(View digit, String index) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.conDesc_otp_cell, index)).append(", ");
        String value  = ((FibiFontEditText) digit).getText().toString();
        sb.append(value.isEmpty() ? "" : value).append(", ");
        digit.setContentDescription(sb.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_fill_password_fragment, container, false);
        // retryButton acts as the submit button and messageText as the resend control.
        binding.retryButton.setOnClickListener(new SubmitClickListener());
        binding.messageText.setOnClickListener(new ResendClickListener());
        digit1 = binding.headerBinding.secondPasswordField.editText;
        digit2 = binding.headerBinding.fourthPasswordField.editText;
        digit3 = binding.headerBinding.sixthPasswordField.editText;
        digit4 = binding.headerBinding.thirdPasswordField.editText;
        digit5 = binding.headerBinding.firstPasswordField.editText;
        digit6 = binding.headerBinding.fifthPasswordField.editText;

        // Each watcher gets its previous, current and next field. The first has no previous and
        // the last has no next, so focus stops at both ends.
        digit1.addTextChangedListener(new DigitTextWatcher(null, digit1, digit2));
        digit2.addTextChangedListener(new DigitTextWatcher(digit1, digit2, digit3));
        digit3.addTextChangedListener(new DigitTextWatcher(digit2, digit3, digit4));
        digit4.addTextChangedListener(new DigitTextWatcher(digit3, digit4, digit5));
        digit5.addTextChangedListener(new DigitTextWatcher(digit4, digit5, digit6));
        digit6.addTextChangedListener(new DigitTextWatcher(digit5, digit6, null));

        // One listener instance serves all six fields, because neither callback depends on which
        // field fired.
        OtpEditorListener listener = new OtpEditorListener();
        digit1.setOnKeyPreImeListener(listener);
        digit2.setOnKeyPreImeListener(listener);
        digit3.setOnKeyPreImeListener(listener);
        digit4.setOnKeyPreImeListener(listener);
        digit5.setOnKeyPreImeListener(listener);
        digit6.setOnKeyPreImeListener(listener);

        digit1.setOnEditorActionListener(listener);
        digit2.setOnEditorActionListener(listener);
        digit3.setOnEditorActionListener(listener);
        digit4.setOnEditorActionListener(listener);
        digit5.setOnEditorActionListener(listener);
        digit6.setOnEditorActionListener(listener);

        controller.addBackStackListener(binding.getRoot(), FibiAuthenticationMethodsActivity.settingsFragmentTag);
        //accessibility
        describeDigit(binding.headerBinding.secondPasswordField.editText, "1");
        describeDigit(binding.headerBinding.fourthPasswordField.editText, "2");
        describeDigit(binding.headerBinding.sixthPasswordField.editText, "3");
        describeDigit(binding.headerBinding.thirdPasswordField.editText, "4");
        describeDigit(binding.headerBinding.firstPasswordField.editText, "5");
        describeDigit(binding.headerBinding.fifthPasswordField.editText, "6");
        return binding.getRoot();
    }

    /**
     * Clears every field under the clearingDigits guard and puts focus back on the first entry
     * field. digitCount is left as it is, and the resend path resets it itself.
     */
    private void clearAllDigits() {
        clearingDigits = true;
        binding.headerBinding.secondPasswordField.editText.setText("");
        binding.headerBinding.fourthPasswordField.editText.setText("");
        binding.headerBinding.sixthPasswordField.editText.setText("");
        binding.headerBinding.thirdPasswordField.editText.setText("");
        binding.headerBinding.firstPasswordField.editText.setText("");
        binding.headerBinding.fifthPasswordField.editText.setText("");
        binding.headerBinding.secondPasswordField.editText.requestFocus();
        clearingDigits = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A completed future means this step's answer has already been sent. The controller
        // switches to the authenticators session and pops the back stack up to backStackTag. The
        // flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the tagged entry is removed
        // as well.
        if (otpFuture.isDone()) {
            controller.setSessionType("AuthenticatorsSession");
            controller.updateHeaderTitle();
            controller.getSupportFragmentManager().popBackStack(FibiAuthenticationMethodsActivity.backStackTag, 1);
        } else {
            binding.headerBinding.secondPasswordField.editText.requestFocus();
            // Toggles the soft keyboard with SHOW_FORCED so it appears for the focused first field
            // without a tap.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Joins the fields in entry order. Empty fields add nothing, so the result can be shorter than
     * six characters; submitOtp checks digitCount, not this length.
     */
    private String readOtp() {
        return binding.headerBinding.secondPasswordField.editText.getText().toString()
                + binding.headerBinding.fourthPasswordField.editText.getText().toString()
                + binding.headerBinding.sixthPasswordField.editText.getText().toString()
                + binding.headerBinding.thirdPasswordField.editText.getText().toString()
                + binding.headerBinding.firstPasswordField.editText.getText().toString()
                + binding.headerBinding.fifthPasswordField.editText.getText().toString();

    }

    /**
     * The message is shown and also set as the content description, and accessibility focus moves
     * to it so a screen reader announces it. With clearInputs true, every field is emptied and
     * focus returns to the first one.
     */
    public void showError(boolean clearInputs, int textResource) {
        binding.errorView.showError(getContext().getString(textResource));
        binding.errorView.setContentDescription(getContext().getString(textResource));
        ViewUtils.setAccessibilityFocus(binding.errorView, this);
        if (clearInputs) {
            clearAllDigits();
        }
    }

    /**
     * Does nothing while clearing, and only consumes the flag when skipNextChange is set. In
     * autoFilling mode it writes sequence into the field, which fires that field's watcher again
     * with one character, and then moves focus to nextET. In manual mode a non-empty field adds
     * one to digitCount and moves focus forward, while an empty one subtracts one and moves focus
     * back. Example: with digitCount 5, typing into digit6 makes it 6 and triggers submit.
     */
    private static void onDigitChanged(OtpFillPasswordFragment instance, String sequence, FibiFontEditText currentET, FibiFontEditText nextET, FibiFontEditText previousET) {
        if (!instance.clearingDigits && !instance.skipNextChange) {
            if (instance.autoFilling) {
                currentET.setText(sequence);
                if (nextET != null) {
                    nextET.requestFocus();
                }
            } else {
                if (currentET.getText().toString().trim().length() > 0) {
                    instance.digitCount++;
                    instance.binding.errorView.hideError();
                    if (nextET != null) {
                        // Focus is cleared before the neighbour requests it, so only one field is
                        // focused.
                        currentET.clearFocus();
                        nextET.requestFocus();
                    }
                } else if (currentET.getText().toString().trim().length() == 0) {
                    instance.digitCount--;
                    instance.binding.errorView.hideError();
                    if (previousET != null) {
                        currentET.clearFocus();
                        previousET.requestFocus();
                    }
                }
                // The sixth counted entry submits by clicking the button, so it follows the same
                // path as a manual tap.
                if (instance.digitCount == 6) {
                    instance.binding.retryButton.performClick();
                }
            }
        } else if (instance.skipNextChange) {
            instance.skipNextChange = false;
        }
    }

    /**
     * Submits the code when the counter shows six digits. Otherwise it shows an error and keeps
     * the entered digits.
     */
    private class SubmitClickListener implements View.OnClickListener {
        private void submitOtp() {
            // Validity depends only on the counter, not on the actual text of the fields.
            boolean valid = digitCount == 6;

            if (valid) {
                // Sends the joined code to the SDK as an OTP submission. The counter is reset for
                // the next code, but the fields are not cleared here.
                otpFuture.complete(InputOrControlResponse.createInputResponse(
                        TargetBasedAuthenticatorInput.createAuthenticatorInput(OtpInputOtpSubmission.createOtpSubmission(
                                getOtpText(OtpFillPasswordFragment.this)))));
                digitCount = 0;
            } else {
                showError(false, R.string.transmit_temp_password_error_line2);
            }
        }

        @Override
        public void onClick(View v) {
            // A missing or completed future means an earlier answer already went out, so the
            // controller's pending future is taken instead. If that is also missing or done, the
            // click is ignored. With a new future, digitCount is recounted from the fields,
            // because the earlier count may belong to a previous code.
            if (otpFuture == null || otpFuture.isDone()) {
                otpFuture = getController(OtpFillPasswordFragment.this).getPendingFuture();
                if (otpFuture == null || otpFuture.isDone()) {
                    return;
                }
                digitCount = countFilledDigits(OtpFillPasswordFragment.this);
            }
            submitOtp();
        }
    }

    /**
     * Two cases. If the stored future is still pending, it is answered with an OTP resend request.
     * Otherwise the controller's pending future is taken and, if live, the fields and counter are
     * cleared and it is answered with a target-selection request for the current target.
     */
    private class ResendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Hides any error before either request is sent.
            getBinding(OtpFillPasswordFragment.this).errorView.setVisibility(View.GONE);
            if (getOtpFuture(OtpFillPasswordFragment.this) == null || getOtpFuture(OtpFillPasswordFragment.this).isDone()) {
                otpFuture = getController(OtpFillPasswordFragment.this).getPendingFuture();
                if (otpFuture != null && !otpFuture.isDone()) {
                    clearDigits(OtpFillPasswordFragment.this);
                    digitCount = 0;
                    getOtpFuture(OtpFillPasswordFragment.this).complete(
                            InputOrControlResponse.createInputResponse(
                                    TargetBasedAuthenticatorInput.createTargetSelectionRequest((
                                            (OtpSession) getListener(OtpFillPasswordFragment.this)).selectedTarget))
                    );
                }
            } else {
                getOtpFuture(OtpFillPasswordFragment.this).complete(
                        InputOrControlResponse.createInputResponse(
                                TargetBasedAuthenticatorInput.createAuthenticatorInput(
                                        OtpInputRequestResend.createOtpResendRequest())));
            }
        }
    }

    /**
     * Handles the back key and the keyboard's Done action for all six fields.
     */
    private class OtpEditorListener implements FibiFontEditText.KeyPreImeListener,
            FibiFontEditText.EditorActionListener {

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // On back, finishes the activity only if the first field accepts focus, and first
                // asks for a visible soft-input state. Returning false lets the key event continue
                // as usual.
                if (binding.headerBinding.secondPasswordField.editText.requestFocus()) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    getActivity().finish();
                }
            }
            return false;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            // Done submits through the retry button and consumes the action; other actions pass
            // through.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.retryButton.performClick();
                return true;
            }
            return false;
        }
    }

    /**
     * Turns raw text changes of one field into onDigitChanged calls, using neighbour fields for
     * focus moves.
     */
    private class DigitTextWatcher implements TextWatcher {

        private final FibiFontEditText previous;
        private final FibiFontEditText current;
        private final FibiFontEditText next;


        public DigitTextWatcher(FibiFontEditText previous, FibiFontEditText current, FibiFontEditText next) {
            this.previous = previous;
            this.current = current;
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Text that has become empty stops here, so clearing a field does not reach
            // onDigitChanged.
            if (sequence == null || sequence.toString().isEmpty()) {
                return;
            }
            String p = null;
            setSkipNextChange(OtpFillPasswordFragment.this, false);
            // One character is either normal typing or the echo of the setText made in autoFilling
            // mode. For an echo, the flag is cleared and the change is not counted.
            if (sequence.length() == 1) {
                if (isAutoFilling(OtpFillPasswordFragment.this)) {
                    setAutoFilling(OtpFillPasswordFragment.this, false);
                    return;
                }
                p = sequence.toString();

            } else if (start < count) {
                p = sequence.toString().substring(0, sequence.length() - 1);
                setAutoFilling(OtpFillPasswordFragment.this, true);
            } else if (start == count) {
                p = sequence.toString().substring(sequence.length() - 1);
                setAutoFilling(OtpFillPasswordFragment.this, true);
            }
            onDigitChanged(OtpFillPasswordFragment.this, p, current, next, previous);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Declares no methods. The resend path casts the listener to OtpSession, so the listener must
     * be one.
     */
    public interface OtpFragmentCallback {
    }

    /**
     * Static accessors that let the inner listener classes reach fragment state. The setters
     * return the value they stored.
     */
    private static void clearDigits(OtpFillPasswordFragment fragment) {
        fragment.clearAllDigits();
    }

    private static String getOtpText(OtpFillPasswordFragment fragment) {
        return fragment.readOtp();
    }

    private static PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> getOtpFuture(OtpFillPasswordFragment fragment) {
        return fragment.otpFuture;
    }

    private static TransmitLoginActivity getController(OtpFillPasswordFragment fragment) {
        return fragment.controller;
    }

    private static boolean isAutoFilling(OtpFillPasswordFragment fragment) {
        return fragment.autoFilling;
    }

    private static OtpFillPasswordFragmentBinding getBinding(OtpFillPasswordFragment fragment) {
        return fragment.binding;
    }

    private static OtpFragmentCallback getListener(OtpFillPasswordFragment fragment) {
        return fragment.listener;
    }

    private static boolean setAutoFilling(OtpFillPasswordFragment fragment, boolean autoFilling) {
        fragment.autoFilling = autoFilling;
        return autoFilling;
    }

    private static boolean setSkipNextChange(OtpFillPasswordFragment fragment, boolean skipNextChange) {
        fragment.skipNextChange = skipNextChange;
        return skipNextChange;
    }


}
