/*
 * Holds the values that CancelCreditLoan.fillParams sends, copied from a status item row. The
 * shlvibud and timestamp fields start empty and are public, so callers can set them before use.
 */
package app.loans;

import android.util.Pair;

import com.evnenix.data.loans.CalbeTixStatusesItemData;

public class LoanStatusItemParams {
    public String shlvibud;
    public String requestNumber;
    public String requestDate;
    public String loanType;
    public String amount;
    public String timestamp;

    public LoanStatusItemParams(CalbeTixStatusesItemData data) {
        shlvibud = "";
        requestNumber = data.getRequestNo();
        requestDate = data.getRequestDate();
        loanType = data.getLoanGoal();
        amount = data.getRequestedAmount();
        timestamp = "";
    }

    public Pair<String,String> shlvibudPair() {
        // Reads shlvibud at call time, so a value assigned after construction is the one sent.
        return new Pair<>("I-SHLVIBUD", shlvibud);
    }
}
