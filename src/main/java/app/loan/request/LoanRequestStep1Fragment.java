/*
 * Shows the first step of a loan request, where the user picks an amount on a wheel picker or
 * types it, and the wheel's chosen value is passed to the host through
 * OnFragmentInteractionListener. onCreate reads PaymentsData from the arguments. onViewCreated
 * binds the views and, only when that data is present, sets the wheel's range and default, wires
 * the listeners and may show a branch button. The text field and the wheel update each other, and
 * updatingFromWheel marks a text change that came from the wheel so it is neither range-checked
 * nor scrolled back. Clicks also send analytics events.
 */
package app.loan.request;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.DecimalInputWatcher;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;
import com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request.CalbeTixRequestActivity;
import com.evnenix.ui.views.WheelPickerView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LoanRequestStep1Fragment extends PermissionFragment {

    public TextView disclosureText;

    public FibiFontAmountEditText amountEditText;

    public WheelPickerView wheelPicker;

    public FibiFontTextView maxAmountText;

    public View amountTitleView;

    /**
     * Set just before the wheel writes into amountEditText; afterTextChanged reads it to skip its
     * range check for that one change, then clears it.
     */
    public boolean updatingFromWheel = false;

    /**
     * Public and set from outside; while it is null, the continue and explanation clicks pass
     * nothing to the host.
     */
    public OnFragmentInteractionListener callback;

    public FibiErrorView errorView;

    public FibiErrorView amountErrorView;

    public FibiFontButton continueButton;

    public PaymentsData paymentsData;

    public TextView explanationText;
    public ScrollView scrollView;

    public LoanRequestStep1Fragment() {
        // Gives the fragment its arguments bundle through ViewUtils at construction; onCreate
        // reads from it.
        ViewUtils.setEmptyArguments(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the key is missing; onViewCreated then skips all setup, leaving the wheel
        // unconfigured and no listeners attached.
        paymentsData = (PaymentsData) getArguments().getParcelable("RESPONSE_DATA_KEY");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        amountEditText = (FibiFontAmountEditText) view.findViewById(R.id.loanAmountSliderEditText);
        wheelPicker = (WheelPickerView) view.findViewById(R.id.wheelPicker);
        maxAmountText = (FibiFontTextView) view.findViewById(R.id.maxAmountText);
        errorView = (FibiErrorView) view.findViewById(R.id.loanRequestErrorView);
        amountErrorView = (FibiErrorView) view.findViewById(R.id.loanRequestAmountErrorView);
        continueButton = (FibiFontButton) view.findViewById(R.id.loanRequestContinueButton);
        disclosureText = (TextView) view.findViewById(R.id.loanRequestStep1Disclosure);
        explanationText = (TextView) view.findViewById(R.id.loanRequestStep1Explanation);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        amountTitleView = view.findViewById(R.id.loanRequestLoanAmountTitle);

        if (paymentsData != null) {
            int visibleItems = getResources().getInteger(R.integer.loan_request_amount_wheel_visible_items_number);
            int intervalValue = getResources().getInteger(R.integer.loan_request_amount_wheel_interval);
            int mainIntervalValue = getResources().getInteger(R.integer.loan_request_amount_wheel_main_interval);
            wheelPicker.configure(visibleItems, intervalValue, mainIntervalValue);

            int minValue = AmountFormatter.parseAmountInt(paymentsData.getLimitMin());
            int maxValue = AmountFormatter.parseAmountInt(paymentsData.getLimitMax());
            String maxAmountFormatted = AmountFormatter.formatAmount(paymentsData.getLimitMax());

            maxAmountText.setText(getString(R.string.loan_request_max_amount_part2, maxAmountFormatted));
            int defaultValue = AmountFormatter.parseAmountInt(paymentsData.getSchumHalvaa());
            // The wheel's bounds are the parsed limits, and its start is the parsed getSchumHalvaa
            // amount; the same amount is typed into the field below.
            wheelPicker.setRange(minValue, maxValue, defaultValue);

            continueButton.setOnClickListener(new NextClickListener());
            AmountTextWatcher amountTextWatcher = new AmountTextWatcher();
            amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            amountEditText.setEditTextListener(amountTextWatcher);
            wheelPicker.setWheelPickerValueListener(new WheelValueListener());

            SpannableString spannableString = new SpannableString(getActivity().getString(R.string.loan_request_step_1_explanation));
            // Underlines from character offset 109 to the end, so the explanation string must be
            // at least 109 characters long or setSpan throws.
            spannableString.setSpan(new UnderlineSpan(), 109, spannableString.length(), 0);
            explanationText.setText(spannableString);
            explanationText.setOnClickListener(new ExplanationClickListener());

            // Runs after the watcher is attached, so this initial text goes through
            // afterTextChanged with updatingFromWheel false: the wheel scrolls to the amount, and
            // the amount error and continue button are set from the range check. finishEditing
            // then sends the first amount analytics event.
            amountEditText.setText(paymentsData.getSchumHalvaa());
            amountTextWatcher.finishEditing();
            disclosureText.setText(getString(R.string.loan_request_step_1_disclosure_format, maxAmountFormatted));

            // The branch button is shown only when the data asks for it; otherwise it keeps its
            // visibility from the layout.
            if (paymentsData.isShowCreditLoanLink()) {
                Button button = (FibiFontButton) view.findViewById(R.id.loansRequestStep1BranchBtn);
                String buttonSource = getString(R.string.loan_request_step_1_from_branch);
                String linkedText = getString(R.string.press_here);

                SpannableTextBuilder builder = new SpannableTextBuilder(buttonSource, new BranchLinkListener());
                // Makes the press_here text inside the label a coloured clickable span handled by
                // BranchLinkListener, while the button's own clicks go to
                // LargerAmountClickListener.
                builder.findRange(linkedText).addColoredClickSpan(4, getResources().getColor(R.color.t1), true);
                button.setText(builder.text);
                button.setOnClickListener(new LargerAmountClickListener());
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    private void scrollToBottom() {
        // Posted so the scroll runs after pending layout passes rather than against sizes measured
        // before them.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void clearError() {
        errorView.hideError();
    }

    public final void launchLoanFromBranch() {
        Intent intent = new Intent(NativeAction.ACTION_LOAN_FROM_BRANCH.toString());
        // Starts the branch flow by its action string alone, then finishes the host activity so
        // this request flow is closed behind it.
        startActivity(intent, null);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.loan_request_step1, null);
    }

    /**
     * Shows the relevant error message.
     *
     * @param errorMessage - the relevant error message.
     */
    public void showError(String errorMessage) {
        // Does not touch errorView itself; showing the message is left to the Step1ErrorRunnable
        // built with this fragment and the message.
        runOnUiThreadIfAdded(new Step1ErrorRunnable(this, errorMessage));
    }

    /**
     * Keeps the wheel in step with typed text, checks the amount against the limits and trims
     * extra decimals; the superclass is given amountEditText as the field it watches.
     */
    private class AmountTextWatcher extends DecimalInputWatcher {

        public AmountTextWatcher() {
            super(amountEditText);
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            super.onFocusChange(view, hasFocus);
            if (hasFocus) {
                // Scrolls the form to its bottom each time the field gains focus.
                scrollToBottom();
            }
        }

        @Override
        public void finishEditing() {
            super.finishEditing();
            String amountString = getString(R.string.piwik_loan_amount, amountEditText.getAmount());
            // Reports the field's current amount each time editing finishes, including once from
            // onViewCreated.
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", amountString, 0.0f);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!updatingFromWheel) {
                // An empty field counts as 0, and smoothScrollToValue reports whether the value
                // lies in the wheel's range. Out-of-range input shows the min and max and disables
                // continue; in-range input clears the error and enables it.
                boolean isWithinRange = wheelPicker.smoothScrollToValue(s.toString().isEmpty() ? 0 : AmountFormatter.parseAmountInt(s.toString()));
                if (!isWithinRange) {
                    String errorMessage = getString(R.string.loan_request_step1_amount_error, paymentsData.getLimitMin() + " - " + paymentsData.getLimitMax());
                    amountErrorView.showError(errorMessage);
                    continueButton.setEnabled(false);
                } else {
                    amountErrorView.hideError();
                    continueButton.setEnabled(true);
                }
            } else {
                // A wheel-driven change is accepted as is and the flag is reset, so the next typed
                // change is checked again.
                updatingFromWheel = false;
            }

            if (amountField.hasFocus()) {
                amountField.setHintVisibility(false);
            }

            // Keep at most two digits after the decimal point
            int dotIndex = s.toString().indexOf(".");
            // For example, 1234.567 has its dot at index 4 and length 8; 8 - 4 = 4 is over 3, so
            // characters from index 7 on are deleted, leaving 1234.56. The delete itself fires
            // afterTextChanged again.
            if (dotIndex > -1 && s.length() - dotIndex > 3) {
                s.delete(dotIndex + 3, s.length());
            }
        }
    }


    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (callback != null) {
                // Both the analytics label and the submitted amount use the wheel's selected
                // value, not the field's text.
                final String amountString = getString(R.string.piwik_loan_screen1_next, wheelPicker.getSelectedValue());
                AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", amountString, 0.0f);

                callback.submitGoal(ViewUtils.newStringBuilder("").append(wheelPicker.getSelectedValue()).toString());
                // Only the general error view is cleared after submitting; any amount error is
                // left as it is.
                clearError();
            }
        }
    }


    private class WheelValueListener implements WheelPickerView.WheelPickerValueListener {
        @Override
        public void onValueSelected(int value) {
            // Raised before setText so the resulting afterTextChanged neither range-checks nor
            // scrolls the wheel back to the value it just reported.
            updatingFromWheel = true;
            amountEditText.setText(AmountFormatter.formatAmount(String.valueOf(value)));
            amountErrorView.hideError();
            // A wheel value is taken as in range, so any earlier typed-amount error is cleared and
            // continue is re-enabled.
            continueButton.setEnabled(true);
        }
    }

    private class ExplanationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String amountString = getString(R.string.piwik_loan_explaination_text);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", amountString, 0.0f);

            if (callback != null) {
                callback.showAssets();
            }
        }
    }

    private class BranchLinkListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int startIdx) {
            // Opens the branch request screen on top of the host, which, unlike with
            // launchLoanFromBranch, is not finished.
            startActivity(new Intent(getActivity(), CalbeTixRequestActivity.class));
        }
    }

    private class LargerAmountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String string = getString(R.string.piwik_loan_larger_amount_request);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", string, 0.0f);

            // The analytics event is sent first, because launchLoanFromBranch finishes the host
            // activity.
            launchLoanFromBranch();
        }
    }


    /**
     * Activities that use this fragment must implement this interface
     * to handle specific actions from this fragment.
     */
    public interface OnFragmentInteractionListener {


        /**
         * Receives the wheel's selected value as a plain string when the user presses continue.
         */
        void submitGoal(String amount);

        /**
         * Called when the user clicks the explanation text.
         */
        void showAssets();
    }

}
