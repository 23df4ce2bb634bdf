/*
 * Shows the second step of a branch loan request: a summary of the requested loan, a terms
 * checkbox, and back and approve buttons. In onCreate it observes the view model's step 2
 * LiveData. Each delivered value is stored in loanData, clears the host's loading state and
 * rebuilds the detail rows. Approving requires the checkbox, copies timestamp and status code from
 * loanData into the view model's shared request params, then observes the initial-load LiveData
 * once and calls the host's onConfirm. The back button and the terms link reach the host activity
 * only through listener.
 */
package app.loan.branch.request;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.databinding.ErrorListener;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixData;
import com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request.CalbeTixRequestActivity;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

import java.util.ArrayList;

public class CalbeTixStep2Fragment extends PermissionFragment {

    public CalbeTixViewModel viewModel;
    /**
     * Last value delivered by the step 2 LiveData. populateDetails and the approve button both
     * read it, so they depend on a value having arrived.
     */
    public CalbeTixData loanData;
    /**
     * Must be set before loan data arrives, because LoanDataObserver calls it unguarded. The back
     * button and the terms link cast it to CalbeTixRequestActivity.ConfirmDialogListener.
     */
    public LoadingStateListener listener;

    public DetailView detailsView;
    public FibiFontCheckBox termsCheckbox;
    public FibiFontTextView termsCheckboxText;
    public FibTwoButtonsView bottomButtons;
    public FibiErrorView bottomErrorView;

    public CalbeTixStep2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loan_request_from_branch_step2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        detailsView = view.findViewById(R.id.loanRequestFromBranchStep2_detailsView);
        termsCheckbox = view.findViewById(R.id.loanRequestFromBranchStep2_termsCheckbox);
        termsCheckboxText = view.findViewById(R.id.loanRequestFromBranchStep2_termsCheckboxText);
        bottomButtons = view.findViewById(R.id.loanRequestFromBranchStep2_bottomButtons);
        bottomErrorView = view.findViewById(R.id.loanRequestFromBranchStep2_bottomErrorView);

        // The left button is back and the right button is approve. Both are handled by
        // ButtonsListener.
        bottomButtons.setOnClickListener(new ButtonsListener());

        // The terms sentence gets two styled ranges. One substring gets only the medium font. The
        // link title gets the medium font, an underline and a click span with id 0, which
        // LinkClickListener receives.
        SpannableTextBuilder termsTextBuilder = new SpannableTextBuilder(getString(R.string.loan_from_branch_step2_terms_linked_text),
                new LinkClickListener());
        termsTextBuilder.findRange(getString(R.string.loan_from_branch_step2_terms_linked_text_bold_text))
                .addStringRes(getActivity(), R.string.reforma_medium);

        SpannableTextBuilder.SpanRange range = termsTextBuilder
                .findRange((getString(R.string.loan_from_branch_terms_link_title_text)));
        range.addStringRes(getActivity(), R.string.reforma_medium);
        range.addUnderline();
        range.addClickSpan(0);

        // Without LinkMovementMethod the TextView does not pass touches to the click span, so the
        // link would not respond.
        termsCheckboxText.setMovementMethod(LinkMovementMethod.getInstance());
        termsCheckboxText.setText(termsTextBuilder.text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observation is tied to the fragment's lifecycle, so values are delivered only once it is
        // started. By then onViewCreated has bound detailsView, which populateDetails writes to.
        viewModel = (CalbeTixViewModel) ViewUtils.getViewModel(this, CalbeTixViewModel.class);
        viewModel.getStep2LiveData()
                .observe(this, new LoanDataObserver());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current step 2 value in the bundle under the key EXTRA_DATA.
        viewModel.saveStep2State(outState);
    }
    private class LoanDataObserver implements Observer<CalbeTixData> {

        @Override
        public void onChanged(@Nullable CalbeTixData data) {

            loanData = data;

            listener.indicateLoading(false);
            populateDetails();
        }
    }

    /**
     * Host callback. indicateLoading comes from ErrorListener, and onConfirm is the approval
     * step's own hook.
     */
    public interface LoadingStateListener extends ErrorListener {
        void onConfirm();
    }

