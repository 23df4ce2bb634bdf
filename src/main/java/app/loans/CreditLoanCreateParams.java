package app.loans;

import android.util.Pair;

/**
 * What the branch-loan steps collect for createCreditLoan: amount, number of payments, purpose,
 * contact phone, and the status and time stamp the server handed back at the previous step.
 */
public class CreditLoanCreateParams {
    public String shlvibud = "";
    public String amount = "";
    public String payments = "";
    public String purposeCode = "";
    public String phonePrefix = "";
    public String phoneNumber = "";
    public String telNum = "";
    public String phoneFlag = "";
    public String loanCode = "";
    public String timestamp = "";
    public String statusCode = "";
    public String agreeTsv = "";

    public CreditLoanCreateParams() {
    }

    public Pair<String, String> shlvibudPair() {
        return new Pair<>("I-SHLVIBUD", shlvibud);
    }

    public Pair<String, String> loanPair() {
        return new Pair<>("I-SCHUM-BAKASHA", amount);
    }

    public Pair<String, String> getPrefixPair() {
        return new Pair<>(phoneNumber, phonePrefix);
    }

    /**
     * An empty number sends no phone; otherwise the chosen prefix goes before it.
     */
    public void setPhone(String phone) {
        phoneNumber = phone;
        telNum = phone == null || phone.isEmpty() ? "" : phonePrefix + phone;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }
}
