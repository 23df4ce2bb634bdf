/*
 * Drives the first screen of a branch loan request: it inflates the layout, wires the amount,
 * payments, purpose and phone controls, and fills the purpose and prefix spinners from loan data
 * that arrives through the view model's initial-data LiveData or is restored from saved state.
 * Spinner and switch listeners write the purpose code and phone prefix straight into the view
 * model's shared repository params. Continue validates the amounts, then the phone, copies the
 * field values into those params, asks the view model to submit and observes the step-two
 * LiveData. When non-null step-two data arrives, the host is told to accept.
 */
package app.loan.branch.request;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.dialog.adapters.ListSpinnerAdapter;
import app.loans.CreditLoanCreateParams;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.DecimalInputWatcher;
import app.ui.listeners2.NoOpEditorListener;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.loans.CalbeTixData;
import com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request.CalbeTixRequestActivity;
import com.evnenix.ui.views.FibiSwitch;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * First step of a branch loan request: amount, number of payments, loan purpose and an optional contact phone.
 */
public class LoanStep1Fragment extends PermissionFragment {

    /**
     * Assigned in onCreate. Its repository is the shared params object that the spinner listeners,
     * the phone switch and submitRequest all write into.
     */
    public CalbeTixViewModel viewModel;
    /**
     * Must be set by the host before use. The switch listener and SubmitObserver cast it to
     * CalbeTixRequestActivity.AcceptDialogListener, so any other type throws ClassCastException
     * there.
     */
    public LoanStepCallback callback;

    /**
     * Empty until setPhoneFlag stores "1" or "0". A value of "1" lets the phone switch turn on
     * even when the loan data says the phone is not editable, and the value is sent as
     * params.phoneFlag.
     */
    public String phoneFlag = "";
    /**
     * Refilled on each validateAmounts run. Because it is a HashSet, repeated texts collapse, and
     * only the one returned first by its iterator is shown.
     */
    public HashSet<String> errorMessages;

    //Data
    public ArrayList<String> purposeLabels;
    /**
     * Null until LoanDataObserver or the saved bundle supplies it. populateSpinners, validation
     * and the listeners all dereference it.
     */
    public CalbeTixData loanData;

    //Fields
    public FibiSwitch phoneSwitch;

    public Spinner purposeSpinner;
    public Spinner phonePrefixSpinner;

    public FibiFontEditText phoneNumberField;
    public FibiFontAmountEditText loanAmountField;
    public FibiFontAmountEditText paymentsField;

    public FibiFontButton continueButton;
    public FibiFontTextView enclosingText;
    public FibiFontTextView purposeText;
    public FibiErrorView continueErrorView;
    public FibiErrorView phoneErrorView;

    public ViewGroup phoneContainer;
    public View purposeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Drawing fields
        View root = inflater.inflate(R.layout.loan_reqest_from_brnach_step_1, container, false);

        //Amount
        loanAmountField = root.findViewById(R.id.loanRequestFromBranch_Step1_amountEditText);
        paymentsField = root.findViewById(R.id.loanRequestFromBranch_Step1_paymentsEditText);

        //SpinnerPurpose
        purposeSpinner = root.findViewById(R.id.loanRequestFromBranch_Step1_LoanPurposeSpinner);
        purposeText = root.findViewById(R.id.loanRequestFromBranch_Step1_LoanPurposeSpinnerText);
        purposeContainer = root.findViewById(R.id.loanRequestFromBranch_Step1_SpinnerContainer);

        //Phone Layer
        phoneSwitch = root.findViewById(R.id.loanRequestFromBranch_Step1_Switch);
        phonePrefixSpinner = root.findViewById(R.id.loanRequestFromBranch_Step1_phonePrefixSpinner);
        phoneNumberField = root.findViewById(R.id.loanRequestFromBranch_Step1_phoneNumEditText);

        //Paragraph
        enclosingText = root.findViewById(R.id.loanRequestFromBranch_Step1_enclosingParagraphTV);