    /**
     * Builds three fixed HALF_BOLD rows (amount with the currency symbol appended, number of
     * payments, reason) plus an optional phone row. It then replaces the detail view's data.
     * loanData must be non-null here.
     */
    public final void populateDetails() {

        Resources res = getResources();

        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        items.add(new DetailView.DetailItem(res.getString(R.string.loan_from_branch_amount),
                AmountFormatter.format(loanData.getRequestedAmount()) + " " + res.getString(R.string.nis_symbol),
                DetailView.RowType.HALF_BOLD));
        items.add(new DetailView.DetailItem(res.getString(R.string.loan_from_branch_payments),
                loanData.getRequestedPeriodLength(),
                DetailView.RowType.HALF_BOLD));
        items.add(new DetailView.DetailItem(res.getString(R.string.loan_from_branch_reason),
                loanData.getFirstGoalId(),
                DetailView.RowType.HALF_BOLD));

        // The SMS phone is shown only with a prefix and a seven-digit number
        String phoneText;
        // Example: prefix 050 and telephone 1234567 give the row 050-1234567. A six-digit
        // telephone such as 123456 gives an empty string, so no phone row is added.
        if (loanData.getSelectedPrefix().isEmpty() || loanData.getTelephone().isEmpty() || loanData.getTelephone().length() != 7) {
            phoneText = "";
        } else {
            phoneText = loanData.getSelectedPrefix() + "-" + loanData.getTelephone();
        }

        if (phoneText.isEmpty() == false) {
            items.add(new DetailView.DetailItem(res.getString(R.string.loan_from_branch_sms_phone),
                    phoneText, DetailView.RowType.HALF_BOLD));
        }

        detailsView.setData(items);
    }

    private class LinkClickListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int spanId) {
            termsCheckboxText.setText(termsCheckboxText.getText());

            String title = getString(R.string.piwik_branch_loan_approval_screen_clarifications);
            AnalyticsTracker.getInstance().sendEvent(
                    "LoanRequest", "Button", title, 0f);
            // Analytics is sent even when listener is null; only opening the terms page needs the
            // host activity.
            if (listener != null) {
                CalbeTixRequestActivity.showTermsLink(((CalbeTixRequestActivity.ConfirmDialogListener) listener).activity);
            }
        }
    }

    private class ButtonsListener implements FibTwoButtonsView.TwoButtonsListener {
        /**
         * Returns to the previous step by popping the host activity's fragment back stack.
         */
        @Override
        public void onLeftClick() {

            String title = getString(R.string.piwik_branch_loan_approval_screen_back);
            AnalyticsTracker.getInstance().sendEvent(
                    "LoanRequest", "Button", title, 0f);

            ((CalbeTixRequestActivity.ConfirmDialogListener) listener).activity
                    .getSupportFragmentManager().popBackStack();
        }

        @Override
        public void onRightClick() {

            // Approval is refused with an inline error until the terms box is checked. A later
            // press with the box checked clears that error.
            if (termsCheckbox.isChecked()) {
                bottomErrorView.hideError();

                String title = getString(R.string.piwik_branch_loan_approval_screen_approve);
                AnalyticsTracker.getInstance().sendEvent(
                        "LoanRequest", "Button", title, 0f);

                if (listener != null) {
                    listener.indicateLoading(true);

                    // timestamp and statusCode are written into the params object shared through
                    // getRepository. Requests built in the view model fill their parameters from
                    // that object via fillParams.
                    viewModel.getRepository().timestamp = loanData.getTimestamp();
                    viewModel.getRepository().statusCode = loanData.getStatusCode();
                    // fetchLoanData returns the initial LiveData and sends a request only if that
                    // LiveData does not exist yet. If it already holds a value, this observer
                    // receives that value once the fragment is active.
                    viewModel.fetchLoanData().observe(CalbeTixStep2Fragment.this,
                            new SubmitObserver());
                }
            } else {
                bottomErrorView.showError(getString(R.string.loan_from_branch_step1_terms_error));
            }
        }
    }

    /**
     * One-shot observer. The first delivery, whatever its value, calls the host's onConfirm and
     * then unregisters the observer, so later updates do not confirm again.
     */
    private class SubmitObserver implements Observer<CalbeTixData> {

        @Override
        public void onChanged(@Nullable CalbeTixData loanData) {
            if (listener != null) {
                ((CalbeTixRequestActivity.ConfirmDialogListener) listener).onConfirm();
            }
            viewModel.fetchLoanData().removeObserver(this);
        }
    }
}
