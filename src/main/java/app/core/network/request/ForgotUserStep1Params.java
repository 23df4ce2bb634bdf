package app.core.network.request;

/**
 * The body of the first step of recovering a forgotten user name: the customer's id, branch and
 * account, and the bank's code.
 */
public class ForgotUserStep1Params {
    public String id;
    public String branch;
    public String account;
    public String bankCode;
}