        //Error views
        continueErrorView = root.findViewById(R.id.loanRequestFromBranch_Step1_continueErrorView);
        phoneErrorView = root.findViewById(R.id.loanRequestFromBranch_Step1_phoneErrorView);

        //Footer
        continueButton = root.findViewById(R.id.loanRequestFromBranch_Step1_ContinueBtn);

        //Misc
        phoneContainer = root.findViewById(R.id.loanRequestFromBranch_Step1_phoneInputLayout);

        //Set listeners
        phoneSwitch.setOnCheckedChangeListener(new PhoneSwitchListener());
        phoneNumberField.setEditTextListener(new PhoneFocusListener());

        // PaymentsWatcher extends AmountWatcher, so both fields share the same analytics and focus
        // behaviour.
        final AmountWatcher amountWatcher = new AmountWatcher(loanAmountField);
        final PaymentsWatcher paymentsWatcher = new PaymentsWatcher(paymentsField);

        loanAmountField.setEditTextListener(amountWatcher);
        paymentsField.setEditTextListener(paymentsWatcher);

        continueButton.setOnClickListener(new ContinueClickListener());

        String paragraph = getString(R.string.loan_from_branch_step1_enclosing_paragraph);
        String clickTarget = getString(R.string.liabilities_and_assets_title);

        SpannableTextBuilder builder = new SpannableTextBuilder(paragraph, new ExplanationClickListener());
        // Makes the part of the paragraph that matches the clickTarget text a clickable span in
        // colour t1. Tapping it runs ExplanationClickListener.
        builder.findRange(clickTarget).addColoredClickSpan(0, getResources().getColor(R.color.t1), true);
        enclosingText.setText(builder.text);
        // Without LinkMovementMethod the TextView does not route taps to clickable spans.
        enclosingText.setMovementMethod(LinkMovementMethod.getInstance());

        // onCreate runs before onCreateView, so loanData restored from the bundle fills the
        // spinners here. Otherwise they are filled later by LoanDataObserver.
        if (loanData != null) {
            populateSpinners();
        }

