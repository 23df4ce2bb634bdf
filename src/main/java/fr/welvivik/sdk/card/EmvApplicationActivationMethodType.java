package fr.welvivik.sdk.card;

/**
 * How the customer receives the code that activates a card's payment application.
 */
public enum EmvApplicationActivationMethodType {
    Sms,
    Email,
    Call,
    BankApp;

    /**
     * Whether the customer gets a code to submit: by SMS, e-mail or call, but not when the bank's
     * application activates the card.
     */
    public final boolean hasToSubmitActivationCode() {
        return this != BankApp;
    }
}
