/*
 * Second step of a loan repayment screen. It shows the repayment details returned by a ChangeLoan
 * request, asks the user to accept the legal notice, and submits the repayment. In the partial
 * flow the ChangeLoanData comes in the arguments and is drawn at once. In the full flow two
 * requests run one after the other, LoanInfoCallback then ChangeCallback, and each stores its
 * result in changeLoanData before RefreshDetailsRunnable draws it. The OK button sends a final
 * request whose SubmitCallback moves on to the summary, and the posted runnables reach the
 * fragment's state through the static accessors.
 */
package app.loan.repayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.loans.ChangeLoan;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.dialog.InfoDialog;
import app.http.client.params.RequestParams;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * State lives in public fields, filled from the arguments in onCreate and from the inflated layout
 * in onViewCreated.
 */
public class LoanRepaymentStep2Fragment extends PermissionFragment {
    /**
     * Argument keys read in onCreate; the caller must put the loan item, change data, partial
     * amount and partial flag under these exact names.
     */
    public static String dataKey = "KEY_DATA";
    public static String changeLoanDataKey = "CHANGE_LOAN_DATA_KEY";
    public static String partialAmountKey = "PARTIAL_AMOUNT_KEY";
    public static String isPartialKey = "IS_PARTIAL_KEY";
    public DetailView detailsPart1;
    public DetailView detailsPart2;
    public DetailView detailsPart3;
    public FibiHeader header;
    public LoansData.LoanItem loanItem;
    /**
     * Server result that every render and submit reads: set from the arguments in the partial
     * flow, and replaced by each successful LoanInfoCallback and ChangeCallback in the full flow.
     */
    public ChangeLoanData changeLoanData;
    public TextView loanKerenValue;
    public TextView loanRibitValue;
    public LinearLayout partialRepaymentLayout;
    public ImageView partialHelpIcon;
    public TextView partialText;
    public TextView fullRepaymentText;
    public View okButton;
    public TextView legalNoticeButton;
    /**
     * Sent unchanged as the partial amount parameter on submit; only read when isPartial is true.
     */
    public String partialAmount;
    /**
     * Defaults to false when the argument is missing, which selects the full flow.
     */
    public boolean isPartial;
    public CommentsAndClarificationsView commentsView;
    public CheckBox checkBox;
    public View errorTextLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments every field stays null or false, and the full flow then reads loanItem
        // in onViewCreated, so arguments are required in practice.
        if (arguments != null) {
            loanItem = arguments.getParcelable(dataKey);
            changeLoanData = arguments.getParcelable(changeLoanDataKey);
            partialAmount = arguments.getString(partialAmountKey);
            isPartial = arguments.getBoolean(isPartialKey, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.header);
        detailsPart1 = view.findViewById(R.id.detailsViewPart1);
        detailsPart2 = view.findViewById(R.id.detailsViewPart2);
        detailsPart3 = view.findViewById(R.id.detailsViewPart3);
        // These casts require the layout to use FibiFontTextView for these ids, otherwise a
        // ClassCastException is thrown here.
        loanKerenValue = (FibiFontTextView) view.findViewById(R.id.loanKerenValue);
        loanRibitValue = (FibiFontTextView) view.findViewById(R.id.loanRibitValue);
        partialRepaymentLayout = view.findViewById(R.id.partialRepaymentLayout);
        partialHelpIcon = view.findViewById(R.id.partialHelpIcon);
        partialText = (FibiFontTextView) view.findViewById(R.id.partialText);
        fullRepaymentText = (FibiFontTextView) view.findViewById(R.id.fullRepaymentText);
        okButton = view.findViewById(R.id.okButton);
        legalNoticeButton = (FibiFontTextView) view.findViewById(R.id.legalNoticeButton);
        commentsView = view.findViewById(R.id.commentsAndClarifications);
        checkBox = (FibiFontCheckBox) view.findViewById(R.id.checkBox);

        // Ticking the box hides the error that a rejected OK tap showed; unticking leaves the
        // error layout as it is.
        checkBox.setOnCheckedChangeListener(new AgreeCheckedListener());

        okButton.setOnClickListener(new OkClickListener());

        header.setTitle(getString(isPartial ? R.string.loan_partial_repayment_title : R.string.loan_zen_loan_repayment));
        // Stays visible until RefreshDetailsRunnable hides it after the details are drawn.
        header.setProgressBarVisibility(true);

        SpannableString content = new SpannableString(getActivity().getString(R.string.loan_partial_repayment_display_legal_notice_step2));
        // Only the text from index 49 to the end is underlined, so the resource string must be at
        // least 49 characters long or setSpan throws.
        content.setSpan(new UnderlineSpan(), 49, content.length(), 0);
        legalNoticeButton.setText(content);
        legalNoticeButton.setOnClickListener(new LegalNoticeClickListener());
        errorTextLayout = view.findViewById(R.id.errorTextLayout);


        // Partial flow: the data already came with the arguments, so details are drawn now, back
        // is turned off and RESULT_OK is set on the activity at once.
        if (isPartial) {
            refreshDetails();
            header.setIsBackButton(false);
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            // Full flow: the first request is keyed by loan number, sch and taken date, and
            // LoanInfoCallback chains the second request when it succeeds.
            ChangeLoan change = new ChangeLoan(new LoanInfoCallback());
            RequestParams requestParams = change.getParams();
            requestParams.values.put("IN-SUG-PEULA", "200");
            requestParams.values.put("IN-HLV-NO", loanItem.getNumber());
            requestParams.values.put("IN-SCH", loanItem.getSch());
            try {
                // Converts the taken date from dd.MM.yy to ddMMyyyy, with SimpleDateFormat's
                // century rule widening the two-digit year; if parsing fails, IN-TR-HLV is left
                // out and the request is still enqueued.
                String date = new SimpleDateFormat("ddMMyyyy").format(new SimpleDateFormat("dd.MM.yy").parse(loanItem.getTakenDate()));
                requestParams.values.put("IN-TR-HLV", date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            requestParams.values.put("IN-SHLVIBUD", "");
            ((FibiApplication) getActivity().getApplication()).getSession().enqueue(change);

        }
    }

    /**
     * Static accessors used by the inner classes and the runnables in this package; each one only
     * reads or writes the matching field of the given fragment.
     */
    public static ChangeLoanData setChangeLoanData(LoanRepaymentStep2Fragment fragment, ChangeLoanData data) {
        fragment.changeLoanData = data;
        return data;
    }

    public static FibiHeader getHeader(LoanRepaymentStep2Fragment fragment) {
        return fragment.header;
    }

    // Returns the given value without storing it anywhere.
    public static String echo(LoanRepaymentStep2Fragment fragment, String value) {
        return value;
    }

    public static ChangeLoanData getChangeLoanData(LoanRepaymentStep2Fragment fragment) {
        return fragment.changeLoanData;
    }

    public static ImageView getPartialHelpIcon(LoanRepaymentStep2Fragment fragment) {
        return fragment.partialHelpIcon;
    }

    public static TextView getPartialText(LoanRepaymentStep2Fragment fragment) {
        return fragment.partialText;
    }

    public static DetailView getDetailsPart3(LoanRepaymentStep2Fragment fragment) {
        return fragment.detailsPart3;
    }

    public static CommentsAndClarificationsView getCommentsView(LoanRepaymentStep2Fragment fragment) {
        return fragment.commentsView;
    }

    public static void refreshDetails(LoanRepaymentStep2Fragment fragment) {
        fragment.refreshDetails();
    }

    public static LoansData.LoanItem getLoanItem(LoanRepaymentStep2Fragment fragment) {
        return fragment.loanItem;
    }

    public static CheckBox getCheckBox(LoanRepaymentStep2Fragment fragment) {
        return fragment.checkBox;
    }

    public static String getPartialAmount(LoanRepaymentStep2Fragment fragment) {
        return fragment.partialAmount;
    }

    public static View getErrorTextLayout(LoanRepaymentStep2Fragment fragment) {
        return fragment.errorTextLayout;
    }

    public static DetailView getDetailsPart1(LoanRepaymentStep2Fragment fragment) {
        return fragment.detailsPart1;
    }

    public static TextView getLoanKerenValue(LoanRepaymentStep2Fragment fragment) {
        return fragment.loanKerenValue;
    }

    public static TextView getLoanRibitValue(LoanRepaymentStep2Fragment fragment) {
        return fragment.loanRibitValue;
    }

    public static DetailView getDetailsPart2(LoanRepaymentStep2Fragment fragment) {
        return fragment.detailsPart2;
    }

    public static boolean isPartial(LoanRepaymentStep2Fragment fragment) {
        return fragment.isPartial;
    }

    public static LinearLayout getPartialRepaymentLayout(LoanRepaymentStep2Fragment fragment) {
        return fragment.partialRepaymentLayout;
    }

    public static TextView getFullRepaymentText(LoanRepaymentStep2Fragment fragment) {
        return fragment.fullRepaymentText;
    }

    class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                errorTextLayout.setVisibility(View.GONE);
            }
        }
    }

    class OkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Submitting requires the agreement box; without it only the error layout is shown and
            // no request is made.
            if (checkBox.isChecked()) {
                getHeader(LoanRepaymentStep2Fragment.this).setProgressBarVisibility(true);
                ChangeLoan change = new ChangeLoan(new SubmitCallback());
                if (isPartial) {
                    // Must be non-null here, which in the partial flow holds only if it was passed
                    // in the arguments.
                    ChangeLoanData data = getChangeLoanData(LoanRepaymentStep2Fragment.this);
                    String amount = getPartialAmount(LoanRepaymentStep2Fragment.this);
                    RequestParams requestParams = change.getParams();
                    // The partial submit sends 150 and builds every parameter by hand from the
                    // stored loan, including its timestamp; the full submit below sends 200 and
                    // leaves the rest to fillUpdateParams.
                    requestParams.values.put("IN-SUG-PEULA", "150");
                    requestParams.values.put("IN-SCHUM-PRN-CHLKI", amount);
                    requestParams.values.put("I-AGREE-TSV", "1");
                    requestParams.values.put("IN-SHLVIBUD", "");
                    requestParams.values.put("IN-HLV-NO", data.getLoan().getHlvNo());
                    requestParams.values.put("IN-SCH", data.getLoan().getSch());
                    try {
                        // Same dd.MM.yy to ddMMyyyy conversion as in onViewCreated, here applied
                        // to the stored loan's date.
                        String date = new SimpleDateFormat("ddMMyyyy").format(new SimpleDateFormat("dd.MM.yy").parse(data.getLoan().getTrHlv()));
                        requestParams.values.put("IN-TR-HLV", date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    requestParams.values.put("TIME-STAMP", data.getTimeStamp());
                    requestParams.values.put("", "0");
                } else {
                    ChangeLoanData data = getChangeLoanData(LoanRepaymentStep2Fragment.this);
                    change.getParams().values.put("IN-SUG-PEULA", "200");
                    change.fillUpdateParams(data);
                }
                ((FibiApplication) getActivity().getApplication()).getSession().enqueue(change);
            } else {
                errorTextLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Result of the final submit; both callbacks do nothing once the fragment is detached, since
     * getActivity may then be null.
     */
    class SubmitCallback implements ChangeLoan.ChangeLoanCallback {
        // Outer fragment, read by the runnables posted from this callback.
        final LoanRepaymentStep2Fragment fragment = LoanRepaymentStep2Fragment.this;

        @Override
        public void onError(NetworkResult error) {
            if (isAdded()) {
                getActivity().runOnUiThread(new ShowSubmitErrorRunnable(this, error));
            }
        }

        @Override
        public void onSuccess(ChangeLoanData data) {
            if (isAdded()) {
                // RESULT_OK is set on the calling thread, before the summary transaction is
                // posted.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().runOnUiThread(new SubmitSuccessRunnable(this, data));
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.loan_repayment_fragment_step2, null);
    }

    public final void refreshDetails() {
        // Reads changeLoanData before the isAdded check, so it throws if no data has been stored
        // yet; the returned timestamp is unused.
        changeLoanData.getTimeStamp();
        if (isAdded()) {
            // Drawing is posted to the UI thread and skipped while the fragment is detached.
            getActivity().runOnUiThread(new RefreshDetailsRunnable(this));

        }
    }


    /**
     * Response to the first full-flow request.
     */
    class LoanInfoCallback implements ChangeLoan.ChangeLoanCallback {
        // Outer fragment, read by the runnables posted from this callback.
        final LoanRepaymentStep2Fragment fragment = LoanRepaymentStep2Fragment.this;

        @Override
        public void onError(NetworkResult error) {
            if (isAdded()) {
                getActivity().runOnUiThread(new ShowLoanInfoErrorRunnable(this, error));
            }
        }

        @Override
        public void onSuccess(ChangeLoanData data) {
            // The data is stored even when the fragment is detached; only the follow-up request
            // depends on isAdded.
            setChangeLoanData(LoanRepaymentStep2Fragment.this, data);
            echo(LoanRepaymentStep2Fragment.this, getChangeLoanData(LoanRepaymentStep2Fragment.this).getTimeStamp());
            if (isAdded()) {
                ChangeLoan change = new ChangeLoan(new ChangeCallback());
                ChangeLoanData changeData = getChangeLoanData(LoanRepaymentStep2Fragment.this);
                change.getParams().values.put("IN-SUG-PEULA", "200");
                // Second request: fillInsertParams builds it from the data just fetched, and
                // ChangeCallback redraws the screen with its result.
                change.fillInsertParams(changeData, "");
                ((FibiApplication) getActivity().getApplication()).getSession().enqueue(change);
            }
        }
    }

    class ChangeCallback implements ChangeLoan.ChangeLoanCallback {
        // Outer fragment, read by the runnables posted from this callback.
        final LoanRepaymentStep2Fragment fragment = LoanRepaymentStep2Fragment.this;

        @Override
        public void onError(NetworkResult error) {
            if (isAdded()) {
                getActivity().runOnUiThread(new ShowChangeErrorRunnable(this, error));
            }
        }

        @Override
        public void onSuccess(ChangeLoanData data) {
            // No isAdded check is needed here, because refreshDetails does it before posting.
            setChangeLoanData(LoanRepaymentStep2Fragment.this, data);
            refreshDetails(LoanRepaymentStep2Fragment.this);
        }
    }

    class PartialHelpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The help text comes from the stored data; the dialog replaces the main layout
                // and goes on the back stack, so Back returns to this step.
                InfoDialog dialog = InfoDialog.newInstance(ViewUtils.captureToString(getActivity()), getString(R.string.loan_partial_repayment_title), getChangeLoanData(LoanRepaymentStep2Fragment.this).getPartialPaymentHelp());
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.mainLayout, dialog);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches LegalNoticeClickListener; accepting in LegalNotesActivity ticks
        // the box, and through AgreeCheckedListener that also hides the error, while any other
        // result leaves the box unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            checkBox.setChecked(true);
        }
    }

    class LegalNoticeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the current checkbox state to the legal-notes screen; the URL depends on
            // loanItem.isShpizer(), so loanItem must be set.
            startActivityForResult(new Intent(getActivity(), LegalNotesActivity.class)
                    .putExtra("EXTRA_URL", getString(loanItem.isShpizer() ? R.string.url_loan_repayment_shpitzer : R.string.url_loan_repayment))
                    .putExtra("EXTRA_TITLE", getString(R.string.legal_notes_loan_repayment_title))
                    .putExtra("EXTRA_CHECKBOX_TEXT", getString(R.string.loans_repayment_agree_to_legal_notice))
                    .putExtra("EXTRA_CHECKED", checkBox.isChecked()), 1, null);
        }
    }
}
