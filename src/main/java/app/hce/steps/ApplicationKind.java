package app.hce.steps;

/**
 * The kinds of payment application a wallet card holds. The checkout rules name the two
 * checkout kinds by their rank; those names stand below the constants as aliases.
 */
public enum ApplicationKind {
    HCE,
    HCE_ISSUER_MASTERCARD,
    HCE_IDEMIA_PURE,
    HCE_IDEMIA_WISE,
    IDEMIA,
    JCB,
    MASTERPASS,
    RETAIL_PAY;

    /** The kind of {@code ListedItemRule}, a rule over MasterPass applications. */
    public static final ApplicationKind FIRST = MASTERPASS;
    /** The kind of {@code VerdictRule}, which matches any other checkout application. */
    public static final ApplicationKind SECOND = RETAIL_PAY;
}
