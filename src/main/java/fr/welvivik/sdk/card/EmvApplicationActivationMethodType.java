package fr.welvivik.sdk.card;

/**
 * How the customer receives the code that activates a card's payment application.
 */
public enum EmvApplicationActivationMethodType {
    Sms,
    Email,
    Call,
    BankApp,
}
