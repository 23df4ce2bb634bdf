/*
 * Draws the loan data stored on the fragment into its three detail sections, the principal and
 * interest values, the partial or full repayment block and the disclosure comments, and hides the
 * header's progress bar. refreshDetails posts it to run on the UI thread, and it reads every value
 * through the fragment's static accessors. The fragment's changeLoanData must therefore be set,
 * and its views bound, before it runs.
 */
package app.loan.repayment;

import android.view.View;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.List;

import static app.loan.repayment.LoanRepaymentStep2Fragment.getChangeLoanData;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getCommentsView;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getDetailsPart1;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getDetailsPart2;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getDetailsPart3;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getFullRepaymentText;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getHeader;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getLoanKerenValue;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getLoanRibitValue;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getPartialHelpIcon;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getPartialRepaymentLayout;
import static app.loan.repayment.LoanRepaymentStep2Fragment.getPartialText;
import static app.loan.repayment.LoanRepaymentStep2Fragment.isPartial;

public class RefreshDetailsRunnable implements Runnable {
    public final LoanRepaymentStep2Fragment fragment;

    public RefreshDetailsRunnable(LoanRepaymentStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        getHeader(fragment).setProgressBarVisibility(false);
        ArrayList<DetailView.DetailItem> detailItems = new ArrayList<>();
        // First section holds the loan type, original amount and remaining amount; each amount is
        // formatted by AmountFormatter and followed by a space and the nis string.
        detailItems.add(new DetailView.DetailItem(fragment.getString(R.string.loan_repayment_loan_type), getChangeLoanData(fragment).getLoan().getInterest1(), DetailView.RowType.HALF_BOLD));
        detailItems.add(new DetailView.DetailItem(fragment.getString(R.string.loan_repayment_loan_original_amount), AmountFormatter.formatAmount(getChangeLoanData(fragment).getLoan().getAmountKeren()) + " " + fragment.getString(R.string.nis), DetailView.RowType.HALF_BOLD));
        // The remaining-amount row formats the loan's getName() value.
        detailItems.add(new DetailView.DetailItem(fragment.getString(R.string.loan_repayment_remining_loan), AmountFormatter.formatAmount(getChangeLoanData(fragment).getLoan().getName()) + " " + fragment.getString(R.string.nis), DetailView.RowType.HALF_BOLD));
        // An extra plain row with an empty value is added only when the data is flagged as
        // belonging to the previous business day.
        if (getChangeLoanData(fragment).isPreviousBusinessDay()) {
            detailItems.add(new DetailView.DetailItem(fragment.getString(R.string.loan_relevant_to_yesterday), "", DetailView.RowType.REGULAR));
        }
        getDetailsPart1(fragment).setData(detailItems);

        // Unlike the rows above, these two values are shown unformatted, with the nis string
        // following with no space.
        getLoanKerenValue(fragment).setText(getChangeLoanData(fragment).getKeren() + "" + fragment.getString(R.string.nis));
        getLoanRibitValue(fragment).setText(getChangeLoanData(fragment).getRibit() + "" + fragment.getString(R.string.nis));

        detailItems = new ArrayList<>();
        detailItems.add(new DetailView.DetailItem(fragment.getString(R.string.loan_repayment_day), getChangeLoanData(fragment).getLoan().getFinalDate(), DetailView.RowType.HALF_BOLD));
        getDetailsPart2(fragment).setData(detailItems);

        // The partial flow shows the amount layout and wires the help icon, creating
        // PartialHelpClickListener through the fragment because it is an inner class; the full
        // flow shows the remark text instead.
        if (isPartial(fragment)) {
            getPartialRepaymentLayout(fragment).setVisibility(View.VISIBLE);
            getFullRepaymentText(fragment).setVisibility(View.GONE);
            getPartialHelpIcon(fragment).setOnClickListener(fragment.new PartialHelpClickListener());
            getPartialText(fragment).setText(fragment.getString(R.string.loan_partial_repayment_amount, getChangeLoanData(fragment).getPartialPayAmount()));
        } else {
            getPartialRepaymentLayout(fragment).setVisibility(View.GONE);
            getFullRepaymentText(fragment).setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // The builder first receives the initial-text string with an empty suffix, and the
            // server's full-payment remark is appended after it.
            ViewUtils.appendStringAndSuffix(fragment, R.string.loan_partial_full_repayment_initial_text, builder, "");
            getFullRepaymentText(fragment).setText(builder.append(getChangeLoanData(fragment).getFullPaymentRemark()).toString());
        }

        detailItems = new ArrayList<>();
        // The third section is a single fixed row taken from resources, not from the data.
        detailItems.add(new DetailView.DetailItem(fragment.getString(R.string.loan_repayment_commisions), fragment.getString(R.string.loan_repayment_no_commision), DetailView.RowType.HALF_BOLD));

        getDetailsPart3(fragment).setData(detailItems);

        getCommentsView(fragment).setCommentLines(getChangeLoanData(fragment).getDisclosure(), 2);
    }
}
