/*
 * Shows the final step of a branch loan request: the same summary rows as step 2, a link to the
 * loan statuses screen, a terms link and a screenshot button. In onCreate it asks the view model
 * for step 3 data. That data is either restored from the saved parcel or fetched by a request
 * filled from the shared params. Each delivered value is stored, rendered when non-null, and
 * clears the host's loading state. Both links share one click listener, which tells them apart by
 * span id (0 for statuses, 1 for terms) and reaches the host activity through listener.
 */
package app.loan.branch.request;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.databinding.ErrorListener;
import app.dialog.base.FibiBaseFragment;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.session.AnalyticsTracker;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixData;
import com.evnenix.ui.loans.loans_request.branch_loan.BranchLoansStatusesActivity;
import com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request.CalbeTixRequestActivity;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class CalbeTixStep3Fragment extends FibiBaseFragment {

    /**
     * Must be set before data arrives, since LoanDataObserver calls it unguarded. The link handler
     * casts it to CalbeTixRequestActivity.AgreementDialogListener.
     */
    public LoadingStateListener listener;
    public CalbeTixViewModel viewModel;
    public CalbeTixData loanData;

    public ScreenshotButton2 screenshotButton;
    public FibiFontTextView linkedText;
    public DetailView detailsView;
    public FibiFontTextView termsText;

    public CalbeTixStep3Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loan_request_from_branch_step3, container, false);

        linkedText = view.findViewById(R.id.loanRequestFromBranchStep3_loansFromBranchLinkedText);
        detailsView = view.findViewById(R.id.loanRequestFromBranchStep3_detailsView);
        termsText = view.findViewById(R.id.loanRequestFromBranchStep3_termsText);
        screenshotButton = view.findViewById(R.id.loanRequestFromBranchStep3_screenshotButton);
        screenshotButton.setOnClickListener(this);

        // A single listener serves both texts below. The id passed to addClickSpan decides which
        // branch of onSpanClick runs.
        LinkClickListener linkClickListener = new LinkClickListener();
        SpannableTextBuilder textBuilder = new SpannableTextBuilder(getString(R.string.loan_from_branch_step3_loans_from_branch_linked_text),
                linkClickListener);
        SpannableTextBuilder.SpanRange range = textBuilder.findRange(getString(R.string.loan_from_branch_step3_loans_from_branch_linked_text_link));
        range.addStringRes(getActivity(), R.string.reforma_medium);
        range.addUnderline();
        range.addClickSpan(0);
        // LinkMovementMethod is what lets the TextView forward taps to its click spans; each
        // linked text needs it.
        linkedText.setMovementMethod(LinkMovementMethod.getInstance());
        linkedText.setText(textBuilder.text);

        textBuilder = new SpannableTextBuilder(getString(R.string.loan_from_branch_step3_terms_linked_text),
                linkClickListener);
        range = textBuilder.findRange(getString(R.string.loan_from_branch_terms_link_title_text));
        range.addStringRes(getActivity(), R.string.reforma_medium);
        range.addUnderline();
        range.addClickSpan(1);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(textBuilder.text);

        return view;
    }

    /**
     * These two overrides give the base class the layout id to capture and the string resource
     * used as the file-name prefix.
     */
    @Override
    public int getScreenshotContainerId() {
        return R.id.activityMainLayout;
    }

    @Override
    public int getFileNamePrefix() {
        return R.string.loan_file_prefix;
    }

    @Override
    public void onScreenshotClicked() {
        String title = getString(R.string.piwik_branch_loan_finish_screen_screenshot);
        AnalyticsTracker.getInstance().sendEvent(
                "LoanRequest", "Button", title, 0f);

        // The screenshot is saved only when the check for WRITE_EXTERNAL_STORAGE returns true.
        if (safeCheckForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 300)) {
            saveScreenshot();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = (CalbeTixViewModel) ViewUtils.getViewModel(this, CalbeTixViewModel.class);
        // The saved bundle is passed through so that, after recreation, the view model restores
        // the parcel instead of sending a request. This applies only if the view model has not yet
        // created its step 3 LiveData; otherwise the existing one is returned.
        viewModel.loadStep3Data(savedInstanceState)
                .observe(this, new LoanDataObserver());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current step 3 value under EXTRA_DATA, the key loadStep3Data restores from.
        viewModel.saveStep3State(outState);
    }

    public interface LoadingStateListener extends ErrorListener {
    }

    private class LoanDataObserver implements Observer<CalbeTixData> {

        @Override
        public void onChanged(@Nullable CalbeTixData loanData) {

            CalbeTixStep3Fragment.this.loanData = loanData;

            // populateDetails requires a non-null value; a null parcel or result leaves the
            // details empty.
            if (loanData != null) {
                populateDetails();
            }
            // Loading is cleared even for a null value, so the host stops waiting either way.
            listener.indicateLoading(false);
        }
    }

    private class LinkClickListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int spanId) {
            // view is the TextView holding the clicked span, either linkedText or termsText.
            TextView textView = (TextView)view;
            textView.setText(textView.getText());

            // With no listener, neither analytics nor navigation happens. Span ids other than 0
            // and 1 are ignored.
            if (listener != null) {
                switch (spanId) {
                    case 0:
                        String title = getString(R.string.piwik_branch_loan_finish_screen_status);
                        AnalyticsTracker.getInstance().sendEvent(
                                "LoanRequest", "Button", title, 0f);

                        CalbeTixRequestActivity.AgreementDialogListener listener =
                                (CalbeTixRequestActivity.AgreementDialogListener) CalbeTixStep3Fragment.this.listener;
                        // The host activity is finished first and then used as the context to
                        // start the statuses screen, so back does not return to this flow.
                        listener.activity.finish();
                        listener.activity.startActivity(new Intent(listener.activity, BranchLoansStatusesActivity.class));
                        break;

                    case 1:
                        title = getString(R.string.piwik_branch_loan_finish_screen_clarifications);
                        AnalyticsTracker.getInstance().sendEvent(
                                "LoanRequest", "Button", title, 0f);

                        CalbeTixRequestActivity.showTermsLink(
                                ((CalbeTixRequestActivity.AgreementDialogListener) CalbeTixStep3Fragment.this.listener).activity);
                        break;
                }
            }
        }
    }

    /**
     * Builds the same rows as step 2: amount with the currency symbol, payments, reason and an
     * optional phone row. It requires loanData to be non-null, which LoanDataObserver checks
     * before calling it.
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
        // Example: prefix 052 and telephone 7654321 give 052-7654321. An empty prefix or an
        // eight-digit number leaves phoneText empty and drops the row.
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
}
