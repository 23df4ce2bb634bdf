/*
 * Final, read-only step of the loan change. It shows the same amounts, timing text and disclosures
 * as step 2, taken from the ChangeLoanData in its arguments. It links to the legal notes and
 * offers a button back to the loans main screen. The activity's mainLayout is exposed as a
 * screenshot target, and a screenshot button is set up through the base class.
 */
package app.loan.repayment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.base.FibiBaseFragment;
import app.navigation.AmountFormatter;
import app.navigation.ScreenshotHelper.ScreenshotTarget;

import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class LoanModifyStep3Fragment extends FibiBaseFragment {
    public static String dataKey = "KEY_DATA";
    public DetailView detailView;
    public FibiFontButton okBackButton;
    public TextView legalNoticeText;
    public CommentsAndClarificationsView commentsView;
    public TextView onceOrAllText;
    public TextView nextDateText;
    public TextView onlyText;
    public ChangeLoanData loanData;

    @Override
    public ArrayList<ScreenshotTarget> getViewItems() {
        // The target is looked up in the activity rather than in this fragment's view; mainLayout
        // is the container that NavigateToNextStepTask places this fragment in.
        ArrayList<ScreenshotTarget> items = new ArrayList<>();
        items.add(new ScreenshotTarget(getActivity().findViewById(R.id.mainLayout)));
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loanData comes only from the dataKey argument; without it, onViewCreated fails on its
        // first loanData call.
        Bundle arguments = getArguments();
        if(arguments!=null) loanData = arguments.getParcelable(dataKey);
    }

    @Override
    public int getTitleResId() {
        return R.string.loan_file_prefix;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loan_modify_fragment_step3,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FibiHeader header = (FibiHeader) view.findViewById(R.id.header);

        detailView = (DetailView) view.findViewById(R.id.detailsView);
        okBackButton = (FibiFontButton) view.findViewById(R.id.okBackButton);
        legalNoticeText = (FibiFontTextView) view.findViewById(R.id.legalNoticeButton);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.commentsAndClarifications);
        onceOrAllText = (FibiFontTextView) view.findViewById(R.id.onceOrAllText);
        nextDateText = (FibiFontTextView) view.findViewById(R.id.nextDateText);
        onlyText = (FibiFontTextView) view.findViewById(R.id.onlyText);


        // Leaves the flow: the listener starts the loans main screen and finishes this activity.
        okBackButton.setOnClickListener(new BackToLoansClickListener(this));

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
        // As in step 2, only the value 1 selects the next-charge text and date; other values show
        // the whole-period text and hide onlyText.
        boolean isOnlyNextCharge = loanData.getIsChangeReturnKerenOnlyForNextCharge()==  1;
        onceOrAllText.setText(getString(isOnlyNextCharge ? R.string.loan_modify_step_2_only_next:R.string.loan_modify_step_2_all_loan_time));
        nextDateText.setText(isOnlyNextCharge ? loanData.getNextChargeDate():"");
        onlyText.setVisibility(isOnlyNextCharge ? View.VISIBLE:View.GONE);
        // Disclosures are shown when the list is non-empty; an empty list hides the comments view.
        if(loanData.getDisclosure().size()>0){
            commentsView.setCommentLines(loanData.getDisclosure(),2);
        } else {
            commentsView.setVisibility(View.GONE);
        }

        SpannableString underlinedText = new SpannableString(getActivity().getString(R.string.loan_modify_step_2_legal_link));
        // Underlines from index 7 to the end, so the string needs at least seven characters; the
        // first seven stay plain.
        underlinedText.setSpan(new UnderlineSpan(), 7, underlinedText.length(), 0);
        legalNoticeText.setText(underlinedText);
        // Unlike step 2, this link opens the legal notes without a checkbox and waits for no
        // result.
        legalNoticeText.setOnClickListener(new LegalNoticeClickListener(this));

        setupScreenshotButton(R.id.screenshotButton);
    }

}
