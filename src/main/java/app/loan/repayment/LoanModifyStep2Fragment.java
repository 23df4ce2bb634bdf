/*
 * Second step of the loan change: shows the initial and requested amounts, whether the change
 * covers only the next charge, and any disclosures, all read from the ChangeLoanData in its
 * arguments. Submitting needs the agreement box, which is ticked either directly or by a RESULT_OK
 * return from the legal notes screen. A ticked submit shows header progress and enqueues a
 * ChangeLoan command on the application session. LoanRequestCallback then posts
 * NavigateToNextStepTask, ShowProgressTask or SetErrorMessageTask to the UI thread, and these
 * reach back into this fragment through the static accessors.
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
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import app.loans.ChangeLoan;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class LoanModifyStep2Fragment extends PermissionFragment {
    public FibiHeader header;
    public DetailView detailView;
    public View okButton;
    public TextView legalNoticeText;
    public CommentsAndClarificationsView commentsView;
    public TextView onceOrAllText;
    public TextView nextDateText;
    public TextView onlyText;
    public CheckBox checkBox;
    public View errorLayout;

    /**
     * Bundle keys read in onCreate; dataKey holds the ChangeLoanData that onViewCreated and the
     * submit path read.
     */
    public static String dataKey = "KEY_DATA";
    public static String amountKey = "KEY_AMOUNT";
    public ChangeLoanData loanData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, loanData stays null and onViewCreated fails on its first loanData
        // call, so a bundle holding dataKey is a precondition.
        Bundle arguments = getArguments();
        if(arguments!=null) {
            loanData = arguments.getParcelable(dataKey);
            arguments.getString(amountKey);
        }
    }

    /**
     * Static accessors used by the inner listeners and by the task classes run on the UI thread to
     * reach this fragment's state.
     */
    public static FibiHeader getHeader(LoanModifyStep2Fragment fragment) {
        return fragment.header;
    }

    public static ChangeLoanData getLoanData(LoanModifyStep2Fragment fragment) {
        return fragment.loanData;
    }

    public static CheckBox getCheckBox(LoanModifyStep2Fragment fragment) {
        return fragment.checkBox;
    }

    public static View getErrorLayout(LoanModifyStep2Fragment fragment) {
        return fragment.errorLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one LegalLinkClickListener uses. RESULT_OK ticks the box, and
        // through CheckedChangeListener that also hides the error layout; any other result leaves
        // the box as it was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loan_modify_fragment_step2,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.header);
        detailView = (DetailView) view.findViewById(R.id.detailsView);
        okButton = view.findViewById(R.id.okButton);
        legalNoticeText = (FibiFontTextView) view.findViewById(R.id.legalNoticeButton);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.commentsAndClarifications);
        onceOrAllText = (FibiFontTextView) view.findViewById(R.id.onceOrAllText);
        nextDateText = (FibiFontTextView) view.findViewById(R.id.nextDateText);
        onlyText = (FibiFontTextView) view.findViewById(R.id.onlyText);
        checkBox = (FibiFontCheckBox) view.findViewById(R.id.checkBox);
        errorLayout = view.findViewById(R.id.errorTextLayout);



        checkBox.setOnCheckedChangeListener(new CheckedChangeListener());
        okButton.setOnClickListener(new SubmitClickListener());

        SpannableString underlinedText = new SpannableString(getActivity().getString(R.string.loan_modify_step_2_legal_link));
        // Underlines from character index 7 to the end and leaves the first seven characters
        // plain, so a 20-character string gets indices 7 through 19 underlined; setSpan rejects
        // strings shorter than seven characters.
        underlinedText.setSpan(new UnderlineSpan(), 7, underlinedText.length(), 0);
        legalNoticeText.setText(underlinedText);
        legalNoticeText.setOnClickListener(new LegalLinkClickListener());

        // Two rows: the initial loan amount and the requested partial payment, each formatted by
        // AmountFormatter and followed by a space and the currency string.
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        items.add(new DetailView.DetailItem(
                getString(R.string.loan_modify_step_2_current_amount),
                AmountFormatter.format(loanData.getInitialLoanAmount())+" "+ getString(R.string.nis),
                DetailView.RowType.HALF_BOLD
                ));
        items.add(new DetailView.DetailItem(
                getString(R.string.loan_modify_step_2_requested_amount),
                AmountFormatter.format(loanData.getPartialPayAmount()) + " "+ getString(R.string.nis),
                DetailView.RowType.HALF_BOLD
        ));
        detailView.setData(items);
        // Only the value 1 means the change applies to the next charge alone; any other value
        // shows the whole-period text, blanks the date and hides onlyText.
        boolean isOnlyNextCharge = loanData.getIsChangeReturnKerenOnlyForNextCharge()==  1;
        onceOrAllText.setText(getString(isOnlyNextCharge ? R.string.loan_modify_step_2_only_next:R.string.loan_modify_step_2_all_loan_time));
        nextDateText.setText(isOnlyNextCharge ? loanData.getNextChargeDate():"");
        onlyText.setVisibility(isOnlyNextCharge ? View.VISIBLE:View.GONE);

        // Disclosure lines fill the comments view when there are any; an empty list hides the
        // view.
        if(loanData.getDisclosure().size()>0){
            commentsView.setCommentLines(loanData.getDisclosure(),2);
        } else {
            commentsView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the change only when the agreement box is ticked; otherwise it reveals the error
     * layout, which stays visible until the box is ticked.
     */
    class SubmitClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if(getCheckBox(LoanModifyStep2Fragment.this).isChecked()){
                getHeader(LoanModifyStep2Fragment.this).setProgressBarVisibility(true);
                ChangeLoan command = new ChangeLoan(new LoanRequestCallback());

                // Both branches send the same action code and differ only in IN-TKF-SHN-SW, which
                // is "0" when the flag is 1 and "1" otherwise; fillUpdateParams then fills the
                // remaining parameters from the loan data.
                if(getLoanData(LoanModifyStep2Fragment.this).getIsChangeReturnKerenOnlyForNextCharge()==1) {
                    command.getParams().values.put("IN-SUG-PEULA", "101");
                    command.getParams().values.put("IN-TKF-SHN-SW", "0");
                    command.fillUpdateParams(getLoanData(LoanModifyStep2Fragment.this));
                } else {
                    command.getParams().values.put("IN-SUG-PEULA", "101");
                    command.getParams().values.put("IN-TKF-SHN-SW", "1");
                    command.fillUpdateParams(getLoanData(LoanModifyStep2Fragment.this));
                }
                ((FibiApplication) getActivity().getApplication()).getSession().enqueue(command);
            } else {
                getErrorLayout(LoanModifyStep2Fragment.this).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The checkbox on the legal notes screen starts in the same state as this fragment's box; the
     * result returns to onActivityResult under request code 1.
     */
    class LegalLinkClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(getActivity(), LegalNotesActivity.class)
                    .putExtra("EXTRA_URL",getString(R.string.url_loan_modify))
                    .putExtra("EXTRA_TITLE",getString(R.string.legal_notes_loan_change_title))
                    .putExtra("EXTRA_CHECKBOX_TEXT",getString(R.string.loans_modify_agree_to_legal_notice))
                    .putExtra("EXTRA_CHECKED",getCheckBox(LoanModifyStep2Fragment.this).isChecked())
            ,1);
        }
    }

    /**
     * Only ticking clears the error; unticking leaves the error layout unchanged.
     */
    class CheckedChangeListener implements CheckBox.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                getErrorLayout(LoanModifyStep2Fragment.this).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the ChangeLoan outcome and moves all view work onto the UI thread through Runnable
     * tasks, which reach the fragment via getFragment.
     */
    class LoanRequestCallback implements ChangeLoan.ChangeLoanCallback{
        // Gives the tasks posted to the UI thread access to the enclosing fragment.
        LoanModifyStep2Fragment getFragment() {
            return LoanModifyStep2Fragment.this;
        }

        @Override
        public void onSuccess(ChangeLoanData data) {
            Activity activity = getActivity();
            // Drops the response when the fragment is no longer added or has no activity, because
            // the tasks below need both.
            if(!isAdded() || activity == null) return;
            Runnable runnable;
            if(data.getShlvIbud()==data.getShlvIbud()){
                activity.setResult(Activity.RESULT_OK);
                runnable = new NavigateToNextStepTask(this);
            } else {
                runnable = new ShowProgressTask(this);
            }
            activity.runOnUiThread(runnable);
        }

        @Override
        public void onError(NetworkResult error) {
            // Errors are shown only while the fragment is added; the task writes the failure into
            // the header.
            if(isAdded())getActivity().runOnUiThread(new SetErrorMessageTask(this,error));
        }
    }
}
