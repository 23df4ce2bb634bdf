/*
 * Shows a loan's current figures and lets the user type a partial repayment amount, then asks the
 * server to apply it and opens the second step. onCreate takes the loan item from the arguments,
 * and onViewCreated binds the views and enqueues a ChangeLoan request. LoanDataCallback stores the
 * returned ChangeLoanData and posts UpdateRepaymentViewsRunnable or UpdateErrorRunnable to the UI
 * thread. ContinueClickListener builds a second ChangeLoan request from that stored data, so it
 * only works after the first request has succeeded. ModifyLoanCallback then adds
 * LoanRepaymentStep2Fragment, or posts ShowResultRunnable; the public getters are how those
 * runnables reach this fragment's widgets.
 */
package app.loan.repayment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;

import app.ui.base.PermissionFragment;
import app.ui.listeners2.DecimalInputWatcher;
import app.loans.ChangeLoan;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PartialRepaymentStepOneFragment extends PermissionFragment {

    /**
     * Null until LoanDataCallback.onSuccess stores the response; ContinueClickListener ignores
     * clicks while it is null.
     */
    public ChangeLoanData changeLoanData;
    /**
     * Argument key for the parcelable loan item; onViewCreated reads loanItem's fields without a
     * null check, so callers must supply it.
     */
    public static String LOAN_ITEM_KEY = "KEY_LOAN_ITEM";
    public LoansData.LoanItem loanItem;

    //Hidden Layout
    public AmountTextView originalAmount;
    public FibiFontTextView repaymentDate;
    public AmountTextView currentBalance;
    public FibiFontTextView loanDateText;
    public AmountTextView nextPaymentAmount;
    public LinearLayout hiddenLayout;
    public ImageView expandButton;
    public TextView nextPaymentDate;

    //Top section
    public AmountTextView loanBalanceRibit;
    public AmountTextView remainingAmount;
    public FibiFontTextView loanBalanceKeren;

    public FibiFontTextView interestRateText1;
    public FibiFontTextView interestRateText2;
    public FibiFontTextView loanNumText;
    public FibiFontTextView loanNameText;

    public FibiFontEditText amountEditText;

    public FibiFontButton continueButton;
    public TextView errorText;
    public FibiHeader header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.loan_partial_early_repayment_step1_fragment, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            loanItem = arguments.getParcelable(LOAN_ITEM_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation from saved state nothing below runs: no view is bound, no listener set and
        // no request sent, so every view field stays null.
        if (savedInstanceState != null) {
            return;
        }

        header = view.findViewById(R.id.header);
        loanNumText = view.findViewById(R.id.loanNum);
        loanNameText = view.findViewById(R.id.loanName);
        interestRateText1 = view.findViewById(R.id.interestRateText1);
        interestRateText2 = view.findViewById(R.id.interestRateText2);
        loanBalanceRibit = view.findViewById(R.id.loanBalanceRibit);
        remainingAmount = view.findViewById(R.id.remainingText);
        loanBalanceKeren = view.findViewById(R.id.loanBalanceKeren);
        hiddenLayout = view.findViewById(R.id.hiddenLayout);
        originalAmount = view.findViewById(R.id.originalAmountText);
        repaymentDate = view.findViewById(R.id.repaymentDate);
        currentBalance = view.findViewById(R.id.currentBalance);
        loanDateText = view.findViewById(R.id.loanDateText);
        nextPaymentAmount = view.findViewById(R.id.nextPaymentAmount);
        expandButton = view.findViewById(R.id.buttonExpand);
        amountEditText = view.findViewById(R.id.amountEditText);
        continueButton = view.findViewById(R.id.buttonContinue);
        nextPaymentDate = view.findViewById(R.id.loanNextPaymentDate);
        errorText = view.findViewById(R.id.errorTextView);
        // Hidden until a failed modify request makes ShowResultRunnable show it.
        errorText.setVisibility(View.GONE);

        expandButton.setOnClickListener(new ExpandClickListener());
        continueButton.setOnClickListener(new ContinueClickListener());
        // Starts disabled; AmountTextWatcher enables it once a positive amount is typed.
        continueButton.setEnabled(false);

        // Shown while loan details load; UpdateRepaymentViewsRunnable hides it on success.
        header.setProgressBarVisibility(true);

        // Request the current loan details
        ChangeLoan loanDataRequest = new ChangeLoan(new LoanDataCallback());
        // The first request's parameters come from the loan item in the arguments; the modify
        // request later takes the same fields from the response.
        RequestParams params = loanDataRequest.getParams();
        params.values.put("IN-SUG-PEULA", "150");
        params.values.put("IN-SHLVIBUD", "");
        params.values.put("", loanItem.getMatbeaHazmada());
        params.values.put("", loanItem.getNextFundDate());
        // If the date does not parse, the stack trace is printed, that parameter is left out, and
        // the request is still enqueued.
        try {
            params.values.put("", new SimpleDateFormat("").format(new SimpleDateFormat("").parse(loanItem.getNextInterestDate())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ((FibiApplication) getActivity().getApplication()).getSession().enqueue(loanDataRequest);

        // Two watchers sit on the same field: DecimalInputWatcher handles the decimal input and
        // AmountTextWatcher toggles the continue button.
        amountEditText.setEditTextListener(new DecimalInputWatcher(amountEditText));
        amountEditText.addTextChangedListener(new AmountTextWatcher());
    }

    public ChangeLoanData getChangeLoanData() {
        return changeLoanData;
    }

    public void setChangeLoanData(ChangeLoanData changeLoanData) {
        this.changeLoanData = changeLoanData;
    }

    public FibiHeader getHeader() {
        return header;
    }

    public FibiFontTextView getLoanNumText() {
        return loanNumText;
    }

    public FibiFontTextView getLoanNameText() {
        return loanNameText;
    }

    public FibiFontTextView getInterestRateText1() {
        return interestRateText1;
    }

    public FibiFontTextView getInterestRateText2() {
        return interestRateText2;
    }

    public AmountTextView getLoanBalanceRibit() {
        return loanBalanceRibit;
    }

    public AmountTextView getRemainingAmount() {
        return remainingAmount;
    }

    public FibiFontTextView getLoanBalanceKeren() {
        return loanBalanceKeren;
    }

    public LoansData.LoanItem getLoanItem() {
        return loanItem;
    }

    public AmountTextView getOriginalAmount() {
        return originalAmount;
    }

    public FibiFontTextView getRepaymentDate() {
        return repaymentDate;
    }

    public AmountTextView getCurrentBalance() {
        return currentBalance;
    }

    public FibiFontTextView getLoanDateText() {
        return loanDateText;
    }

    public AmountTextView getNextPaymentAmount() {
        return nextPaymentAmount;
    }

    public LinearLayout getHiddenLayout() {
        return hiddenLayout;
    }

    public ImageView getExpandButton() {
        return expandButton;
    }

    public TextView getNextPaymentDate() {
        return nextPaymentDate;
    }

    public FibiFontEditText getAmountEditText() {
        return amountEditText;
    }

    public TextView getErrorText() {
        return errorText;
    }

    /**
     * Handles the loan-details response; the fragment field lets the runnables, which live in
     * separate classes, reach the outer fragment's getters.
     */
    class LoanDataCallback implements ChangeLoan.ChangeLoanCallback {
        final PartialRepaymentStepOneFragment fragment = PartialRepaymentStepOneFragment.this;

        @Override
        public void onSuccess(final ChangeLoanData result) {
            // Data is stored even if the fragment is detached, but views are touched only while it
            // is added, because getActivity can be null otherwise.
            setChangeLoanData(result);
            if (isAdded()){
                getActivity().runOnUiThread(new UpdateRepaymentViewsRunnable(this));
            }
        }

        @Override
        public void onError(final NetworkResult result) {
            if (isAdded()) {
                getActivity().runOnUiThread(new UpdateErrorRunnable(this, result));
            }
        }
    }

    /**
     * Keeps the continue button in step with the amount field after every edit.
     */
    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String amountStr = getAmountEditText().getText().toString();
            // The length check short-circuits, so parseAmount is never called on an empty field;
            // empty text, or text parsing to zero or less, leaves the button disabled.
            boolean enabled = amountStr.length() > 0 && AmountFormatter.parseAmount(amountStr) > 0;
            continueButton.setEnabled(enabled);
        }
    }

    /**
     * Toggles the details section and swaps the expand icon to match.
     */
    class ExpandClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Any state other than VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE; VISIBLE
            // becomes GONE.
            getHiddenLayout().setVisibility(getHiddenLayout().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The icon is chosen from the visibility just set, so an open section shows the
            // minimized icon.
            getExpandButton().setImageResource(getHiddenLayout().getVisibility() == View.VISIBLE ? R.drawable.loans_minimized_btn : R.drawable.loans_expand_btn);
        }
    }

    /**
     * Sends the partial repayment request built from the typed amount and the loaded loan data.
     */
    class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v){

            // Ignores the click until the first response has arrived, since every parameter below
            // except the amount comes from it.
            if (getChangeLoanData() == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.hideKeyboard(activity, getAmountEditText());
            }
            // The cleaned amount is both sent to the server and kept by ModifyLoanCallback for the
            // next step.
            String amt = AmountFormatter.cleanAmount(getAmountEditText().getText().toString());
            ChangeLoan modifyRequest = new ChangeLoan(new ModifyLoanCallback(amt));
            // Clears the previous attempt's error before a new request is sent.
            getErrorText().setVisibility(View.GONE);
            ChangeLoanData data = getChangeLoanData();
            RequestParams params = modifyRequest.getParams();
            params.values.put("IN-SUG-PEULA", "150");
            params.values.put("IN-SCHUM-PRN-CHLKI", amt);
            params.values.put("IN-SHLVIBUD", "");
            params.values.put("", data.getLoan().getMatbeaHazmada());
            params.values.put("", data.getLoan().getNextFundDate());
            try {
                params.values.put("", new SimpleDateFormat("").format(new SimpleDateFormat("").parse(data.getLoan().getNextInterestDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Echoes the timestamp from the first response, so this request depends on that
            // earlier data.
            params.values.put("TIME-STAMP", data.getTimeStamp());
            params.values.put("", "0");
            ((FibiApplication) getActivity().getApplication()).getSession().enqueue(modifyRequest);
            // Shown until a response arrives; ShowResultRunnable hides it only in its success
            // branch.
            getHeader().setProgressBarVisibility(true);
        }
    }

    /**
     * Handles the modify response and carries the amount that was sent.
     */
    class ModifyLoanCallback implements ChangeLoan.ChangeLoanCallback {
        final PartialRepaymentStepOneFragment fragment = PartialRepaymentStepOneFragment.this;
        public String partialAmount;

        public ModifyLoanCallback(String partialAmount) {
            this.partialAmount = partialAmount;
        }

        @Override
        public void onSuccess(ChangeLoanData result) {
            if (isAdded()) {
                // On success the step-2 fragment receives the original loan item, the new
                // ChangeLoanData, the amount and a partial flag set to true.
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                LoanRepaymentStep2Fragment nextFragment = new LoanRepaymentStep2Fragment();
                Bundle arguments = new Bundle();
                nextFragment.setArguments(arguments);
                arguments.putParcelable(LoanRepaymentStep2Fragment.dataKey, getLoanItem());
                arguments.putParcelable(LoanRepaymentStep2Fragment.changeLoanDataKey, result);
                arguments.putString(LoanRepaymentStep2Fragment.partialAmountKey, partialAmount);
                arguments.putBoolean(LoanRepaymentStep2Fragment.isPartialKey, true);
                // Added over this fragment in mainLayout rather than replacing it, and committed
                // allowing state loss so a callback after the state is saved does not throw.
                transaction.add(R.id.mainLayout, nextFragment, "fragment");
                transaction.commitAllowingStateLoss();
            }
        }

        @Override
        public void onError(NetworkResult result) {
            // A null error result is dropped silently; otherwise it needs a live activity and an
            // added fragment before posting to the UI thread.
            if (result == null) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null || !isAdded()) {
                return;
            }
            activity.runOnUiThread(new ShowResultRunnable(this, result));
        }
    }
}