        return root;
    }

    /**
     * Rebuilds both spinners from loanData and is called again on each data update. A stored
     * chosen position wins, and -1 falls back to the goal matching selectedGoal. Example: chosen
     * -1, goal ids A, B, C, selected "B" gives a backup of 1, so item 1 is selected. Matches also
     * write purposeCode and phonePrefix into the repository.
     */
    public final void populateSpinners() {
        purposeLabels = new ArrayList<>();

        int purposePosition = loanData.getChosenGoalPositionInArr();
        int prefixPosition = loanData.getChosenPrefixPositionInArr();
        int purposeBackup = -1;
        int prefixBackup = -1;

        //Adding item and marking default position
        for (int i = 0; i < loanData.getGoals().size(); i++) {
            purposeLabels.add(loanData.getGoals().get(i).getValue());
            // An empty selectedGoal skips matching entirely. If several ids match, the last one
            // overwrites the backup and the purposeCode.
            if (!loanData.getSelectedGoal().isEmpty() && loanData.getGoals().get(i).getId().contentEquals(loanData.getSelectedGoal())) {
                viewModel.getRepository().purposeCode = loanData.getGoals().get(i).getId();
                purposeBackup = i;
            }
        }
        for (int i = 0; i < loanData.getPrefixes().length; i++) {
            if (loanData.getPrefixes()[i].contentEquals(loanData.getSelectedPrefix())) {
                viewModel.getRepository().phonePrefix = (loanData.getPrefixes()[i]);
                prefixBackup = i;
            }
        }

        //Purpose
        ArrayAdapter<String> purposeAdapter = new ListSpinnerAdapter<>(getActivity(), purposeLabels);
        purposeAdapter.setDropDownViewResource(R.layout.simple_spinner_text_view_item_2);
        purposeSpinner.setAdapter(purposeAdapter);
        purposeSpinner.setOnItemSelectedListener(new PurposeSelectedListener());

        purposeSpinner.setSelection(purposePosition == -1 ? purposeBackup : purposePosition);
        purposeContainer.setOnClickListener((click) ->  purposeSpinner.performClick());

        //Phone prefix
        ArrayAdapter<String> prefixAdapter = new ArrayAdapter<>(getActivity(), R.layout.loan_from_branch_spinner_chosen_prefix_text_view, loanData.getPrefixes());
        prefixAdapter.setDropDownViewResource(R.layout.simple_spinner_text_view_item);
        phonePrefixSpinner.setAdapter(prefixAdapter);
        // A prefix selection is applied only when some position is known. Otherwise the spinner
        // keeps its default item.
        if (prefixPosition != -1 || prefixBackup != -1) {
            phonePrefixSpinner.setSelection(prefixPosition == -1 ? prefixBackup : prefixPosition);
        }
        phonePrefixSpinner.setOnItemSelectedListener(new PrefixSelectedListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorMessages = new HashSet<>();

        viewModel = (CalbeTixViewModel) ViewUtils.getViewModel(this, CalbeTixViewModel.class);
        // Both observers are bound to the fragment's lifecycle. The first delivers loanData, and
        // the second delivers submit responses that are shown as errors.
        viewModel.loadInitialData(savedInstanceState).observe(this, new LoanDataObserver());
        viewModel.getResponseLiveData().observe(this, new LoanResponseObserver());

        // Reads the saved loan data back so onCreateView can fill the spinners without waiting for
        // the LiveData.
        if (savedInstanceState != null) {
            loanData = savedInstanceState.getParcelable("EXTRA_DATA");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.saveInitialState(outState);
    }

    /**
     * Sets or clears the one-shot ignore-focus flag on all three input fields together. The
     * continue click sets it to true before clearing focus and back to false when it ends.
     */
    public final void setIgnoreFocus(boolean value) {
        loanAmountField.setIgnoreFocusRequestOnce(value);
        phoneNumberField.setIgnoreFocusRequestOnce(value);
        paymentsField.setIgnoreFocusRequestOnce(value);
    }


    /**
     * The flag is set before focus is cleared, so the clears happen while the ignore-once flag is
     * active.
     */
    private void resetFocus() {
        setIgnoreFocus(true);
        loanAmountField.clearFocus();
        phoneNumberField.clearFocus();
        paymentsField.clearFocus();
    }

    /**
     * Returns paymentsOk, which can be true only when the amount also passed, because payments are
     * skipped after an amount error. An empty field falls back to its hint text. When either check
     * fails, the first message from the set is shown.
     */
    private boolean validateAmounts() {
        errorMessages.clear();
        continueErrorView.hideError();


        String input;
        int count = 0;

        boolean loanOk = true;
        boolean paymentsOk;

        //Loan amount
        try {
            input = loanAmountField.getAmount().toString();
            input = input.isEmpty() ? loanAmountField.getHint().toString() : input;
            // compareTo returns -1 only for strictly less, so an amount equal to the minimum
            // passes. Example: minimum "1000" and input "500" add the amount error. Non-numeric
            // text makes BigDecimal throw NumberFormatException, which is caught below.
            if (new BigDecimal(input).compareTo(new BigDecimal(loanData.getMinRequestedAmount())) == -1) {
                Integer num = Integer.parseInt(loanData.getMinRequestedAmount());
                errorMessages.add(getString(R.string.loan_from_branch_step1_amount_error, NumberFormat.getInstance().format(num)));
                loanOk = false;
            }
        } catch (NumberFormatException exception) {
            errorMessages.add(getString(R.string.loan_from_branch_step1_numbers_only));
            loanOk = false;
        }

        //Payments
        if (loanOk) {
            try {
                input = paymentsField.getAmount().toString();
                input = input.isEmpty() ? paymentsField.getHint().toString() : input;
                // parseInt rejects decimals such as "12.5", which leads to the numbers-only
                // message.
                count = Integer.parseInt(input);
                // The range is inclusive at both ends. Example: with limits 12 and 60, the value
                // 72 fails and the message shows the two length strings joined by " - ".
                if (count > loanData.getMaxPeriodLengthValue() || count < loanData.getMinPeriodLengthValue()) {
                    errorMessages.add(getString(R.string.loan_from_branch_step1_payments_error, loanData.getMinPeriodLength() + " - " + loanData.getMaxPeriodLength()));
                    paymentsOk = false;
                } else {
                    paymentsOk = true;
                }
            } catch (NumberFormatException exception) {
                errorMessages.add(getString(R.string.loan_from_branch_step1_numbers_only));
                paymentsOk = false;
            }
        } else {
            paymentsOk = false;
        }

        if (!paymentsOk || !loanOk) {
            // Each path that sets a flag to false first adds a message, so the set is non-empty
            // here and next() cannot throw.
            continueErrorView.showError(errorMessages.iterator().next());
        }
        return paymentsOk;
    }

    // The number after the prefix must have seven digits and must not start with 0 or 1
    private boolean validatePhone() {
        // The length test runs before charAt(0), so an empty number fails on length and never
        // indexes an empty string. A valid number does not hide an error already shown.
        String number = phoneNumberField.getText().toString();
        if (phoneSwitch.isChecked() && (number.length() != 7 || number.charAt(0) == '0' || number.charAt(0) == '1')) {
            phoneErrorView.showError(getString(R.string.cellphone_error));
            return false;
        }
        return true;
    }

    /**
     * Copies the raw field text into the shared params, sending an empty phone when the switch is
     * off. It then shows loading and submits. Each call attaches a new SubmitObserver, which
     * removes itself once it receives non-null data.
     */
    private void submitRequest() {
        CreditLoanCreateParams params = viewModel.getRepository();
        params.amount = loanAmountField.getAmount().toString();
        params.payments = paymentsField.getAmount().toString();
        params.setPhone(phoneSwitch.isChecked() ? phoneNumberField.getText().toString() : "");
        params.setLoanCode(loanData.getLoanCode());
        params.phoneFlag = phoneFlag;
        callback.indicateLoading(true);
        viewModel.submitLoan();
        viewModel.getStep2LiveData().observe(this, new SubmitObserver());
    }

    private boolean isAmountEmpty() {
        String amount = loanAmountField.getAmount().toString();
        // Both "0" and "" count as no amount. AmountWatcher uses this to skip analytics.
        return amount.equals("0") || amount.equals("");
    }

    public void setPhoneFlag(boolean isPhoneValid) {
        phoneFlag = isPhoneValid ? "1" : "0";
    }

    /**
     * Any emitted response is treated as a failure: loading stops and result.message appears in
     * the continue error view.
     */
    private class LoanResponseObserver implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            NetworkResult result = (NetworkResult) o;
            callback.indicateLoading(false);
            continueErrorView.showError(result.message);
        }
    }

    private class LoanDataObserver implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            // Replaces loanData, then rebuilds the spinners and fills payments from the requested
            // period length.
            CalbeTixData newData = (CalbeTixData) o;
            loanData = newData;
            populateSpinners();
            paymentsField.setText(newData.getRequestedPeriodLength());
        }
    }

    ////SPINNERS AUX CLASSES////

    private class PurposeSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Storing the position lets the next populateSpinners call restore this choice ahead
            // of selectedGoal.
            loanData.setChosenGoalPositionInArr(position);
            GeneralItemEntity entity = loanData.getGoals().get(position);
            viewModel.getRepository().purposeCode = entity.getId();
            purposeText.setText(entity.getValue());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            //nothing
        }
    }

    private class PrefixSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            loanData.setChosenPrefixPositionInArr(position);
            // Keeps the repository prefix in step with the spinner, so submit sends whatever
            // prefix is shown.
            viewModel.getRepository().phonePrefix = loanData.getPrefixes()[position];
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            //nothing
        }
    }

    ////FIELDS AUX CLASSES////

    private class PhoneFocusListener extends NoOpEditorListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The error is hidden while the field has focus or the phone is switched off. Losing
            // focus with the switch on runs validation.
            if (hasFocus || !phoneSwitch.isChecked()) {
                phoneErrorView.hideError();
            } else {
                validatePhone();
            }
        }
    }

    private class PhoneSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Any change, on or off, is accepted only when the phone is editable or the flag is
            // "1". Otherwise the switch is forced back off without notifying listeners, and the
            // host's SMS dialog opens.
            if (loanData.isPhoneEditable() || "1".equals(phoneFlag)) {
                if (!isChecked) {
                    phoneErrorView.hideError();
                    // Turning the phone off clears the number and prefix in the shared params, so
                    // a later submit carries neither.
                    viewModel.getRepository().phoneNumber = "";
                    viewModel.getRepository().phonePrefix = "";
                }
                phoneContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                loanAmountField.setIgnoreFocusRequestOnce(isChecked);
            } else {
                phoneSwitch.setCheckedNotify(false, false);
                if (callback != null) {
                    CalbeTixRequestActivity.showSmsDialog(((CalbeTixRequestActivity.AcceptDialogListener) callback).activity);
                }
            }
        }
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Order matters: focus is cleared first, then the amounts are checked, then analytics
            // is sent, and only then is the phone validated. The analytics event is sent even when
            // the phone turns out to be invalid. The ignore flag is always reset at the end.
            resetFocus();
            boolean continueEnabled = validateAmounts();
            if (continueEnabled) {
                // The phone part of the event is the prefix pair's second value followed by the
                // number, and it is empty when the switch is off.
                String pattern = getString(R.string.piwik_branch_loan_next, loanAmountField.getText(), paymentsField.getAmount(),
                        loanData.getSelectedGoal(),
                        phoneSwitch.isChecked() ? new StringBuilder("").append(viewModel.getRepository().getPrefixPair().second).append(phoneNumberField.getText().toString()).toString() : "");
                AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", pattern, 0f);
                if (validatePhone()) {
                    submitRequest();
                }
            }
            setIgnoreFocus(false);
        }
    }

    private class SubmitObserver implements androidx.lifecycle.Observer {

        @Override
        public void onChanged(Object o) {
            CalbeTixData data = (CalbeTixData) o;
            // Null emissions are ignored and the observer stays attached. The first non-null data
            // tells the host to accept, then detaches the observer.
            if (data != null) {
                if (callback != null) {
                    ((CalbeTixRequestActivity.AcceptDialogListener) callback).onAccept();
                }
                viewModel.getStep2LiveData().removeObserver(this);
            }
        }
    }

    /**
     * After the base handling, analytics is sent only once the loan amount field has lost focus
     * and holds more than "0" or "". The check reads loanAmountField even when the watcher is
     * attached to the payments field.
     */
    private class AmountWatcher extends DecimalInputWatcher {

        AmountWatcher(FibiFontEditText editText) {
            super(editText);
        }

        @Override
        public void finishEditing() {
            super.finishEditing();
            if (!loanAmountField.hasFocus() && !isAmountEmpty()) {
                String pattern = getString(R.string.piwik_branch_loan_amount, loanAmountField.getAmount());
                AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", pattern, 0f);
            }
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            super.onFocusChange(view, b);
            // Gaining focus hides any earlier continue error, so stale messages disappear while
            // the user edits.
            if (b) {
                continueErrorView.hideError();
            }
        }
    }

    private class PaymentsWatcher extends AmountWatcher {

        PaymentsWatcher(FibiFontEditText editText) {
            super(editText);
        }

        @Override
        public void finishEditing() {
            super.finishEditing();
            // After payments editing finishes, the loan amount field is told to ignore its next
            // focus request once.
            loanAmountField.setIgnoreFocusRequestOnce(true);
        }
    }

    private class ExplanationClickListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int clickableId) {
            // Logs the explanation click, then opens the screen behind NativeAction.ACTION_ASSETS.
            String pattern = getString(R.string.piwik_branch_loan_explaination_text);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", pattern, 0f);
            Intent intent = new Intent(NativeAction.ACTION_ASSETS.toString());
            startActivity(intent, null);
        }
    }


    /**
     * Callback implemented by the hosting activity.
     */
    public interface LoanStepCallback extends ErrorListener {
        /**
         * Called by SubmitObserver, through a cast to the host's listener type, when step-two data
         * arrives.
         */
        void onAccept();

    }

}
