package fr.welvivik.sdk.card;

/**
 * How the customer receives the code that activates a card's payment application.
 */
public enum EmvApplicationActivationMethodType {
    Sms,
    Email,
    Call,
    BankApp;

    /** Whether the customer is sent a code to type in (by SMS or e-mail). */
    public final boolean hasToSubmitActivationCode() {
        return this == Sms || this == Email;
    }
}
