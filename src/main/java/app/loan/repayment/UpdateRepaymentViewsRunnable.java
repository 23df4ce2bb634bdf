/*
 * Posted to the UI thread by LoanDataCallback.onSuccess to fill the step-one fragment's views from
 * the stored ChangeLoanData and the argument loan item. It reads everything through the fragment's
 * getters, so it relies on onSuccess storing the data before posting and on the views having been
 * bound in onViewCreated.
 */
package app.loan.repayment;

import com.evnenix.R;

import app.navigation.AmountFormatter;

public class UpdateRepaymentViewsRunnable implements Runnable {
    public final PartialRepaymentStepOneFragment.LoanDataCallback callback;

    public UpdateRepaymentViewsRunnable(PartialRepaymentStepOneFragment.LoanDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run(){
        // The progress bar shown when the request was enqueued is hidden first.
        callback.fragment.getHeader().setProgressBarVisibility(false);

        String nextCharge = callback.fragment.getChangeLoanData().getNextChargeDate();
        String finalDate = callback.fragment.getChangeLoanData().getLoan().getFinalDate();
        String nextPayDate = callback.fragment.getChangeLoanData().getLoan().getNextInterestDate();

        // The loan number text joins two loan fields with a hyphen.
        callback.fragment.getLoanNumText().setText(callback.fragment.getChangeLoanData().getLoan().getNextFundDate() + "-" + callback.fragment.getChangeLoanData().getLoan().getMatbeaHazmada());
        callback.fragment.getLoanNameText().setText(callback.fragment.getChangeLoanData().getLoan().getInterest1());

        // The rate texts come from the loan item in the arguments, not from the response, and this
        // one has every space removed.
        callback.fragment.getInterestRateText1().setText(callback.fragment.getLoanItem().getInterest1().replace(" ", ""));
        // substring(1) drops the first character, so "x2" becomes "2" and an empty string would
        // throw.
        callback.fragment.getInterestRateText2().setText(callback.fragment.getString(R.string.loan_modify_today) + "" + callback.fragment.getLoanItem().getInterest2().substring(1));

        // Amount values go through AmountFormatter, while the date texts are shown exactly as
        // received.
        callback.fragment.getLoanBalanceRibit().setText(AmountFormatter.formatAmount(callback.fragment.getChangeLoanData().getRibit()));
        callback.fragment.getRemainingAmount().setText(AmountFormatter.formatAmount(callback.fragment.getChangeLoanData().getLoan().getName()));
        callback.fragment.getLoanBalanceKeren().setText(AmountFormatter.formatAmount(callback.fragment.getChangeLoanData().getKeren()));

        callback.fragment.getOriginalAmount().setText(AmountFormatter.formatAmount(callback.fragment.getChangeLoanData().getLoan().getAmountKeren()));
        callback.fragment.getRepaymentDate().setText(finalDate);
        callback.fragment.getCurrentBalance().setText(AmountFormatter.formatAmount(callback.fragment.getChangeLoanData().getBalance()));
        callback.fragment.getLoanDateText().setText(nextPayDate);
        callback.fragment.getNextPaymentAmount().setText(AmountFormatter.formatAmount(callback.fragment.getChangeLoanData().getLoan().getNextPaymentAmount()));
        callback.fragment.getNextPaymentDate().setText(nextCharge);
        String onlyNextChargeStr = callback.fragment.getString(R.string.loan_modify_only_next_date) + " " + nextCharge;
    }
}
