/*
 * Fills the loan screen from the fetched ChangeLoanData and the original LoanItem after
 * LoanFetchCallback.onSuccess has stored the data and posted this runnable to the UI thread. It
 * hides the progress bar and writes the loan number, name, rates, amounts and dates into the
 * fragment's views through its static accessors. It then builds nextDateNote and relabels the left
 * option.
 */
package app.loan.repayment;

import app.navigation.AmountFormatter;

import com.evnenix.R;

public class UpdateViewsRunnable implements Runnable {

    public final LoanModifyFragment.LoanFetchCallback owner;

    public UpdateViewsRunnable(LoanModifyFragment.LoanFetchCallback owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        LoanModifyFragment.getHeader(owner.fragment).setProgressBarVisibility(false);

        // getChangeLoanData is non-null here because onSuccess assigns the field before posting
        // this runnable. nextChargeDate is read once because it is also used for the option label.
        String nextChargeDate = LoanModifyFragment.getChangeLoanData(owner.fragment).getNextChargeDate();
        String repaymentDate = LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getFinalDate();
        String loanDate = LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getTakenDate();

        // The number is shown as sch, a hyphen and the loan number. For example, sch 12 and number
        // 3456 give 12-3456.
        LoanModifyFragment.getLoanNumView(owner.fragment).setText(LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getSch() + "-" + LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getLoanNumber());
        LoanModifyFragment.getLoanNameView(owner.fragment).setText(LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getLoanName());
        // The rates come from the LoanItem passed in the arguments, not from the response. Every
        // space is removed from the first rate.
        LoanModifyFragment.getInterestRate1View(owner.fragment).setText(LoanModifyFragment.getLoanItem(owner.fragment).getInterest1().replace(" ", ""));
        // The second rate loses its first character and follows the loan_modify_today string with
        // no separator.
        LoanModifyFragment.getInterestRate2View(owner.fragment).setText(new StringBuilder().append(owner.fragment.getString(R.string.loan_modify_today)).append("").append(LoanModifyFragment.getLoanItem(owner.fragment).getInterest2().substring(1)).toString());
        LoanModifyFragment.getPreviousPaymentAmountView(owner.fragment).setText(AmountFormatter.formatAmount(LoanModifyFragment.getLoanItem(owner.fragment).getPrevPayment()));
        LoanModifyFragment.getRemainingAmountView(owner.fragment).setText(AmountFormatter.formatAmount(LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getName()));
        LoanModifyFragment.getNextPaymentDateView(owner.fragment).setText(nextChargeDate);
        LoanModifyFragment.getOriginalAmountView(owner.fragment).setText(AmountFormatter.formatAmount(LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getAmountKeren()));
        LoanModifyFragment.getRepaymentDateView(owner.fragment).setText(repaymentDate);
        LoanModifyFragment.getCurrentBalanceView(owner.fragment).setText(AmountFormatter.formatAmount(LoanModifyFragment.getChangeLoanData(owner.fragment).getBalance()));
        LoanModifyFragment.getLoanDateView(owner.fragment).setText(loanDate);
        LoanModifyFragment.getNextPaymentAmountView(owner.fragment).setText(AmountFormatter.formatAmount(LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getNextPaymentAmount()));
        LoanModifyFragment.getLoanTypeView(owner.fragment).setText(LoanModifyFragment.getChangeLoanData(owner.fragment).getLoan().getLoanName());
        LoanModifyFragment.getCurrentRepaymentSumView(owner.fragment).setText(AmountFormatter.formatAmount(LoanModifyFragment.getChangeLoanData(owner.fragment).getInitialLoanAmount()));

        // The note is the prefix string, one space, then the date. updateOptionLabels depends on
        // this layout to style only the date.
        owner.fragment.nextDateNote = owner.fragment.getString(R.string.loan_modify_only_next_date) + " " + nextChargeDate;
        owner.fragment.updateOptionLabels();
    }
}
