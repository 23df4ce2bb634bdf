/*
 * Shows the outcome of a full or partial repayment request as a read-only summary. onCreate reads
 * the ChangeLoanData, loan item and partial flag from the arguments, and onViewCreated fills three
 * DetailView sections, the two value texts, the disclosure comments and the legal-notice link. The
 * partial flag picks the title and shows either the partial layout with its help icon or the
 * full-repayment text. The OK button goes back to the loans list through
 * RepaymentBackToLoansClickListener, and the legal notice opens through
 * RepaymentLegalNoticeClickListener, which reads this fragment's loan item.
 */
package app.loan.repayment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;

import app.dialog.InfoDialog;
import app.dialog.base.FibiBaseFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.loans.ChangeLoanData;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class RepaymentSummaryFragment extends FibiBaseFragment {

    public ChangeLoanData changeLoanData;
    public LoansData.LoanItem loanItem;
    /**
     * False when the argument is missing, so the screen then falls back to the full-repayment
     * layout.
     */
    public boolean isPartial;
    public FibiHeader header;
    public FibiFontButton okBackButton;
    public TextView legalNoticeText;

    public DetailView detailsPart1, detailsPart2, detailsPart3;
    public TextView loanKerenValue;
    public TextView loanRibitValue;
    public ImageView partialHelpIcon;
    public TextView partialText;
    public TextView fullRepaymentText;
    public LinearLayout partialRepaymentLayout;
    public CommentsAndClarificationsView commentsView;

    /**
     * Argument keys; the ChangeLoanData under DATA_KEY is required because onViewCreated
     * dereferences it with no null check.
     */
    public static String DATA_KEY = "KEY_DATA";
    public static String PARTIAL_KEY = "IS_PARTIAL_KEY";
    public static String LOAN_ITEM_KEY = "LOAN_ITEM_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            changeLoanData = arguments.getParcelable(DATA_KEY);
            loanItem = arguments.getParcelable(LOAN_ITEM_KEY);
            isPartial = arguments.getBoolean(PARTIAL_KEY, false);
        }
    }

    /**
     * Captures the activity's whole mainLayout container, not just this fragment's view, so
     * anything else added there is included.
     */
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> ret = new ArrayList<>();
        View container = getActivity().findViewById(R.id.mainLayout);
        ret.add(new ScreenshotHelper.ScreenshotTarget(container));
        return ret;
    }

    @Override
    public int getTitleRes() {
        return R.string.loan_file_prefix;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, as the step-one fragment does.
        return inflater.inflate(R.layout.loan_repayment_fragment_step3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.header);
        okBackButton = view.findViewById(R.id.okBackButton);

        legalNoticeText = view.findViewById(R.id.legalNoticeButton);

        detailsPart1 = view.findViewById(R.id.detailsViewPart1);
        detailsPart2 = view.findViewById(R.id.detailsViewPart2);
        detailsPart3 = view.findViewById(R.id.detailsViewPart3);

        loanKerenValue = view.findViewById(R.id.loanKerenValue);
        loanRibitValue = view.findViewById(R.id.loanRibitValue);

        partialRepaymentLayout = view.findViewById(R.id.partialRepaymentLayout);
        partialHelpIcon = view.findViewById(R.id.partialHelpIcon);
        partialText = view.findViewById(R.id.partialText);
        fullRepaymentText = view.findViewById(R.id.fullRepaymentText);

        commentsView = view.findViewById(R.id.commentsAndClarifications);

        //Set title based on whether partial or full repayment
        header.setTitle(getString(isPartial ? R.string.loan_partial_repayment_title : R.string.loan_zen_loan_repayment));
        okBackButton.setOnClickListener(new RepaymentBackToLoansClickListener(this));

        //Part 1
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        items.add(new DetailView.DetailItem(getString(R.string.loan_repayment_loan_type), changeLoanData.getLoan().getInterest1(), DetailView.RowType.HALF_BOLD));
        // Amount rows get the currency with a space between, while the two value texts below are
        // joined with no separator.
        items.add(new DetailView.DetailItem(getString(R.string.loan_repayment_loan_original_amount), AmountFormatter.formatAmount(changeLoanData.getLoan().getAmountKeren()) + " " + getString(R.string.nis), DetailView.RowType.HALF_BOLD));
        items.add(new DetailView.DetailItem(getString(R.string.loan_repayment_remining_loan), AmountFormatter.formatAmount(changeLoanData.getLoan().getName()) + " " + getString(R.string.nis), DetailView.RowType.HALF_BOLD));
        // An extra plain row with an empty value is added only when the data is flagged as
        // belonging to the previous business day.
        if (changeLoanData.isPreviousBusinessDay()) {
            items.add(new DetailView.DetailItem(getString(R.string.loan_relevant_to_yesterday), "", DetailView.RowType.REGULAR));
        }
        detailsPart1.setData(items);
        loanKerenValue.setText(changeLoanData.getKeren() + "" + getString(R.string.nis));
        loanRibitValue.setText(changeLoanData.getRibit() + "" + getString(R.string.nis));

        //Part 2
        ArrayList<DetailView.DetailItem> items2 = new ArrayList<>();
        // The repayment day row shows the loan's final date unchanged.
        items2.add(new DetailView.DetailItem(getString(R.string.loan_repayment_day), changeLoanData.getLoan().getFinalDate(), DetailView.RowType.HALF_BOLD));
        detailsPart2.setData(items2);

        //Handle whether partial or not
        if (isPartial) {
            partialRepaymentLayout.setVisibility(View.VISIBLE);
            fullRepaymentText.setVisibility(View.GONE);
            partialHelpIcon.setOnClickListener(new PartialRepaymentClickListener());

            // The partial amount from the response is passed as a format argument to the string
            // resource.
            partialText.setText(getString(R.string.loan_partial_repayment_amount, changeLoanData.getPartialPayAmount()));
        } else {
            partialRepaymentLayout.setVisibility(View.GONE);
            fullRepaymentText.setVisibility(View.VISIBLE);

            // The full-repayment remark is appended straight after the fixed introductory text.
            fullRepaymentText.setText(getString(R.string.loan_partial_full_repayment_initial_text) + "" + changeLoanData.getFullPaymentRemark());
        }

        //Part 3
        ArrayList<DetailView.DetailItem> items3 = new ArrayList<>();
        items3.add(new DetailView.DetailItem(getString(R.string.loan_repayment_commisions), getString(R.string.loan_repayment_no_commision), DetailView.RowType.HALF_BOLD));
        detailsPart3.setData(items3);

        //Bottom
        commentsView.setCommentLines(changeLoanData.getDisclosure(), 2);

        SpannableString str = new SpannableString(getActivity().getString(R.string.loan_partial_repayment_display_legal_notice_step3));
        // The span covers the whole string, from 0 to its length, so the full notice is underlined
        // like a link.
        str.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        legalNoticeText.setText(str);
        legalNoticeText.setOnClickListener(new RepaymentLegalNoticeClickListener(this));

        // Wires the inherited screenshot button, which uses getScreenshotTargets above.
        setupScreenshotButton(R.id.screenshotButton);
    }

    public ChangeLoanData getChangeLoanData() {
        return changeLoanData;
    }

    public LoansData.LoanItem getLoanItem() {
        return loanItem;
    }

    /**
     * Opens an InfoDialog with a capture of the current screen, the partial repayment title and
     * the help text from the response.
     */
    private class PartialRepaymentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FragmentActivity activity = getActivity();
            // Skipped when the fragment is detached and getActivity returns null.
            if (activity != null) {
                InfoDialog infoDialog = InfoDialog.newInstance(ViewUtils.captureToString(getActivity()),
                        getString(R.string.loan_partial_repayment_title),
                        getChangeLoanData().getPartialPaymentHelp());

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.mainLayout, infoDialog);
                // On the back stack, so Back removes the dialog and leaves the summary in place.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

}
